// Stands in for the B4A Phone library: SDK version, keyboard, browser intents and voice recognition.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static void HideKeyboard(ActivityWrapper activity) {
		InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	/** Listen starts the recognizer; <event>_Result(success, texts) arrives when its activity returns. */
	public static class VoiceRecognition {
		private String eventName;
		private String prompt = "";

		public void Initialize(String eventName) {
			this.eventName = eventName;
		}

		private static Intent intent() {
			return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		}

		public boolean IsSupported() {
			return !BA.applicationContext.getPackageManager().queryIntentActivities(intent(), 0).isEmpty();
		}

		public void setPrompt(String prompt) {
			this.prompt = prompt;
		}

		public void Listen(BA ba) {
			Intent intent = intent().putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
					.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			ba.startActivityForResult((resultCode, data) -> {
				ArrayList<String> texts = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				boolean success = resultCode == Activity.RESULT_OK && texts != null && !texts.isEmpty();
				List list = new List();
				list.setObject(success ? new ArrayList<Object>(texts) : new ArrayList<Object>());
				ba.raiseEvent2(this, false, eventName + "_result", false, success, list);
			}, intent);
		}
	}
}
