// Stands in for the DateUtils library: day and month names in the device language.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class dateutils {
	public static String _getdayofweekname(BA ba, long ticks) {
		return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(ticks));
	}

	public static String _getmonthname(BA ba, long ticks) {
		return new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date(ticks));
	}
}
