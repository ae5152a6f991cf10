// Stands in for the B4A runtime's SpinnerWrapper: a Spinner over a list of strings. The position
// set from code is kept in the tag, so that only a user's pick raises ItemClick.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private static class Adapter extends ArrayAdapter<String> {
		int dropdownTextColor = Color.BLACK;

		Adapter(Context context) {
			super(context, android.R.layout.simple_spinner_item);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			TextView view = (TextView) super.getDropDownView(position, convertView, parent);
			view.setTextColor(dropdownTextColor);
			return view;
		}
	}

	private Adapter adapter() {
		if (getObject().getAdapter() == null) {
			getObject().setAdapter(new Adapter(getObject().getContext()));
		}
		return (Adapter) getObject().getAdapter();
	}

	public void Clear() {
		adapter().clear();
	}

	public void Add(String item) {
		adapter().add(item);
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++) {
			Add(String.valueOf(items.Get(i)));
		}
	}

	public String GetItem(int index) {
		return adapter().getItem(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		getObject().setTag(index);
		getObject().setSelection(index);
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
	}

	public void setDropdownTextColor(int color) {
		adapter().dropdownTextColor = color;
	}
}
