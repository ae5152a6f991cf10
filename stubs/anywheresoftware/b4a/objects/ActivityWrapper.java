// Stands in for the B4A runtime's ActivityWrapper: AddMenuItem fills the activity's menuItems list,
// which the activity shows as its options menu.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
	/** One entry of the options menu: a click raises <event>_click, or B4XPage_MenuClick when event is null. */
	public static class MenuItem {
		public final CharSequence title;
		public final String event;
		public boolean AddToBar;

		public MenuItem(CharSequence title, String event) {
			this.title = title;
			this.event = event;
		}
	}

	@SuppressWarnings("unchecked")
	public static ArrayList<MenuItem> menuItems(Activity activity) throws Exception {
		Field field = activity.getClass().getField("menuItems");
		if (field.get(activity) == null) {
			field.set(activity, new ArrayList<MenuItem>());
		}
		return (ArrayList<MenuItem>) field.get(activity);
	}

	public void AddMenuItem(CharSequence title, String eventName) throws Exception {
		menuItems((Activity) getObject().getContext()).add(new MenuItem(title, eventName));
	}
}
