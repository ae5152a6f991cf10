// Stands in for the AppCompat library's action bar: the up indicator of the shown page's toolbar.
package de.amberhome.objects.appcompat;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import anywheresoftware.b4a.BA;

public class ACActionBar {
	private Activity activity;
	private Drawable upIndicator;

	public void Initialize(BA ba) {
		activity = ba.activity;
	}

	private static Toolbar toolbar(View view) {
		for (int i = 0; view instanceof ViewGroup && !(view instanceof Toolbar) && i < ((ViewGroup) view).getChildCount(); i++) {
			Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return view instanceof Toolbar ? (Toolbar) view : null;
	}

	/** Shows the up indicator as the navigation icon of a toolbar that has none, or removes it. */
	public void setShowUpIndicator(boolean show) {
		Toolbar toolbar = toolbar(activity.findViewById(android.R.id.content));
		if (show && toolbar.getNavigationIcon() == null) {
			TypedArray attributes = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
			upIndicator = attributes.getDrawable(0);
			attributes.recycle();
			toolbar.setNavigationIcon(upIndicator);
		} else if (!show && upIndicator != null && toolbar.getNavigationIcon() == upIndicator) {
			toolbar.setNavigationIcon(null);
		}
	}
}
