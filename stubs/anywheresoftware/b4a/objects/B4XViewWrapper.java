// Stands in for the B4A runtime's B4XViewWrapper and XUI. LoadLayout inflates res/layout/<name>.xml,
// binds each view with an id to the module's field of that name, and sends its events to the
// module's subs <name>_click, <name>_itemclick, <name>_checkedchange and <name>_navigationitemclick.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class B4XViewWrapper extends ViewWrapper<View> {
	public static class XUI {
		public final int DialogResponse_Positive = AlertDialog.BUTTON_POSITIVE;

		/**
		 * The OK button has no listener in this stub, so no Msgbox_Result event follows, unlike
		 * XUI, which raises it when the dialog closes.
		 */
		public static void MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
		}

		/**
		 * The event name is ignored in this stub, so the panel raises no events, unlike XUI's
		 * CreatePanel.
		 */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper panel = new B4XViewWrapper();
			panel.setObject(new BALayout(ba.activity));
			return panel;
		}
	}

	/**
	 * Android XML layouts take the place here of the designer's .bal files that B4A's LoadLayout
	 * reads.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup parent = (ViewGroup) getObject();
		int id = parent.getResources().getIdentifier(name.toLowerCase(), "layout", parent.getContext().getPackageName());
		View root = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
		parent.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		for (View v : allViews(root)) {
			if (v.getId() != View.NO_ID) {
				bind(v, v.getResources().getResourceEntryName(v.getId()).toLowerCase(), ba);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, String name, BA ba) throws Exception {
		Field field = null;
		try {
			field = ba.target.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			// the view is handled by its subs only
		}
		if (field != null && AbsObjectWrapper.class.isAssignableFrom(field.getType())) {
			AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) field.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			field.set(ba.target, w);
		} else if (field != null) {
			Object custom = field.get(ba.target);
			if (custom == null) {
				custom = field.getType().getDeclaredConstructor().newInstance();
				field.set(ba.target, custom);
			}
			custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, ba.target, name);
			LabelWrapper label = new LabelWrapper();
			label.setObject(new TextView(v.getContext()));
			Map props = new Map();
			props.Initialize();
			// Props is always an empty Map and Lbl a fresh TextView in this stub, whereas B4A
			// passes the custom properties and text settings set in the designer.
			custom.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(custom, v, label, props);
		}
		if (v instanceof AdapterView) {
			((AdapterView<?>) v).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (!Integer.valueOf(position).equals(parent.getTag())) {
						parent.setTag(position);
						ba.raiseEvent2(parent, false, name + "_itemclick", false, position, parent.getItemAtPosition(position));
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		} else if (v instanceof Toolbar) {
			View.OnClickListener navigation = view -> ba.raiseEvent2(v, false, name + "_navigationitemclick", false);
			// kept for InitMenuListener, which makes the toolbar the action bar and puts this back
			v.setTag(navigation);
			((Toolbar) v).setNavigationOnClickListener(navigation);
		} else if (v instanceof CompoundButton) {
			((CompoundButton) v).setOnCheckedChangeListener((view, checked) -> ba.raiseEvent2(view, false, name + "_checkedchange", false, checked));
		} else if (ba.subExists(name + "_click")) {
			v.setOnClickListener(view -> ba.raiseEvent2(view, false, name + "_click", false));
		}
	}

	private static ArrayList<View> allViews(View v) {
		ArrayList<View> views = new ArrayList<>();
		views.add(v);
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views.addAll(allViews(((ViewGroup) v).getChildAt(i)));
			}
		}
		return views;
	}

	public BA.IterableList GetAllViewsRecursive() {
		java.util.List<View> views = allViews(getObject());
		return new BA.IterableList(views.subList(1, views.size()));
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	/**
	 * Both arguments are ignored in this stub and the text is always centred, unlike B4A, which
	 * aligns by the values given.
	 */
	public void SetTextAlignment(String vertical, String horizontal) {
		((TextView) getObject()).setGravity(Gravity.CENTER);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public int getWidth() {
		return getObject().getWidth();
	}

	public int getHeight() {
		return getObject().getHeight();
	}

	public B4XViewWrapper GetView(int index) {
		B4XViewWrapper child = new B4XViewWrapper();
		child.setObject(((ViewGroup) getObject()).getChildAt(index));
		return child;
	}

	public void AddView(View view, int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.setMargins(left, top, 0, 0);
		((ViewGroup) getObject()).addView(view, lp);
	}

	/**
	 * The duration is ignored in this stub and the change applies at once, unlike B4A, which
	 * animates it over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewGroup.MarginLayoutParams lp = getObject().getLayoutParams() instanceof ViewGroup.MarginLayoutParams
				? (ViewGroup.MarginLayoutParams) getObject().getLayoutParams() : new FrameLayout.LayoutParams(width, height);
		lp.width = width;
		lp.height = height;
		lp.setMargins(left, top, 0, 0);
		getObject().setLayoutParams(lp);
	}
}
