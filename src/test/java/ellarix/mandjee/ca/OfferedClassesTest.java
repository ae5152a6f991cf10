/*
 * Drives four of the app's helper classes through their subs under Robolectric: ttsid, a
 * text-to-speech wrapper that reports back to a caller module; mutablemenu, an editable list of
 * options-menu items; madewithlove, a designer custom view; and jelocalise, the string table. Each
 * test builds its object on the activity and pages inherited from AppTestBase. It then calls the
 * object's subs and checks what the screen shows, the Robolectric shadow of the wrapped Android
 * object, or the callbacks the caller module recorded.
 */
package ellarix.mandjee.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.ttsid;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

public class OfferedClassesTest extends AppTestBase {
	/** A module of the caller's, with the subs that ttsid calls back. */
	public static class Caller extends B4AClass.ImplB4AClass {
		/**
		 * Both stay null until ttsid calls back, so a test can tell a callback that never came
		 * from one that reported false.
		 */
		Boolean done;
		Boolean saved;

		/**
		 * loadHtSubs maps each public method whose name starts with an underscore to its lowercase
		 * name without it, so _voice_done answers the event voice_done that ttsid raises under the
		 * "voice" prefix given to _initialize.
		 */
		Caller(BA parent) {
			ba = new BA(parent, this, null, "caller");
			ba.loadHtSubs(getClass());
		}

		public void _voice_done(boolean success) {
			done = success;
		}

		public void _voice_audiosaved(boolean success) {
			saved = success;
		}
	}

	@Test
	public void ttsListsItsVoicesAndSpeaks() throws Exception {
		// Makes the shadow engine report French as available; de_DE is never added, so _hasvoice
		// must answer false for it, while the mixed-case "FR_fr" must still match.
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
		Caller caller = new Caller(activity.ba);
		ttsid tts = new ttsid();
		tts._initialize(activity.ba, caller, "voice");
		// Calls the init listener that ttsid gave the engine directly with SUCCESS, without idling
		// the looper; ttsid must then raise voice_done(true) to the caller.
		shadowOf(tts._tts.getObject()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertTrue(caller.done);
		assertTrue(tts._hasvoice("FR_fr"));
		assertFalse(tts._hasvoice("de_DE"));
		tts._speak("bonjour", true);
		// Taken before _release so the same engine can still be checked for shutdown afterwards.
		ShadowTextToSpeech engine = shadowOf(tts._tts.getObject());
		assertEquals("bonjour", engine.getLastSpokenText());
		assertTrue(tts._setlanguage("fr", "FR"));
		assertEquals(Locale.FRANCE, engine.getCurrentLanguage());
		assertEquals(3999, tts._getmaxspeechlength());
		assertFalse(tts._isspeaking());
		tts._setpitch(1.2f);
		tts._setspeechrate(0.8f);
		assertTrue(tts._setengine("com.example.tts"));
		// Only checked not to throw; its result is not examined.
		tts._getengines();
		tts._release();
		assertTrue(engine.isShutdown());
	}

	@Test
	public void ttsReportsTheAudioFileOnceItAppearsOrAfter60Ticks() throws Exception {
		Caller caller = new Caller(activity.ba);
		ttsid tts = new ttsid();
		tts._initialize(activity.ba, caller, "voice");
		// Runs the main looper's pending work before the first save.
		idle();
		tts._savetoaudiofile(caller, "bonjour", File.getDirInternal(), "bonjour.wav");
		// Two seconds are enough for the shadow engine's written file to be seen and
		// voice_audiosaved(true) raised.
		idleFor(2000);
		assertEquals("bonjour", shadowOf(tts._tts.getObject()).getLastSynthesizeToFileText());
		assertTrue(caller.saved);
		// Back to null so the assertNull below tells "not yet reported" apart from false.
		caller.saved = null;
		// an engine that writes nothing: the file of the first save must not count
		String noWrite = "robolectric.enableShadowTtsSynthesisToFileWriteToFileSuppression";
		System.setProperty(noWrite, "true");
		try {
			tts._savetoaudiofile(caller, "rien", File.getDirInternal(), "bonjour.wav");
			// With no file written, nothing is reported through 59 seconds and false arrives by
			// 60, where the 60 ticks of the test name run out.
			idleFor(59000);
			assertNull(caller.saved);
			idleFor(1000);
			assertFalse(caller.saved);
		} finally {
			// System properties are JVM-wide, so this runs even when an assertion fails, leaving
			// file writing on for later tests.
			System.clearProperty(noWrite);
		}
	}

	@Test
	public void mutableMenuKeepsItsItemsInOrderAndRefreshesTheOptionsMenu() throws Exception {
		mutablemenu menu = new mutablemenu();
		ActivityWrapper act = new ActivityWrapper();
		// The menu is tied to the main page's root panel, wrapped as an activity.
		act.setObject((BALayout) mainPage()._root.getObject());
		menu._initialize(activity.ba, act);
		// Trace of the list: [Deux, À propos]; inserting at 0 gives [Un, Deux, À propos]; index 3,
		// equal to the size, is refused, so appending goes through _additem; renaming gives [One,
		// Two, À propos] and an absent title changes nothing; adding Trois, then removing Two and
		// index 2, leaves [One, À propos].
		menu._additem("Deux", "deux");
		menu._additem("À propos", "btnapropos");
		assertTrue(menu._insertitemat("Un", "un", 0));
		assertFalse(menu._insertitemat("Fin", "fin", 3));
		menu._renameitem("Deux", "Two");
		menu._renameitem("Absent", "Rien");
		menu._renameitemat(0, "One");
		menu._additem("Trois", "trois");
		menu._removeitem("Two");
		menu._removeitemat(2);
		assertEquals(2, menu._getitemcount());
		menu._refreshmenu();
		// Idling lets the refresh reach the toolbar's menu before it is read.
		idle();
		Menu shown = ((Toolbar) view("actoolbarlight1")).getMenu();
		assertEquals(2, shown.size());
		assertEquals("One", shown.getItem(0).getTitle().toString());
		assertEquals("À propos", shown.getItem(1).getTitle().toString());
		// Cleared first so the assertion proves that choosing the item with event name btnapropos
		// set it.
		mainPage()._aproposcallerpage = "";
		activity.onOptionsItemSelected(shown.getItem(1));
		assertEquals("Main", mainPage()._aproposcallerpage);
	}

	@Test
	public void madeWithLoveFillsItsBase() throws Exception {
		madewithlove view = new madewithlove();
		view._initialize(activity.ba, mainPage(), "mwl");
		BALayout base = new BALayout(activity);
		base.layout(0, 0, 300, 60);
		LabelWrapper label = new LabelWrapper();
		label.Initialize(activity.ba, "");
		// With a 300 by 60 base, _designercreateview must tag the base with the view and add one
		// centred label as its first child, as wide as the base.
		view._designercreateview(base, label, new Map());
		assertEquals(view, base.getTag());
		TextView shown = (TextView) base.getChildAt(0);
		assertEquals("Made with \uf004 in B4X", shown.getText().toString());
		assertEquals(Gravity.CENTER, shown.getGravity());
		assertEquals(300, shown.getLayoutParams().width);
		Spanned text = (Spanned) shown.getText();
		// Index 10 is the character right after "Made with ": only it gets the red colour and a
		// typeface span, and index 0 has no colour span.
		assertEquals(Color.RED, text.getSpans(10, 11, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(1, text.getSpans(10, 11, TypefaceSpan.class).length);
		assertEquals(0, text.getSpans(0, 1, ForegroundColorSpan.class).length);
		// Resizing the base must resize the label too, to 400 by 80.
		view._base_resize(400, 80);
		assertEquals(400, shown.getLayoutParams().width);
		assertEquals(80, shown.getLayoutParams().height);
	}

	@Test
	public void localiseGivesFrenchStrings() throws Exception {
		// No qualifier here, so the French string is expected; the next test sets the "en"
		// qualifier and expects the English one for the same key.
		jelocalise._initializelanguage(activity.ba);
		assertEquals("Terminer", jelocalise.translations.Get("btnFin"));
	}

	@Test
	@Config(qualifiers = "en")
	public void localiseGivesEnglishStringsOnAnEnglishDevice() throws Exception {
		jelocalise._initializelanguage(activity.ba);
		assertEquals("Finish", jelocalise.translations.Get("btnFin"));
	}
}
