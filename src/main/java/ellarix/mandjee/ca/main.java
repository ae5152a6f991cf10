/*
 * onCreate builds the activity's BA, runs jelocalise's globals, then calls b4xpages.start, which
 * fills the window with the main page. The options menu is rebuilt from menuItems, a list that
 * b4xpages replaces before invalidating the menu. Each menu item's id is its index in that list,
 * which is how a selection maps back to its entry. Window helpers let pages set the bar and
 * background colours.
 */
package ellarix.mandjee.ca;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.util.ArrayList;

/**
 * The activity: it starts B4XPages on the main page, shows the shown page's menu items as its
 * options menu, and hands back and activity results on.
 */
public class main extends Activity {
	public BA ba;
	/**
	 * Replaced as a whole by b4xpages rather than edited; it stays null until a page's menu is
	 * first refreshed.
	 */
	public ArrayList<ActivityWrapper.MenuItem> menuItems;

	/**
	 * Created by name, as main$VerticalAlignedSpan, from b4xmainpage and unlexique.
	 */
	public static class VerticalAlignedSpan extends b4xmainpage.VerticalAlignedSpan {
		public VerticalAlignedSpan(int shift) {
			super(shift);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ba = new BA(null, this, null, "ellarix.mandjee.ca.main");
		try {
			jelocalise._process_globals();
			// Wrapped in a RuntimeException because onCreate cannot throw checked exceptions, so a
			// failure here stops the activity from starting.
			b4xpages.start(ba);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Both the id and the order are the list index, and onOptionsItemSelected uses that index
		// to find the entry.
		for (int i = 0; menuItems != null && i < menuItems.size(); i++) {
			MenuItem item = menu.add(Menu.NONE, i, i, menuItems.get(i).title);
			item.setShowAsAction(menuItems.get(i).AddToBar ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ActivityWrapper.MenuItem entry = menuItems.get(item.getItemId());
		BA page = ((B4AClass.ImplB4AClass) b4xpages._currentpage(ba)).ba;
		// An item with no event name goes to the shown page's B4XPage_MenuClick with its title;
		// any other item raises "<event>_click" with no arguments.
		if (entry.event == null) {
			page.raiseEvent2(null, false, "b4xpage_menuclick", false, entry.title.toString());
		} else {
			page.raiseEvent2(null, false, entry.event + "_click", false);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		b4xpages.back(ba);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results, such as the voice recognition started by the glossary page, are passed on to
		// BA.
		BA.onActivityResult(requestCode, resultCode, data);
	}

	public void setActivityBackground(int color) {
		getWindow().setBackgroundDrawable(new ColorDrawable(color));
	}

	public void setStatusBarColor(int color, boolean light) {
		getWindow().setStatusBarColor(color);
		setLightFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
	}

	public void setNavigationBarColor(int color, boolean light) {
		getWindow().setNavigationBarColor(color);
		setLightFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
	}

	private void setLightFlag(int flag, boolean on) {
		View decor = getWindow().getDecorView();
		// Sets or clears one flag bit and leaves the other visibility flags as they were; for
		// example, FULLSCREEN stays set when the light status flag is added.
		decor.setSystemUiVisibility(on ? decor.getSystemUiVisibility() | flag : decor.getSystemUiVisibility() & ~flag);
	}
}
