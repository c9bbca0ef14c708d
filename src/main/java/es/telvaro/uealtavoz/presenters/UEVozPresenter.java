/*
 * Abstract presenter for a voice chat screen that alternates a text-to-speech engine and a speech
 * recognizer and drives a view controller's buttons, wave view and message list. Recognizer
 * callbacks (onBeginningOfSpeech, onError, onResults) and TTS callbacks (onStart, onDone, onError)
 * both arrive here. TTS onStart destroys any live recognizer, and onDone with listenAfter builds a
 * fresh one, so speaking and listening take turns. Subclasses supply the abstract hooks, which run
 * after the base handling. Firebase Realtime Database supplies word maps ("words" for TTS,
 * "synonyms" for the recognizer) and receives logged utterances through one static handle created
 * lazily with persistence on.
 */
package es.telvaro.uealtavoz.presenters;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.protobuf.Struct;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.interfaces.ISpeechRecognizerManager;
import es.telvaro.uealtavoz.interfaces.ITextToSpeechManager;
import es.telvaro.uealtavoz.interfaces.IUEVozPresenter;
import es.telvaro.uealtavoz.interfaces.IUEVozViewController;
import es.telvaro.uealtavoz.speech.SpeechRecognizerManager;
import es.telvaro.uealtavoz.speech.TextToSpeechManager;
import es.telvaro.uealtavoz.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses must set mUEVozViewController before any callback, since it is dereferenced without a
 * null check; tts may be null, and speak calls are then skipped.
 */
public abstract class UEVozPresenter implements IUEVozPresenter, TextToSpeechManager.OnProgressListener, SpeechRecognizerManager.RecognitionManagerListener  {

    private static final String TAG = "ALTAVOZ_PRESENTER";
    public static final String LOW_RATE = "lowRate";
    /**
     * Utterance id whose onDone runs stopSpeechAndRecognizer and skips onSpeakDone.
     */
    public static final String SPEECH_AND_STOP = "SPEECH_AND_STOP";
    /**
     * Utterance id for timeout prompts; onStart leaves speechBeep unchanged for it and excludes it
     * from lastUtteranceId.
     */
    public static final String NO_SPEECH = "NO_SPEECH";
    public static final String NOT_UND = "NOT_UND";

    protected ITextToSpeechManager tts;
    protected ISpeechRecognizerManager speechManager;
    protected IUEVozViewController mUEVozViewController;
    /**
     * Static, so every presenter instance shares the handle created by the first initFirebase
     * call.
     */
    protected static FirebaseDatabase database;
    /**
     * True while the current utterance is a NOT_UND or NO_SPEECH prompt; lastUtteranceId then
     * still holds the id spoken before the prompt.
     */
    protected boolean notUnderstandOrNotSpeech = false;
    /**
     * Holds the "words" map only until it reaches tts, then set back to null; it stays filled only
     * if tts was null when the data arrived.
     */
    protected Map<String, String> specialWords;
    protected Map<String, String> synonyms;  // palabras que el reconocedor por voz no está interpretando correctamente
    /**
     * Drives the random wave animation between onBeginningOfSpeech and onEndOfSpeech, onResults or
     * a stop.
     */
    Timer timer;
    int[] timeoutResponses = { R.string.no_oido_nada, R.string.no_oido_nada_2};
    protected String lastUtteranceId;
    int[] noRecogResponses = { R.string.no_entendido, R.string.sigo_sin_entender};
    /**
     * Flips on every error code 6; starting true, the first timeout only restarts the recognizer
     * silently.
     */
    private boolean speechBeep = true;
    /**
     * Counts spoken timeout prompts in a row; reset by a stop, a speak-now click or any result.
     */
    private int timeoutControl = 0;
    /**
     * Keeps the synonyms listener attached at most once per presenter.
     */
    private boolean synonymsListenerAdded = false;

    @Override
    public void stopSpeechAndRecognizer() {
        timeoutControl = 0;
        if (timer != null) timer.cancel();
        // onStart destroys the recognizer whenever TTS begins, so only one of the two is active
        // and this branch stops just that one.
        if (tts != null && (tts.isSpeaking() || tts.isPaused())) {
            onTtsPause();
            tts.stop();
        } else {
            if (speechManager != null) speechManager.cancel();
        }
        mUEVozViewController.showSpeakButton(true);
        mUEVozViewController.showStopHearButton(false);
        mUEVozViewController.showWaveView(false);
    }

    @Override
    public void onSpeakNowClicked() {
        timeoutControl = 0;
        // Nothing happens when tts is null; otherwise every branch ends with a new recognizer.
        if (tts != null) {
            if (tts.isSpeaking() || tts.isPaused()) {
                onTtsPause();
                tts.stop();
                startVoiceRecognizer();
            } else {
                if (speechManager != null) {
                    speechManager.cancel();
                    speechManager.destroy();
                    speechManager = null;
                    startVoiceRecognizer();
                } else {
                    startVoiceRecognizer();
                }
            }
        }
    }

    /**
     * The overloads all funnel into tts.speak; string ids are resolved through the activity, the
     * default id is "INFO_MESSAGE", and the voice-less forms pass a null voice.
     */
    protected void speak(int stringId) {
        speak(stringId, "INFO_MESSAGE");
    }

    protected void speak(String text) {
        speak(text, "INFO_MESSAGE");
    }

    protected void speak(String text, String utteranceId) {
        if (tts != null) tts.speak(text, utteranceId);
    }

    protected void speak(int stringId, String utteranceId) {
        String text = mUEVozViewController.getActivity().getString(stringId);
        if (tts != null) tts.speak(text, utteranceId);
    }

    protected void speak(String text, Voice voice, String utteranceId) {
        // Uses speech rate 1 when no rate is given.
        speak(text, voice, 1, utteranceId);
    }

    protected void speak(int stringId, int speechRate, String utteranceId) {
        String text = mUEVozViewController.getActivity().getString(stringId);
        speak(text, speechRate, utteranceId);
    }

    protected void speak(String text, int speechRate, String utteranceId) {
        if (tts != null) tts.speak(text, null, speechRate, utteranceId);
    }

    protected void speak(String text, Voice voice, int speechRate, String utteranceId) {
        if (tts != null) tts.speak(text, voice, speechRate, utteranceId);
    }

    @Override
    public void speakText(String text) {
        speak(text);
    }

    protected abstract boolean isGeneralText(String utteranceId);
    protected abstract void onSpeakStart(String text, String utteranceId);
    protected abstract void onSpeakDone(String utteranceId, boolean listenAfter);
    protected abstract void onSpeakError(String utteranceId, boolean listenAfter);
    protected abstract void onSpeakProgress(int startIndex, int endIndex);
    protected abstract void onVoiceRecognizerInitialized(String message);
    protected abstract void onVoiceRecognized(String text, List<String> confidence_scores, float confidence, String action, Struct parameters, String fulfillment);
    protected abstract void onTtsPause();

    protected void loadFirebaseWords() {
        initFirebase();
        if (database == null) return;

        DatabaseReference ref = database.getReference("words");
        ref.keepSynced(true);

        ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The cast expects the node to be an object of string values; the listener stays
                // attached, so each later change replaces the map and reapplies it.
                specialWords = (HashMap<String, String>) dataSnapshot.getValue();
                if (specialWords != null && specialWords.size() > 0) {
                    if (tts != null) {
                        tts.setSpecialTexts(specialWords);
                        specialWords = null;
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w("UEVozPresenter", "getUser:onCancelled", databaseError.toException());
            }
        });
    }

    /**
     * With a score, writes {ratio, text, accion} at speech/userId/"(Android) <model>"/"<yyyy-MM-dd
     * HH:mm:ss>"; without one, writes the plain message at speech/userId/"(Android) <model> -
     * <timestamp>". Keys have one-second resolution, so two writes in the same second for the same
     * user and model land on one key and the later replaces the earlier.
     */
    protected void firebaseWrite(String message, String userId, Float score, String action) {
        initFirebase();
        if (database == null) return;

        DatabaseReference ref = database
                .getReference("speech");
        ref.keepSynced(true);
        Map<String, Object> tempMap = new HashMap<>();
        // Formats with the device's default locale and time zone.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (score != null) {
            tempMap.put("ratio", score);
            tempMap.put("text", message);
            tempMap.put("accion", action);
            ref.child(userId).child("(Android) " + Build.MODEL).child(sdf.format(Calendar.getInstance().getTime()))
                    .setValue(tempMap);
        } else {
            ref.child(userId).child("(Android) " + Build.MODEL + " - " + sdf.format(Calendar.getInstance().getTime()))
                    .setValue(message);
        }
    }

    private void initFirebase() {
        if (database == null) {
            try {
                // The field is assigned before setPersistenceEnabled, so if that call throws, the
                // handle stays set and later calls skip this block.
                database = FirebaseDatabase.getInstance();
                database.setPersistenceEnabled(true);
            } catch (IllegalStateException | DatabaseException ise) {
                Log.d("FirebaseDatabase", "No se ha configurado FIREBASE");
            }
        }
    }

    /********************** Voice Recognizer listener ********************************/

    @Override
    public void onBeginningOfSpeech() {
        Log.i(TAG, "onBeginningOfSpeech");
        // Cancels any earlier timer so only one animation task runs.
        if (timer != null) timer.cancel();
        timer = new Timer();
        // Fires at once and then every 300 ms on the timer's own thread, feeding a random level
        // from Util.randInt(0, 5) to the wave view.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mUEVozViewController.getWaveView().onRmsChanged(Util.randInt(0, 5));
            }
        }, 0, 300);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        // Logs the array reference, not its bytes.
        Log.i(TAG, "onBufferReceived: " + buffer);
    }

    @Override
    public void onEndOfSpeech() {
        Log.i(TAG, "onAIEndOfSpeech");
        if (timer != null) timer.cancel();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Log.i(TAG, "onError");
        // Errors are ignored once the full speak layout is hidden.
        if (mUEVozViewController.isFullSpeakLayoutVisible()) {
            if (errorCode == 41) {
                // Speaks R.string.no_conexion with SPEECH_AND_STOP, so everything stops when the
                // message ends.
                speak(R.string.no_conexion, SPEECH_AND_STOP);
            } else if (errorCode == 6) {
                Log.i(TAG, "onError noMatch or timeout");
                // Trace from speechBeep true: the first code 6 restarts silently; the second
                // speaks a prompt (count 1); the third restarts; the fourth speaks (count 2); the
                // fifth restarts; the sixth hits count 3, resets it and stops. A normal
                // utterance's onStart sets speechBeep false, so the next timeout after it speaks
                // at once.
                if (!speechBeep) {
                    timeoutControl++;
                    if (timeoutControl < 3) {
                        if (tts != null) tts.stop();
                        // Index runs from 0 to length-1 so it stays inside timeoutResponses.
                        int index = Util.randInt(0, timeoutResponses.length - 1);
                        speak(timeoutResponses[index], NO_SPEECH);
                    } else {
                        timeoutControl = 0;
                        stopSpeechAndRecognizer();
                    }
                } else {
                    startVoiceRecognizer();
                }
                speechBeep = !speechBeep;
            } else if (errorCode == 7) {
                // Code 7 restarts listening without touching the timeout count or speechBeep.
                startVoiceRecognizer();
            } else if (errorMessage != null) {
                Log.d(TAG, "FAILED " + errorMessage);
                // The id carries the code, e.g. "ERROR_3" for code 3.
                speak(errorMessage, "ERROR_" + String.valueOf(errorCode));
            }
        }
    }

    @Override
    public void onEvent(int arg0, Bundle arg1) {
        Log.i(TAG, "onEvent");
    }

    @Override
    public void onPartialResults(Bundle arg0) {
        Log.i(TAG, "onPartialResults");
    }

    @Override
    public void onReadyForSpeech(Bundle arg0) {
        Log.i(TAG, "onAIReadyForSpeech");
        mUEVozViewController.showWaveView(true);
    }

    @Override
    public void onResults(String text, List<String> confidence_scores, float confidence, String action, Struct parameters, String fulfillment) {
        Log.d(TAG, "onResults() called with: result = [" + text + "], score = [" + confidence + "], action = [" + action + "], parameters = [" + (parameters != null ? parameters.getFieldsMap() : "-") + "], fulfillment = [" + fulfillment + "]");
        // Any result ends the timeout run and the random animation before the text is echoed and
        // passed on.
        timeoutControl = 0;
        if (timer != null) timer.cancel();
        mUEVozViewController.addUserMessage(text);
        onVoiceRecognized(text, confidence_scores, confidence, action, parameters, fulfillment);

    }

    @Override
    public void onRmsChanged(float v) {
        // Real audio levels replace the random ones once the recognizer reports them.
        mUEVozViewController.getWaveView().beginningOfSpeech();
        mUEVozViewController.getWaveView().onLevelChanged(v);
    }

    protected void startVoiceRecognizer(boolean showFullSpeakLayout, String message) {
        startVoiceRecognizer(message);
    }

    protected void startVoiceRecognizer() {
        startVoiceRecognizer("");
    }

    protected void startVoiceRecognizer(int message) {
        String mes = null;
        // Ids of 0 or below give a null message to onVoiceRecognizerInitialized.
        if (message > 0) mes = mUEVozViewController.getActivity().getString(message);
        startVoiceRecognizer(mes);
    }

    /**
     * Order matters: the layout and wave view are reset, any old recognizer is cancelled and
     * destroyed, a new one is made and started, its recognizer and listener are handed to the wave
     * view, and only then do the buttons switch and the subclass hook run.
     */
    protected void startVoiceRecognizer(String message) {
        // show full speak layout
        mUEVozViewController.showFullSpeakLayout(true);
        mUEVozViewController.showWaveView(true);

        // init wave form view
        mUEVozViewController.initWaveView();
        // restart values
        mUEVozViewController.restartWaveColors();

        // destroy previus voice speechManager recognizer if exists
        if (speechManager != null) {
            speechManager.cancel();
            speechManager.destroy();
            speechManager = null;
        }

        speechManager = new SpeechRecognizerManager(mUEVozViewController.getActivity(), false, 8000);
        // Cached synonyms go straight to each new recognizer; otherwise the listener is attached
        // and applies them to whichever recognizer exists when data arrives.
        if (synonyms != null && synonyms.size() > 0) {
            speechManager.setSpecialTexts(synonyms);
        } else {
            loadFirebaseSynonyms();
        }

        speechManager.startVoiceRecognizer(mUEVozViewController.getActivity(), this);

        // set attributes from speechManager to custom waveformview
        mUEVozViewController.getWaveView().setSpeechRecognizer(speechManager.getSpeechRecognizer());
        mUEVozViewController.getWaveView().setRecognitionListener(speechManager.getRecognitionListener());

        mUEVozViewController.showSpeakButton(false);
        mUEVozViewController.showStopHearButton(true);

        onVoiceRecognizerInitialized(message);
    }

    private void loadFirebaseSynonyms() {
        // The flag is set only after the listener is added, so a failed attempt is retried on the
        // next start.
        if (synonymsListenerAdded) return;
        try {
            // Uses FirebaseDatabase.getInstance directly rather than initFirebase and the static
            // handle, and catches only IllegalStateException.
            FirebaseDatabase database = FirebaseDatabase.getInstance();

            DatabaseReference ref = database.getReference("synonyms");

            ref.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Unlike specialWords the map is kept, so every later recognizer gets it.
                    synonyms = (HashMap<String, String>) dataSnapshot.getValue();
                    if (synonyms != null && synonyms.size() > 0) {
                        if (speechManager != null) {
                            speechManager.setSpecialTexts(synonyms);
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.w(TAG, "getUser:onCancelled", databaseError.toException());
                }
            });
            synonymsListenerAdded = true;
        } catch (IllegalStateException ise) {
            Log.d("FirebaseDatabase", "No se ha configurado FIREBASE");
        }
    }

    /********************** TTS listener ********************************/

    @Override
    public void onStart(String text, String utteranceId) {

        // Destroys any recognizer when speech begins so it does not listen while TTS speaks.
        if (speechManager != null) {
            speechManager.cancel();
            speechManager.destroy();
            speechManager = null;

        }

        if (!TextUtils.equals(utteranceId, NO_SPEECH)) speechBeep = false;
        if (TextUtils.equals(utteranceId, NOT_UND) || TextUtils.equals(utteranceId, NO_SPEECH)) {
            notUnderstandOrNotSpeech = true;
        } else {
            lastUtteranceId = utteranceId;
            notUnderstandOrNotSpeech = false;
        }

        // Only texts longer than 3 characters with a general id are shown as bot messages, e.g.
        // "Hola" (4) is shown and "Sí" (2) is not.
        if (isGeneralText(utteranceId) && text != null && text.length() > 3) {
            mUEVozViewController.showFullSpeakLayout(true);
            mUEVozViewController.showWaveView(true);

            mUEVozViewController.initWaveView();
            mUEVozViewController.addBotMessage(text);

            mUEVozViewController.changeWaveColors(R.color.ue_voz_colorPrimary);
            mUEVozViewController.showSpeakButton(true);
            mUEVozViewController.showStopHearButton(false);
        } else {
            mUEVozViewController.showFullSpeakLayout(false);
            mUEVozViewController.showWaveView(false);
        }

        onSpeakStart(text, utteranceId);
    }

    @Override
    public void onDone(String utteranceId, boolean listenAfter) {
        Log.d("TTS", "utteranceIdDone: " + utteranceId);
        // Ids made only of digits keep the speaking style; empty or null ids and other ids reset
        // it.
        if (!TextUtils.isEmpty(utteranceId)) {
            if (utteranceId.equals(SPEECH_AND_STOP)) {
                stopSpeechAndRecognizer();
                return;
            } else if (!TextUtils.isDigitsOnly(utteranceId)) {
                mUEVozViewController.setTextViewSpeaking(R.style.ue_voz_speaked);
            }
        } else {
            mUEVozViewController.setTextViewSpeaking(R.style.ue_voz_speaked);
        }
        if (listenAfter) {
            // Posted to the UI thread because Android's SpeechRecognizer must be driven from the
            // main thread.
            mUEVozViewController.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startVoiceRecognizer(R.string.que_deseas_hacer);
                }
            });
        }

        onSpeakDone(utteranceId, listenAfter);
    }

    @Override
    public void onError(String utteranceId, boolean listenAfter) {
        // Restarts listening only when listenAfter is false; either way the subclass hook runs.
        if (!listenAfter) startVoiceRecognizer();
        onSpeakError(utteranceId, listenAfter);
    }

    @Override
    public void onProgress(int startIndex, int endIndex) {
        onSpeakProgress(startIndex, endIndex);
    }

    // cambiar la velocidad del habla
    @Override
    public void changeSpeechRate(float rate) {
        // Passes the rate straight to tts and does nothing when tts is null.
        if (tts != null) tts.setSpeechRate(rate);
    }

}
