// Stands in for the StringFunctions library: Mid with a 1-based start, Split into a List.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** length characters from the 1-based start; a start or length past the end stops at the end. */
	public String _mid(String text, int start, int length) {
		int begin = Math.min(start - 1, text.length());
		return text.substring(begin, Math.min(begin + length, text.length()));
	}

	public List _split(String text, String delimiter) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(text.split(Pattern.quote(delimiter)))));
		return list;
	}
}
