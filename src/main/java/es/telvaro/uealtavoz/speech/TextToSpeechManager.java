package es.telvaro.uealtavoz.speech;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import es.telvaro.uealtavoz.interfaces.ITextToSpeechManager;
import es.telvaro.uealtavoz.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps the platform TextToSpeech and keeps pending utterances in queue and finished ones in
 * historyQueue, both keyed by utterance id in insertion order, so that resume(), next() and
 * previous() can replay them in order.
 */
public class TextToSpeechManager implements ITextToSpeechManager {

	private TextToSpeech tts;
	private Context context;
	private float speechRate;

	private OnProgressListener progressListener;
	private UtteranceProgressListener mUtteranceProgress;

	private Map<String, VoiceText> queue = Collections.synchronizedMap(new LinkedHashMap<String, VoiceText>());
	private Map<String, VoiceText> historyQueue = Collections.synchronizedMap(new LinkedHashMap<String, VoiceText>());
	private Map<String, String> mSpecialTexts;
	private boolean paused = true;
	private boolean started = false;
	/**
	 * High-water mark of the character count of queue plus history, after numbers are spelled out.
	 * It is the 100% mark for progress and drops back to 0 only on stop() or once everything has
	 * been read.
	 */
	private int initialQueueSize = 0;
	private Voice mainVoice;
	private int mStreamType;
	private String currentUtteranceId;
	private boolean forceCancelTimer;

	private Timer timer;
	private int timerProgress;
	private int currentTimerProgress;

	private static TextToSpeechManager _instance;

	/**
	 * Progress of the reading aloud: start of each text, progress inside it, and its end or error.
	 * listenAfter is true when nothing else is queued, so the listener may start listening.
	 */
	public interface OnProgressListener {
		void onStart(String text, String utteranceId);

		void onDone(String utteranceId, boolean listenAfter);

		void onError(String utteranceId, boolean listenAfter);

		void onProgress(int startIndex, int endIndex);
	}

	public class VoiceText {
		public VoiceText(String text, Voice voice) {
			this.text = text;
			this.voice = voice;
		}

		public VoiceText(String text) {
			this.text = text;
			this.voice = null;
		}

		public final String text;
		public final Voice voice;

	}

	public TextToSpeechManager(Context context, final OnProgressListener listener, Locale locale, Integer streamType,
			float speechRate, TextToSpeech.OnInitListener initListener) {
		this.context = context;
		this.speechRate = speechRate;
		mStreamType = streamType;

		if (listener != null) {
			startUtteranceListener(listener);
		}
		if (tts == null) {
			// On success the queues are replaced, so anything queued before the engine finished
			// initialising is dropped. initListener is always called and must not be null.
			tts = new TextToSpeech(context, status -> {
				if (status != TextToSpeech.ERROR) {
					queue = Collections.synchronizedMap(new LinkedHashMap<String, VoiceText>());
					historyQueue = Collections.synchronizedMap(new LinkedHashMap<String, VoiceText>());
					started = true;
					if (locale != null) {
						tts.setLanguage(locale);
					}
					tts.setSpeechRate(TextToSpeechManager.this.speechRate);
					if (mUtteranceProgress != null) {
						tts.setOnUtteranceProgressListener(mUtteranceProgress);
					}
				}
				initListener.onInit(status);
			});
		}
	}

	public TextToSpeechManager(Context context, final OnProgressListener listener,
			Locale locale, TextToSpeech.OnInitListener initListener) {
        this(context, listener, locale, AudioManager.STREAM_MUSIC, 1.1f, initListener);
    }

	public TextToSpeechManager(Context context, final OnProgressListener listener,
			TextToSpeech.OnInitListener initListener) {
        this(context, listener, null, AudioManager.STREAM_MUSIC,1.1f, initListener);
    }

	public static TextToSpeechManager getInstance(Context context, final OnProgressListener listener, Locale locale,
			Integer streamType, float speechRate, TextToSpeech.OnInitListener initListener) {
		// Later calls return the existing instance and ignore their arguments until shutdown()
		// clears it.
		if (_instance == null) {
			_instance = new TextToSpeechManager(context, listener, locale, streamType, speechRate, initListener);
		}
		return _instance;
	}

	public static TextToSpeechManager getInstance() {
		return _instance;
	}

	public TextToSpeechManager(Context context, final OnProgressListener listener,
			int streamType, TextToSpeech.OnInitListener initListener) {
		this(context, listener, null, streamType, 1.1f, initListener);
	}

	@Override
	public void setProgressListener(OnProgressListener listener) {
		progressListener = listener;
	}

	@Override
	public void addHistoryQueue(String text, Voice voice, String utteranceId) {
		if (!TextUtils.isEmpty(text)) {
			text = checkSpecialWords(text);
			historyQueue.put(utteranceId, new VoiceText(text, voice));
			int queueTextSize = getQueueTextSize() + getHistoryTextSize();
			// Both add methods only raise the mark. Example: 120 chars already counted plus 80 new
			// gives 200.
			if (initialQueueSize < queueTextSize)
				initialQueueSize = queueTextSize;
		}
	}

	@Override
	public void addQueue(String text, Voice voice, String utteranceId) {
		if (!TextUtils.isEmpty(text)) {
			text = checkSpecialWords(text);
			queue.put(utteranceId, new VoiceText(text, voice));
			int queueTextSize = getQueueTextSize() + getHistoryTextSize();
			if (initialQueueSize < queueTextSize)
				initialQueueSize = queueTextSize;
		}
	}

	@Override
	public void setSpecialTexts(Map<String, String> specialTexts) {
		mSpecialTexts = specialTexts;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int speak(CharSequence text, Voice voice, int queueMode, Map<String, String> params, String utteranceId) {
		if (text != null && !text.toString().isEmpty() && !text.toString().equals("null")) {
			text = checkSpecialWords(text.toString());
			// Only QUEUE_ADD calls are tracked; other modes reach the engine but cannot be paused,
			// skipped or replayed.
			if (queueMode == TextToSpeech.QUEUE_ADD) {
				queue.put(utteranceId, new VoiceText(text.toString(), voice));
				int queueSize = getQueueTextSize() + getHistoryTextSize();
				if (initialQueueSize < queueSize)
					initialQueueSize = queueSize;
			} else if (queueMode == TextToSpeech.QUEUE_FLUSH) {
				queue.clear();
			}
			if(voice!=null){
				setVoice(voice);
			} else if (mainVoice != null) {
				setVoice(mainVoice);
			}

			Bundle bundle = new Bundle();
			if (params != null) {
				for (String key : params.keySet()) {
					bundle.putString(key, params.get(key));
				}
			}

			return tts.speak(text.toString(), queueMode, bundle, utteranceId);
		} else {
			return TextToSpeech.ERROR;
		}
	}

	private String checkSpecialWords(String text) {
		if (mSpecialTexts != null) {
			for (String pronunciation : mSpecialTexts.keySet()) {
				// Keys are matched against the lowercased text and used as regular expressions
				// between word boundaries, so they must be lowercase. Any match lowercases the
				// whole text.
				if (text.toLowerCase().contains(pronunciation)) {
					text = text.toLowerCase().replaceAll("\\b" + pronunciation + "\\b",
							mSpecialTexts.get(pronunciation));
				} else {
					if (text.toLowerCase().contains("[...]")) {
						text = text.toLowerCase().replaceAll("\\[...\\]", "");
					}
				}
			}
		}
		return text;
	}

	@Override
	public void speakLong(String text, String utteranceId) {
		if (text != null) {
			text = checkSpecialWords(text);
			text = normalize(text);

			int sentenceNumber = 0;
			// Splits on ". " and on runs of CR or LF. Ids become utteranceId plus a 1-based
			// counter, for example "a1", "a2". Empty pieces are rejected by speak().
			for (final String sentence : Arrays.asList(text.split("\\. |\\r+|\\n+"))) {
				speak(sentence, utteranceId + String.valueOf(++sentenceNumber));
			}
		}
	}

	private String normalize(String text) {
		// Drops quoted blocks, strips the remaining HTML, then drops every word that contains # or
		// @. Each kept word is prefixed with a space, so the result starts with one.
		text = text.replaceAll("(?s)<blockquote.*?</blockquote>", "");
		text = Html.fromHtml(text).toString(); // Removing html tags.
		String result = "";
		for (final String word : Arrays.asList(text.split(" "))) {
			if (!word.matches(".*[#@].*"))
				result += " " + word;
		}
		return result;
	}

	private int getQueueTextSize() {
		int sum = 0;
		// Engine callbacks change the queue from another thread. A concurrent change is logged,
		// and the partial sum is returned.
		try {
			if (queue != null && !queue.isEmpty()) {
				for (Map.Entry<String, VoiceText> entry : new ArrayList<Map.Entry<String, VoiceText>>(queue.entrySet())) {
					if (entry.getValue() != null) {
						String numbersToText = Util.replaceNumbersToText(entry.getValue().text);
						if (!TextUtils.isEmpty(numbersToText)) {
							sum += numbersToText.length();
						}
					}
				}
			}
		} catch (ConcurrentModificationException e) {
			e.printStackTrace();
		}

		return sum;
	}

	private int getHistoryTextSize() {
		int sum = 0;
		try {
			if (historyQueue != null && !historyQueue.isEmpty()) {
				for (Map.Entry<String, VoiceText> entry : new ArrayList<Map.Entry<String, VoiceText>>(historyQueue.entrySet())) {
					if (entry.getValue() != null) {
						String numbersToText = Util.replaceNumbersToText(entry.getValue().text);
						if (!TextUtils.isEmpty(numbersToText)) {
							sum += numbersToText.length();
						}
					}
				}
			}
		} catch (ConcurrentModificationException e) {
			e.printStackTrace();
		}

		return sum;
	}

	@SuppressWarnings("deprecation")
	private int resumeSpeak(VoiceText vText, String utteranceId) {
		if (vText != null && !vText.text.isEmpty() && !vText.text.equals("null")) {
			Bundle bundle = null;
			if (utteranceId != null) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(mStreamType));
				map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);

				bundle = new Bundle();
				bundle.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(mStreamType));
				bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
			}

			Log.d("TTS_SPEAK", utteranceId + ": " + vText.text);
			// If it has custom voice, use it
			if(vText.voice != null){
				setVoice(vText.voice);
			} else if (mainVoice != null) { // by default, sets main voice
				setVoice(mainVoice);
			}
			return tts.speak(vText.text, TextToSpeech.QUEUE_ADD, bundle, utteranceId);
		} else {
			return TextToSpeech.ERROR;
		}
	}

	@Override
	public int speak(String text, Voice voice, String utteranceId) {
		return speak(text, voice, TextToSpeech.QUEUE_ADD, utteranceId);
	}

	@Override
	public int speak(String text, String utteranceId) {
		return speak(text, null, TextToSpeech.QUEUE_ADD, utteranceId);
	}

	@SuppressWarnings("deprecation")
	@Override
	public int speak(String text, Voice voice, int queueMode, String utteranceId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(mStreamType));
		if (utteranceId != null) {
			map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
		}
		Log.d("TTS_SPEAK", utteranceId + ": " + text);
		return speak(text, voice, queueMode, map, utteranceId);
	}

	/*
	 * Wrapper methods
	 */

	@Override
	public TextToSpeech getNativeTTS() {
		return tts;
	}

	@Override
	public void pause() {
		// The queue is kept, so resume() restarts from the beginning of the interrupted utterance.
		paused = true;
		if (tts != null) {
			tts.stop();
		}
	}

	@Override
	public boolean isSpeaking() {
		try {
			return tts.isSpeaking();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean isPaused() {
		// True only when nothing is sounding and items are still waiting.
		return (paused && !isSpeaking() && queue != null && !queue.isEmpty()) ? true : false;
	}

	@Override
	public void resume() {
		if (queue != null && !queue.isEmpty()) {
			paused = false;

			// Copied first, because onDone on the engine thread can remove entries while this loop
			// runs.
			List<Map.Entry<String, VoiceText>> list = new ArrayList<Map.Entry<String, VoiceText>>();
			list.addAll(queue.entrySet());
			for (Map.Entry<String, VoiceText> entry : list) {
				resumeSpeak(entry.getValue(), entry.getKey());
			}
		}
	}

	@Override
	public void stop() {
		paused = true;
		if (timer != null) {
			timer.cancel();
		}
		forceCancelTimer = true;

		if (tts != null) {
			tts.stop();
		}
		if (queue != null) {
			queue.clear();
		}
		if (historyQueue != null) {
			historyQueue.clear();
		}
		initialQueueSize = 0;
	}

	@Override
	public void shutdown() {
		if (tts != null) {
			tts.shutdown();
		}
		if (timer != null) {
			timer.cancel();
		}
		forceCancelTimer = true;
		_instance = null;
	}

	@Override
	public int setSpeechRate(float speechRate) {
		if (tts != null) {
			// The stored rate also sets the tick length of the next progress simulation. The 0
			// returned without an engine equals TextToSpeech.SUCCESS.
			this.speechRate = speechRate;
			return tts.setSpeechRate(speechRate);
		}
		return 0;
	}

	@Override
	public Set<Voice> getVoices() {
		try {
			return tts.getVoices();
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public List<TextToSpeech.EngineInfo> getEngines() {
		return tts.getEngines();
	}

	@Override
	public Set<Locale> getAvailableLanguages() {
		return tts.getAvailableLanguages();
	}

	@Override
	public Voice getDefaultVoice() {
		return tts.getDefaultVoice();
	}

	@Override
	public String getDefaultEngine() {
		return tts.getDefaultEngine();
	}

	@Override
	public int setLanguage(Locale loc) {
		return tts.setLanguage(loc);
	}

	@Override
	public int isLanguageAvailable(Locale loc) {
		return tts.isLanguageAvailable(loc);
	}

	@Override
	public int setAudioAttributes(AudioAttributes audioAttributes) {
		return tts.setAudioAttributes(audioAttributes);
	}

	@Override
	public int setPitch(float pitch) {
		return tts.setPitch(pitch);
	}

	private int setVoice(Voice voice) {
		return tts.setVoice(voice);
	}

	@Override
	public void setMainVoice(Voice mainVoice) {
		this.mainVoice = mainVoice;
	}

	@Override
	public boolean isStarted() {
		return started;
	}

	@Override
	public String getCurrentText() {
		VoiceText current = currentUtteranceId != null ? queue.get(currentUtteranceId) : null;
		return (isSpeaking() && current != null) ? current.text : "";
	}

	@SuppressWarnings("deprecation")
	@Override
	public int playSilentUtterance(long durationInMs, int queueMode, String utteranceId) {
		return tts.playSilentUtterance(durationInMs, queueMode, utteranceId);
	}

	@Override
	public void next() {
		// pause() sets paused, so onDone does not move anything. The current item is moved to
		// history here instead. At least one other item must remain for the replay.
		if (isSpeaking() && queue.size() > 1) {
			pause();
			if (progressListener != null) {
				progressListener.onDone(currentUtteranceId, false);
			}
			historyQueue.put(currentUtteranceId, queue.get(currentUtteranceId));
			queue.remove(currentUtteranceId);
			resume();
		}
	}

	@Override
	public void previous() {
		if (isSpeaking() && historyQueue.size() > 0) {
			pause();

			String lastInHistory = (String) historyQueue.keySet().toArray()[historyQueue.size() - 1];
			// A LinkedHashMap cannot prepend, so the queue is rebuilt with the last history entry
			// first.
			Map<String, VoiceText> newQueue = new LinkedHashMap<String, VoiceText>();
			if (progressListener != null) {
				progressListener.onDone(currentUtteranceId, false);
			}
			newQueue.put(lastInHistory, historyQueue.get(lastInHistory));
			synchronized (queue) {
				newQueue.putAll(queue);
			}

			queue = Collections.synchronizedMap(newQueue);
			historyQueue.remove(lastInHistory);

			resume();
		}
	}

	/**
	 * Set a listener to receive feedback from the engine.
	 * <p>
	 * Note: This is necessary to simulate reading progress.
	 *
	 * @param listener
	 */
	private void startUtteranceListener(final OnProgressListener listener) {
		// The callbacks cast context to Activity, so a listener may only be given together with an
		// Activity context.
		this.progressListener = listener;
		mUtteranceProgress = new UtteranceProgressListener() {

			@Override
			public void onStart(String utteranceId) {
				paused = false;
				currentUtteranceId = utteranceId;
				VoiceText voiceText = queue.get(utteranceId);
				final String currentText = voiceText != null ? voiceText.text : null;
				((Activity) context).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (progressListener != null) {
							progressListener.onStart(currentText, utteranceId);
						}
					}
				});

				// Init progressbar
				int currentProgress = getQueueTextSize(); // all but current
				// Characters already read. Example: mark 300, queue 200 including the current 50
				// gives from 100 and to 150.
				final int percentProgress = initialQueueSize - currentProgress;
				// Starts current progress
				if (currentText != null) {
					String textToReadSize = Util.replaceNumbersToText(currentText);
					if (!TextUtils.equals(textToReadSize, currentText)) {
						Log.d("UTIL_REPLACE_NUMS", currentText + " -> " + textToReadSize);
					}
					int absoluteProgress = percentProgress + textToReadSize.length();
					startProgressSimulation(textToReadSize, utteranceId, percentProgress, absoluteProgress,
							progressListener);
				}
			}

			@Override
			public void onDone(String utteranceId) {
				// While paused the finished utterance stays queued, so resume() plays it again.
				if (!paused) {
					historyQueue.put(utteranceId, queue.get(utteranceId));
					queue.remove(utteranceId);
					// When the queue empties, history is cleared, so previous() has nothing to go
					// back to after a full read.
					if (queue == null || queue.isEmpty()) { // All read
						historyQueue.clear();
					}
					// Stops the progress simulation
					forceCancelTimer = true;

					int queueTextSize = getQueueTextSize();
					if (initialQueueSize > queueTextSize) {
						// Guarded by mark > remaining, so the divisor is never zero. Example: 300
						// and 150 remaining gives 50.
						final int percentProgress = (initialQueueSize - queueTextSize) * 100 / initialQueueSize;
						((Activity) context).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (progressListener != null) {
									progressListener.onProgress(0, percentProgress);
								}
							}
						});
					}

					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (progressListener != null) {
								progressListener.onDone(utteranceId, queue == null || queue.isEmpty());
							}
						}
					});

					if (queue != null && queue.isEmpty()) {
						if (progressListener != null) {
							((Activity) context).runOnUiThread(new Runnable() {

								@Override
								public void run() {
									progressListener.onProgress(0, 0);
									// Reset on the UI thread, after the progress has been reported
									// as 0.
									initialQueueSize = 0;
								}
							});
						}
					}
				}
			}

			@Override
			public void onError(String utteranceId) {
				// Unlike onDone, this moves the item even while paused.
				historyQueue.put(utteranceId, queue.get(utteranceId));
				queue.remove(utteranceId);

				int queueTextSize = getQueueTextSize();
				if (initialQueueSize > queueTextSize) {
					final int percentProgress = (initialQueueSize - queueTextSize) * 100 / initialQueueSize;
					((Activity) context).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (progressListener != null) {
								progressListener.onProgress(0, percentProgress);
							}
						}
					});
				}

				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (progressListener != null) {
							progressListener.onError(utteranceId, queue == null || queue.isEmpty());
						}
					}
				});

				if (queue != null && queue.isEmpty()) {
					if (progressListener != null) {
						((Activity) context).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressListener.onProgress(0, 0);
								initialQueueSize = 0;
							}
						});
					}
				}

			}
		};
	}

	/**
	 * Emulates text reading progress.
	 * <p>
	 * It starts at <b>from</b> and finishes at <b>to</b>, advancing while the engine is speaking.
	 *
	 * @param currentText
	 * @param utteranceId
	 * @param from
	 * @param to
	 * @param listener
	 */
	private void startProgressSimulation(final String currentText, final String utteranceId,
			final int from, final int to, final OnProgressListener listener) {
		// The simulation runs only if the target lies beyond the start. Any earlier timer is
		// cancelled, so only one runs at a time.
		if (listener != null && to > from) {
			forceCancelTimer = false;
			if (timer != null) {
				timer.cancel();
			}
			timerProgress = from;
			currentTimerProgress = 0;

			// Starts a timer
			timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					// initialQueueSize can be reset to 0 on the UI thread mid-run. This check and
					// the ArithmeticException catch below both cover that case.
					if (currentText.length() == 0 || initialQueueSize == 0) {
						cancel();
						return;
					}
					if (forceCancelTimer || timerProgress >= to) {
						cancel();
					} else if (tts.isSpeaking()) { // keeps running
						// Advances 4 characters per tick, but only while the engine is actually
						// speaking, so pauses freeze the bar.
						timerProgress += 4;
						currentTimerProgress += 4;
						((Activity) context).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								try {
									// First value: percent of the current utterance. Second value:
									// percent of the whole session.
									listener.onProgress(currentTimerProgress * 100 / currentText.length(),
											timerProgress * 100 / initialQueueSize);
								} catch (ArithmeticException e) {
									e.printStackTrace();
								}
							}
						});
					}
				}
			}, 0, getPeriodBySpeechRate());
		}
	}

	private long getPeriodBySpeechRate() {
		long period;
		// Tick length in ms. Rate 0.5 gives 360, rate 1 gives 320, the default 1.1 gives 290 and
		// rate 2 gives 160. At rate 1 that is 4 chars per 320 ms, or 12.5 chars per second.
		if (speechRate < 1) { // range [0->1]
			period = (long) ((2 - speechRate) * 240);
		} else {
			period = (long) (320 / speechRate);
		}
		return period;
	}

}
