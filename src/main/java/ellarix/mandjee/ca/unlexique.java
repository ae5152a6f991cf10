/*
 * Runs one B4XPages page that searches three bilingual glossaries kept in an SQLite file, 3L.db,
 * in internal storage. Page creation applies the interface language, and that handler deletes and
 * rebuilds the file from three JSON assets, then fills the French and English spinners. Each
 * appearance picks the glossary from the main page's _currentlexique, colours the bars, refills
 * the spinners and shows a random entry in _wvrecents. The search button turns the text field and
 * spinner choices into a LIKE query, writes it to two text files and shows page PageLst3L. Many
 * String fields, above all _bodyhtml and _searchquery, double as shared scratch space.
 */
package ellarix.mandjee.ca;

import adr.stringfunctions.stringfunctions;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class unlexique extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Reflection table of event subs, shared by every instance; the first instance fills it in
	 * innerInitialize and later ones reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _rootview = null;
	public B4XViewWrapper.XUI _xui = null;
	public stringfunctions _stringhelper = null;
	/**
	 * SQL text being built; _createdatabase also reuses it to hold table definitions and insert
	 * statements.
	 */
	public String _searchquery = "";
	/**
	 * Trimmed search text saved before its quotes are doubled, so both files written by the search
	 * hold what the user typed rather than the escaped form.
	 */
	public String _searchtext = "";
	/**
	 * This class only ever assigns it the empty string, so the third line of infospartagees.txt
	 * carries just its label.
	 */
	public String _searchtextsecond = "";
	/**
	 * Written as the fourth line of infospartagees.txt; page creation sets it to Unlexique.
	 */
	public String _provenance = "";
	public String _interfacelanguage = "";
	/**
	 * Table for the current glossary: tbl_IA, tbl_PHOTON or tbl_QUANTIQUE. _readdatabase sets it,
	 * and _hasard and the search read it, so those must run after _readdatabase.
	 */
	public String _tablename = "";
	/**
	 * One connection shared by all methods. The search, the update button and the close request
	 * close it; appear and _readdatabase reopen it when it reports not initialised.
	 */
	public SQL _database = null;
	public Phone.VoiceRecognition _voicerecognition = null;
	public TTS _tts = null;
	public ButtonWrapper _btnrecherche = null;
	public ButtonWrapper _btnlastsearch = null;
	public EditTextWrapper _edtrechtexte = null;
	public EditTextWrapper _edtsearchsecond = null;
	public PanelWrapper _pnlrecents = null;
	public PanelWrapper _pnlrecherche = null;
	public WebViewWrapper _wvrecents = null;
	public WebViewExtras _webviewextras = null;
	public WebViewWrapper _webview1 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _checkband = null;
	public CompoundButtonWrapper.CheckBoxWrapper _checkboxor = null;
	public SpinnerWrapper _spnfr = null;
	public SpinnerWrapper _spnang = null;
	public String _wordofdaytitle = "";
	/**
	 * Selected French main entry. It is empty when the hint item at position 0 is selected, and
	 * empty means the search adds no French clause.
	 */
	public String _frenchchoice = "";
	public String _englishchoice = "";
	/**
	 * Spinner positions saved to infosrecherches.txt and restored by _btnlastsearch_click;
	 * position 0 is always the hint item.
	 */
	public int _frenchindex = 0;
	public int _englishindex = 0;
	/**
	 * General scratch string. Depending on the method it holds HTML to load, SQL text, a parsed
	 * line of the search file or a spinner item.
	 */
	public String _bodyhtml = "";
	public Phone _phone = null;
	public ACToolbarLightWrapper _actoolbarlight1 = null;
	public ACActionBar _actionbar = null;
	public ButtonWrapper _btnvoix = null;
	public String _voicetext = "";
	public String _htmlheadlight = "";
	public String _htmlclose = "";
	public String _htmlheaddark = "";
	/**
	 * Header used by the asset pages. Every method that sets it points it at the light header,
	 * never the dark one.
	 */
	public String _htmlhead = "";
	public String _fontsizestyle = "";
	public String _htmlopen = "";
	public String _bodystyleend = "";
	public int _fontsize = 0;
	public String _textcolorstyle = "";
	public String _bgcolorstyle = "";
	public String _lighttextstyle = "";
	public String _darkbgstyle = "";
	public boolean _flag = false;
	/**
	 * LienDF value of the last random entry; the word-of-day code downloads this address after
	 * showing the entry.
	 */
	public String _definitionlink = "";
	/**
	 * Text of that download when it succeeds; it is cleared before each download starts.
	 */
	public String _listtext = "";
	public String _frenchentryhint = "";
	public String _englishentryhint = "";
	public String _languagecode = "";
	public String _wordofdaylabel = "";
	public String _aboutlabel = "";
	public String _novoicesupportmsg = "";
	public String _searchinprogressmsg = "";
	public String _toomanyresultsmsg = "";
	public String _updatedonemsg = "";
	public String _partnerslabel = "";
	public String _forewordlabel = "";
	public String _humourlabel = "";
	public ImageViewWrapper _fb = null;
	public ImageViewWrapper _imagetwitter = null;
	public ImageViewWrapper _imageright = null;
	public ImageViewWrapper _idf = null;
	/**
	 * _buildicontext applies this label's typeface to private-use characters, so the label must
	 * carry the icon font from the layout.
	 */
	public LabelWrapper _lblmaterialicons = null;
	public mutablemenu _mutablemenu = null;
	/**
	 * Position in the four-step cycle of _btnhumour_click; page creation sets it to 1.
	 */
	public int _menustep = 0;
	public b4xdialog _dialog = null;
	public B4XViewWrapper _pnlsplash = null;
	public B4XViewWrapper _pnlsplashview = null;
	public B4XViewWrapper _splashcontent = null;
	public B4XViewWrapper _lbltitre = null;
	public B4XViewWrapper _btnclvretour = null;
	public ImageViewWrapper _imagesplash = null;
	public B4XViewWrapper _lbl_table = null;
	public B4XViewWrapper _btn_bas_quantique = null;
	public B4XViewWrapper _btn_bas_ia = null;
	public B4XViewWrapper _btn_bas_photon = null;
	/**
	 * Each search that runs sets this to Non.
	 */
	public String _humourflag = "";
	public dateutils _dateutils = null;
	public main _main = null;
	public dbutils _dbutils = null;
	public jelocalise _jelocalise = null;
	public statemanager _statemanager = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA runtime once per instance and loads the sub table by reflection on first use.
     * Class globals then run by reflection in shell mode, or otherwise as the class_globals event,
     * so every field gets a fresh wrapper before the page is created.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ellarix.mandjee.ca.unlexique");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ellarix.mandjee.ca.unlexique.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Span that moves text vertically by a fixed pixel amount. It adds the same shift in both the draw
 * pass and the measure pass, so line height is computed with the glyph where it is drawn; a
 * negative shift raises the glyph.
 */
public static class VerticalAlignedSpan extends MetricAffectingSpan {
    int shift;
    public VerticalAlignedSpan(int shift) {
        super();
        this.shift = shift;
    }
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.baselineShift += shift;
    }
    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += shift;
    }
}
// Characters above 57344 (private use area) are drawn as icons with the Material Icons typeface.
public RichStringBuilder.RichString _buildicontext(String _iconandtext,float _size) throws Exception{
// Spans are added per character below, so the RichString length must match _iconandtext for the
// charAt index to line up. An empty text gives a limit of -1 and no spans.
RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_iconandtext));
final int limit = _rs.getLength() - 1;
for (int _i = 0; _i <= limit; _i++) 
{  
  // Worked example: Chr(0xe5d5), used by the English labels, is 58837, which is above 57344, so it
  // gets the icon typeface. Letters and spaces keep the default font.
  if (anywheresoftware.b4a.keywords.Common.Asc(_iconandtext.charAt(_i)) > 57344)
  {
        Typeface _tf = _lblmaterialicons.getTypeface();
        _rs.TypefaceCustom(_tf, _i, _i + 1);
        // Relative size of the icon; the English labels pass 1.2, so icons are drawn 20 percent
        // larger than the text.
        _rs.RelativeSize(_size, _i, _i + 1);
        _rs.Subscript(_i, _i + 1);
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _rs.getObject());
        JavaObject _span = new JavaObject();
        // The span class is loaded by name through JavaObject and attached with setSpan on the
        // wrapped spannable, over the same single character with flags 0. Minus 8 dip moves the
        // icon up against the Subscript placement applied just above.
        int _shift = -anywheresoftware.b4a.keywords.Common.DipToCurrent(8);
        _span.InitializeNewInstance(B4AApplication.getPackageName() + ".main$VerticalAlignedSpan", new Object[] {_shift});
        _jo.RunMethod("setSpan", new Object[] {_span.getObject(), _i, _i + 1, 0});
  }
}
return _rs;
}
public String _class_globals() throws Exception{
// Every wrapper is recreated here before LoadLayout binds views to the fields by name; plain
// strings start empty.
_rootview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_stringhelper = new stringfunctions();
_searchquery = "";
_searchtext = "";
_searchtextsecond = "";
_provenance = "";
_interfacelanguage = "";
_tablename = "";
_database = new SQL();
_voicerecognition = new Phone.VoiceRecognition();
_tts = new TTS();
_btnrecherche = new ButtonWrapper();
_btnlastsearch = new ButtonWrapper();
_edtrechtexte = new EditTextWrapper();
_edtsearchsecond = new EditTextWrapper();
_pnlrecents = new PanelWrapper();
_pnlrecherche = new PanelWrapper();
_wvrecents = new WebViewWrapper();
_webviewextras = new WebViewExtras();
_webview1 = new WebViewWrapper();
_checkband = new CompoundButtonWrapper.CheckBoxWrapper();
_checkboxor = new CompoundButtonWrapper.CheckBoxWrapper();
_spnfr = new SpinnerWrapper();
_spnang = new SpinnerWrapper();
_wordofdaytitle = "";
_frenchchoice = "";
_englishchoice = "";
_frenchindex = 0;
_englishindex = 0;
_bodyhtml = "";
_phone = new Phone();
_actoolbarlight1 = new ACToolbarLightWrapper();
_actionbar = new ACActionBar();
_btnvoix = new ButtonWrapper();
_voicetext = "";
_htmlheadlight = "";
_htmlclose = "";
_htmlheaddark = "";
_htmlhead = "";
_fontsizestyle = "";
_htmlopen = "";
_bodystyleend = "";
_fontsize = 0;
_textcolorstyle = "";
_bgcolorstyle = "";
_lighttextstyle = "";
_darkbgstyle = "";
_flag = false;
_definitionlink = "";
_listtext = "";
_frenchentryhint = "";
_englishentryhint = "";
_languagecode = "";
_wordofdaylabel = "";
_aboutlabel = "";
_novoicesupportmsg = "";
_searchinprogressmsg = "";
_toomanyresultsmsg = "";
_updatedonemsg = "";
_partnerslabel = "";
_forewordlabel = "";
_humourlabel = "";
_fb = new ImageViewWrapper();
_imagetwitter = new ImageViewWrapper();
_imageright = new ImageViewWrapper();
_idf = new ImageViewWrapper();
_lblmaterialicons = new LabelWrapper();
_mutablemenu = new mutablemenu();
_menustep = 0;
_dialog = new b4xdialog();
_pnlsplash = new B4XViewWrapper();
_pnlsplashview = new B4XViewWrapper();
_splashcontent = new B4XViewWrapper();
_lbltitre = new B4XViewWrapper();
_webview1 = new WebViewWrapper();
_webviewextras = new WebViewExtras();
_btnclvretour = new B4XViewWrapper();
_imagesplash = new ImageViewWrapper();
_lbl_table = new B4XViewWrapper();
_btn_bas_quantique = new B4XViewWrapper();
_btn_bas_ia = new B4XViewWrapper();
_btn_bas_photon = new B4XViewWrapper();
_humourflag = "";
return "";
}
public String  _actoolbarlight1_navigationitemclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("712910593","Unlexique : click sur logo de la barre Titre",0);
// The toolbar navigation icon closes this page; _btnclvretour_click and
// _toolbarhelper_navigationclick do the same.
b4xpages._closepage(ba,this);
return "";
}
// The parent argument is not used: the item is always added to this page.
public String  _addmenuitem(Object _parent,String _title) throws Exception{
b4xpages._addmenuitem(ba,this,_title);
return "";
}
public String  _addmenuitemtobar(Object _parent,String _title) throws Exception{
// Unlike _addmenuitem, this adds the item to the page passed as _parent and flags it to show on
// the toolbar itself.
b4xpages._addmenuitem(ba,_parent,_title).AddToBar = anywheresoftware.b4a.keywords.Common.True;
return "";
}
// Busy-waits on the calling thread for the given number of seconds.
public String  _busywait(int _duration) throws Exception{
long _end = DateTime.getNow() + _duration * 1000;
do {
} while (DateTime.getNow() < _end);
return "";
}
public String  _b4xpage_appear() throws Exception{
CSBuilder _cs = null;
String _title = "";
int _couleurfondecran = 0;
JavaObject _jo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("711468802","===> Un lexique Appears",anywheresoftware.b4a.keywords.Common.Colors.Red);
// The search and the close request close the connection, so the page reopens it when it shows
// again; the true flag creates the file if it is missing.
if (_database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db",anywheresoftware.b4a.keywords.Common.True);
 };
_searchtext = "";
_searchtextsecond = "";
_cs = new CSBuilder();
// The three ifs are independent. If _currentlexique matches none of them, _title stays empty and
// _couleurfondecran stays 0, so the title is blank and the bars below receive colour 0.
if (b4xpages._mainpage(ba)._currentlexique.equals("IA")) { 
_btn_bas_ia.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_bas_photon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_bas_quantique.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecherche.setColor((int) (0xffcc0001));
_title = "Les 101 mots de l'IA";
 };
if (b4xpages._mainpage(ba)._currentlexique.equals("PHOTON")) { 
_btn_bas_ia.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_bas_photon.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_bas_quantique.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecherche.setColor((int) (0xff3388c9));
_title = "101 mots de la photonique";
 };
if (b4xpages._mainpage(ba)._currentlexique.equals("QUANTIQUE")) { 
_btn_bas_ia.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_bas_photon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_bas_quantique.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnrecherche.setColor((int) (0xff20ab6a));
_title = "101 mots de la quantique";
 };
// CSBuilder wraps the title in a white colour span, and PopAll closes the span before the result
// is set on the toolbar.
_actoolbarlight1.setTitle(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(_title)).PopAll().getObject()));
_actionbar.Initialize(ba);
_actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
_actoolbarlight1.InitMenuListener();
if (b4xpages._mainpage(ba)._currentlexique.equals("IA")) { 
_actoolbarlight1.setColor((int) (0xffcc0001));
_couleurfondecran = Colors.RGB((int) (205),(int) (0),(int) (1));
 };
if (b4xpages._mainpage(ba)._currentlexique.equals("PHOTON")) { 
_actoolbarlight1.setColor((int) (0xff3388c9));
_couleurfondecran = Colors.RGB((int) (51),(int) (135),(int) (201));
 };
if (b4xpages._mainpage(ba)._currentlexique.equals("QUANTIQUE")) { 
_actoolbarlight1.setColor((int) (0xff20ab6a));
_couleurfondecran = Colors.RGB((int) (34),(int) (170),(int) (107));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("711468873","Unlexique : On sort de ACToolBarLight1",0);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _actoolbarlight1.getObject());
// The popup theme is the app style ToolbarMenu, looked up by name at run time and set by
// reflection on the toolbar view.
_jo.RunMethod("setPopupTheme",new Object[]{(Object)(new XmlLayoutBuilder().GetResourceId("style","ToolbarMenu"))});
// The spinners are emptied and given the language hint as item 0 before _readdatabase appends
// entries. This keeps the rule, used by both item-click handlers, that position 0 means no choice.
_spnfr.Clear();
_spnang.Clear();
_spnfr.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_frenchentryhint}));
_spnang.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_englishentryhint}));
// _readdatabase runs synchronously up to its download wait, so _tablename and the spinner items
// are ready before the selections are reset and _hasard runs.
_readdatabase();
_frenchchoice = "";
_englishchoice = "";
// Both choices are blanked and position 0 is selected, so a new appearance carries no filters over
// from an earlier search.
_spnfr.setSelectedIndex((int) (0));
_spnang.setSelectedIndex((int) (0));
_edtrechtexte.setText(BA.ObjectToCharSequence(""));
// _hasard picks another random entry from the same table, and its HTML replaces the entry
// _readdatabase has just loaded into _wvrecents.
_hasard();
b4xpages._mainpage(ba)._pagestate._keyprovenant = "dodo";
// The same RGB colour, chosen per glossary above, goes to the activity background, the status bar
// and the navigation bar, each through a method invoked by name on the activity context.
_jo = new JavaObject();
_jo.InitializeContext(ba);
_jo.RunMethod("setActivityBackground",new Object[]{(Object)(_couleurfondecran)});
_jo.RunMethod("setStatusBarColor",new Object[]{(Object)(_couleurfondecran),(Object)(false)});
_jo.RunMethod("setNavigationBarColor",new Object[]{(Object)(_couleurfondecran),(Object)(false)});
return "";
}
/**
 * Closes the database before the page, so no connection stays open, then returns True from the
 * resumable sub, which lets the close go ahead.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(this.ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(ellarix.mandjee.ca.unlexique parent) {
this.parent = parent;
}
ellarix.mandjee.ca.unlexique parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

// The sub never pauses, so state 0 runs to completion in the first resume call.
case 0:
this.state = -1;
parent._database.Close();
b4xpages._closepage(ba,parent);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;
            }
        }
    }
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// The layout is loaded first because it binds the view fields that every later step uses.
_rootview = _root1;
_rootview.LoadLayout("unlexique",ba);
anywheresoftware.b4a.keywords.Common.LogImpl("711337734","Unlexique : SpaceX",anywheresoftware.b4a.keywords.Common.Colors.Red);
b4xpages._settitle(ba,this,"IA ou Photon ou Cantique");
// The dialog is attached to the root view here so that _onreinitialise can show it later.
_dialog._initialize(ba,_rootview);
b4xpages._getmanager(ba)._logevents = anywheresoftware.b4a.keywords.Common.True;
_provenance = "Unlexique";
// The file is opened in both branches, and only a missing file triggers _createdatabase. The
// language handler called below then closes, deletes and rebuilds it anyway through _btnmaj_click.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db")==anywheresoftware.b4a.keywords.Common.False) { 
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db",anywheresoftware.b4a.keywords.Common.True);
_createdatabase();
anywheresoftware.b4a.keywords.Common.LogImpl("711337750","Unlexique : On a créé la base",0);
 }else {
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("711337753","Unlexique : La base existe déjà",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Starts the humour cycle at its first page.
_menustep = (int) (1);
_setfrenchlabels();
// Only the language code en switches to English labels; any other locale, for example fr or es,
// gets the French interface.
_languagecode = _getlanguagecode();
if (_languagecode.equals("en")) { 
_interfaceang_click();
 }else {
_interfacefr_click();
 };
_stringhelper._initialize(ba);
// The prefix VR routes recognition results to _vr_result, and TTS2 is the prefix for the speech
// engine's events.
_voicerecognition.Initialize("VR");
_tts.Initialize(ba,"TTS2");
// Without recognition support, the voice button is hidden and a toast explains why. The message is
// in the current interface language because the language handler above already set it.
if (_voicerecognition.IsSupported()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_novoicesupportmsg),anywheresoftware.b4a.keywords.Common.False);
_btnvoix.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_voicerecognition.setPrompt("Ordonnez, maître");
anywheresoftware.b4a.keywords.Common.LogImpl("711337804","Unlexique : Page créée",0);
_menustep = (int) (1);
return "";
}
/**
 * Items are matched by their French titles, the same strings _addmenuitems passes, so renaming a
 * menu item means changing both places. Any other tag is ignored.
 */
public String  _b4xpage_menuclick(String _itemtag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("711730946","UnLexique : MenuClick",anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_itemtag).equals("Préface")) { 
_btnpreface_click();
 };
if ((_itemtag).equals("Nos partenaires")) { 
_btnpartenaires_click();
 };
if ((_itemtag).equals("À propos")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("711730954","Unlexique : Splash",anywheresoftware.b4a.keywords.Common.Colors.Red);
_btnsplash_click();
 };
return "";
}
/**
 * Only the button for the current glossary is visible, as set on appear; each opens that
 * glossary's web page in the browser.
 */
public String  _btn_bas_ia_click() throws Exception{
Phone.PhoneIntents _in = null;
_in = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.OpenBrowser("https://glossary.example/101-ia.html")));
return "";
}
public String  _btn_bas_photon_click() throws Exception{
Phone.PhoneIntents _in = null;
_in = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.OpenBrowser("https://glossary.example/101-photonique.html")));
return "";
}
public String  _btn_bas_quantique_click() throws Exception{
Phone.PhoneIntents _in = null;
_in = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.OpenBrowser("https://glossary.example/101-quantique.html")));
return "";
}
public String  _btnapropos_click() throws Exception{
_provenance = "UnLexique";
return "";
}
public String  _btnclvretour_click() throws Exception{
b4xpages._closepage(ba,this);
return "";
}
public String  _btnhumour_click() throws Exception{
String _page = "";
anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
// _menustep cycles 1, 2, 3, 4 and back to 1, so successive clicks show dfpub1 to dfpub4 in turn.
switch (_menustep) {
case 1: {
_menustep = (int) (_menustep+1);
_page = "dfpub1.html";
 break; }
case 2: {
_menustep = (int) (_menustep+1);
_page = "dfpub2.html";
 break; }
case 3: {
_menustep = (int) (_menustep+1);
_page = "dfpub3.html";
 break; }
case 4: {
_menustep = (int) (1);
_page = "dfpub4.html";
 break; }
}
;
// The asset body is wrapped in generated html and body tags whose inline style sets the font size,
// the colours and the margins.
_bodyhtml = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_page);
_fontsize = (int) (14);
_textcolorstyle = "color:black;";
_bgcolorstyle = "background-color:#FCFCFC;";
_lighttextstyle = "color:#e5fdff;";
_darkbgstyle = "background-color:#112836;";
// Worked example: with _fontsize 14 the style starts
// font-size:14px;color:black;background-color:#FCFCFC; and Chr(34) supplies the double quotes
// around the style attribute.
_fontsizestyle = "font-size:"+BA.NumberToString(_fontsize)+"px;";
_htmlopen = "<html><body style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34));
_bodystyleend = "margin:0.3em;padding:0.3em;width:95%;float:center;line-height:1.4;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">";
_htmlheadlight = _htmlopen+_fontsizestyle+_textcolorstyle+_bgcolorstyle+_bodystyleend;
_htmlheaddark = _htmlopen+_fontsizestyle+_lighttextstyle+_darkbgstyle+_bodystyleend;
_htmlclose = "</body></html>";
_htmlhead = _htmlheadlight;
// WebViewExtras is re-attached to _wvrecents on each call before the text zoom is set. This page
// uses 85 percent, against 135 for the preface and About pages and 125 for the word of the day.
_wvrecents.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_webviewextras.Initialize((android.webkit.WebView)(_wvrecents.getObject()));
_webviewextras.GetSettings().SetTextZoom((int) (85));
_wvrecents.LoadHtml(_htmlhead+_bodyhtml+_htmlclose);
return "";
}
// Restores the last search; each line of the file starts with its field number.
public String  _btnlastsearch_click() throws Exception{
File.TextReaderWrapper _textorgtxt = null;
List _mylist = null;
String _s = "";
_textorgtxt = new File.TextReaderWrapper();
_mylist = new List();
// No file means no search has been saved yet, so nothing is restored.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"infosrecherches.txt")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
_textorgtxt.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"infosrecherches.txt").getObject()));
_bodyhtml = "";
_mylist.Initialize();
_s = _textorgtxt.ReadLine();
while (_s!= null) {
if ((_stringhelper._mid(_s,(int) (1),(int) (1))).equals("1") && _s.length()>2) { 
_edtrechtexte.setText(BA.ObjectToCharSequence(_stringhelper._mid(_s,(int) (2),(int) (_s.length()-1))));
 };
if ((_stringhelper._mid(_s,(int) (1),(int) (1))).equals("2")) { 
if (_s.length()>2) { 
 };
 };
if (_s.contains("3AND")) { 
 };
if (_s.contains("4OR")) { 
 };
if ((_stringhelper._mid(_s,(int) (1),(int) (1))).equals("5") && _s.length()>2) { 
_bodyhtml = _stringhelper._mid(_s,(int) (2),(int) (_s.length()-1));
_mylist = _stringhelper._split(_bodyhtml,";");
_frenchindex = (int) (BA.ObjectToNumber(_mylist.Get((int) (1))));
_spnfr.setSelectedIndex(_frenchindex);
_bodyhtml = _spnfr.GetItem(_frenchindex);
_spnfr_itemclick(_frenchindex,(Object)(_bodyhtml));
_frenchchoice = _bodyhtml;
 };
if ((_stringhelper._mid(_s,(int) (1),(int) (1))).equals("6") && _s.length()>2) { 
_bodyhtml = _stringhelper._mid(_s,(int) (2),(int) (_s.length()-1));
_mylist = _stringhelper._split(_bodyhtml,";");
_englishindex = (int) (BA.ObjectToNumber(_mylist.Get((int) (1))));
_spnang.setSelectedIndex(_englishindex);
_bodyhtml = _spnang.GetItem(_englishindex);
_spnang_itemclick(_englishindex,(Object)(_bodyhtml));
_englishchoice = _bodyhtml;
anywheresoftware.b4a.keywords.Common.LogImpl("713107247","====>"+_englishchoice,anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
_s = _textorgtxt.ReadLine();
 }
;
// ReadLine returns null at end of file, which ends the loop, and the reader is then closed.
_textorgtxt.Close();
return "";
}
public String  _btnmaj_click() throws Exception{
// After Delete, the Exists test below normally passes and the tables are rebuilt. If the file
// could not be deleted, the block is skipped and the spinners hold only their hint items. The open
// connection is closed before its file is deleted.
_database.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db");
// The spinners are reset to just their hint items; _readdatabase appends the entries after the
// rebuild.
_spnfr.Clear();
_spnang.Clear();
_spnfr.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_frenchentryhint}));
_spnang.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_englishentryhint}));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db")==anywheresoftware.b4a.keywords.Common.False) { 
// Create mode makes a new empty file, _createdatabase writes the three tables into it, and
// _readdatabase then reads the one for the current glossary.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db",anywheresoftware.b4a.keywords.Common.True);
_createdatabase();
_readdatabase();
 };
return "";
}
public String  _btnpartenaires_click() throws Exception{
// Loads the partners page from the network into the same view at 85 percent text zoom.
_webviewextras.Initialize((android.webkit.WebView)(_wvrecents.getObject()));
_webviewextras.GetSettings().SetTextZoom((int) (85));
_wvrecents.LoadUrl("https://glossary.example/101-partenaires.html");
return "";
}
public String  _btnpreface_click() throws Exception{
// If _currentlexique matches none of the three names, _bodyhtml keeps whatever it last held, and
// that is shown inside the preface wrapper.
if (b4xpages._mainpage(ba)._currentlexique.equals("IA")) { 
_bodyhtml = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preface_ia.html");
 };
if (b4xpages._mainpage(ba)._currentlexique.equals("PHOTON")) { 
_bodyhtml = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preface_photon.html");
 };
if (b4xpages._mainpage(ba)._currentlexique.equals("QUANTIQUE")) { 
_bodyhtml = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preface_quantique.html");
 };
_fontsize = (int) (14);
_textcolorstyle = "color:black;";
_bgcolorstyle = "background-color:#FCFCFC;";
_lighttextstyle = "color:#e5fdff;";
_darkbgstyle = "background-color:#112836;";
_fontsizestyle = "font-size:"+BA.NumberToString(_fontsize)+"px;";
_htmlopen = "<html><body style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34));
_bodystyleend = "margin:0.3em;padding:0.3em;width:95%;float:center;line-height:1.4;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">";
_htmlheadlight = _htmlopen+_fontsizestyle+_textcolorstyle+_bgcolorstyle+_bodystyleend;
_htmlheaddark = _htmlopen+_fontsizestyle+_lighttextstyle+_darkbgstyle+_bodystyleend;
_htmlclose = "</body></html>";
_htmlhead = _htmlheadlight;
_wvrecents.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_webviewextras.Initialize((android.webkit.WebView)(_wvrecents.getObject()));
_webviewextras.GetSettings().SetTextZoom((int) (135));
_wvrecents.LoadHtml(_htmlhead+_bodyhtml+_htmlclose);
return "";
}
public String  _btnrecherche_click() throws Exception{
File.TextWriterWrapper _myfile = null;
int _searchtextcomporte = 0;
int _hascondition = 0;
_myfile = new File.TextWriterWrapper();
anywheresoftware.b4a.keywords.Common.LogImpl("712451846","UnLexique : On CHERCHE",anywheresoftware.b4a.keywords.Common.Colors.Red);
Phone.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _rootview.getObject()));
// pleintexte joins the French main entry, the French definition, the French secondary entry and
// both English entries with spaces, so one LIKE tests all five columns at once.
_searchquery = "SELECT rowid, *, EntreePrincipaleFr || ' ' || DefinitionFr || ' ' || EntreeSecondaireFr ";
_searchquery = _searchquery+"|| ' ' || EntreePrincipaleAng || ' ' || EntreeSecondaireAng ";
_searchquery = _searchquery+" as pleintexte FROM "+_tablename+" WHERE ";
// The field is trimmed in place, so surrounding spaces never reach the query or the saved search.
_edtrechtexte.setText(BA.ObjectToCharSequence(_edtrechtexte.getText().trim()));
if ((_edtrechtexte.getText()).equals("") == false) { 
_searchtext = _edtrechtexte.getText();
// Single quotes are doubled for the SQL string literal: l'IA becomes l''IA and the clause reads
// (pleintexte LIKE '%l''IA%'). The edit field itself is left showing the escaped text.
_edtrechtexte.setText(BA.ObjectToCharSequence(_edtrechtexte.getText().replace("'","''")));
// A percent sign gets a backslash and an ESCAPE clause is added, so it matches literally; for
// example 50% becomes 50\% with ESCAPE '\'.
if (_edtrechtexte.getText().contains("%")) { 
_edtrechtexte.setText(BA.ObjectToCharSequence(_edtrechtexte.getText().replace("%","\\%")));
_searchtextcomporte = (int) (1);
 };
_searchquery = _searchquery+"(pleintexte LIKE '%"+_edtrechtexte.getText()+"%'";
if (_searchtextcomporte==1) { 
_searchquery = _searchquery+"   ESCAPE '\\'";
 };
_hascondition = (int) (1);
 };
// Closes the parenthesis opened above; at this point the field is non-empty exactly when the text
// clause was added.
if ((_edtrechtexte.getText()).equals("") == false) { 
_searchquery = _searchquery+")";
 };
// Each spinner choice adds a clause on its own main-entry column, joined with AND only when an
// earlier clause exists. For example, the text vide with the French choice Neurone gives
// (pleintexte LIKE '%vide%') AND EntreePrincipaleFr LIKE '%Neurone%'.
if ((_frenchchoice).equals("") == false) { 
_frenchchoice = _frenchchoice.replace("'","''");
if (_hascondition != 0) { 
_searchquery = _searchquery+" AND ";
 };
_searchquery = _searchquery+" EntreePrincipaleFr LIKE '%"+_frenchchoice+"%'";
_hascondition = (int) (1);
 }else {
// With no French choice, the spinner is set back to its hint item.
_spnfr.setSelectedIndex((int) (0));
 };
if ((_englishchoice).equals("") == false) { 
_englishchoice = _englishchoice.replace("'","''");
if (_hascondition != 0) { 
_searchquery = _searchquery+" AND ";
 };
_searchquery = _searchquery+" EntreePrincipaleAng LIKE '%"+_englishchoice+"%'";
_hascondition = (int) (1);
 }else {
_spnang.setSelectedIndex((int) (0));
 };
// With no text and no spinner choice, nothing is queried, written or shown; only the spinners are
// reset.
if (_hascondition != 0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_searchinprogressmsg),anywheresoftware.b4a.keywords.Common.False);
// The count query reuses the whole statement with rowid, * replaced by count(). The pleintexte
// alias stays defined for the WHERE clause, and the first column returned is the row count.
_bodyhtml = _searchquery.replace("rowid, *","count()");
// More than 100 matches only produces a warning; the search still goes ahead.
if ((int) Double.parseDouble(_database.ExecQuerySingleResult(_bodyhtml))>100) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_toomanyresultsmsg),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_toomanyresultsmsg),anywheresoftware.b4a.keywords.Common.True);
 };
// The connection is closed before the page changes; _b4xpage_appear reopens it when this page
// shows again.
_database.Close();
// infospartagees.txt is overwritten (append false) with four lines, each prefixed by its number
// and a label: the full query, the search text, the empty second text and _provenance.
_myfile.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"infospartagees.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_myfile.WriteLine("1requete "+_searchquery);
_myfile.WriteLine("2chaineCherchee "+_searchtext);
_myfile.WriteLine("3chaineCherchee2 "+_searchtextsecond);
_myfile.WriteLine("4provenance "+_provenance);
_myfile.Close();
_myfile.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"infosrecherches.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
if ((_edtrechtexte.getText().trim()).equals("") == false) { 
_myfile.WriteLine("1"+_searchtext);
 }else {
_myfile.WriteLine("1");
 };
_myfile.WriteLine("2");
_myfile.WriteLine("3");
_myfile.WriteLine("4");
if ((_frenchchoice).equals("") == false) { 
// The choice written here already has its quotes doubled by the clause above; restoring goes by
// the saved position, so this does not affect _btnlastsearch_click.
_myfile.WriteLine("5"+_frenchchoice+";"+BA.NumberToString(_spnfr.getSelectedIndex()));
 }else {
_myfile.WriteLine("5");
 };
if ((_englishchoice).equals("") == false) { 
_myfile.WriteLine("6"+_englishchoice+";"+BA.NumberToString(_spnang.getSelectedIndex()));
 }else {
_myfile.WriteLine("6");
 };
_myfile.Close();
_humourflag = "Non";
// Both files are closed before the page switch, so their contents are fully written when PageLst3L
// is shown.
b4xpages._showpage(ba,"PageLst3L");
 };
return "";
}
public String  _btnsplash_click() throws Exception{
// The About text comes from the assets and gets the same wrapper as the preface, at 135 percent
// text zoom.
_bodyhtml = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"apropos.html");
_fontsize = (int) (14);
_textcolorstyle = "color:black;";
_bgcolorstyle = "background-color:#FCFCFC;";
_lighttextstyle = "color:#e5fdff;";
_darkbgstyle = "background-color:#112836;";
_fontsizestyle = "font-size:"+BA.NumberToString(_fontsize)+"px;";
_htmlopen = "<html><body style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34));
_bodystyleend = "margin:0.3em;padding:0.3em;width:95%;float:center;line-height:1.4;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">";
_htmlheadlight = _htmlopen+_fontsizestyle+_textcolorstyle+_bgcolorstyle+_bodystyleend;
_htmlheaddark = _htmlopen+_fontsizestyle+_lighttextstyle+_darkbgstyle+_bodystyleend;
_htmlclose = "</body></html>";
_htmlhead = _htmlheadlight;
_wvrecents.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_webviewextras.Initialize((android.webkit.WebView)(_wvrecents.getObject()));
_webviewextras.GetSettings().SetTextZoom((int) (135));
_wvrecents.LoadHtml(_htmlhead+_bodyhtml+_htmlclose);
return "";
}
public String  _btnvoix_click() throws Exception{
// Starts recognition; the result arrives at _vr_result through the VR prefix set at creation.
_voicerecognition.Listen(ba);
return "";
}
public String  _button1_click() throws Exception{
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Hello world!"),BA.ObjectToCharSequence("B4X"));
return "";
}
public String  _cband_checkedchange(boolean _checked) throws Exception{
return "";
}
public String  _cbor_checkedchange(boolean _checked) throws Exception{
return "";
}
// Creates the three glossary tables and fills them from the JSON assets.
public String  _createdatabase() throws Exception{
JSONParser _parser = null;
Map _map1 = null;
List _l1 = null;
int _rossel = 0;
Map _map2 = null;
String _nr = "";
String _entreeprincipalefr = "";
String _definitionfr = "";
String _entreesecondairefr = "";
String _entreeprincipaleang = "";
String _entreesecondaireang = "";
String _definitionang = "";
String _lien = "";
Map _map1b = null;
List _l1b = null;
int _rosselb = 0;
Map _map2b = null;
String _nrb = "";
String _entreeprincipalefrb = "";
String _definitionfrb = "";
String _entreesecondairefrb = "";
String _entreeprincipaleangb = "";
String _entreesecondaireangb = "";
String _definitionangb = "";
String _lienb = "";
Map _map1c = null;
List _l1c = null;
int _rosselc = 0;
Map _map2c = null;
String _nrc = "";
String _entreeprincipalefrc = "";
String _definitionfrc = "";
String _entreesecondairefrc = "";
String _entreeprincipaleangc = "";
String _entreesecondaireangc = "";
String _definitionangc = "";
String _lienc = "";
_parser = new JSONParser();
_map1 = new Map();
_l1 = new List();
_map2 = new Map();
_l1b = new List();
_map2b = new Map();
_l1c = new List();
_map2c = new Map();
// Each table has eight TEXT columns in the same order as the eight placeholders of its INSERT; the
// column names drop the accents used in the JSON keys. CREATE TABLE has no IF NOT EXISTS, so this
// method needs a file without these tables, which its callers ensure by creating or deleting the
// file first.
_bodyhtml = "CREATE TABLE tbl_IA (NumeroID TEXT, EntreePrincipaleFr TEXT, DefinitionFr TEXT, EntreeSecondaireFr TEXT, EntreePrincipaleAng TEXT, ";
_bodyhtml = _bodyhtml+"EntreeSecondaireAng TEXT, DefinitionAng TEXT, LienDF TEXT)";
_searchquery = _bodyhtml;
_database.ExecNonQuery(_bodyhtml);
// The asset holds one JSON object whose key 101_IA maps to the array of entries; each element is a
// map read with the accented key names below.
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"101_IA.json"));
_map1 = _parser.NextObject();
_l1.setObject((java.util.List)(_map1.Get((Object)("101_IA"))));
// All inserts for one table run in one transaction. TransactionSuccessful is reached only if every
// row inserts; otherwise the exception is logged and EndTransaction rolls that table's rows back,
// leaving it empty while the other tables are still built.
_database.BeginTransaction();
try { {
final int step235 = 1;
final int limit235 = (int) (_l1.getSize()-1);
_rossel = (int) (0) ;
for (;_rossel <= limit235 ;_rossel = _rossel + step235 ) {
_map2.setObject((java.util.Map)(_l1.Get(_rossel)));
_searchquery = "INSERT INTO tbl_IA VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
_nr = BA.ObjectToString(_map2.Get((Object)("NuméroID")));
// Line breaks are removed from main entries, which appear as single spinner items, and turned into
// br tags in definitions and secondary entries, which are shown as HTML. Every value is trimmed.
_entreeprincipalefr = BA.ObjectToString(_map2.Get((Object)("EntréePrincipaleFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"").trim();
_definitionfr = BA.ObjectToString(_map2.Get((Object)("DéfinitionFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_entreesecondairefr = BA.ObjectToString(_map2.Get((Object)("EntréeSecondaireFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_entreeprincipaleang = BA.ObjectToString(_map2.Get((Object)("EntréePrincipaleAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"").trim();
_entreesecondaireang = BA.ObjectToString(_map2.Get((Object)("EntréeSecondaireAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_definitionang = BA.ObjectToString(_map2.Get((Object)("DéfinitionAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
// The link is stored as read, without trimming; the word-of-day code later downloads it.
_lien = BA.ObjectToString(_map2.Get((Object)("LienDF")));
_database.ExecNonQuery2(_searchquery,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_nr),(Object)(_entreeprincipalefr),(Object)(_definitionfr),(Object)(_entreesecondairefr),(Object)(_entreeprincipaleang),(Object)(_entreesecondaireang),(Object)(_definitionang),(Object)(_lien)}));
 }
};
_database.TransactionSuccessful();
 } 
       catch (Exception e161) {
			ba.setLastException(e161);
anywheresoftware.b4a.keywords.Common.LogImpl("712189761",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
_database.EndTransaction();
// The photonics table is built with the same steps from 101_PHOTON.json.
_bodyhtml = "CREATE TABLE tbl_PHOTON (NumeroID TEXT, EntreePrincipaleFr TEXT, DefinitionFr TEXT, EntreeSecondaireFr TEXT, EntreePrincipaleAng TEXT, ";
_bodyhtml = _bodyhtml+"EntreeSecondaireAng TEXT, DefinitionAng TEXT, LienDF TEXT)";
_searchquery = _bodyhtml;
_database.ExecNonQuery(_bodyhtml);
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"101_PHOTON.json"));
_map1b = _parser.NextObject();
_l1b.setObject((java.util.List)(_map1b.Get((Object)("101_PHOTON"))));
_database.BeginTransaction();
try { {
final int step269 = 1;
final int limit269 = (int) (_l1b.getSize()-1);
_rosselb = (int) (0) ;
for (;_rosselb <= limit269 ;_rosselb = _rosselb + step269 ) {
_map2b.setObject((java.util.Map)(_l1b.Get(_rosselb)));
_searchquery = "INSERT INTO tbl_PHOTON VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
_nrb = BA.ObjectToString(_map2b.Get((Object)("NuméroID")));
_entreeprincipalefrb = BA.ObjectToString(_map2b.Get((Object)("EntréePrincipaleFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"").trim();
_definitionfrb = BA.ObjectToString(_map2b.Get((Object)("DéfinitionFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_entreesecondairefrb = BA.ObjectToString(_map2b.Get((Object)("EntréeSecondaireFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_entreeprincipaleangb = BA.ObjectToString(_map2b.Get((Object)("EntréePrincipaleAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"").trim();
_entreesecondaireangb = BA.ObjectToString(_map2b.Get((Object)("EntréeSecondaireAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_definitionangb = BA.ObjectToString(_map2b.Get((Object)("DéfinitionAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_lienb = BA.ObjectToString(_map2b.Get((Object)("LienDF")));
_database.ExecNonQuery2(_searchquery,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_nrb),(Object)(_entreeprincipalefrb),(Object)(_definitionfrb),(Object)(_entreesecondairefrb),(Object)(_entreeprincipaleangb),(Object)(_entreesecondaireangb),(Object)(_definitionangb),(Object)(_lienb)}));
 }
};
_database.TransactionSuccessful();
 } 
       catch (Exception e219) {
			ba.setLastException(e219);
anywheresoftware.b4a.keywords.Common.LogImpl("712189814",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
_database.EndTransaction();
// The quantum table is built with the same steps from 101_QUANTIQUE.json; afterwards _bodyhtml is
// cleared because it held the last table definition.
_bodyhtml = "CREATE TABLE tbl_QUANTIQUE (NumeroID TEXT, EntreePrincipaleFr TEXT, DefinitionFr TEXT, EntreeSecondaireFr TEXT, EntreePrincipaleAng TEXT, ";
_bodyhtml = _bodyhtml+"EntreeSecondaireAng TEXT, DefinitionAng TEXT, LienDF TEXT)";
_searchquery = _bodyhtml;
_database.ExecNonQuery(_bodyhtml);
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"101_QUANTIQUE.json"));
_map1c = _parser.NextObject();
_l1c.setObject((java.util.List)(_map1c.Get((Object)("101_QUANTIQUE"))));
_database.BeginTransaction();
try { {
final int step300 = 1;
final int limit300 = (int) (_l1c.getSize()-1);
_rosselc = (int) (0) ;
for (;_rosselc <= limit300 ;_rosselc = _rosselc + step300 ) {
_map2c.setObject((java.util.Map)(_l1c.Get(_rosselc)));
_searchquery = "INSERT INTO tbl_QUANTIQUE VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
_nrc = BA.ObjectToString(_map2c.Get((Object)("NuméroID")));
_entreeprincipalefrc = BA.ObjectToString(_map2c.Get((Object)("EntréePrincipaleFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"").trim();
_definitionfrc = BA.ObjectToString(_map2c.Get((Object)("DéfinitionFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_entreesecondairefrc = BA.ObjectToString(_map2c.Get((Object)("EntréeSecondaireFr"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_entreeprincipaleangc = BA.ObjectToString(_map2c.Get((Object)("EntréePrincipaleAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"").trim();
_entreesecondaireangc = BA.ObjectToString(_map2c.Get((Object)("EntréeSecondaireAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_definitionangc = BA.ObjectToString(_map2c.Get((Object)("DéfinitionAng"))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),"<br>").trim();
_lienc = BA.ObjectToString(_map2c.Get((Object)("LienDF")));
_database.ExecNonQuery2(_searchquery,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_nrc),(Object)(_entreeprincipalefrc),(Object)(_definitionfrc),(Object)(_entreesecondairefrc),(Object)(_entreeprincipaleangc),(Object)(_entreesecondaireangc),(Object)(_definitionangc),(Object)(_lienc)}));
 }
};
_database.TransactionSuccessful();
 } 
       catch (Exception e277) {
			ba.setLastException(e277);
anywheresoftware.b4a.keywords.Common.LogImpl("712189866",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
_database.EndTransaction();
_bodyhtml = "";
anywheresoftware.b4a.keywords.Common.LogImpl("712189871","Unlexique : Base de données avec 3 tables créée",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
// Sets the dialog colours and title before it is shown.
public String  _styledialog(String _t) throws Exception{
_dialog._titletextcolor = Colors.White;
_dialog._title = _t;
_dialog._titlebarcolor = (int) (0xff00659a);
_dialog._buttonscolor = (int) (0xff00659a);
_dialog._backgroundcolor = (int) (0xff00659a);
_dialog._bordercolor = (int) (0xff00659a);
_dialog._buttonstextcolor = Colors.White;
return "";
}
public String  _fb_click() throws Exception{
IntentWrapper _intent = null;
_intent = new IntentWrapper();
// The app-scheme address is tried first. If starting it throws, for example because nothing
// handles that scheme, the exception is logged and the same page opens as an https address in the
// browser.
_intent.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href=https://www.facebook.com/GlossaryPage");
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("713697031",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
IntentWrapper _webintent = new IntentWrapper();
_webintent.Initialize("android.intent.action.VIEW","https://www.facebook.com/GlossaryPage");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_webintent.getObject()));
 };
return "";
}
public String  _fb_click_old() throws Exception{
Phone.PhoneIntents _in = null;
_in = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.OpenBrowser("https://www.facebook.com/GlossaryPage")));
return "";
}
public String  _getlanguagecode() throws Exception{
JavaObject _locale = null;
_locale = new JavaObject();
// Reads Locale.getDefault().getLanguage(), the ISO 639 language code of the device locale, such as
// en or fr.
return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _locale.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))).RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _gestion_menu() throws Exception{
_addmenuitem(this,"À propos");
_addmenuitem(this,"Mise à jour de la base");
anywheresoftware.b4a.keywords.Common.LogImpl("712386307","Unlexique : Dans gestion menus",0);
return "";
}
// Shows a random entry as the word of the day.
public void  _hasard() throws Exception{
ResumableSub_Hasard rsub = new ResumableSub_Hasard(this);
rsub.resume(ba, null);
}
/**
 * State machine for _hasard. It pauses only once, while it waits for the download of the entry's
 * link, so everything up to loading the HTML runs within the caller's call.
 */
public static class ResumableSub_Hasard extends BA.ResumableSub {
public ResumableSub_Hasard(ellarix.mandjee.ca.unlexique parent) {
this.parent = parent;
}
ellarix.mandjee.ca.unlexique parent;
SQL.ResultSetWrapper _resultset1 = null;
String _boldhtml1 = "";
String _boldhtml2 = "";
String _centrehtml1 = "";
String _centrehtml2 = "";
int _nbtotal = 0;
String _s = "";
int _rando = 0;
int _zoom = 0;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_resultset1 = new SQL.ResultSetWrapper();
parent._bodyhtml = "";
parent._htmlheadlight = "";
parent._htmlclose = "";
_boldhtml1 = "";
_boldhtml2 = "";
_centrehtml1 = "";
_centrehtml2 = "";
_nbtotal = 0;
_s = "";
_s = dateutils._getdayofweekname(ba,DateTime.getNow())+" "+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+" "+dateutils._getmonthname(ba,DateTime.getNow());
_boldhtml1 = "<b>";
_boldhtml2 = "</b>";
_centrehtml1 = "<center>";
_centrehtml2 = "</center>";
parent._htmlheadlight = "<body style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+"color:black;font-size:14px;background-color:#FCFCFC;margin:0.3em;padding:0.3em;width:95%;float:center;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">";
parent._htmlclose = "</body>";
// Needs _tablename and an open connection, both set by _readdatabase; the row count sets the range
// for the random rowid.
parent._searchquery = "Select count() FROM "+parent._tablename;
_nbtotal = (int) Double.parseDouble(parent._database.ExecQuerySingleResult(parent._searchquery));
parent._bodyhtml = parent._htmlheadlight;
// Rnd excludes its upper bound, so with 101 rows it returns 1 to 101. The entry is then fetched by
// rowid, which freshly inserted tables number from 1 in insert order.
_rando = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_nbtotal+1));
parent._searchquery = "SELECT rowid, * FROM "+parent._tablename+" WHERE rowid = "+BA.NumberToString(_rando);
_resultset1 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._database.ExecQuery(parent._searchquery));
break;

case 1:
this.state = 8;
// The loop sees at most one row because rowid is unique. With no row, only the header goes to the
// view and _definitionlink keeps its previous value.
if (_resultset1.NextRow()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The HTML is built in order: a centred bold label with today's weekday, day and month; the French
// main entry as a coloured h3 heading; the secondary entry in bold italic when present; and the
// French definition.
parent._definitionlink = _resultset1.GetString("LienDF");
parent._bodyhtml = parent._bodyhtml+_boldhtml1+_centrehtml1+" "+parent._wordofdaylabel+" - "+_s+_centrehtml2+_boldhtml2;
parent._bodyhtml = parent._bodyhtml+_centrehtml1+"<h3 style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+"background-color: #DADADA;color:#952724;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">"+_resultset1.GetString("EntreePrincipaleFr")+"</h3>"+_centrehtml2;
break;

case 4:
this.state = 7;
// A secondary entry stored as the text null, or as an empty string, is skipped.
if (_resultset1.GetString("EntreeSecondaireFr").equals("null") == false && (_resultset1.GetString("EntreeSecondaireFr")).equals("") == false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._bodyhtml = parent._bodyhtml+"<b><i>"+_resultset1.GetString("EntreeSecondaireFr")+"</i></b><br><br>";
break;

case 7:
this.state = 1;
parent._bodyhtml = parent._bodyhtml+_resultset1.GetString("DefinitionFr");
break;

case 8:
this.state = 9;
parent._wvrecents.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
// The word of the day is shown at 125 percent text zoom.
_zoom = (int) (125);
parent._webviewextras.Initialize((android.webkit.WebView)(parent._wvrecents.getObject()));
parent._webviewextras.GetSettings().SetTextZoom(_zoom);
parent._wvrecents.LoadHtml(parent._bodyhtml);
_j = new httpjob();
parent._listtext = "";
// The job result comes back through WaitFor on its jobdone event. Resuming at state 13 stores the
// finished job, then state 9 tests whether it succeeded.
_j._initialize(ba,"",parent);
_j._download(parent._definitionlink);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 13;
return;

case 9:
this.state = 12;
// On failure _listtext stays empty; either way the job is released and the result set is closed.
if (_j._success) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
parent._listtext = _j._getstring();
break;

case 12:
this.state = -1;
_j._release();
_resultset1.Close();
break;

case 13:
this.state = 9;
_j = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
public String  _idf_click() throws Exception{
Phone.PhoneIntents _in = null;
_in = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.OpenBrowser("https://glossary.example")));
return "";
}
/**
 * Must be called before use. It builds the BA runtime and the class globals, then turns on event
 * logging in the B4XPages manager.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
b4xpages._getmanager(this.ba)._logevents = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _interfaceang_click() throws Exception{
_edtrechtexte.setHint("Items to search");
_frenchentryhint = "French entry";
_englishentryhint = "English entry";
// Each button gets an icon character, three spaces and the label; _buildicontext draws the icon
// with the icon label's typeface at 1.2 times size. _setfrenchlabels uses plain text, so icons
// appear only in English.
_btnlastsearch.setText(BA.ObjectToCharSequence(_buildicontext(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5d5)))+"   Previous search",(float) (1.2)).getObject()));
_btnrecherche.setText(BA.ObjectToCharSequence(_buildicontext(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6)))+"   SEARCH",(float) (1.2)).getObject()));
_wordofdaylabel = "WORD OF THE DAY";
_aboutlabel = "About";
_novoicesupportmsg = "No voice recognition support";
_searchinprogressmsg = "Search in progress";
_toomanyresultsmsg = "Many results. Refine your search";
_updatedonemsg = "Update completed";
_partnerslabel = "Our contributors";
_forewordlabel = "Foreword";
_humourlabel = "Humor me";
// Menu titles stay French in both languages, because _b4xpage_menuclick matches those strings.
_addmenuitems();
_interfacelanguage = "ENG";
// Switching language ends by rebuilding the database and refilling the spinners with the new hint
// items.
_btnmaj_click();
return "";
}
public String  _interfacefr_click() throws Exception{
_setfrenchlabels();
_addmenuitems();
_interfacelanguage = "FRA";
_btnmaj_click();
return "";
}
/**
 * Creates its own WebView in code with event name WebView1, instead of taking one from the layout,
 * and loads intro.html with the light header at 135 percent zoom. This method does not add the
 * view to any parent.
 */
public String  _loadintro() throws Exception{
_textcolorstyle = "";
_bgcolorstyle = "";
_fontsizestyle = "";
_htmlopen = "";
_bodystyleend = "";
_htmlheadlight = "";
_htmlclose = "";
_bodyhtml = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro.html");
_fontsize = (int) (14);
_textcolorstyle = "color:black;";
_bgcolorstyle = "background-color:#FCFCFC;";
_fontsizestyle = "font-size:"+BA.NumberToString(_fontsize)+"px;";
_htmlopen = "<html><body style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34));
_bodystyleend = "margin:0.3em;padding:0.3em;width:95%;float:center;line-height:1.4;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">";
_htmlheadlight = _htmlopen+_fontsizestyle+_textcolorstyle+_bgcolorstyle+_bodystyleend;
_htmlclose = "</body></html>";
_webview1.Initialize(ba,"WebView1");
_webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_webviewextras.Initialize((android.webkit.WebView)(_webview1.getObject()));
_webviewextras.GetSettings().SetTextZoom((int) (135));
_webview1.LoadHtml(_htmlheadlight+_bodyhtml+_htmlclose);
return "";
}
public String  _addmenuitems() throws Exception{
_addmenuitem(this,"Préface");
_addmenuitem(this,"Nos partenaires");
_addmenuitem(this,"À propos");
return "";
}
/**
 * Asks for confirmation before deleting Coordonnees.txt from internal storage.
 */
public void  _onreinitialise() throws Exception{
ResumableSub_OnReinitialise rsub = new ResumableSub_OnReinitialise(this);
rsub.resume(ba, null);
}
/**
 * State 0 styles and shows the dialog, then waits for complete, and state 9 stores the answer. A
 * positive answer deletes Coordonnees.txt if it exists; any other answer ends without changes.
 */
public static class ResumableSub_OnReinitialise extends BA.ResumableSub {
public ResumableSub_OnReinitialise(ellarix.mandjee.ca.unlexique parent) {
this.parent = parent;
}
ellarix.mandjee.ca.unlexique parent;
Object _dlg = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._styledialog("Réinitialisation");
_dlg = parent._dialog._show((Object)("Voulez-vous vraiment réinitialiser les réponses et les coordonnées?"),(Object)("Oui"),(Object)("Non"),(Object)(""));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _dlg);
this.state = 9;
return;

case 1:
this.state = 8;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Coordonnees.txt")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Coordonnees.txt");
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

case 9:
this.state = 1;
_result = (Integer) result[0];
break;

default:
break;
            }
        }
    }
}
public String  _partager_click() throws Exception{
IntentWrapper _share = null;
_share = new IntentWrapper();
_share.Initialize("android.intent.action.SEND","");
// Shares a store listing address as plain text through the system chooser titled Share Via.
_share.PutExtra("android.intent.extra.TEXT",(Object)("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
_share.SetType("text/plain");
_share.WrapAsIntentChooser("Share Via");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_share.getObject()));
return "";
}
// Chooses the table for the current glossary, fills the spinners and shows a random entry.
public void  _readdatabase() throws Exception{
ResumableSub_ReadDatabase rsub = new ResumableSub_ReadDatabase(this);
rsub.resume(ba, null);
}
/**
 * State machine for _readdatabase. States 1 to 9 pick the table: it starts as tbl_IA and each
 * matching glossary name overwrites it, so an unknown _currentlexique falls back to tbl_IA.
 */
public static class ResumableSub_ReadDatabase extends BA.ResumableSub {
public ResumableSub_ReadDatabase(ellarix.mandjee.ca.unlexique parent) {
this.parent = parent;
}
ellarix.mandjee.ca.unlexique parent;
SQL.ResultSetWrapper _resultset1 = null;
String _boldhtml1 = "";
String _boldhtml2 = "";
String _centrehtml1 = "";
String _centrehtml2 = "";
int _nbtotal = 0;
String _s = "";
int _rando = 0;
int _zoom = 0;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_resultset1 = new SQL.ResultSetWrapper();
parent._bodyhtml = "";
parent._htmlheadlight = "";
parent._htmlclose = "";
_boldhtml1 = "";
_boldhtml2 = "";
_centrehtml1 = "";
_centrehtml2 = "";
_nbtotal = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("712255241","Unlexique : Quelle table : "+b4xpages._mainpage(ba)._currentlexique,anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._tablename = "tbl_IA";
break;

case 1:
this.state = 4;
if (b4xpages._mainpage(ba)._currentlexique.equals("IA")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._tablename = "tbl_IA";
break;

case 4:
this.state = 7;
if (b4xpages._mainpage(ba)._currentlexique.equals("PHOTON")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._tablename = "tbl_PHOTON";
break;

case 7:
this.state = 10;
if (b4xpages._mainpage(ba)._currentlexique.equals("QUANTIQUE")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._tablename = "tbl_QUANTIQUE";
break;

case 10:
this.state = 11;
// DateTime's date format is global, so this setting applies to every later date formatting and
// parsing in the app.
DateTime.setDateFormat("yyyy-MM-dd");
_s = "";
_s = dateutils._getdayofweekname(ba,DateTime.getNow())+" "+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+" "+dateutils._getmonthname(ba,DateTime.getNow());
_boldhtml1 = "<b>";
_boldhtml2 = "</b>";
_centrehtml1 = "<center>";
_centrehtml2 = "</center>";
parent._htmlheadlight = "<body style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+"color:black;font-size:14px;background-color:#FCFCFC;margin:0.3em;padding:0.3em;width:95%;float:center;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">";
parent._htmlclose = "</body>";
// This text is only a marker; _bodyhtml is replaced by the header before anything is loaded.
parent._bodyhtml = "5. *********************On commence \u00c0 LIRE\n";
break;

case 11:
this.state = 14;
if (parent._database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"3L.db",anywheresoftware.b4a.keywords.Common.True);
break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("712255283","Unlexique : Populate spinner French : "+parent._tablename,anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._spnfr.setDropdownBackgroundColor(Colors.ARGB((int) (255),(int) (38),(int) (100),(int) (159)));
parent._spnfr.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// DISTINCT lists each French main entry once, after the hint item, even when several rows share
// it.
parent._searchquery = "Select DISTINCT EntreePrincipaleFr FROM "+parent._tablename+" ORDER BY EntreePrincipaleFr COLLATE UNICODE";
_resultset1 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._database.ExecQuery(parent._searchquery));
break;

case 15:
this.state = 22;
if (_resultset1.NextRow()) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 21;
// Entries stored as the text null are not added to the spinner.
if (_resultset1.GetString("EntreePrincipaleFr").equals("null") == false) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
parent._spnfr.Add(_resultset1.GetString("EntreePrincipaleFr"));
break;

case 21:
this.state = 15;
break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("712255296","Unlexique : Populate spinner English : "+parent._tablename,anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._spnang.setDropdownBackgroundColor(Colors.ARGB((int) (255),(int) (38),(int) (100),(int) (159)));
parent._spnang.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The French result set is closed before the variable is reused for the English query.
_resultset1.Close();
parent._searchquery = "Select DISTINCT EntreePrincipaleAng FROM "+parent._tablename+" ORDER BY EntreePrincipaleAng COLLATE UNICODE";
_resultset1 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._database.ExecQuery(parent._searchquery));
break;

case 23:
this.state = 30;
if (_resultset1.NextRow()) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 29;
if (_resultset1.GetString("EntreePrincipaleAng").equals("null") == false) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
parent._spnang.Add(_resultset1.GetString("EntreePrincipaleAng"));
break;

case 29:
this.state = 23;
break;

case 30:
this.state = 31;
_resultset1.Close();
// Picks the random entry the same way _hasard does, with the count as the upper bound for the
// rowid.
parent._searchquery = "Select count() FROM "+parent._tablename;
_nbtotal = (int) Double.parseDouble(parent._database.ExecQuerySingleResult(parent._searchquery));
parent._bodyhtml = parent._htmlheadlight;
_rando = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_nbtotal+1));
parent._searchquery = "SELECT rowid, * FROM "+parent._tablename+" WHERE rowid = "+BA.NumberToString(_rando);
_resultset1 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._database.ExecQuery(parent._searchquery));
break;

case 31:
this.state = 38;
if (_resultset1.NextRow()) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
parent._definitionlink = _resultset1.GetString("LienDF");
parent._bodyhtml = parent._bodyhtml+_boldhtml1+_centrehtml1+" "+parent._wordofdaylabel+" - "+_s+_centrehtml2+_boldhtml2;
parent._bodyhtml = parent._bodyhtml+_centrehtml1+"<h3 style="+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+"background-color: #DADADA;color:#952724;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+">"+_resultset1.GetString("EntreePrincipaleFr")+"</h3>"+_centrehtml2;
break;

case 34:
this.state = 37;
if (_resultset1.GetString("EntreeSecondaireFr").equals("null") == false && (_resultset1.GetString("EntreeSecondaireFr")).equals("") == false) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
parent._bodyhtml = parent._bodyhtml+"<b><i>"+_resultset1.GetString("EntreeSecondaireFr")+"</i></b><br><br>";
break;

case 37:
this.state = 31;
parent._bodyhtml = parent._bodyhtml+_resultset1.GetString("DefinitionFr");
break;

case 38:
this.state = 39;
parent._wvrecents.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_zoom = (int) (125);
parent._webviewextras.Initialize((android.webkit.WebView)(parent._wvrecents.getObject()));
parent._webviewextras.GetSettings().SetTextZoom(_zoom);
parent._wvrecents.LoadHtml(parent._bodyhtml);
_j = new httpjob();
parent._listtext = "";
_j._initialize(ba,"",parent);
// The download uses _definitionlink from the chosen row; _listtext gets its text only if the job
// succeeds.
_j._download(parent._definitionlink);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 43;
return;

case 39:
this.state = 42;
if (_j._success) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
parent._listtext = _j._getstring();
break;

case 42:
this.state = -1;
_j._release();
_resultset1.Close();
break;

case 43:
this.state = 39;
_j = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * Sets a ColorDrawable with corner radius 0 as the action bar background, through reflection on
 * the activity's getActionBar.
 */
public String  _setactionbarcolor(int _clr) throws Exception{
JavaObject _jo = null;
ColorDrawable _cd = null;
_jo = new JavaObject();
_jo.InitializeContext(ba);
_cd = new ColorDrawable();
_cd.Initialize(_clr,(int) (0));
_jo.RunMethodJO("getActionBar",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_cd.getObject()});
return "";
}
public String  _setstatusbarcolor(int _clr) throws Exception{
Phone _p = new Phone();
// Runs only on SDK 21 and later; older versions leave the status bar unchanged.
if (_p.getSdkVersion()>20) { 
JavaObject _jo = new JavaObject();
_jo.InitializeContext(ba);
JavaObject _window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The window must draw system bar backgrounds and lose the translucent status flag for
// setStatusBarColor to take effect.
_window.RunMethod("addFlags",new Object[]{(Object)(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_clr)});
JavaObject _decorview = _window.RunMethodJO("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The light status bar flag is ORed into the current visibility bits, so existing flags are kept;
// it asks for dark status icons over the new colour.
_decorview.RunMethod("setSystemUiVisibility",new Object[]{(Object)(Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,(int) (BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))))});
 };
return "";
}
/**
 * Shows the splash panel and hides the content and title for 3000 ms, then swaps them back; the
 * caller continues as soon as the Sleep starts.
 */
public void  _splash() throws Exception{
ResumableSub_Splash rsub = new ResumableSub_Splash(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Splash extends BA.ResumableSub {
public ResumableSub_Splash(ellarix.mandjee.ca.unlexique parent) {
this.parent = parent;
}
ellarix.mandjee.ca.unlexique parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._splashcontent.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lbltitre.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (3000));
this.state = 1;
return;

case 1:
this.state = -1;
parent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._splashcontent.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbltitre.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

default:
break;
            }
        }
    }
}
/**
 * Position 0 is the hint item, so choosing it clears the English filter instead of searching for
 * the hint text.
 */
public String  _spnang_itemclick(int _position,Object _value) throws Exception{
Phone.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _rootview.getObject()));
_englishchoice = BA.ObjectToString(_value);
_englishindex = _position;
if (_position==0) { 
_englishchoice = "";
_englishindex = (int) (0);};
return "";
}
/**
 * Choosing the hint at position 0 clears the French filter in the same way.
 */
public String  _spnfr_itemclick(int _position,Object _value) throws Exception{
_frenchchoice = BA.ObjectToString(_value);
_frenchindex = _position;
Phone.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _rootview.getObject()));
if (_position==0) { 
_frenchchoice = "";
_frenchindex = (int) (0);};
return "";
}
public String  _toolbarhelper_navigationclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("714221315","Unlexique : Dans Toolbarhelper",anywheresoftware.b4a.keywords.Common.Colors.Red);
b4xpages._closepage(ba,this);
return "";
}
/**
 * Sets French texts for every label and message; the buttons get plain text with three leading
 * spaces and no icon.
 */
public String  _setfrenchlabels() throws Exception{
_edtrechtexte.setHint("Termes à chercher");
_frenchentryhint = "Entrée en français";
_englishentryhint = "Entrée en anglais";
_btnlastsearch.setText(BA.ObjectToCharSequence("   Recherche précédente"));
_btnrecherche.setText(BA.ObjectToCharSequence("   Lancer la recherche"));
_wordofdaylabel = "MOT DU JOUR";
_aboutlabel = "À propos";
_novoicesupportmsg = "Soutien inexistant de la reconnaissance de la voix";
_searchinprogressmsg = "Recherche en cours";
_toomanyresultsmsg = "Beaucoup de résultats. Affinez votre recherche";
_updatedonemsg = "Mise à jour terminée";
_partnerslabel = "Nos partenaires";
_forewordlabel = "Préface";
_humourlabel = "Un peu d'humour?";
return "";
}
public String  _twitter_click() throws Exception{
Phone.PhoneIntents _in = null;
_in = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.OpenBrowser("https://twitter.com/intent/follow?original_referer=http%3A%2F%2Fheritage.example%2Fhtml%2F&ref_src=twsrc%5Etfw&region=follow_link&screen_name=ExampleAccount&tw_p=followbutton")));
return "";
}
/**
 * Event from the VR recogniser: _success tells whether text was recognised, and _texts holds the
 * candidates.
 */
public void  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _texts) throws Exception{
ResumableSub_VR_Result rsub = new ResumableSub_VR_Result(this,_success,_texts);
rsub.resume(ba, null);
}
/**
 * Waits 2500 ms, then clears _voicetext. On success the first candidate is shown in a toast,
 * placed in the search field and spoken aloud, and the field is set again from _voicetext. On
 * failure nothing changes.
 */
public static class ResumableSub_VR_Result extends BA.ResumableSub {
public ResumableSub_VR_Result(ellarix.mandjee.ca.unlexique parent,boolean _success,anywheresoftware.b4a.objects.collections.List _texts) {
this.parent = parent;
this._success = _success;
this._texts = _texts;
}
ellarix.mandjee.ca.unlexique parent;
boolean _success;
anywheresoftware.b4a.objects.collections.List _texts;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (2500));
this.state = 8;
return;

case 8:
this.state = 1;
parent._voicetext = "";
break;

case 1:
this.state = 4;
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// On success _texts must hold at least one candidate, since index 0 is read.
parent._voicetext = BA.ObjectToString(_texts.Get((int) (0)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_texts.Get((int) (0))),anywheresoftware.b4a.keywords.Common.True);
parent._edtrechtexte.setText(BA.ObjectToCharSequence(_texts.Get((int) (0))));
parent._tts.Speak(parent._edtrechtexte.getText(),anywheresoftware.b4a.keywords.Common.True);
break;

case 4:
this.state = 7;
if ((parent._voicetext).equals("") == false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._edtrechtexte.setText(BA.ObjectToCharSequence(parent._voicetext));
break;

case 7:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Fast path for the B4XPages created event; any other name returns SubNotFound, which leaves the
 * lookup to the BA runtime.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty subs named after the complete and jobdone events that the resumable subs wait on.
 */
public void  _complete(int _returnvalue) throws Exception{
}
public void  _jobdone(httpjob _job) throws Exception{
}
}
