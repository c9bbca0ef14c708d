/*
 * Sends text to Android's TextToSpeech engine and records each utterance by id in a queued map and
 * a finished map. Text passes through applyReplacements before it is stored or spoken. speak
 * stores one utterance and sends it at once, while speakQueued re-sends every stored queued entry
 * in insertion order. Every add recomputes peakLength from the formatted lengths of both maps.
 * speakQueued clears the ready flag, and stopAndClear sets it again, stops the engine, cancels the
 * timer and empties both maps.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

public final class TtsManager {

    /**
     * Keys can only match if they are lower case, since they are tested against lower-cased text.
     * Each key is placed into a regex as is, and each value is used as a regex replacement string.
     * Null skips all replacing.
     */
    public HashMap replacements;
    /**
     * Because the map keeps insertion order, speakQueued speaks ids in the order they were first
     * added. Putting an existing id again replaces its text but keeps its place.
     */
    public Map queuedUtterances;
    public Map finishedUtterances;
    public TextToSpeech tts;
    public int streamType;

    /**
     * Set false when speakQueued starts a batch and true again by stopAndClear; isReadyToSpeak
     * requires it.
     */
    public boolean ready;
    public boolean stopped;

    public String lastText;

    public float speechRate;
    public int volume;

    public Activity activity;

    public Timer timer;

    // Text offset the running progress timer started from, and how far it has advanced since
    public int progressStart;
    public int progressOffset;

    // Largest combined length of queued and finished text seen so far
    public int peakLength;

    public int pitch;

    public SpeechListener utteranceListener;
    public TtsProgressListener progressListener;

    public Voice defaultVoice;

    public static TtsManager instance;

    /**
     * Starts the engine for the activity: TtsInitListener sets the locale, the speech rate and the progress listener
     * once the engine is up, then hands the status to callback. Utterance events go to listener.
     */
    public TtsManager(Activity activity, SpeechListener listener, Locale locale, int streamType, float speechRate,
                      TtsInitListener2 callback) {
        this.activity = activity;
        this.streamType = streamType;
        this.speechRate = speechRate;
        // Nothing is playing yet; the maps exist before the engine is up (TtsInitListener renews them).
        this.ready = true;
        this.queuedUtterances = Collections.synchronizedMap(new LinkedHashMap());
        this.finishedUtterances = Collections.synchronizedMap(new LinkedHashMap());
        this.utteranceListener = listener;
        this.progressListener = new TtsProgressListener(this);
        // Built last, so every other field is already set when the init listener runs.
        this.tts = new TextToSpeech(activity, new TtsInitListener(this, locale, callback));
    }

    /**
     * The shared manager: built on the first call, later calls return it and ignore their arguments until
     * ActivityHolder.stopAndShutdownTTS clears it.
     */
    public static TtsManager getInstance(Activity activity, SpeechListener listener, Locale locale, int streamType,
                                         float speechRate, TtsInitListener2 callback) {
        if (instance == null) {
            instance = new TtsManager(activity, listener, locale, streamType, speechRate, callback);
        }
        return instance;
    }

    /**
     * Null or empty text is ignored, and re-adding an id overwrites its entry. The peak only
     * rises: with 12 queued and 30 finished characters and a peak of 40, it becomes 42.
     */
    public final void addFinished(String text, String utteranceId) {
        if (!TextUtils.isEmpty(text)) {
            String formattedText = applyReplacements(text);
            finishedUtterances.put(utteranceId, new Utterance(formattedText, null));
            int currentCount = getQueuedLength() + getFinishedLength();
            if (peakLength < currentCount) {
                peakLength = currentCount;
            }
        }
    }

    public final void addQueued(String text, String utteranceId) {
        if (!TextUtils.isEmpty(text)) {
            String formattedText = applyReplacements(text);
            queuedUtterances.put(utteranceId, new Utterance(formattedText, null));
            int currentCount = getQueuedLength() + getFinishedLength();
            if (peakLength < currentCount) {
                peakLength = currentCount;
            }
        }
    }

    // Lower-cases the text and swaps whole words found in the replacement map
    public final String applyReplacements(String text) {
        if (replacements != null) {
            for (Object key : replacements.keySet()){
                // contains is a plain substring test, so a key can lower-case the text without
                // swapping a word. With key "dr" mapped to "doctor", "Drive on" becomes "drive
                // on", while "Dr here" becomes "doctor here".
                if (text.toLowerCase().contains((String) key)) {
                    text = text.toLowerCase().replaceAll("\\b"+key+"\\b", (String) replacements.get(key));
                } else {
                    // This removal runs only for a key that was not found. Its pattern removes a
                    // bracket, any three characters and a bracket, so "[abc]" goes as well as
                    // "[...]".
                    if (text.toLowerCase().contains("[...]")) {
                        text = text.toLowerCase().replaceAll("\\[...\\]", "");
                    }
                }
            }
        }
        // Text keeps its original case when no branch fired, for example when replacements is
        // null.
        return text;
    }

    /**
     * Lengths are taken after TextCleaner.formatNumbersInText, not from the stored text. Null
     * values add nothing. A copy of the map is counted, so the engine thread's changes cannot
     * break the loop.
     */
    public final int getFinishedLength() {
        int length = 0;
        try {
            if (finishedUtterances != null && !finishedUtterances.isEmpty()) {
                for (Object entrySet : new ArrayList(finishedUtterances.entrySet())) {
                    Map.Entry entry = (Map.Entry) entrySet;
                    if (entry.getValue() != null) {
                        String queuedUtterance = MiscUtils2.formatNumbersInText(((Utterance) entry.getValue()).text);
                        if (!TextUtils.isEmpty(queuedUtterance)) {
                            int l = queuedUtterance.length();
                            length += l;
                        }
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            // In this case the sum reached so far is returned, which may be 0.
            e.printStackTrace();
        }
        return length;
    }

    /**
     * Counts the queued map exactly as getFinishedLength counts the finished one, so both feed
     * peakLength in the same units.
     */
    public final int getQueuedLength() {
        int length = 0;
        try {
            if (queuedUtterances != null && !queuedUtterances.isEmpty()) {
                for (Object entrySet : new ArrayList(queuedUtterances.entrySet())) {
                    Map.Entry entry = (Map.Entry) entrySet;
                    if (entry.getValue() != null) {
                        String queuedUtterance = MiscUtils2.formatNumbersInText(((Utterance) entry.getValue()).text);
                        if (!TextUtils.isEmpty(queuedUtterance)) {
                            int l = queuedUtterance.length();
                            length += l;
                        }
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * speakQueued does not remove entries, so after a batch the queue stays non-empty until
     * stopAndClear runs.
     */
    public final boolean isReadyToSpeak() {
        if (ready) {
            if (!isSpeaking()) {
                return queuedUtterances != null && !queuedUtterances.isEmpty();
            }
        }
        return false;
    }

    public final boolean isSpeaking() {
        boolean speaking;
        try {
            speaking = tts.isSpeaking();
        } catch(IllegalArgumentException e) {
            // An IllegalArgumentException from the engine counts as not speaking, so callers get
            // false instead of the exception.
            speaking = false;
            e.printStackTrace();
        }
        return speaking;
    }

    public final void speakQueued() {
        TextToSpeech textToSpeech = tts;
        if (queuedUtterances != null && !queuedUtterances.isEmpty()) {
            String utteranceValue;
            Bundle params;
            ready = false;
            /*  text is checked before speaking */
            ArrayList<Object> playbackList = new ArrayList<>();
            // Iterates over a copy, so puts made during the loop don't disturb it.
            playbackList.addAll(queuedUtterances.entrySet());
            for (Object obj : playbackList) {
                Map.Entry entry = (Map.Entry) obj;
                String utteranceKey = (String) entry.getKey();
                Utterance utterance = (Utterance) entry.getValue();
                Voice voice = null;
                int streamType = this.streamType;
                if (utterance != null) {
                    utteranceValue = utterance.text;
                    voice = utterance.voice;
                } else {
                    utteranceValue = null;
                }
                // Entries with no utterance, empty text or the literal text "null" are skipped.
                if (utterance != null && !utteranceValue.isEmpty() && !utteranceValue.equals("null")) {
                    HashMap<String, String> ttsParams = null;
                    if (utteranceKey != null) {
                        ttsParams = new HashMap<>();
                        ttsParams.put("streamType", String.valueOf(streamType));
                        ttsParams.put("utteranceId", utteranceKey);
                        params = new Bundle();
                        params.putInt("streamType", streamType);
                        params.putString("utteranceId", utteranceKey);
                    } else {
                        params = null;
                    }
                    Log.d("TTS_SPEAK", utteranceKey + ": " + utteranceValue);
                    // If neither the utterance nor defaultVoice supplies a voice, the engine keeps
                    // the one set last.
                    if (voice != null) {
                        textToSpeech.setVoice(voice);
                    } else {
                        if (defaultVoice != null) {
                            textToSpeech.setVoice(defaultVoice);
                        }
                    }
                    // Queue mode 1 is TextToSpeech.QUEUE_ADD, so each entry is appended behind
                    // what is already playing.
                    textToSpeech.speak(utteranceValue, 1, params, utteranceKey);
                }
            }
        }
    }

    /**
     * Returns -1 for rejected text, matching TextToSpeech.ERROR, and otherwise the engine's result
     * for the speak call.
     */
    public final int speak(String text, Voice voice, String utteranceId) {
        HashMap<String, String> ttsParams = new HashMap<>();
        ttsParams.put("streamType", String.valueOf(streamType));
        if (utteranceId != null) {
            ttsParams.put("utteranceId", utteranceId);
        }
        Log.d("TTS_SPEAK", utteranceId + ": " + text);
        return speakInternal(text, voice, ttsParams, utteranceId);
    }

    public final int speakInternal(String text, Voice voice, HashMap<String, String> ttsParams, String utteranceId) {
        TextToSpeech textToSpeech = tts;
        if (text != null && !text.toString().isEmpty() && !text.toString().equals("null")) {
            String content = text.toString();
            String formattedText = applyReplacements(content);
            // The formatted text, not the raw argument, is stored and spoken. A null utteranceId
            // is stored as a null key.
            queuedUtterances.put(utteranceId, new Utterance(formattedText, voice));
            int currentCount = getQueuedLength() + getFinishedLength();
            if (peakLength < currentCount) {
                peakLength = currentCount;
            }
            if (voice != null) {
                textToSpeech.setVoice(voice);
            } else {
                if (defaultVoice != null) {
                    textToSpeech.setVoice(defaultVoice);
                }
            }
            Bundle params = new Bundle();
            if (ttsParams != null) {
                for (Object key : ttsParams.keySet()) {
                    String k = (String) key;
                    String v = ttsParams.get(k);
                    // speak put streamType in as a decimal string, and it is turned back into an
                    // int here. With streamType 3 and id "u1", the Bundle gets
                    // putInt("streamType", 3) and putString("utteranceId", "u1").
                    if ("streamType".equals(k) && v != null) {
                        params.putInt(k, Integer.parseInt(v));
                    } else {
                        params.putString(k, v);
                    }
                }
            }
            return textToSpeech.speak(formattedText, 1, params, utteranceId);
        } else {
            return -1;
        }
    }

    public final void stopAndClear() {
        // progressStart and progressOffset are not reset here.
        ready = true;
        if (timer != null) {
            // A cancelled java.util.Timer rejects any further scheduling, and the field still
            // holds the cancelled instance.
            timer.cancel();
        }
        stopped = true;
        if (tts != null) {
            tts.stop();
        }
        if (queuedUtterances != null) {
            queuedUtterances.clear();
        }
        if (finishedUtterances != null) {
            finishedUtterances.clear();
        }
        peakLength = 0;
    }

}
