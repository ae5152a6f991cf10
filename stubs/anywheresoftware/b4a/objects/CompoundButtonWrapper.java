// Stands in for the B4A runtime's CompoundButtonWrapper and its CheckBoxWrapper.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CompoundButtonWrapper extends ViewWrapper<CompoundButton> {
	public static class CheckBoxWrapper extends ViewWrapper<CheckBox> {
	}
}
