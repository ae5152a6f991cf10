// Stands in for the CustomListView library: a vertical, scrolling list of panels, each added with a value.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
	private LinearLayout items;

	/**
	 * This stub ignores callback and eventName, so it raises no events, unlike CustomListView.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		items = new LinearLayout(ba.activity);
		items.setOrientation(LinearLayout.VERTICAL);
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper label, Map props) {
		ScrollView scroll = new ScrollView(items.getContext());
		scroll.addView(items);
		((ViewGroup) base).addView(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return "";
	}

	public String _clear() {
		items.removeAllViews();
		return "";
	}

	/**
	 * Value is dropped, unlike CustomListView, which stores it.
	 */
	public String _add(B4XViewWrapper panel, Object value) {
		items.addView(panel.getObject());
		return "";
	}

	public B4XViewWrapper _getpanel(int index) {
		B4XViewWrapper panel = new B4XViewWrapper();
		panel.setObject(items.getChildAt(index));
		return panel;
	}

	/** The index of the item that holds the view. */
	public int _getitemfromview(B4XViewWrapper view) {
		View v = view.getObject();
		while (v.getParent() != items) {
			v = (View) v.getParent();
		}
		return items.indexOfChild(v);
	}
}
