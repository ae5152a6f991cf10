/*
 * Shared JUnit base: each test begins with main started under Robolectric in a French locale and
 * the main page shown. Robolectric's main looper runs posted work only when idled, so every action
 * here is followed by idle to let page events and dialog callbacks run.
 */
package ellarix.mandjee.ca;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts the app through main, as Android does, and drives it by its views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public abstract class AppTestBase {
	protected main activity;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(main.class).setup().get();
		// Runs the work posted during setup before any test reads the screen.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T view(String name) {
		// Resource ids are looked up by name; an unknown name finds no view and gives null.
		return (T) activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	protected void click(String name) {
		view(name).performClick();
		idle();
	}

	/** Clicks the navigation button of the shown page's toolbar. */
	protected void clickNavigation() {
		android.widget.Toolbar toolbar = view("actoolbarlight1");
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		idle();
	}

	protected b4xmainpage mainPage() {
		return b4xpages._mainpage(activity.ba);
	}

	/** Presses the dialog button (AlertDialog.BUTTON_POSITIVE ...) of the dialog on screen. */
	protected static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}
}
