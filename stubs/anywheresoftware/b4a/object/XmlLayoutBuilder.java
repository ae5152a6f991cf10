// Stands in for the B4A XmlLayoutBuilder library: resource ids looked up by name.
package anywheresoftware.b4a.object;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	public int GetResourceId(String type, String name) {
		return BA.applicationContext.getResources().getIdentifier(name, type, BA.applicationContext.getPackageName());
	}
}
