package ellarix.mandjee.ca;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The folder whose files the app may share with other apps.
 */
public class fileprovider {
	public String _sharedfolder = "";

	public String _initialize(BA ba) {
		_sharedfolder = File.getDirInternal();
		return "";
	}
}
