/*
 * Looks up one entry by rowid in the internal file 3L.db and shows it as a title plus an HTML card
 * in the web view. It uses the table name and interface language held by the main page's unlexique
 * page. The framework calls _initialize, then _b4xpage_created once, then _b4xpage_appear on every
 * show, so the lookup runs again each time the page comes back with a new id.
 */
package ellarix.mandjee.ca;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The detail page: on each appear it shows the entry whose rowid lst3l left in _selectedid, from
 * the current lexicon's table; 9999 means that nothing was found. Then the search's "Non" is
 * cleared, so that lst3l, shown again on back, closes through _btnclvvoir3_click.
 */
public class affiche3l extends B4AClass.ImplB4AClass {
	/**
	 * Sub table shared by all instances: the first _initialize fills it and later instances reuse
	 * it.
	 */
	private static HashMap<String, Method> htSubs;
	public B4XViewWrapper _root = null;
	public int _selectedid = 0;
	public LabelWrapper _lbltitre = null;
	public WebViewWrapper _wvfiche = null;

	public String _initialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "ellarix.mandjee.ca.affiche3l");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		return "";
	}

	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		_root = _root1;
		_root1.LoadLayout("affiche3l", ba);
		return "";
	}

	public String _b4xpage_appear() throws Exception {
		// Only the exact code "FRA" selects French text; any other value gives English.
		boolean french = b4xpages._mainpage(ba)._pageunlexique._interfacelanguage.equals("FRA");
		// The 9999 case returns before any database is opened.
		if (_selectedid == 9999) {
			_lbltitre.setText(french ? "Aucun mot trouvé" : "No word found");
			_wvfiche.LoadHtml("");
			b4xpages._mainpage(ba)._pageunlexique._humourflag = "";
			return "";
		}
		SQL database = new SQL();
		// The false argument means the file is not created when it is missing.
		database.Initialize(Common.File.getDirInternal(), "3L.db", false);
		// The id is bound as a parameter, but the table name is spliced into the SQL text, so it
		// must be a plain name such as tbl_PHOTON.
		SQL.ResultSetWrapper rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
				database.ExecQuery2("SELECT * FROM " + b4xpages._mainpage(ba)._pageunlexique._tablename + " WHERE rowid = ?",
						new String[] {String.valueOf(_selectedid)}));
		// Only the first row is read; if no row has that rowid, the title and web view keep what
		// the previous appear showed.
		if (rs.NextRow()) {
			_lbltitre.setText(rs.GetString("EntreePrincipaleFr") + " / " + rs.GetString("EntreePrincipaleAng"));
			_wvfiche.LoadHtml("<h3>" + rs.GetString("EntreePrincipaleFr") + "</h3><i>" + rs.GetString("EntreeSecondaireFr")
					+ "</i><p>" + rs.GetString("DefinitionFr") + "</p><h3>" + rs.GetString("EntreePrincipaleAng") + "</h3><i>"
					+ rs.GetString("EntreeSecondaireAng") + "</i><p>" + rs.GetString("DefinitionAng") + "</p><a href=\""
					+ rs.GetString("LienDF") + "\">" + rs.GetString("LienDF") + "</a>");
		}
		// The cursor and the connection are both closed on each appear, so no handle stays open
		// between shows.
		rs.Close();
		database.Close();
		return "";
	}
}
