// Stands in for the B4A runtime's DateTime keyword: ticks are milliseconds since 1970.
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static int GetDayOfMonth(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}
}
