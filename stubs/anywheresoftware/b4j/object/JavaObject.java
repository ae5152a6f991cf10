// Stands in for the B4X JavaObject library: calls methods and constructors by name through reflection,
// matching boxed arguments to primitive parameters.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.activity);
		return this;
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] params = args == null ? new Object[0] : args;
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c, params)) {
				setObject(c.newInstance(params));
				return this;
			}
		}
		throw new NoSuchMethodException(className);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		return invoke(getObject(), name, args == null ? new Object[0] : args);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject result = new JavaObject();
		result.setObject(RunMethod(name, args));
		return result;
	}

	/** Calls the public method of that name whose parameters take args; a Class target means a static method. */
	public static Object invoke(Object target, String name, Object[] args) throws Exception {
		Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && fits(m, args)) {
				return m.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean fits(Executable e, Object[] args) {
		Class<?>[] types = e.getParameterTypes();
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] != null ? !t.isInstance(args[i]) : types[i].isPrimitive()) {
				return false;
			}
		}
		return true;
	}
}
