package com.gi.elmundo.main.services.rosa;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Clase implementada para leer en voz alta una cadena de texto.
 * Se usa en Rosa cuando el articulo no tiene enclosure
 */
public class TTSAndroid {
	TextToSpeech.OnInitListener onInitListener;
	static TextToSpeech tts;
	static boolean ttsReady;
	static String pendingText;

	/**
	 * The engine starts asynchronously, so the latest text is kept until onInit and spoken from
	 * there.
	 */
	private static void initTTS(final Context context, final String textToSpeak) {
		ttsReady = false;
		pendingText = textToSpeak;
		tts = new TextToSpeech(context, new OnInitListenerMine(context, textToSpeak));
	}
	
	public static void speak(Context context, String text) {
		if (tts == null) {
			initTTS(context, text);
		} else if (!ttsReady) {
			pendingText = text;
		} else {
			// QUEUE_FLUSH drops anything still queued.
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	public static boolean isSpeaking() {
		boolean speaking = false;
		if (tts != null && tts.isSpeaking())
			speaking = true;
		return speaking;
	}

	public static void stopTTS() {
		if (tts != null) {
			tts.stop();
			// After shutdown the reference is cleared so the next speak creates a new engine.
			tts.shutdown();
			tts=null;
		}
	}
	
	private static class OnInitListenerMine implements TextToSpeech.OnInitListener {

		String textToSpeak;
		Context context;
		
		public OnInitListenerMine(Context context, String textToSpeak){
			this.textToSpeak = textToSpeak;
			this.context = context;
		}
		
		public void onInit(int status) {
			ttsReady = true;
			if (status == TextToSpeech.SUCCESS) {
				Locale locale = new Locale("es");
				int rta = tts.setLanguage(locale);
				// If Spanish is unavailable the pending text is not spoken.
				if (rta != TextToSpeech.LANG_MISSING_DATA && rta != TextToSpeech.LANG_NOT_SUPPORTED) {
					speak(context, pendingText);
				}
			}
		}
	}
}
