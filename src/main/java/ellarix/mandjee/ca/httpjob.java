package ellarix.mandjee.ca;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One download for the module of the BA it is given: _download fetches the address on a background thread, then raises JobDone (the job
 * is the sender and the argument) on the main thread, whether it succeeded or not.
 */
public class httpjob {
	public boolean _success;
	private BA ba;
	private String text;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		return "";
	}

	public String _download(String link) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
				try (InputStream in = connection.getInputStream()) {
					text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					_success = true;
				}
			} catch (Exception e) {
				Common.LogImpl("httpjob", link + ": " + e, 0);
			}
			new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent2(this, false, "jobdone", false, this));
		}).start();
		return "";
	}

	public String _getstring() {
		return text;
	}

	public String _release() {
		text = null;
		return "";
	}
}
