// Stands in for the B4A runtime's BALayout: the panel that pages and layouts are loaded into.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
	public BALayout(Context context) {
		super(context);
	}
}
