package ellarix.mandjee.ca;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The splash page: the main page registers it as PageSplash, and no page shows it.
 */
public class splash extends B4AClass.ImplB4AClass {
	public String _initialize(BA _ba) {
		ba = new BA(_ba, this, null, "ellarix.mandjee.ca.splash");
		return "";
	}
}
