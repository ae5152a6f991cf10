// Stands in for the B4A Reflection library: methods and fields of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	public Activity GetActivity(BA ba) {
		return ba.activity;
	}

	public Object RunMethod(String method) throws Exception {
		return JavaObject.invoke(Target, method, new Object[0]);
	}

	/**
	 * Class.forName fails on primitive names such as java.lang.int, which the Reflection library
	 * accepts; arg also stays a String.
	 */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
	}

	public Object GetField(String field) throws Exception {
		return Target.getClass().getField(field).get(Target);
	}

	public void SetField2(String field, Object value) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				f.set(Target, value);
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}
}
