/*
 * Lists the entries of a lexicon table in the local SQLite file 3L.db as a B4XPages page, using a
 * query handed over through a shared text file. When the page appears, it reads infospartagees.txt
 * for the query and search strings, colours the toolbar and system bars by the main page's current
 * lexicon, and turns the SQL into a readable criteria line. It then runs the query to fill the
 * customlistview and write the listed rowids to listrowid.txt. The search and sort buttons rewrite
 * _requestquery and run it again. Opening an item closes the database and hands its rowid to
 * PageAffiche3L; an empty result takes the same route with 9999. _b4xpage_created must run before
 * the page appears, because it binds the views and sets the language labels used in the summary.
 */
package ellarix.mandjee.ca;

import adr.stringfunctions.stringfunctions;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class lst3l extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Maps sub names to methods and is shared by all instances; it is filled from the first
	 * instance's class in innerInitialize and reused afterwards.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _rootview = null;
	public B4XViewWrapper.XUI _xui = null;
	public stringfunctions _stringfunctions = null;
	public b4xdialog _dialog = null;
	/**
	 * Rowid of the entry to open. It stays 0 when no text view is found in the item, and is set to
	 * 9999 on the path taken when the query returns no rows.
	 */
	public int _selectedid = 0;
	/**
	 * Number of rows listed by the last _runqueryandshow; 0 sends the page to _btnclvvoir3_click.
	 */
	public int _rowcount = 0;
	public List _itemlist = null;
	public SQL _database = null;
	public customlistview _clv1 = null;
	public PanelWrapper _panel1 = null;
	public LabelWrapper _lblclvnumero = null;
	public LabelWrapper _lblclvtitre = null;
	public B4XViewWrapper _btnclvretour = null;
	public B4XViewWrapper _btnclvvoir = null;
	public WebViewWrapper _wvclv = null;
	public WebViewExtras _webviewextras = null;
	public LabelWrapper _lbltitre = null;
	public LabelWrapper _countlabel = null;
	public EditTextWrapper _edtrecherche = null;
	public ButtonWrapper _btngosearch = null;
	public ButtonWrapper _sparebutton4 = null;
	public ButtonWrapper _sparebutton5 = null;
	public ButtonWrapper _sparebutton6 = null;
	public ButtonWrapper _sparebutton7 = null;
	/**
	 * HTML body opening tag set in _b4xpage_created and used by _highlightmatch to wrap item HTML.
	 */
	public String _bodyopentag = "";
	public String _bodyclosetag = "";
	public Phone _phone = null;
	public String _summarytext = "";
	public ACToolbarLightWrapper _actoolbarlight1 = null;
	public ACActionBar _actionbar = null;
	/**
	 * SQL SELECT text loaded from the shared file line that starts with "1requete ". The search
	 * and sort buttons extend or re-sort it in place, so filters build up over successive
	 * searches.
	 */
	public String _requestquery = "";
	public String _provenance = "";
	/**
	 * Term highlighted in each item's web view; an empty value loads the item text as is.
	 */
	public String _searchedtext = "";
	public String _searchedtext2 = "";
	public fileprovider _fileprovider = null;
	public int _mode = 0;
	public ButtonWrapper _btnclventree = null;
	public ButtonWrapper _btn_tridesc = null;
	/**
	 * The labels from here down are filled by _interfacefr_click or _interfaceang_click and shown
	 * in the count and criteria lines.
	 */
	public String _resultslabel = "";
	public String _entriessuffix = "";
	public String _criterialabel = "";
	public String _aboutlabel = "";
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
	 * Moves text off its baseline by a fixed pixel amount.
	 */
	public static class VerticalAlignedSpan extends MetricAffectingSpan {
		int shift;

		public VerticalAlignedSpan(int shift) {
			this.shift = shift;
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			// The same shift is applied both when drawing and when measuring, so the space the
			// layout reserves matches where the text is drawn.
			tp.baselineShift += shift;
		}

		@Override
		public void updateMeasureState(TextPaint tp) {
			tp.baselineShift += shift;
		}
	}

	/**
	 * Creates the BA only once per instance and fills the shared sub table only for the first
	 * instance. Both branches then run _class_globals: directly through reflection in shell mode,
	 * otherwise through the class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "ellarix.mandjee.ca.lst3l");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", lst3l.class).invoke(this, new Object[] {null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * The toolbar's navigation icon behaves like the back button: it closes the database and the
	 * page.
	 */
	public String _actoolbarlight1_navigationitemclick() throws Exception {
		Common.LogImpl("74456449", "Lst3L : click sur logo de la barre Titre et appel BtnBack", 0);
		_btnclvretour_click();
		return "";
	}

	/**
	 * Reads the shared file first so that _requestquery is current before the summary and the
	 * query use it. The database is reopened here because leaving the page through back or an item
	 * closes it.
	 */
	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("73407873", "===> lst3L appears", Common.Colors.Red);
		_loadsharedinfo();
		if (!_database.IsInitialized()) {
			_database.Initialize(Common.File.getDirInternal(), "3L.db", true);
		}
		Common.LogImpl("73407880", "Lst3L : Quelle table : " + b4xpages._mainpage(ba)._currentlexique, Common.Colors.Red);
		CSBuilder _csbuilder = new CSBuilder();
		String _title = "";
		// Only the three lexicon codes IA, PHOTON and QUANTIQUE get a title; any other code leaves
		// the title empty.
		if (b4xpages._mainpage(ba)._currentlexique.equals("IA")) {
			_title = "Intelligence artificielle";
		}
		if (b4xpages._mainpage(ba)._currentlexique.equals("PHOTON")) {
			_title = "Photonique";
		}
		if (b4xpages._mainpage(ba)._currentlexique.equals("QUANTIQUE")) {
			_title = "Quantique";
		}
		_actoolbarlight1.setTitle(BA.ObjectToCharSequence(_csbuilder.Initialize().Color(Colors.White)
				.Append(BA.ObjectToCharSequence(_title)).PopAll().getObject()));
		_actionbar.Initialize(ba);
		_actionbar.setShowUpIndicator(true);
		_actoolbarlight1.InitMenuListener();
		// Background colour for the activity and system bars. It stays 0, which is fully
		// transparent in Android ARGB, when the lexicon code matches none of the three cases.
		int _couleurfondecran = 0;
		if (b4xpages._mainpage(ba)._currentlexique.equals("IA")) {
			_actoolbarlight1.setColor((int) 0xffcc0001);
			_couleurfondecran = Common.Colors.RGB(205, 0, 1);
		}
		if (b4xpages._mainpage(ba)._currentlexique.equals("PHOTON")) {
			_actoolbarlight1.setColor((int) 0xff3388c9);
			_couleurfondecran = Common.Colors.RGB(51, 135, 201);
		}
		if (b4xpages._mainpage(ba)._currentlexique.equals("QUANTIQUE")) {
			_actoolbarlight1.setColor((int) 0xff20ab6a);
			_couleurfondecran = Common.Colors.RGB(34, 170, 107);
		}
		Common.LogImpl("73407919", "Lst3L : On sort de ACToolBarLight1", 0);
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _actoolbarlight1.getObject());
		// Applies the ToolbarMenu style resource to the toolbar's overflow popup.
		_jo.RunMethod("setPopupTheme", new Object[] {new XmlLayoutBuilder().GetResourceId("style", "ToolbarMenu")});
		JavaObject _csuiwrapper = new JavaObject();
		// Bound to the current context, so the three calls below run methods of that name on the
		// activity object.
		_csuiwrapper.InitializeContext(ba);
		_csuiwrapper.RunMethod("setActivityBackground", new Object[] {_couleurfondecran});
		_csuiwrapper.RunMethod("setStatusBarColor", new Object[] {_couleurfondecran, false});
		_csuiwrapper.RunMethod("setNavigationBarColor", new Object[] {_couleurfondecran, false});
		// strips the SQL syntax from the query to keep a readable summary of the criteria
		_summarytext = _requestquery;
		// The SQL fragments are removed one after another. Example: "SELECT rowid, * FROM T WHERE
		// EntreePrincipaleFr LIKE '%abc%'" loses its prefix, then the column and LIKE, then the %
		// signs. With the French labels it becomes "Critères : 'abc'".
		_summarytext = _summarytext.replace("SELECT rowid, * FROM " + b4xpages._mainpage(ba)._pageunlexique._tablename + " WHERE", "");
		_summarytext = _summarytext.replace("SELECT rowid, *,  FROM " + b4xpages._mainpage(ba)._pageunlexique._tablename + " WHERE", "");
		_summarytext = _summarytext.replace("EntreePrincipaleFr LIKE", "");
		_summarytext = _summarytext.replace("DefinitionFr LIKE", "");
		_summarytext = _summarytext.replace("EntreeSecondaireFr LIKE", "");
		_summarytext = _summarytext.replace("EntreePrincipaleAng LIKE", "");
		_summarytext = _summarytext.replace("DefinitionAng LIKE", "");
		_summarytext = _summarytext.replace("ESCAPE '\\'", "");
		_summarytext = _summarytext.replace("%", "");
		_summarytext = _summarytext.replace("\\'", "%'");
		_summarytext = _summarytext.replace("EntreePrincipaleFr || ' ' || DefinitionFr || ' ' || EntreeSecondaireFr || ' ' || EntreePrincipaleAng || ' ' || EntreeSecondaireAng  as pleintexte", "");
		_summarytext = _summarytext.replace("SELECT rowid, *,  FROM " + b4xpages._mainpage(ba)._pageunlexique._tablename + " WHERE (pleintexte LIKE", "");
		_summarytext = _summarytext.replace("pleintexte LIKE", "");
		_summarytext = _summarytext.replace("')", "'");
		_summarytext = _summarytext.replace("SELECT rowid, *,  FROM " + b4xpages._mainpage(ba)._pageunlexique._tablename + " WHERE", "");
		// _criterialabel comes from the interface language chosen in _b4xpage_created.
		_summarytext = _criterialabel + " : " + _summarytext.trim();
		_summarytext = _summarytext.trim();
		_runqueryandshow(_requestquery);
		return "";
	}

	/**
	 * Lets the page close and returns true to B4XPages through a resumable sub that finishes on
	 * its first resume.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		lst3l parent;

		public ResumableSub_B4XPage_CloseRequest(lst3l parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// State 0 runs only once: it closes the page and returns true. State -1 leaves the
			// loop and returns null.
			while (true) {
				int state = this.state;
				if (state == -1) {
					break;
				}
				if (state != 0) {
					continue;
				}
				this.state = -1;
				b4xpages._closepage(ba, parent);
				Common.ReturnFromResumableSub(this, true);
				return;
			}
			Common.ReturnFromResumableSub(this, null);
		}
	}

	/**
	 * Loading "lstmot" binds the layout's views to the fields with matching names, so the label,
	 * button and edit text fields are usable only after this call.
	 */
	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		_rootview = _root1;
		_root1.LoadLayout("lstmot", ba);
		b4xpages._settitle(ba, this, "Liste 3 Ellarix");
		b4xpages.GetPageInfo(ba).keepOpen = true;
		_lbltitre.setText(BA.ObjectToCharSequence("3 ellarix"));
		_stringfunctions._initialize(ba);
		_dialog._initialize(ba, _rootview);
		_fileprovider._initialize(ba);
		// The main page's interface setting picks the labels: "FRA" gives French, any other value
		// gives English.
		if (b4xpages._mainpage(ba)._pageunlexique._interfacelanguage.equals("FRA")) {
			_interfacefr_click();
		} else {
			_interfaceang_click();
		}
		_donothing();
		_stringfunctions._initialize(ba);
		// Chr(34) supplies the double quotes around the inline style attribute.
		_bodyopentag = "<body style=" + BA.ObjectToString(Common.Chr(34))
				+ "color:black;font-size:12px;background-color:#FFFFFF;margin:0.5em;padding:0em;width:90%;float:center;"
				+ BA.ObjectToString(Common.Chr(34)) + ">";
		_bodyclosetag = "</body>";
		return "";
	}

	public String _b4xpage_menuclick(String _tag) throws Exception {
		_tag.equals("\u00c0 propos");
		return "";
	}

	/**
	 * Adds any filter typed in the search box, removes any existing ORDER BY and sorts by the
	 * French main entry in descending order. The strip here is still needed when the search box is
	 * blank, because _buildsearchquery then returns early without stripping.
	 */
	public String _btn_tridesc_click() throws Exception {
		_buildsearchquery();
		_requestquery = _striporderby(_requestquery) + " ";
		_requestquery = _requestquery + " ORDER BY EntreePrincipaleFr";
		_requestquery = _requestquery + " DESC";
		_runqueryandshow(_requestquery);
		return "";
	}

	/**
	 * Records this page's name on the main page as the caller of the about page.
	 */
	public String _btnapropos_click() throws Exception {
		b4xpages._mainpage(ba)._aproposcallerpage = "lst3L";
		return "";
	}

	/**
	 * Same as the descending sort but without DESC. Example: "... WHERE x ORDER BY
	 * EntreePrincipaleFr DESC" becomes "... WHERE x  ORDER BY EntreePrincipaleFr".
	 */
	public String _btnclventree_click() throws Exception {
		_buildsearchquery();
		_requestquery = _striporderby(_requestquery) + " ";
		_requestquery = _requestquery + " ORDER BY EntreePrincipaleFr";
		_runqueryandshow(_requestquery);
		return "";
	}

	/**
	 * Closes the database before the page, which is why _b4xpage_appear and _runqueryandshow
	 * reopen it when needed.
	 */
	public String _btnclvretour_click() throws Exception {
		_database.Close();
		b4xpages._closepage(ba, this);
		return "";
	}

	public String _btnclvvoir_click() throws Exception {
		// Finds the list index of the item that holds the tapped view.
		int _index = _clv1._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
				Common.Sender(ba)));
		_selectedid = 0;
		B4XViewWrapper _parent1 = _clv1._getpanel(_index);
		BA.IterableList group5 = _parent1.GetAllViewsRecursive();
		int groupLen5 = group5.getSize();
		for (int index5 = 0; index5 < groupLen5; index5++) {
			ConcreteViewWrapper _c = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) group5.Get(index5));
			// the first text view of the item holds "(rowid)"
			if (_c.getObjectOrNull() instanceof TextView) {
				// Label text "(12)" becomes "12)" after dropping the first character and "12"
				// after removing the brackets, then is parsed as 12. Text that is not a number
				// makes parseDouble throw.
				_selectedid = (int) Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
						(TextView) _c.getObject())).getText().substring(1).replace("(", "").replace(")", ""));
				break;
			}
		}
		// The display page reads this value, so it must be set before showing that page.
		b4xpages._mainpage(ba)._pageaffiche3l._selectedid = _selectedid;
		_database.Close();
		_mode = 2;
		Common.LogImpl("73997723", "lst3L : Appel de Affiche3L \u00e0 partir de btnClvVoir_Click", Common.Colors.Red);
		b4xpages._showpage(ba, "PageAffiche3L");
		return "";
	}

	/**
	 * Same lookup as _btnclvvoir_click, but it always reads the first item of the list. This
	 * assumes at least one item exists.
	 */
	public String _btnclvvoir2_click() throws Exception {
		_selectedid = 0;
		B4XViewWrapper _parent2 = _clv1._getpanel(0);
		BA.IterableList group3 = _parent2.GetAllViewsRecursive();
		int groupLen3 = group3.getSize();
		for (int index3 = 0; index3 < groupLen3; index3++) {
			ConcreteViewWrapper _c = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) group3.Get(index3));
			if (_c.getObjectOrNull() instanceof TextView) {
				_selectedid = (int) Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
						(TextView) _c.getObject())).getText().substring(1).replace("(", "").replace(")", ""));
				break;
			}
		}
		b4xpages._mainpage(ba)._pageaffiche3l._selectedid = _selectedid;
		_database.Close();
		Common.LogImpl("74063260", "lst3L : Appel de Affiche3L \u00e0 partir de btnClvVoir2_Click", Common.Colors.Red);
		b4xpages._showpage(ba, "PageAffiche3L");
		return "";
	}

	/**
	 * Runs when the query found no rows. If the main page's humour flag is "Non", it shows the
	 * display page with 9999; any other value closes this page instead.
	 */
	public String _btnclvvoir3_click() throws Exception {
		_selectedid = 9999;
		b4xpages._mainpage(ba)._pageaffiche3l._selectedid = _selectedid;
		_database.Close();
		if (b4xpages._mainpage(ba)._pageunlexique._humourflag.equals("Non")) {
			Common.LogImpl("74980754", "lst3L : Appel de Affiche3L \u00e0 partir de btnClvVoir3_Click", Common.Colors.Red);
			b4xpages._showpage(ba, "PageAffiche3L");
		} else {
			_btnclvretour_click();
		}
		return "";
	}

	public String _btngosearch_click() throws Exception {
		// Hides the soft keyboard through the page's root view before running the search.
		Phone.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
				(BALayout) _rootview.getObject()));
		_buildsearchquery();
		_runqueryandshow(_requestquery);
		return "";
	}

	/**
	 * Adds the trimmed search text as a LIKE filter on the three French columns joined with
	 * spaces. A quote is doubled, so "l'eau" becomes '%l''eau%'. The clause starts with AND when
	 * the query already contains " WHERE ", otherwise with WHERE. Blank text leaves _requestquery
	 * untouched, ORDER BY included.
	 */
	public String _buildsearchquery() throws Exception {
		if (_edtrecherche.getText().trim().equals("")) {
			return "";
		}
		_edtrecherche.setText(BA.ObjectToCharSequence(_edtrecherche.getText().trim()));
		String _escaped = _edtrecherche.getText().replace("'", "''");
		_requestquery = _striporderby(_requestquery) + " ";
		if (_requestquery.contains(" WHERE ")) {
			_requestquery = _requestquery + " AND EntreePrincipaleFr || ' ' || DefinitionFr || ' ' || EntreeSecondaireFr LIKE '%" + _escaped + "%'";
		} else {
			_requestquery = _requestquery + " WHERE EntreePrincipaleFr || ' ' || DefinitionFr || ' ' || EntreeSecondaireFr LIKE '%" + _escaped + "%'";
		}
		return "";
	}

	/**
	 * Resets every field to a fresh wrapper or default value; the view wrappers are attached to
	 * real views only when a layout is loaded.
	 */
	public String _class_globals() throws Exception {
		_rootview = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_stringfunctions = new stringfunctions();
		_dialog = new b4xdialog();
		_selectedid = 0;
		_rowcount = 0;
		_itemlist = new List();
		_database = new SQL();
		_clv1 = new customlistview();
		_panel1 = new PanelWrapper();
		_lblclvnumero = new LabelWrapper();
		_lblclvtitre = new LabelWrapper();
		_btnclvretour = new B4XViewWrapper();
		_btnclvvoir = new B4XViewWrapper();
		_wvclv = new WebViewWrapper();
		_webviewextras = new WebViewExtras();
		_lbltitre = new LabelWrapper();
		_stringfunctions = new stringfunctions();
		_countlabel = new LabelWrapper();
		_edtrecherche = new EditTextWrapper();
		_btngosearch = new ButtonWrapper();
		_sparebutton4 = new ButtonWrapper();
		_sparebutton5 = new ButtonWrapper();
		_sparebutton6 = new ButtonWrapper();
		_sparebutton7 = new ButtonWrapper();
		_bodyopentag = "";
		_bodyclosetag = "";
		_phone = new Phone();
		_summarytext = "";
		_actoolbarlight1 = new ACToolbarLightWrapper();
		_actionbar = new ACActionBar();
		_requestquery = "";
		_provenance = "";
		_searchedtext = "";
		_searchedtext2 = "";
		_fileprovider = new fileprovider();
		_mode = 0;
		_btnclventree = new ButtonWrapper();
		_btn_tridesc = new ButtonWrapper();
		_resultslabel = "";
		_entriessuffix = "";
		_criterialabel = "";
		_aboutlabel = "";
		return "";
	}

	/**
	 * Builds one list item as a panel 100% of the screen wide and 150 dip high. Loading
	 * "ItemLayout" re-binds _lblclvnumero, _lblclvtitre, _wvclv and _btnclvvoir to the new item's
	 * views, so these fields always refer to the item built last. The new views are filled from
	 * the texts of the temporary views passed in.
	 */
	public B4XViewWrapper _createlistitem(LabelWrapper _lblnumero, LabelWrapper _lbltitre, LabelWrapper _lbl,
			WebViewWrapper _wb, ButtonWrapper _btn) throws Exception {
		B4XViewWrapper _p = _xui.CreatePanel(ba, "");
		_p.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.DipToCurrent(150));
		_p.LoadLayout("ItemLayout", ba);
		_lblclvnumero.setText(BA.ObjectToCharSequence(_lblnumero.getText()));
		_lblclvtitre.setText(BA.ObjectToCharSequence(_lbltitre.getText()));
		String _wbtext = _lbl.getText();
		if (_searchedtext.equals("")) {
			_wvclv.LoadHtml(_wbtext);
		} else {
			// With a search term, the web view shows only the highlighted excerpt around the first
			// match, not the full text.
			_wvclv.LoadHtml(_highlightmatch(_lbl.getText(), _searchedtext));
		}
		_wvclv.setZoomEnabled(false);
		_webviewextras.Initialize(_wvclv.getObject());
		// Sets the web view's text zoom to 110%.
		_webviewextras.GetSettings().SetTextZoom(110);
		_btnclvvoir.setText(BA.ObjectToCharSequence(_btn.getText()));
		return _p;
	}

	/**
	 * Splits on the first "ORDER BY", matched case-sensitively, and keeps what comes before it.
	 * "SELECT ... WHERE a ORDER BY b DESC" gives "SELECT ... WHERE a "; a query without ORDER BY
	 * comes back whole.
	 */
	public String _striporderby(String _q) throws Exception {
		return Regex.Split("ORDER BY", _q)[0];
	}

	/**
	 * Returns the lowercase ISO language code of the default Locale, such as "fr".
	 */
	public String _getdevicelanguage() throws Exception {
		JavaObject _locale = new JavaObject();
		return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_locale.InitializeStatic("java.util.Locale").RunMethod("getDefault", (Object[]) Common.Null)))
				.RunMethod("getLanguage", (Object[]) Common.Null));
	}

	/**
	 * Must be called before use; it sets up the BA and runs the field initialisation through
	 * innerInitialize.
	 */
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	public String _interfaceang_click() throws Exception {
		_entriessuffix = " entries found";
		_criterialabel = "Criterias";
		_aboutlabel = "About";
		_btn_tridesc.setText(BA.ObjectToCharSequence("Descending Sort"));
		_btnclventree.setText(BA.ObjectToCharSequence("Ascending Sort"));
		_edtrecherche.setHint("Narrow down the search");
		return "";
	}

	public String _interfacefr_click() throws Exception {
		_entriessuffix = " mots trouv\u00e9s";
		_criterialabel = "Crit\u00e8res";
		_aboutlabel = "\u00c0 propos";
		_btn_tridesc.setText(BA.ObjectToCharSequence("Tri descendant"));
		_btnclventree.setText(BA.ObjectToCharSequence("Tri ascendant"));
		_edtrecherche.setHint("Affiner la recherche");
		return "";
	}

	public String _donothing() throws Exception {
		return "";
	}

	public String _lblclvtitre_click() throws Exception {
		_btnclvvoir_click();
		return "";
	}

	/**
	 * Reads infospartagees.txt line by line. Each line carrying one of four prefixes sets the
	 * matching field to that line with the prefix removed, so "1requete SELECT rowid, * FROM T"
	 * gives "SELECT rowid, * FROM T". A later matching line overrides an earlier one, and fields
	 * with no matching line keep their earlier values.
	 */
	public String _loadsharedinfo() throws Exception {
		File.TextReaderWrapper _tr = new File.TextReaderWrapper();
		_tr.Initialize(File.OpenInput(File.getDirInternal(), "infospartagees.txt").getObject());
		for (String _line = _tr.ReadLine(); _line != null; _line = _tr.ReadLine()) {
			Common.LogImpl("74521991", "Lst3L : **********" + _line, Common.Colors.Green);
			if (_line.contains("1requete ")) {
				_requestquery = _line;
				_requestquery = _line.replace("1requete ", "");
			}
			if (_line.contains("2chaineCherchee ")) {
				_searchedtext = _line;
				_searchedtext = _line.replace("2chaineCherchee ", "");
			}
			if (_line.contains("3chaineCherchee2 ")) {
				_searchedtext2 = _line;
				_searchedtext2 = _line.replace("3chaineCherchee2 ", "");
			}
			if (_line.contains("4provenance ")) {
				_provenance = _line;
				_provenance = _line.replace("4provenance ", "");
			}
		}
		_tr.Close();
		return "";
	}

	/**
	 * Rebuilds the list from the query and overwrites listrowid.txt with one rowid per listed row,
	 * in query order. The loop assumes the result has rowid and the five French and English text
	 * columns.
	 */
	public String _runqueryandshow(String _mquery) throws Exception {
		File.TextWriterWrapper _tw = new File.TextWriterWrapper();
		// the rowids of the listed entries are written out for the detail page
		_tw.Initialize(File.OpenOutput(File.getDirInternal(), "listrowid.txt", false).getObject());
		_clv1._clear();
		if (!_database.IsInitialized()) {
			_database.Initialize(Common.File.getDirInternal(), "3L.db", true);
		}
		SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
				_database.ExecQuery(_mquery));
		_rowcount = 0;
		while (_rs.NextRow()) {
			LabelWrapper _lblnumero = new LabelWrapper();
			LabelWrapper _lbltitre = new LabelWrapper();
			LabelWrapper _lblcorps = new LabelWrapper();
			ButtonWrapper _btnvoir = new ButtonWrapper();
			WebViewWrapper _wbvw = new WebViewWrapper();
			_lblnumero.Initialize(ba, BA.ObjectToString(this));
			_lbltitre.Initialize(ba, BA.ObjectToString(this));
			_btnvoir.Initialize(ba, BA.ObjectToString(this));
			_lblcorps.Initialize(ba, BA.ObjectToString(this));
			_wbvw.Initialize(ba, BA.ObjectToString(this));
			_rs.GetString("EntreePrincipaleFr");
			// This "(rowid)" text is what the item buttons later parse to find the entry to open.
			_lblnumero.setText(BA.ObjectToCharSequence("(" + BA.NumberToString(_rs.GetInt("rowid")) + ")"));
			_lbltitre.setText(BA.ObjectToCharSequence(_rs.GetString("EntreePrincipaleFr")));
			String _string1 = _rs.GetString("EntreePrincipaleFr") + " " + _rs.GetString("DefinitionFr") + " "
					+ _rs.GetString("EntreeSecondaireFr");
			String _string2 = _string1 + " " + _rs.GetString("EntreePrincipaleAng") + " "
					+ _rs.GetString("EntreeSecondaireAng");
			_lblcorps.setText(BA.ObjectToCharSequence(_bodyopentag + _string2 + _bodyclosetag));
			_wbvw.LoadHtml(_bodyopentag + _string2 + _bodyclosetag);
			// These calls replace the wrapped text set just above, so _createlistitem receives the
			// five columns joined with spaces and no body tags.
			_lblcorps.setText(BA.ObjectToCharSequence(_string2));
			_wbvw.LoadHtml(_string2);
			_btnvoir.setText(BA.ObjectToCharSequence(""));
			_clv1._add(_createlistitem(_lblnumero, _lbltitre, _lblcorps, _wbvw, _btnvoir), "");
			_tw.WriteLine("" + BA.NumberToString(_rs.GetInt("rowid")));
			_rowcount++;
		}
		_rs.Close();
		_tw.Close();
		// After the loop this is the page title label field, since the loop's local _lbltitre is
		// out of scope. It shows the count, the language suffix and the criteria summary on two
		// lines.
		_lbltitre.setText(BA.ObjectToCharSequence(BA.NumberToString(_rowcount) + " " + _entriessuffix + Common.CRLF + _summarytext));
		if (_rowcount == 1) {
			// For exactly one row, the title is rewritten without the extra space before the
			// suffix.
			_lbltitre.setText(BA.ObjectToCharSequence(BA.NumberToString(_rowcount) + _entriessuffix + Common.CRLF + _summarytext));
			Common.LogImpl("73670082", "Lst3L : Voir2 car nbTrouv\u00e9 = 1", Common.Colors.Red);
		}
		if (_rowcount == 0) {
			Common.LogImpl("73670086", "Lst3L : Voir3 car nbTrouv\u00e9 = 0", Common.Colors.Red);
			// For zero rows, the page leaves the list right away through the no-result path, which
			// closes the database.
			_btnclvvoir3_click();
		}
		return "";
	}

	/**
	 * Runs only on SDK versions above 20. It sets the status bar colour and adds the
	 * light-status-bar flag to the decor view's current flags, keeping the other flags.
	 */
	public String _setstatusbarcolor(int _color) throws Exception {
		if (Phone.getSdkVersion() > 20) {
			JavaObject _context = new JavaObject();
			_context.InitializeContext(ba);
			JavaObject _window = _context.RunMethodJO("getWindow", (Object[]) Common.Null);
			// draw the system bar background, without a translucent status bar
			_window.RunMethod("addFlags", new Object[] {WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
			_window.RunMethod("clearFlags", new Object[] {WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
			_window.RunMethod("setStatusBarColor", new Object[] {_color});
			JavaObject _decorview = _window.RunMethodJO("getDecorView", (Object[]) Common.Null);
			// dark status bar icons
			_decorview.RunMethod("setSystemUiVisibility", new Object[] {Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
					(int) BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility", (Object[]) Common.Null)))});
		}
		return "";
	}

	public String _highlightmatch(String _body, String _searchterm) throws Exception {
		// The search ignores case, but the excerpt keeps the body's own casing. When there is no
		// match, the body comes back unchanged and without body tags.
		int _start = _body.toLowerCase().indexOf(_searchterm.toLowerCase());
		if (_start == -1) {
			return _body;
		}
		String _match;
		if (_start != -1) {
			// _mid takes a 1-based start, hence start + 1.
			_match = _stringfunctions._mid(_body, _start + 1, _searchterm.length());
		} else {
			_match = "";
		}
		_body.replace(_match, "<mark>" + _match + "</mark>");
		int _contextlength = 100;
		String _before;
		String _after;
		// keeps up to 100 characters of context on each side of the match
		if (_start - (_contextlength - 1) > 0) {
			_before = _stringfunctions._mid(_body, _start - (_contextlength - 1), _contextlength);
		} else {
			_before = _body.substring(0, _start);
		}
		if (_start + _contextlength < _body.length()) {
			// The context after begins right after the match and is at most 100 characters long.
			_after = _stringfunctions._mid(_body, _start + _searchterm.length() + 1, _contextlength);
		} else {
			_after = _stringfunctions._mid(_body, _start + _searchterm.length() + 1, _contextlength);
		}
		// The result is the before context, the match wrapped in mark tags and the after context,
		// all placed inside the body tags.
		_body = _before + "<mark>" + _match + "</mark>" + _after;
		_body = _bodyopentag + _body + _bodyclosetag;
		return _body;
	}

	public String _traitechaine2_old2(String _source, String _chaine) throws Exception {
		String _b = _source.replace(_chaine, "<mark>zzzzz</mark>").replace("<mark>zzzzz<mark>", "<mark>" + _chaine + "</mark>");
		return _bodyopentag + _b + _bodyclosetag;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}
}
