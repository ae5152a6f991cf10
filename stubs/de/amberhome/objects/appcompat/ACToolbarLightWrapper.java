// Stands in for the AppCompat library's toolbar, on android.widget.Toolbar.
package de.amberhome.objects.appcompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	public void setNavigationIconDrawable(Drawable icon) {
		getObject().setNavigationIcon(icon);
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	/** Makes the toolbar the activity's action bar, which shows the options menu, and keeps its navigation click. */
	public void InitMenuListener() {
		((Activity) getObject().getContext()).setActionBar(getObject());
		getObject().setNavigationOnClickListener((View.OnClickListener) getObject().getTag());
	}
}
