/*
 * Drives the app's main B4XPages page: it loads the "mainPage" layout, registers the other pages,
 * styles the toolbar and system bars, and opens the other pages from buttons and menu tags.
 * innerInitialize runs class_globals, which creates every view wrapper and sub-page object, so it
 * must run before B4XPage_Created can register those pages. The framework then calls
 * B4XPage_Created and B4XPage_Appear. The resumable subs show the shared dialog only after
 * setheadertext has styled it, then branch on the response. The static htSubs map is filled by the
 * first instance and reused by later ones.
 */
package ellarix.mandjee.ca;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: filled by the first innerInitialize call and passed to every later
	 * BA, so the sub lookup is built only once.
	 */
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
		// A BA already set means this object was initialized before, so the existing one is kept.
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "ellarix.mandjee.ca.b4xmainpage");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			
		}
		// In shell mode class_globals is called by reflection; otherwise the same sub is raised as
		// an event. Either way every field below is created before any other sub uses it.
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", ellarix.mandjee.ca.b4xmainpage.class).invoke(this, new Object[] {null});
		}
		else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _fb = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbrand = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _linkedin = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _idf = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmaterialicons = null;
public ellarix.mandjee.ca.unlexique _pageunlexique = null;
public ellarix.mandjee.ca.lst3l _pagelst3l = null;
public ellarix.mandjee.ca.affiche3l _pageaffiche3l = null;
public ellarix.mandjee.ca.splash _pagesplash = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
public ellarix.mandjee.ca.b4xdialog _dialog = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _actoolbarlight1 = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoix = null;
/**
 * Plain string fields start empty and are reset to "" by class_globals.
 */
public String _lastsection = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlsplash = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panelmain = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panelapp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitre = null;
/**
 * Set to "Main" by btnapropos_click.
 */
public String _aproposcallerpage = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_ia = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_glf = null;
/**
 * Holds "IA", "PHOTON" or "QUANTIQUE" from the lexicon buttons. It is set before PageUnlexique is
 * shown, so the value is already in place when that page appears.
 */
public String _currentlexique = "";
/**
 * Created with the object and, unlike the other fields, not recreated by class_globals.
 */
public PageState _pagestate = new PageState();
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_photon = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_quantique = null;
public dateutils _dateutils = null;
public ellarix.mandjee.ca.main _main = null;
public ellarix.mandjee.ca.dbutils _dbutils = null;
public ellarix.mandjee.ca.jelocalise _jelocalise = null;
public ellarix.mandjee.ca.statemanager _statemanager = null;
public ellarix.mandjee.ca.starter _starter = null;
public ellarix.mandjee.ca.b4xpages _b4xpages = null;
public ellarix.mandjee.ca.b4xcollections _b4xcollections = null;
public ellarix.mandjee.ca.httputils2service _httputils2service = null;
public ellarix.mandjee.ca.xuiviewsutils _xuiviewsutils = null;
public String  _actoolbarlight1_navigationitemclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71703937","MainPage : click sur logo de la barre Titre",0);
return "";
}
public String  _addmenuentry(Object _page,String _caption) throws Exception{
// The menu item is registered on this page, whatever the page argument is.
b4xpages._addmenuitem(ba,this,_caption);
return "";
}
public String  _addmenuentrytobar(Object _page,String _caption) throws Exception{
// AddToBar on the returned item asks B4XPages to show it on the bar instead of in the overflow
// menu.
b4xpages._addmenuitem(ba,_page,_caption).AddToBar = anywheresoftware.b4a.keywords.Common.True;
return "";
}
// Busy-waits until the given number of seconds has elapsed.
public String  _waitseconds(int _seconds) throws Exception{
long _endtime = 0L;
// seconds*1000 is int arithmetic: 2 gives now+2000 ms. Above about 2,147,483 seconds the product
// wraps negative, the end time is already past, and the loop exits at once.
_endtime = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_seconds*1000);
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_endtime) {
}
;
return "";
}
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _petitlogo = null;
CSBuilder _cs = null;
JavaObject _jo = null;
int _darkgray = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7851970","MainPage : ===> MainPage Appears",anywheresoftware.b4a.keywords.Common.Colors.Red);
_cs = new CSBuilder();
_petitlogo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// petitlogo.png is read from the assets folder and wrapped so it can serve as the toolbar's
// navigation icon.
_petitlogo.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"petitlogo.png").getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("7851976","MainPage : On initialise pteit logo",0);
_actoolbarlight1.setNavigationIconDrawable((android.graphics.drawable.Drawable)(_petitlogo.getObject()));
// CSBuilder colours the title white; PopAll closes the colour span before getObject returns the
// styled text.
_actoolbarlight1.setTitle(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("Menu : Ellarix en français")).PopAll().getObject()));
_actionbar.Initialize(ba);
_actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.False);
_actoolbarlight1.InitMenuListener();
// Only the last of these three setColor calls sets the colour the toolbar keeps.
_actoolbarlight1.setColor(-1381395);
_actoolbarlight1.setColor(-10658467);
_actoolbarlight1.setColor(-12434878);
anywheresoftware.b4a.keywords.Common.LogImpl("7851985","MainPage : On sort de ACToolBarLight1",0);
_jo = new JavaObject();
// The toolbar's own view is wrapped so setPopupTheme can be called by name with the "ToolbarMenu"
// style resource id.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _actoolbarlight1.getObject());
_jo.RunMethod("setPopupTheme",new Object[]{(Object)(new XmlLayoutBuilder().GetResourceId("style","ToolbarMenu"))});
_jo = new JavaObject();
// This JavaObject wraps the activity context. The next three RunMethod calls invoke those methods
// by name on that object, all with the same RGB(66,66,66) gray.
_jo.InitializeContext(ba);
_darkgray = anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(66),(int)(66),(int)(66));
_jo.RunMethod("setActivityBackground",new Object[]{(Object)(_darkgray)});
_jo.RunMethod("setStatusBarColor",new Object[]{(Object)(_darkgray),(Object)(anywheresoftware.b4a.keywords.Common.False)});
_jo.RunMethod("setNavigationBarColor",new Object[]{(Object)(_darkgray),(Object)(anywheresoftware.b4a.keywords.Common.False)});
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// The wrapper is returned so B4XPages can wait for the boolean this sub passes to
// ReturnFromResumableSub.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(ellarix.mandjee.ca.b4xmainpage parent) {
this.parent = parent;
}
ellarix.mandjee.ca.b4xmainpage parent;
Object _dlg = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // State machine: 0 shows the dialog and suspends; 7 stores the response on resume; 1 branches;
    // 3 closes pages and returns true; 5 returns false; 6 and -1 finish.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The dialog is styled and titled before _show, so the confirmation appears with these colours.
parent._setheadertext("Quitter l'application");
_dlg = parent._dialog._show("Voulez-vous vraiment quitter?","Oui","Non","");
Common.WaitFor("complete", ba, this, _dlg);
this.state = 7;
return;
case 7:
this.state = 1;
// WaitFor("complete") resumes here with the dialog's result as the first element.
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Both this page and whatever page is current are closed before true is returned, which lets the
// close go ahead.
b4xpages._closepage(ba,parent);
b4xpages._closepage(ba,b4xpages._currentpage(ba));
Common.ReturnFromResumableSub(this, true);
return;

case 5:
this.state = 6;
// Any response other than positive returns false, so the page stays open.
Common.ReturnFromResumableSub(this, false);
return;

case 6:
this.state = -1;
break;

            }
        }
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
// LoadLayout binds the layout's views to the wrapper fields, so the toolbar and panels exist from
// here on.
_root1.LoadLayout("mainPage",ba);
anywheresoftware.b4a.keywords.Common.LogImpl("7720902","MAinPage : SpaceX",anywheresoftware.b4a.keywords.Common.Colors.Red);
b4xpages._settitle(ba,this,"Main 3 Ellarix");
// The shared dialog is attached to the root view here; both resumable subs depend on it.
_dialog._initialize(ba,_root);
// Each sub-page is initialized before it is registered, so B4XPages gets ready objects under these
// ids.
_pageunlexique._initialize(ba);
b4xpages._registerpage(ba,"PageUnLexique",(Object)(_pageunlexique));
_pagelst3l._initialize(ba);
b4xpages._registerpage(ba,"PageLst3L",(Object)(_pagelst3l));
_pageaffiche3l._initialize(ba);
b4xpages._registerpage(ba,"PageAffiche3L",(Object)(_pageaffiche3l));
_pagesplash._initialize(ba);
b4xpages._registerpage(ba,"PageSplash",(Object)(_pagesplash));
// Marks the B4XPages state as ready once every page is registered.
b4xpages._getstate(ba).Ready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
// Each tag is checked on its own with a case-sensitive equals; a tag that matches none does
// nothing.
if ((_tag).equals("Loi 96")) { 
b4xpages._showpage(ba,"PageLoi96");
 };
if ((_tag).equals("Coordonnées")) { 
b4xpages._showpage(ba,"PageCoordonnees");
 };
if ((_tag).equals("Résultats")) { 
b4xpages._showpage(ba,"PageResultats");
 };
if ((_tag).equals("Réinitialiser")) { 
// "Réinitialiser" starts a resumable sub and returns without waiting for the user's answer.
_onreinitialise();};
if ((_tag).equals("À propos")) { 
// "À propos" only writes a log line.
anywheresoftware.b4a.keywords.Common.LogImpl("71114130","MainPage : Splash",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public String  _btn_ia_click() throws Exception{
_currentlexique = "IA";
// The lexicon name is stored first, then the same page is shown for all three buttons.
b4xpages._showpage(ba,"PageUnlexique");
return "";
}
public String  _btn_photon_click() throws Exception{
_currentlexique = "PHOTON";
b4xpages._showpage(ba,"PageUnlexique");
return "";
}
public String  _btn_quantique_click() throws Exception{
_currentlexique = "QUANTIQUE";
b4xpages._showpage(ba,"PageUnlexique");
return "";
}
public String  _btnapropos_click() throws Exception{
_aproposcallerpage = "Main";
return "";
}
public String  _button1_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Hello world!"),BA.ObjectToCharSequence("B4X"));
return "";
}
public String  _class_globals() throws Exception{
// Every wrapper is created empty here, before the layout fills it, so later subs never meet a null
// field.
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fb = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbrand = new anywheresoftware.b4a.objects.ImageViewWrapper();
_linkedin = new anywheresoftware.b4a.objects.ImageViewWrapper();
_idf = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblmaterialicons = new anywheresoftware.b4a.objects.LabelWrapper();
_pageunlexique = new ellarix.mandjee.ca.unlexique();
_pagelst3l = new ellarix.mandjee.ca.lst3l();
_pageaffiche3l = new ellarix.mandjee.ca.affiche3l();
_pagesplash = new ellarix.mandjee.ca.splash();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
_dialog = new ellarix.mandjee.ca.b4xdialog();
_phone = new anywheresoftware.b4a.phone.Phone();
_actoolbarlight1 = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
_actionbar = new de.amberhome.objects.appcompat.ACActionBar();
_btnvoix = new anywheresoftware.b4a.objects.ButtonWrapper();
_lastsection = "";
_pnlsplash = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panelmain = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panelapp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltitre = new anywheresoftware.b4a.objects.B4XViewWrapper();
_aproposcallerpage = "";
_btn_ia = new anywheresoftware.b4a.objects.B4XViewWrapper();
_img_glf = new anywheresoftware.b4a.objects.ImageViewWrapper();
_currentlexique = "";
_btn_photon = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_quantique = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
// Characters above 0xE000 (icon font glyphs) get the icon typeface, a relative size and a downward shift.
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _makeicontext(String _iconandtext,float _size) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
int _i = 0;
JavaObject _jo = null;
JavaObject _span = null;
int _shift = 0;
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_iconandtext));
{
final int step64 = 1;
// The RichString is built from iconandtext, so their lengths match and charAt(i) stays in range.
final int limit64 = (int) (_rs.getLength()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
// The test is strict, so the first private-use code point itself is left plain. For a string of
// one icon character and " Menu", only index 0 gets the spans.
if (Common.Asc(_iconandtext.charAt(_i))>57344) { 
// Each span covers the one-character range [i, i+1): custom typeface, relative size, then
// subscript.
_rs.TypefaceCustom(_lblmaterialicons.getTypeface(),_i,_i+1);
_rs.RelativeSize(_size,_i,_i+1);
_rs.Subscript(_i,_i+1);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _rs.getObject());
_span = new JavaObject();
// The shift is -8 dip converted to pixels, so it scales with screen density.
_shift = (int) (-Common.DipToCurrent((int) (8)));
// The span is created by class name from the main class of the app's package, then attached to the
// same character with flags 0.
_span.InitializeNewInstance(B4AApplication.getPackageName()+".main$VerticalAlignedSpan",new Object[]{(Object)(_shift)});
_jo.RunMethod("setSpan",new Object[]{_span.getObject(),(Object)(_i),(Object)(_i+1),(Object)(0)});
}
}
};
return _rs;
}
public String  _setheadertext(String _txt) throws Exception{
// All colours are written to the shared dialog. Its next _show uses them, and they stay until
// changed again.
_dialog._titletextcolor = Colors.White;
_dialog._title = _txt;
_dialog._titlebarcolor = -16748634;
_dialog._buttonscolor = -16748634;
_dialog._backgroundcolor = -16748634;
_dialog._bordercolor = -16748634;
_dialog._buttonstextcolor = Colors.White;
return "";
}
public String  _fb_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The service's own app scheme is tried first.
_i.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href=https://www.facebook.com/ExampleOrg");
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
 } 
       catch (Exception e13) {
			// When no activity accepts the app link, StartActivity throws. The error is logged and
			// the same profile opens as an https URL.
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("71966087",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_i.Initialize(_i.ACTION_VIEW,"https://www.facebook.com/ExampleOrg");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
 };
return "";
}
public String  _fb_click_old() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser("https://www.facebook.com/ExampleOrg")));
return "";
}
public String  _getdevicelanguage() throws Exception{
JavaObject _locale = null;
_locale = new JavaObject();
// Calls Locale.getDefault().getLanguage() by reflection, returning the language code of the
// default locale, such as "fr".
return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _locale.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(Common.Null)))).RunMethod("getLanguage",(Object[])(Common.Null)));
}
public String  _gestion_menu() throws Exception{
// Adds two entries to this page's menu and logs that the menu was built.
_addmenuentry(this,"À propos");
_addmenuentry(this,"Mise à jour de la base");
anywheresoftware.b4a.keywords.Common.LogImpl("71572867","MainPage : Dans gestion menus",0);
return "";
}
public String  _idf_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser("https://exampleorg.example")));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Marks the B4XPages state as ready right after the fields are created; B4XPage_Created sets it
// again later.
b4xpages._getstate(ba).Ready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _loadintrohtml() throws Exception{
String _intro = "";
String _fontsizestyle = "";
String _colorstyle = "";
String _htmlheadlight = "";
_intro = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro.html");
_fontsizestyle = "font-size:"+BA.NumberToString(14)+"px;";
_colorstyle = "color:black;background-color:#FCFCFC;";
// Chr(34) is a double quote, so the result reads <html><body
// style="font-size:14px;color:black;background-color:#FCFCFC;margin:..."> before the intro text.
_htmlheadlight = "<html><body style="+BA.ObjectToString(Common.Chr(34));
_htmlheadlight = _htmlheadlight+_fontsizestyle+_colorstyle+"margin:0.3em;padding:0.3em;width:95%;float:center;line-height:1.4;"+BA.ObjectToString(Common.Chr(34))+">";
// The WebView is initialized with the "WebView1" event prefix. WebViewExtras then wraps the native
// view to reach its settings.
_webview1.Initialize(ba,"WebView1");
_webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_webviewextras.Initialize((android.webkit.WebView)(_webview1.getObject()));
// Text zoom of 135 scales page text to 135% of normal, applied before the HTML is loaded.
_webviewextras.GetSettings().SetTextZoom((int) (135));
_webview1.LoadHtml(_htmlheadlight+_intro+"</body></html>");
return "";
}
public String  _linkedin_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Same fallback as fb_click: the app scheme first, then the https address if that fails.
_i.Initialize("android.intent.action.VIEW","linkedin://company/exampleorg");
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("72097177",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_i.Initialize(_i.ACTION_VIEW,"https://www.linkedin.com/company/exampleorg");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
 };
return "";
}
public String  _buildlanguagemenu() throws Exception{
// Adds "À propos" and the two interface-language entries to this page's menu.
_addmenuentry(this,"À propos");
_addmenuentry(this,"InterfaceFr");
_addmenuentry(this,"InterfaceAng");
return "";
}
public void  _complete(int _result) throws Exception{
}
public void  _onreinitialise() throws Exception{
ResumableSub_OnReinitialise rsub = new ResumableSub_OnReinitialise(this);
rsub.resume(ba, null);
}
public static class ResumableSub_OnReinitialise extends BA.ResumableSub {
public ResumableSub_OnReinitialise(ellarix.mandjee.ca.b4xmainpage parent) {
this.parent = parent;
}
ellarix.mandjee.ca.b4xmainpage parent;
Object _dlg = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // State machine: 0 shows the dialog; 9 stores the response; 1 goes on only if the answer is
    // positive; 4 checks for the file; 6 deletes it; 7, 8 and -1 finish.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The dialog is titled and styled before it is shown.
parent._setheadertext("Réinitialisation");
_dlg = parent._dialog._show("Voulez-vous vraiment réinitialiser les réponses et les coordonnées?","Oui","Non","");
Common.WaitFor("complete", ba, this, _dlg);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 8;
// A negative answer jumps straight to state 8, leaving the file untouched.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
// The file is deleted only if it exists in the internal folder. Nothing is returned, since
// _onreinitialise is void.
if (File.Exists(File.getDirInternal(),"Coordonnees.txt")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
File.Delete(File.getDirInternal(),"Coordonnees.txt");
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
public String  _setactionbarcolor(int _color) throws Exception{
JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_jo = new JavaObject();
_jo.InitializeContext(ba);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A ColorDrawable with corner radius 0 gives a flat block of the given colour.
_cd.Initialize(_color,(int) (0));
// getActionBar is called on the activity context, and the drawable becomes the action bar
// background.
_jo.RunMethodJO("getActionBar",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cd.getObject())});
return "";
}
public String  _setstatusbarcolor(int _color) throws Exception{
JavaObject _jo = null;
JavaObject _window = null;
JavaObject _decorview = null;
anywheresoftware.b4a.phone.Phone _p = null;
_jo = new JavaObject();
_jo.InitializeContext(ba);
_p = new anywheresoftware.b4a.phone.Phone();
// Only runs on SDK 21 and up; on older versions the sub returns without changing anything.
if (_p.getSdkVersion()>20) { 
_window = new JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(Common.Null));
// The window must draw the system bar backgrounds, and translucent status must be off, before
// setStatusBarColor takes effect.
_window.RunMethod("addFlags",new Object[]{(Object)(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
_decorview = new JavaObject();
_decorview = _window.RunMethodJO("getDecorView",(Object[])(Common.Null));
// The light-status-bar flag is ORed into the current flags, so flags already set are kept. This
// switches the status bar icons to their dark variant.
_decorview.RunMethod("setSystemUiVisibility",new Object[]{(Object)(Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,(int) (BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility",(Object[])(Common.Null))))))});
 };
return "";
}
public void  _splash() throws Exception{
ResumableSub_Splash rsub = new ResumableSub_Splash(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Splash extends BA.ResumableSub {
public ResumableSub_Splash(ellarix.mandjee.ca.b4xmainpage parent) {
this.parent = parent;
}
ellarix.mandjee.ca.b4xmainpage parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The state is set before Sleep and then set to 1, so the resume after 3000 ms runs the second
// case.
this.state = -1;
// The splash panel is shown while the app panel and title are hidden for three seconds.
parent._pnlsplash.setVisible(parent.__c.True);
parent._panelapp.setVisible(parent.__c.False);
parent._lbltitre.setVisible(parent.__c.False);
Common.Sleep(ba,this,(int) (3000));
this.state = 1;
return;
case 1:
this.state = -1;
// After the pause the visibility is swapped back: the splash is hidden, the app panel and title
// are shown.
parent._pnlsplash.setVisible(parent.__c.False);
parent._panelapp.setVisible(parent.__c.True);
parent._lbltitre.setVisible(parent.__c.True);
break;

            }
        }
    }
}
public String  _twitter_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser("https://twitter.com/intent/follow?original_referer=http%3A%2F%2Fother.example%2Fhtml%2F&ref_src=twsrc%5Etfw&region=follow_link&screen_name=ExampleProfile&tw_p=followbutton")));
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so subs that read Sender see it. Only B4XPAGE_CREATED is dispatched
// here; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}

/**
 * The state that the glossary page leaves for the main page.
 */
public static class PageState {
/**
 * Starts empty.
 */
public String _keyprovenant = "";
}

/**
 * Shifts a text span's baseline by a fixed number of pixels.
 */
public static class VerticalAlignedSpan extends MetricAffectingSpan {
int shift;

public VerticalAlignedSpan(int shift) {
this.shift = shift;
}

@Override
public void updateDrawState(TextPaint paint) {
// The same shift is applied when measuring and when drawing, so the line's layout matches where
// the glyph is painted.
paint.baselineShift += shift;
}

@Override
public void updateMeasureState(TextPaint paint) {
paint.baselineShift += shift;
}
}
}
