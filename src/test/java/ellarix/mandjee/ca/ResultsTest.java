/*
 * Runs the glossary search as a user does, through the app's screens under Robolectric, and checks
 * the results page. It checks the count label, the rows of the custom list, and the highlighted
 * excerpt in each row's web view. It also checks the row ids that the page writes to listrowid.txt
 * in display order. Later tests refine a search, change the sort, open an entry and leave by each
 * exit path. The last test calls the results page's highlighting and query helpers directly.
 */
package ellarix.mandjee.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ResultsTest extends AppTestBase {
	/**
	 * The results page of the latest search, read from the main page after each search click.
	 */
	private lst3l results;

	/** Searches the photonics glossary for text, as a user does on the glossary page. */
	private void search(String text) {
		// searchAgain alone serves when the glossary page is already in front, as after going back
		// from a result.
		click("btn_photon");
		searchAgain(text);
	}

	private void searchAgain(String text) {
		((EditText) view("edtrechtexte")).setText(text);
		click("btnrecherche");
		results = mainPage()._pagelst3l;
	}

	private ViewGroup item(int index) {
		// The panel at a zero-based index of the results page's list.
		return (ViewGroup) results._clv1._getpanel(index).getObject();
	}

	private String field(int index, String name) {
		// Turns a layout name into a resource id of the app package, then reads that view's text
		// inside the row.
		return ((TextView) item(index).findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())))
				.getText().toString();
	}

	private String listed() throws Exception {
		// The ids the results page wrote, one per line in list order, so tests check both which
		// rows matched and their order.
		return new String(Files.readAllBytes(new java.io.File(File.getDirInternal(), "listrowid.txt").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void searchListsTheMatches() throws Exception {
		search("lumière");
		assertEquals("Photonique", ((android.widget.Toolbar) view("actoolbarlight1")).getTitle().toString());
		// The exact text is pinned: three matches give two spaces after the count, while the
		// single match below gives one.
		assertEquals("3  mots trouvés\nCritères : 'lumière'", ((TextView) view("lbltitre")).getText().toString());
		assertEquals("(1)", field(0, "lblclvnumero"));
		assertEquals("Fibre optique", field(1, "lblclvtitre"));
		WebView body = item(2).findViewById(activity.getResources().getIdentifier("wvclv", "id", activity.getPackageName()));
		// The third row's body is loaded as HTML with the search word wrapped in mark tags.
		assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<mark>lumière</mark>"));
		assertEquals("1\n2\n3\n", listed());
		assertEquals("Tri ascendant", results._btnclventree.getText());
	}

	@Test
	@Config(qualifiers = "en")
	public void anEnglishInterfaceGetsEnglishLabels() {
		search("lumière");
		assertEquals("3  entries found\nCriterias : 'lumière'", ((TextView) view("lbltitre")).getText().toString());
		assertEquals("Descending Sort", results._btn_tridesc.getText());
	}

	@Test
	public void oneMatchAndNoMatch() throws Exception {
		search("verre");
		assertEquals("1 mots trouvés\nCritères : 'verre'", ((TextView) view("lbltitre")).getText().toString());
		// Back to the glossary page, so searchAgain can be used without reopening it.
		activity.onBackPressed();
		idle();
		searchAgain("xyz");
		// No match shows the detail page rather than the list, with a nothing-found title and an
		// empty id file.
		assertTrue(b4xpages._currentpage(activity.ba) instanceof affiche3l);
		assertEquals("Aucun mot trouvé", ((TextView) view("lbltitre")).getText().toString());
		assertEquals("", listed());
		activity.onBackPressed();
		idle();
		assertTrue(b4xpages._currentpage(activity.ba) instanceof unlexique);
		assertTrue(view("edtrechtexte").isShown());
		searchAgain("xyz");
		assertTrue(b4xpages._currentpage(activity.ba) instanceof affiche3l);
		activity.onBackPressed();
		// From the detail page two backs are needed: the first reaches the glossary page, the
		// second the main page.
		idle();
		activity.onBackPressed();
		idle();
		assertTrue(b4xpages._currentpage(activity.ba) instanceof b4xmainpage);
	}

	@Test
	public void refineAndSort() throws Exception {
		search("lumière");
		// An empty refine field keeps all three rows.
		click("btngosearch");
		assertEquals("1\n2\n3\n", listed());
		((EditText) view("edtrecherche")).setText(" verre ");
		click("btngosearch");
		// Refining with " verre " keeps row 2 only; the query gains an AND clause over the three
		// French columns joined by spaces, with the word trimmed inside the LIKE pattern.
		assertEquals("2\n", listed());
		assertTrue(results._requestquery.endsWith(" AND EntreePrincipaleFr || ' ' || DefinitionFr || ' ' || EntreeSecondaireFr LIKE '%verre%'"));
		((EditText) view("edtrecherche")).setText("");
		activity.onBackPressed();
		idle();
		searchAgain("lumière");
		// Sorting ascending by entry gives 2, 1, 3, and descending gives 3, 1, 2.
		click("btnclventree");
		assertEquals("2\n1\n3\n", listed());
		click("btn_tridesc");
		assertEquals("3\n1\n2\n", listed());
		// After two sorts the query still holds one ORDER BY, so a new sort replaces the old
		// clause instead of adding one.
		assertEquals(1, results._requestquery.split("ORDER BY").length - 1);
	}

	@Test
	public void openingAnEntryShowsItsDetails() throws Exception {
		search("laser");
		// The view button of the second row opens that entry's detail page, titled in French and
		// English.
		item(1).findViewById(activity.getResources().getIdentifier("btnclvvoir", "id", activity.getPackageName())).performClick();
		idle();
		assertEquals("Émission stimulée / Stimulated emission", ((TextView) view("lbltitre")).getText().toString());
		String html = shadowOf((WebView) view("wvfiche")).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("https://glossary.example/"));
		activity.onBackPressed();
		idle();
		// Clicking the title label of the first row also opens the detail page, here with selected
		// id 1.
		item(0).findViewById(activity.getResources().getIdentifier("lblclvtitre", "id", activity.getPackageName())).performClick();
		idle();
		assertEquals(1, mainPage()._pageaffiche3l._selectedid);
		activity.onBackPressed();
		idle();
		// Called directly, with no click, the sub opens the entry titled Laser / Laser.
		results._btnclvvoir2_click();
		idle();
		assertEquals("Laser / Laser", ((TextView) view("lbltitre")).getText().toString());
	}

	@Test
	public void leavingClosesTheListAndItsDatabase() throws Exception {
		search("laser");
		// Each of the three exits (the list's return button, the toolbar's navigation button and
		// the back key) must lead back to the glossary page; the first one also closes the page's
		// database.
		click("btnclvretour");
		assertTrue(b4xpages._currentpage(activity.ba) instanceof unlexique);
		assertFalse(results._database.IsInitialized());
		searchAgain("laser");
		clickNavigation();
		assertTrue(b4xpages._currentpage(activity.ba) instanceof unlexique);
		searchAgain("laser");
		activity.onBackPressed();
		idle();
		assertTrue(b4xpages._currentpage(activity.ba) instanceof unlexique);
		// After the back key, spnfr must be visible again on the glossary page.
		assertEquals(View.VISIBLE, view("spnfr").getVisibility());
	}

	@Test
	public void highlightKeepsUpTo100CharactersAroundTheMatch() throws Exception {
		search("laser");
		String open = results._bodyopentag;
		String x = "x".repeat(150);
		String y = "y".repeat(150);
		// Matching ignores case but keeps the text's own case inside the mark, and the excerpt is
		// wrapped between the page's body opening tag and </body>.
		assertEquals(open + "ab <mark>Laser</mark> cd</body>", results._highlightmatch("ab Laser cd", "laser"));
		// Up to 100 characters are kept on each side: of 150 x's and 150 y's, 100 of each remain.
		assertEquals(open + "x".repeat(100) + "<mark>laser</mark>" + "y".repeat(100) + "</body>",
				results._highlightmatch(x + "laser" + y, "laser"));
		// With nothing after the match, nothing follows the mark.
		assertEquals(open + "x".repeat(100) + "<mark>laser</mark></body>", results._highlightmatch(x + "laser", "laser"));
		// Without a match, the text comes back unchanged, with no body tags.
		assertEquals("no match", results._highlightmatch("no match", "laser"));
		// The cut starts at ORDER BY and keeps the space before it; the lowercase form is not
		// recognised, so its text stays.
		assertEquals("SELECT a ", results._striporderby("SELECT a ORDER BY b"));
		assertEquals("SELECT a order by b", results._striporderby("SELECT a order by b"));
	}
}
