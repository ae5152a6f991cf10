/*
 * Launches the main activity through Robolectric and runs the main looper's pending work. It then
 * prints the window title and walks the visible views depth first. A toolbar with a title prints
 * only that title; a text view with text prints its class name and text; every shown group is
 * searched through its children.
 */
package ellarix.mandjee.ca;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches main as Android does and prints what the screen shows.
 * It is not one of the tests and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Activity activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("=== " + activity.getTitle());
		print(activity.getWindow().getDecorView());
	}

	static void print(View view) {
		// A hidden view hides its whole subtree, so nothing below it is printed.
		if (!view.isShown()) {
			return;
		}
		// Returning skips the toolbar's children, whose title text view would otherwise be printed
		// again.
		if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
			System.out.println("[toolbar] " + ((Toolbar) view).getTitle());
			return;
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
