// Stands in for the B4A runtime's BA: one per module instance, it raises events to the module's subs
// and resumes the resumable subs that wait for them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public static Context applicationContext;
	private static final ArrayList<Object[]> waiters = new ArrayList<>();
	private static final HashMap<Integer, IOnActivityResult> pendingResults = new HashMap<>();
	public final Object target;
	public final Activity activity;
	public HashMap<String, Method> htSubs;
	private Exception lastException;

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	public static class IterableList {
		private final java.util.List<?> items;

		public IterableList(java.util.List<?> items) {
			this.items = items;
		}

		public int getSize() {
			return items.size();
		}

		public Object Get(int index) {
			return items.get(index);
		}
	}

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.target = target;
		this.htSubs = htSubs;
		activity = target instanceof Activity ? (Activity) target : parent.activity;
		if (target instanceof Activity) {
			applicationContext = activity.getApplicationContext();
			waiters.clear();
		}
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<>();
		for (Method m : cls.getMethods()) {
			if (m.getName().startsWith("_")) {
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
			}
		}
	}

	/**
	 * Always false in this stub, unlike the B4A runtime, which answers whether the code runs in
	 * rapid debugger shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Registers a resumable sub that waits for the event raised by sender. */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		waiters.add(new Object[] {event.toLowerCase(), sender, ba, rs});
	}

	/** Resumes the sub that waits for this event from this sender; false when none waits. */
	public static boolean resumeWaiting(String event, Object sender, Object[] params) {
		for (Object[] w : waiters) {
			if (w[0].equals(event.toLowerCase()) && w[1] == sender) {
				waiters.remove(w);
				try {
					((ResumableSub) w[3]).resume((BA) w[2], params);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				return true;
			}
		}
		return false;
	}

	/** Runs the module's sub for the event; a missing sub is skipped and gives null. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		// allowDuringPause and throwErrorIfMissing are ignored in this stub, unlike the B4A
		// runtime, which drops events raised while the activity is paused unless allowDuringPause
		// is set.
		event = event.toLowerCase();
		if (sender != null && resumeWaiting(event, sender, params)) {
			return null;
		}
		senderHolder.set(sender);
		try {
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound) {
					return r;
				}
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			return m == null ? null : m.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase());
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = pendingResults.size() + 1;
		pendingResults.put(code, callback);
		activity.startActivityForResult(intent, code);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = pendingResults.remove(requestCode);
		if (callback != null) {
			callback.ResultArrived(resultCode, data);
		}
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int n) {
		return String.valueOf(n);
	}
}
