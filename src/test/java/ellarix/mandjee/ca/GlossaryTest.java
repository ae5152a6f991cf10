/*
 * Drives the glossary page, unlexique, from the main page's buttons. It checks that page against
 * the database built when the page is created, the files a search writes, its web views, voice
 * input and menus. open clicks a main-page button and returns the page object the main page holds.
 * search sets the query field and calls the search click directly. A search moves to lst3l, so a
 * test that goes on must show the glossary again first. A local HTTP server serves the definition
 * link that the word of the day downloads.
 */
package ellarix.mandjee.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toolbar;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class GlossaryTest extends AppTestBase {
	private unlexique open(String button) {
		click(button);
		return mainPage()._pageunlexique;
	}

	private static ArrayList<Object> items(Spinner spinner) {
		ArrayList<Object> items = new ArrayList<>();
		for (int i = 0; i < spinner.getCount(); i++) {
			items.add(spinner.getItemAtPosition(i));
		}
		return items;
	}

	private String html(String webView) {
		// HTML that a page sets with LoadHtml is read back from the web view's last
		// loadDataWithBaseURL call.
		return shadowOf((WebView) view(webView)).getLastLoadDataWithBaseURL().data;
	}

	private static String read(String name) throws Exception {
		// The files a search writes are read from the app's internal directory as UTF-8.
		return new String(Files.readAllBytes(new java.io.File(File.getDirInternal(), name).toPath()), StandardCharsets.UTF_8);
	}

	private void search(String text) throws Exception {
		unlexique page = mainPage()._pageunlexique;
		page._edtrechtexte.setText(text);
		// Idling after the direct call lets the switch to lst3l run before the asserts.
		page._btnrecherche_click();
		idle();
	}

	@Test
	public void eachButtonOpensItsGlossary() {
		unlexique page = open("btn_photon");
		assertEquals("101 mots de la photonique", ((Toolbar) view("actoolbarlight1")).getTitle().toString());
		assertEquals(View.VISIBLE, view("btn_bas_photon").getVisibility());
		assertEquals(View.GONE, view("btn_bas_ia").getVisibility());
		// Opening a glossary also recolours the status bar; 51, 135, 201 is the photonics colour.
		assertEquals(Color.rgb(51, 135, 201), activity.getWindow().getStatusBarColor());
		assertEquals("tbl_PHOTON", page._tablename);
		// Returns to the main page before the next glossary button is clicked.
		clickNavigation();
		open("btn_quantique");
		assertEquals("101 mots de la quantique", ((Toolbar) view("actoolbarlight1")).getTitle().toString());
		assertEquals("tbl_QUANTIQUE", mainPage()._pageunlexique._tablename);
	}

	@Test
	public void createdBuildsTheDatabaseInFrenchWithoutVoiceSupport() throws Exception {
		unlexique page = open("btn_ia");
		for (String table : new String[] {"tbl_IA", "tbl_PHOTON", "tbl_QUANTIQUE"}) {
			// All three tables are seeded with four rows whichever glossary is opened; the count
			// comes back as text.
			assertEquals("4", page._database.ExecQuerySingleResult("SELECT count(*) FROM " + table));
		}
		assertEquals("FRA", page._interfacelanguage);
		assertEquals("Termes à chercher", ((EditText) view("edtrechtexte")).getHint().toString());
		assertEquals("   Lancer la recherche", ((Button) view("btnrecherche")).getText().toString());
		// Robolectric offers no speech recogniser, so the page shows the toast and hides its voice
		// button.
		assertTrue(ShadowToast.showedToast("Soutien inexistant de la reconnaissance de la voix"));
		assertEquals(View.GONE, view("btnvoix").getVisibility());
		assertEquals("Préface", ((Toolbar) view("actoolbarlight1")).getMenu().getItem(0).getTitle().toString());
		assertEquals(3, ((Toolbar) view("actoolbarlight1")).getMenu().size());
	}

	@Test
	@Config(qualifiers = "en")
	public void anEnglishDeviceGetsEnglishLabelsWithIcons() {
		unlexique page = open("btn_ia");
		assertEquals("ENG", page._interfacelanguage);
		CharSequence label = ((Button) view("btnrecherche")).getText();
		// On an English device the label starts with an icon character followed by three spaces
		// and SEARCH, and that character carries one VerticalAlignedSpan.
		assertEquals("\ue8b6   SEARCH", label.toString());
		assertEquals(1, ((Spanned) label).getSpans(0, 1, main.VerticalAlignedSpan.class).length);
		assertEquals("French entry", ((Spinner) view("spnfr")).getItemAtPosition(0));
	}

	@Test
	public void appearFillsTheSpinnersAndTheWordOfTheDay() {
		open("btn_photon");
		// The first item of each spinner is a header; the entries follow in the order shown, for
		// example Émission stimulée before Fibre optique.
		assertEquals(Arrays.asList("Entrée en français", "Émission stimulée", "Fibre optique", "Laser", "Photon"), items(view("spnfr")));
		assertEquals(Arrays.asList("Entrée en anglais", "Laser", "Optical fiber", "Photon", "Stimulated emission"), items(view("spnang")));
		assertTrue(html("wvrecents").contains(" MOT DU JOUR - "));
		// On appear the page picks a word of the day and keeps its definition link.
		assertTrue(mainPage()._pageunlexique._definitionlink.startsWith("https://glossary.example/"));
	}

	@Test
	public void theWordOfTheDayFetchesItsDefinitionLink() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "définition".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			unlexique page = open("btn_ia");
			// Every IA row gets the local server's address, so whichever word _hasard picks
			// fetches from it.
			page._database.ExecNonQuery2("UPDATE tbl_IA SET LienDF = ?",
					Common.ArrayToList(new Object[] {"http://127.0.0.1:" + server.getAddress().getPort() + "/df"}));
			page._hasard();
			// The download runs on a background thread and posts back to the main looper, so the
			// test sleeps and idles up to 250 times 20 ms, about 5 s, until _listtext is filled.
			for (int i = 0; i < 250 && page._listtext.isEmpty(); i++) {
				Thread.sleep(20);
				idle();
			}
			// The accented text comes through the UTF-8 round trip intact.
			assertEquals("définition", page._listtext);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void searchWritesTheQueryAndShowsTheResults() throws Exception {
		unlexique page = open("btn_photon");
		search("laser");
		// infospartagees.txt carries numbered key lines for lst3l: the full SQL, both search
		// strings and the source page. The query joins the text columns into pleintexte and
		// matches the typed term with LIKE.
		assertTrue(read("infospartagees.txt").startsWith("1requete SELECT rowid, *, EntreePrincipaleFr || ' ' || DefinitionFr || ' ' || "
				+ "EntreeSecondaireFr || ' ' || EntreePrincipaleAng || ' ' || EntreeSecondaireAng  as pleintexte FROM tbl_PHOTON WHERE "
				+ "(pleintexte LIKE '%laser%')\n2chaineCherchee laser\n3chaineCherchee2 \n4provenance Unlexique\n"));
		assertEquals("1laser\n2\n3\n4\n5\n6\n", read("infosrecherches.txt"));
		assertTrue(b4xpages._currentpage(activity.ba) instanceof lst3l);
		// The flag stays "Non" while lst3l is shown; affiche3l clears it.
		assertEquals("Non", page._humourflag);
	}

	@Test
	public void searchQueryRules() throws Exception {
		unlexique page = open("btn_photon");
		page._frenchchoice = "Laser";
		page._englishchoice = "Photon";
		search("l'onde 50%");
		// Worked example: in l'onde 50% the quote is doubled and % is escaped with a backslash, so
		// ESCAPE '\' is added. Each spinner pick adds an AND LIKE clause on its language's main
		// entry, while _searchtext keeps the raw text.
		assertTrue(page._searchquery.endsWith("WHERE (pleintexte LIKE '%l''onde 50\\%%'   ESCAPE '\\') AND  EntreePrincipaleFr LIKE '%Laser%'"
				+ " AND  EntreePrincipaleAng LIKE '%Photon%'"));
		assertEquals("l'onde 50%", page._searchtext);
		// The first search left the page for lst3l, so the glossary is shown again before the
		// second one.
		b4xpages._showpage(activity.ba, "PageUnLexique");
		page._frenchchoice = "";
		page._englishchoice = "Optical fiber";
		search("");
		// With empty text and only an English pick, the WHERE clause holds just that pick.
		assertTrue(page._searchquery.endsWith("WHERE  EntreePrincipaleAng LIKE '%Optical fiber%'"));
	}

	@Test
	public void anEmptySearchDoesNothing() throws Exception {
		open("btn_ia");
		search("  ");
		// Blank text with no picks writes no file and stays on the glossary page.
		assertFalse(new java.io.File(File.getDirInternal(), "infospartagees.txt").exists());
		assertTrue(b4xpages._currentpage(activity.ba) instanceof unlexique);
	}

	@Test
	public void moreThan100MatchesWarns() throws Exception {
		unlexique page = open("btn_ia");
		for (int i = 0; i < 101; i++) {
			// 101 extra rows that match donn push the match count past 100.
			page._database.ExecNonQuery2("INSERT INTO tbl_IA VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					Common.ArrayToList(new Object[] {"", "Donnée", "", "", "", "", "", ""}));
		}
		search("donn");
		// The warning is a toast; the results list still opens.
		assertTrue(ShadowToast.showedToast("Beaucoup de résultats. Affinez votre recherche"));
		assertTrue(b4xpages._currentpage(activity.ba) instanceof lst3l);
	}

	@Test
	public void previousSearchRestoresTextAndPicks() throws Exception {
		unlexique page = open("btn_photon");
		// With no saved search, the field stays empty.
		page._btnlastsearch_click();
		assertEquals("", ((EditText) view("edtrechtexte")).getText().toString());
		((Spinner) view("spnfr")).setSelection(3);
		((Spinner) view("spnang")).setSelection(1);
		idle();
		assertEquals("Laser", page._frenchchoice);
		search("l'émission");
		// Going back from lst3l returns to the glossary and clears the picks. The previous-search
		// button then restores the text and both picks, and index 1 of the English spinner is
		// Laser.
		activity.onBackPressed();
		idle();
		assertEquals("", page._frenchchoice);
		click("btnlastsearch");
		assertEquals("l'émission", ((EditText) view("edtrechtexte")).getText().toString());
		assertEquals("Laser", page._frenchchoice);
		assertEquals(3, ((Spinner) view("spnfr")).getSelectedItemPosition());
		assertEquals("Laser", page._englishchoice);
		// Choosing the header at index 0 clears the pick.
		page._spnang_itemclick(0, "Entrée en anglais");
		assertEquals("", page._englishchoice);
		click("btnrecherche");
		assertTrue(b4xpages._currentpage(activity.ba) instanceof lst3l);
	}

	@Test
	public void textsShowInTheWebView() throws Exception {
		unlexique page = open("btn_quantique");
		page._b4xpage_menuclick("Préface");
		assertTrue(html("wvrecents").contains(File.GetText(File.getDirAssets(), "preface_quantique.html")));
		// The menu texts load at zoom 135; the humour pages below switch it to 85.
		assertEquals(135, ((WebView) view("wvrecents")).getSettings().getTextZoom());
		page._b4xpage_menuclick("Nos partenaires");
		assertEquals("https://glossary.example/101-partenaires.html", shadowOf((WebView) view("wvrecents")).getLastLoadedUrl());
		page._b4xpage_menuclick("À propos");
		assertTrue(html("wvrecents").contains(File.GetText(File.getDirAssets(), "apropos.html")));
		// btnhumour cycles through dfpub1 to dfpub4 and then starts again at 1.
		for (int n : new int[] {1, 2, 3, 4, 1}) {
			click("btnhumour");
			assertTrue(html("wvrecents").contains(File.GetText(File.getDirAssets(), "dfpub" + n + ".html")));
		}
		assertEquals(85, ((WebView) view("wvrecents")).getSettings().getTextZoom());
		page._loadintro();
		assertTrue(shadowOf(page._webview1.getObject()).getLastLoadDataWithBaseURL().data
				.contains(File.GetText(File.getDirAssets(), "intro.html")));
	}

	@Test
	public void updateRebuildsTheDatabaseAndSpinners() throws Exception {
		unlexique page = open("btn_ia");
		page._database.ExecNonQuery("DELETE FROM tbl_IA");
		// The update button rebuilds the emptied table, and the spinner holds the header plus four
		// entries.
		click("btnmaj");
		assertEquals("4", page._database.ExecQuerySingleResult("SELECT count(*) FROM tbl_IA"));
		assertEquals(5, ((Spinner) view("spnfr")).getCount());
	}

	private void answerVoice(int result, Intent data) {
		// Takes the intent the page started for a result and answers it; idleFor lets the delayed
		// work posted to the looper run.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
		shadowOf(activity).receiveResult(request, result, data);
		idleFor(2500);
	}

	@Test
	public void voiceSearchPutsTheFirstResultInTheFieldAndSpeaksIt() throws Exception {
		unlexique page = open("btn_quantique");
		page._btnvoix_click();
		answerVoice(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<>(Arrays.asList("qubit", "cubit"))));
		assertEquals("qubit", ((EditText) view("edtrechtexte")).getText().toString());
		// The first recognised result is both put in the field and spoken aloud.
		assertEquals("qubit", shadowOf(page._tts.getObject()).getLastSpokenText());
		page._btnvoix_click();
		answerVoice(Activity.RESULT_CANCELED, null);
		// A cancelled result leaves the field as it was.
		assertEquals("qubit", ((EditText) view("edtrechtexte")).getText().toString());
	}

	@Test
	public void leavingClosesThePage() throws Exception {
		// The page can be left four ways: the toolbar icon, the layout's back button, the helper's
		// navigation click and the device back. Only the device back is checked to close the
		// database.
		unlexique page = open("btn_ia");
		clickNavigation();
		assertTrue(b4xpages._currentpage(activity.ba) instanceof b4xmainpage);
		open("btn_ia");
		click("btnclvretour");
		assertTrue(b4xpages._currentpage(activity.ba) instanceof b4xmainpage);
		open("btn_ia");
		page._toolbarhelper_navigationclick();
		idle();
		assertTrue(b4xpages._currentpage(activity.ba) instanceof b4xmainpage);
		open("btn_ia");
		activity.onBackPressed();
		idle();
		assertFalse(page._database.IsInitialized());
		assertTrue(b4xpages._currentpage(activity.ba) instanceof b4xmainpage);
	}

	@Test
	public void reinitialiseAsksFirst() throws Exception {
		unlexique page = open("btn_ia");
		java.io.File coordinates = new java.io.File(File.getDirInternal(), "Coordonnees.txt");
		coordinates.createNewFile();
		// The page asks first: Non keeps Coordonnees.txt and Oui deletes it.
		page._onreinitialise();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(coordinates.exists());
		page._onreinitialise();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(coordinates.exists());
	}

	@Test
	public void linksMenuBarsAndHelpersOfTheGlossaryPage() throws Exception {
		unlexique page = open("btn_ia");
		click("btn_bas_ia");
		// The bottom button opens this glossary's web page.
		assertEquals("https://glossary.example/101-ia.html", shadowOf(activity).getNextStartedActivity().getDataString());
		click("fb");
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/GlossaryPage", shadowOf(activity).getNextStartedActivity().getDataString());
		click("partager");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The share button goes through a chooser with a plain-text store link.
		assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("text/plain", share.getType());
		click("button1");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		page._gestion_menu();
		// The bar entry is added as a sixth item with AddToBar set.
		page._addmenuitemtobar(page, "Mise à jour");
		idle();
		assertEquals(6, ((Toolbar) view("actoolbarlight1")).getMenu().size());
		assertTrue(activity.menuItems.get(5).AddToBar);
		page._splash();
		assertEquals(View.GONE, view("splashcontent").getVisibility());
		// The splash hides the content for up to 3000 ms and then shows it again.
		idleFor(3000);
		assertEquals(View.VISIBLE, view("splashcontent").getVisibility());
		page._setstatusbarcolor(Color.GREEN);
		assertEquals(Color.GREEN, activity.getWindow().getStatusBarColor());
		assertEquals("fr", page._getlanguagecode());
		click("btnapropos");
		// The about button records which page it was opened from.
		assertEquals("UnLexique", page._provenance);
	}
}
