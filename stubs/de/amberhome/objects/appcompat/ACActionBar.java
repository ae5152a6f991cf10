// Stands in for the AppCompat library's action bar, on the activity's android.app.ActionBar.
package de.amberhome.objects.appcompat;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ACActionBar {
	private Activity activity;

	public void Initialize(BA ba) {
		activity = ba.activity;
	}

	public void setShowUpIndicator(boolean show) {
		if (activity.getActionBar() != null) {
			activity.getActionBar().setDisplayHomeAsUpEnabled(show);
		}
	}
}
