/*
 * Checks the main page as it is right after start: its toolbar, colours and title. It also covers
 * the quit and reset dialogs shown through b4xdialog, how menus are built and how clicks on them
 * are routed, and the link buttons with their web-page fallbacks. The timed splash and small
 * helpers are checked too. Dialog text is read from the latest dialog's message view, and log
 * checks look for an exact message in Robolectric's log.
 */
package ellarix.mandjee.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

public class MainPageTest extends AppTestBase {
	private String shownMessage() {
		// android.R.id.message is the same view that b4xdialog recolours.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	private boolean logged(String message) {
		// Matches the message text exactly and ignores the tag.
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(message));
	}

	@Test
	public void startShowsTheMainPageWithItsBarsAndPages() {
		Toolbar toolbar = view("actoolbarlight1");
		CharSequence title = toolbar.getTitle();
		assertEquals("Menu : Ellarix en français", title.toString());
		// The title is a Spanned, and the check reads the colour of its first ForegroundColorSpan.
		assertEquals(Color.WHITE, ((Spanned) title).getSpans(0, title.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
		assertNotNull(toolbar.getNavigationIcon());
		assertEquals(R.style.ToolbarMenu, toolbar.getPopupTheme());
		int grey = Color.rgb(66, 66, 66);
		assertEquals(grey, activity.getWindow().getStatusBarColor());
		assertEquals(grey, activity.getWindow().getNavigationBarColor());
		// The same dark grey, 66, 66, 66, is applied to the status bar, the navigation bar and the
		// window background.
		assertEquals(grey, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
		assertEquals("Main 3 Ellarix", activity.getTitle());
		// PageSplash is registered but not shown at start; showing it by id creates it on that
		// first show.
		b4xpages._showpage(activity.ba, "PageSplash");
		assertTrue(b4xpages._currentpage(activity.ba) instanceof splash);
	}

	@Test
	public void backAsksBeforeQuittingAndOnlyOuiQuits() {
		activity.onBackPressed();
		idle();
		assertEquals("Voulez-vous vraiment quitter?", shownMessage());
		TextView title = (TextView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getCustomTitleView();
		assertEquals("Quitter l'application", title.getText().toString());
		assertEquals(-16748634, ((ColorDrawable) title.getBackground()).getColor());
		// Non leaves the activity running on the main page; only Oui ends in finish, through
		// b4xpages closing the main page.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertTrue(b4xpages._currentpage(activity.ba) instanceof b4xmainpage);
		activity.onBackPressed();
		idle();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reinitialiseDeletesCoordonneesOnlyAfterOui() throws Exception {
		java.io.File coordinates = new java.io.File(File.getDirInternal(), "Coordonnees.txt");
		coordinates.createNewFile();
		mainPage()._b4xpage_menuclick("Réinitialiser");
		assertEquals("Voulez-vous vraiment réinitialiser les réponses et les coordonnées?", shownMessage());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(coordinates.exists());
		mainPage()._b4xpage_menuclick("Réinitialiser");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(coordinates.exists());
		// A third reset after the file is already gone still shows the dialog and completes.
		mainPage()._b4xpage_menuclick("Réinitialiser");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(coordinates.exists());
	}

	@Test
	public void pagesThatNobodyRegisteredLogAndStay() throws Exception {
		// These entries lead to pages that were never registered, so _showpage logs "Unknown page
		// id" and the main page stays shown.
		mainPage()._b4xpage_menuclick("Loi 96");
		mainPage()._b4xpage_menuclick("Coordonnées");
		mainPage()._b4xpage_menuclick("Résultats");
		assertTrue(logged("Unknown page id: PageResultats"));
		assertTrue(b4xpages._currentpage(activity.ba) instanceof b4xmainpage);
	}

	@Test
	public void menuEntriesShowInTheOptionsMenuAndClicksReachMenuClick() throws Exception {
		mainPage()._gestion_menu();
		mainPage()._buildlanguagemenu();
		mainPage()._addmenuentrytobar(mainPage(), "Réinitialiser");
		idle();
		Menu menu = ((Toolbar) view("actoolbarlight1")).getMenu();
		// Six items come from _gestion_menu, the language menu and one bar entry; index 4 is the
		// language switch.
		assertEquals(6, menu.size());
		assertEquals("Mise à jour de la base", menu.getItem(1).getTitle().toString());
		assertEquals("InterfaceAng", menu.getItem(4).getTitle().toString());
		// onOptionsItemSelected maps the item id back to menuItems and raises B4XPage_MenuClick on
		// the shown page.
		activity.onOptionsItemSelected(menu.getItem(0));
		assertTrue(logged("MainPage : Splash"));
		// The entry added last, Réinitialiser, opens the reset dialog once idle runs the raised
		// event.
		activity.onOptionsItemSelected(menu.getItem(5));
		idle();
		assertEquals("Voulez-vous vraiment réinitialiser les réponses et les coordonnées?", shownMessage());
	}

	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void linksStartTheirAddresses() throws Exception {
		// Without activity checking, the app-scheme links are started exactly as built.
		mainPage()._fb_click();
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/ExampleOrg", started().getDataString());
		mainPage()._linkedin_click();
		assertEquals("linkedin://company/exampleorg", started().getDataString());
		click("idf");
		assertEquals("https://exampleorg.example", started().getDataString());
		click("twitter");
		assertTrue(started().getDataString().startsWith("https://twitter.com/intent/follow?"));
		mainPage()._fb_click_old();
		assertEquals("https://www.facebook.com/ExampleOrg", started().getDataString());
	}

	@Test
	public void appLinksThatNoAppTakesFallBackToTheWebPage() throws Exception {
		// checkActivities(true) makes startActivity fail for intents that no activity resolves.
		// Only the https pages get a resolver, so the app links fall back to them.
		shadowOf(activity.getApplication()).checkActivities(true);
		for (String web : new String[] {"https://www.facebook.com/ExampleOrg", "https://www.linkedin.com/company/exampleorg"}) {
			ResolveInfo browser = new ResolveInfo();
			browser.activityInfo = new ActivityInfo();
			browser.activityInfo.packageName = "browser";
			browser.activityInfo.name = "Browser";
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		}
		click("fb");
		assertEquals("https://www.facebook.com/ExampleOrg", started().getDataString());
		click("linkedin");
		assertEquals("https://www.linkedin.com/company/exampleorg", started().getDataString());
	}

	@Test
	public void button1ShowsTheMessageBox() {
		click("button1");
		assertEquals("Hello world!", shownMessage());
	}

	@Test
	public void splashShowsFor3000Ms() throws Exception {
		mainPage()._splash();
		assertEquals(View.VISIBLE, view("pnlsplash").getVisibility());
		assertEquals(View.GONE, view("panelapp").getVisibility());
		// At 2900 ms the splash is still up; by 3000 ms the panels and the title are switched
		// back.
		idleFor(2900);
		assertEquals(View.GONE, view("lbltitre").getVisibility());
		idleFor(100);
		assertEquals(View.GONE, view("pnlsplash").getVisibility());
		assertEquals(View.VISIBLE, view("panelapp").getVisibility());
		assertEquals(View.VISIBLE, view("lbltitre").getVisibility());
	}

	@Test
	public void barColoursAndIconText() throws Exception {
		mainPage()._setactionbarcolor(Color.BLUE);
		assertEquals(Color.BLUE, ((GradientDrawable) view("actoolbarlight1").getBackground()).getColor().getDefaultColor());
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		mainPage()._setstatusbarcolor(Color.YELLOW);
		assertEquals(Color.YELLOW, activity.getWindow().getStatusBarColor());
		// The light flag is added to FULLSCREEN rather than replacing it.
		assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_FULLSCREEN,
				activity.getWindow().getDecorView().getSystemUiVisibility());
		// Only the icon character gets spans: the a at index 0 has none, and index 1 gets a
		// typeface, size 1.5, subscript and the vertical span.
		Spanned text = mainPage()._makeicontext("a\ue5d5b", 1.5f).getObject();
		assertEquals(0, text.getSpans(0, 1, Object.class).length);
		assertEquals(1, text.getSpans(1, 2, TypefaceSpan.class).length);
		assertEquals(1.5f, text.getSpans(1, 2, RelativeSizeSpan.class)[0].getSizeChange(), 0);
		assertEquals(1, text.getSpans(1, 2, SubscriptSpan.class).length);
		assertEquals(1, text.getSpans(1, 2, main.VerticalAlignedSpan.class).length);
	}

	@Test
	public void smallHelpers() throws Exception {
		assertEquals(Locale.getDefault().getLanguage(), mainPage()._getdevicelanguage());
		long start = System.currentTimeMillis();
		mainPage()._waitseconds(1);
		// _waitseconds blocks the calling thread for at least the given number of seconds.
		assertTrue(System.currentTimeMillis() - start >= 1000);
		click("btnapropos");
		assertEquals("Main", mainPage()._aproposcallerpage);
		clickNavigation();
		assertTrue(logged("MainPage : click sur logo de la barre Titre"));
		mainPage()._loadintrohtml();
		String html = shadowOf(mainPage()._webview1.getObject()).getLastLoadDataWithBaseURL().data;
		// The intro HTML is wrapped in a body with a 14px font and shown at zoom 135.
		assertTrue(html.startsWith("<html><body style=\"font-size:14px;"));
		assertTrue(html.contains(File.GetText(File.getDirAssets(), "intro.html")));
		assertEquals(135, mainPage()._webview1.getObject().getSettings().getTextZoom());
	}
}
