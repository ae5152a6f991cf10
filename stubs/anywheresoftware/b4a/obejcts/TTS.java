// Stands in for the B4A TTS library (package spelled as its callers spell it): the platform TextToSpeech,
// raising <event>_Ready(success) once the engine is up.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Locale;

public class TTS extends AbsObjectWrapper<TextToSpeech> {
	public void Initialize(BA ba, String eventName) {
		setObject(new TextToSpeech(ba.activity,
				status -> ba.raiseEvent2(this, false, eventName + "_ready", false, status == TextToSpeech.SUCCESS)));
	}

	public boolean SetLanguage(String language, String country) {
		return getObject().setLanguage(new Locale(language, country)) >= TextToSpeech.LANG_AVAILABLE;
	}

	public void Speak(String text, boolean clearQueue) {
		getObject().speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
	}

	public void setPitch(float pitch) {
		getObject().setPitch(pitch);
	}

	public void setSpeechRate(float rate) {
		getObject().setSpeechRate(rate);
	}

	public void Stop() {
		getObject().stop();
	}

	public void Release() {
		getObject().shutdown();
	}
}
