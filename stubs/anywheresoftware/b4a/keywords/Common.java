// Stands in for the B4A runtime's Common keywords (Log, Sleep, WaitFor, StartActivity ...), on Android's API.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static File File;
	public static Colors Colors;
	public static DateTime DateTime;
	public static Regex Regex;
	public static TypefaceWrapper Typeface;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Random random = new Random();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String name) throws Exception {
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, name).getObject()) {
			return new AbsObjectWrapper<>(BitmapFactory.decodeStream(in));
		}
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.activity.startActivity((Intent) intent);
	}

	/**
	 * Gives the raw exception in this stub, unlike B4A's LastException, which wraps it in an
	 * exception wrapper object.
	 */
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return Math.round(percent / 100 * BA.applicationContext.getResources().getDisplayMetrics().widthPixels);
	}

	/** Completes rs: whoever waits for it with WaitFor("complete") resumes with value, once the caller's WaitFor is in place. */
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		handler.post(() -> BA.resumeWaiting("complete", rs, new Object[] {value}));
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.waitFor(event, ba, rs, sender instanceof ResumableSubWrapper ? ((ResumableSubWrapper) sender).getObject() : sender);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		handler.postDelayed(() -> {
			try {
				rs.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, ms);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static boolean SubExists(BA ba, Object module, String sub) {
		return module instanceof B4AClass.ImplB4AClass && ((B4AClass.ImplB4AClass) module).ba.subExists(sub);
	}

	public static void CallSubNew2(BA ba, Object module, String sub, Object argument) {
		((B4AClass.ImplB4AClass) module).ba.raiseEvent2(null, true, sub, false, argument);
	}
}
