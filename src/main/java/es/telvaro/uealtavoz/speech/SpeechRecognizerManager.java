package es.telvaro.uealtavoz.speech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.google.cloud.dialogflow.v2.EntityType;
import com.google.protobuf.Struct;

import es.telvaro.uealtavoz.interfaces.IAiListenManager;
import es.telvaro.uealtavoz.interfaces.ISpeechRecognizerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Wraps the Android SpeechRecognizer and forwards its callbacks to a RecognitionManagerListener.
 * The final recognized text goes to the AI manager, and its intent data comes back through
 * onResults.
 */
public class SpeechRecognizerManager implements ISpeechRecognizerManager, RecognitionListener, AiListenManager.AiEventsListener {

    public static final String TAG = "SpeechRecognition";
    /**
     * Separate from the SpeechRecognizer codes handled in getErrorText. It reaches listeners
     * through onError with null text.
     */
    public static final int ERROR_API_AI_SERVICE = 41;
    private IAiListenManager aiListenManager;
    private SpeechRecognizer speech = null;
    private boolean muteBeep;
    private CountDownTimer countDownTimer;
    private Integer maxTimeToListen;
    private RecognitionManagerListener mRecognitionListener;
    private AudioManager aManager;
    private Map<String, String> mSpecialTexts;

    public SpeechRecognizerManager(Context context, boolean muteBeep, Integer maxTimeToListen) {
        this.muteBeep = muteBeep;
        this.maxTimeToListen = maxTimeToListen;
        if (aiListenManager == null) {
            aiListenManager = new AiListenManager(context, this);
        }
    }

    public SpeechRecognizerManager(Context context, boolean muteBeep) {
        this(context, muteBeep, null);
    }

    /**
     * Only the audio, client, permission, network and network-timeout codes get a Spanish
     * user-facing message. Every other code maps to null, so listeners must accept null text.
     */
    private static String getErrorText(int errorCode) {
        String message;
        switch (errorCode) {
        case SpeechRecognizer.ERROR_AUDIO:
            message = "Error de audio";
            break;
        case SpeechRecognizer.ERROR_CLIENT:
            message = "Error en cliente";
            break;
        case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
            message = "Permisos insuficientes";
            break;
        case SpeechRecognizer.ERROR_NETWORK:
            message = "Error de conexión, revisa que tengas activados los datos o una conexión Wi-Fi";
            break;
        case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            message = "No te he entendido, por favor, inténtalo de nuevo";
            break;
        case SpeechRecognizer.ERROR_NO_MATCH:
            message = null;
            break;
        case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
            message = null;
            break;
        case SpeechRecognizer.ERROR_SERVER:
            message = null;
            break;
        case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
            message = null;
            break;
        case ERROR_API_AI_SERVICE:
            message = null;
            break;
        default:
            message = null;
            break;
        }
        return message;
    }

    @Override
    public void startVoiceRecognizer(final Context context, final RecognitionManagerListener mRecognitionListener) {
        this.mRecognitionListener = mRecognitionListener;
        // The recognizer is created once and reused, with this instance as its listener. A context
        // passed on later calls is used only for the audio manager and the timeout callback.
        if (speech == null) {
            speech = SpeechRecognizer.createSpeechRecognizer(context);
            initializeListener(this);
        }
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The music stream is muted before startListening to silence the start sound.
        // onReadyForSpeech unmutes it again.
        if (muteBeep) {
            if (aManager == null) {
                aManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            }
            mute();
        }
        speech.startListening(intent);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The limit applies only above 150 ms; null or any smaller value means no limit. With a 1
        // ms tick and an empty onTick, only onFinish matters. For example, 5000 reports a timeout
        // 5 s after start.
        if (maxTimeToListen != null && maxTimeToListen > 150) {
            countDownTimer = new CountDownTimer(maxTimeToListen, 1) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Goes straight to the client listener with null text, bypassing
                            // onError. The recognizer itself is not stopped here.
                            SpeechRecognizerManager.this.mRecognitionListener.onError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, null);
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Also cancels the countdown so that a stopped session gets no late timeout.
     */
    @Override
    public void stopListening() {
        if (speech != null) {
            speech.stopListening();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Unlike stopListening, this leaves the countdown running.
     */
    @Override
    public void cancel() {
        if (speech != null) {
            speech.cancel();
        }
    }

    @Override
    public void destroy() {
        // An IllegalArgumentException from destroy or cancel is only logged. If destroy throws,
        // the timer cancel after it is skipped.
        try {
            if (speech != null) {
                speech.destroy();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (IllegalArgumentException exception) {
            Log.d(TAG, exception.toString());
        }
    }

    /**
     * Does nothing unless muteBeep was set and a start call has already obtained the AudioManager.
     */
    private void mute() {
        if (muteBeep && aManager != null) {
            aManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        }
    }

    private void unmute() {
        if (muteBeep && aManager != null) {
            aManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (mRecognitionListener != null) {
            mRecognitionListener.onEvent(eventType, params);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (mRecognitionListener != null) {
            mRecognitionListener.onPartialResults(partialResults);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (mRecognitionListener != null) {
            mRecognitionListener.onReadyForSpeech(params);
        }
        // Restores the volume that was muted just before startListening.
        unmute();
    }

    @Override
    public void onBeginningOfSpeech() {
        if (mRecognitionListener != null) {
            mRecognitionListener.onBeginningOfSpeech();
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        if (mRecognitionListener != null) {
            mRecognitionListener.onRmsChanged(rmsdB);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (mRecognitionListener != null) {
            mRecognitionListener.onBufferReceived(buffer);
        }
    }

    @Override
    public void onEndOfSpeech() {
        if (mRecognitionListener != null) {
            mRecognitionListener.onEndOfSpeech();
        }
    }

    @Override
    public void onResults(Bundle results) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Muted again while results are handled. The unmute at the end runs as soon as
        // textAnalysis returns, which is before the AI answer arrives from its worker thread.
        if (aManager != null) {
            mute();
        }
        if (aiListenManager != null) {
            final ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // A missing or empty result list sends nothing to the AI manager, and no result
            // callback follows.
            if (texts != null && !texts.isEmpty()) {
                // The first hypothesis becomes the query and the rest become alternatives. For
                // example, ["a","b","c"] sends "a" with ["b","c"]. Each entry passes through
                // checkSpecialWords.
                String text = checkSpecialWords(texts.get(0));
                List<String> text2 = new ArrayList<>();
                for (int i = 1; i < texts.size(); i++) {
                    text2.add(checkSpecialWords(texts.get(i)));
                }
                aiListenManager.textAnalysis(text, text2);
            }
        }
        unmute();
    }

    @Override
    public void apiAIAnalysis(final String text, final List<String> alternatives) {
        if (aiListenManager != null) {
            aiListenManager.textAnalysis(text, alternatives);
        }
    }

    /**
     * errorText may be null; see getErrorText.
     */
    @Override
    public void onError(int error) {
        String errorText = getErrorText(error);
        unmute();
        if (mRecognitionListener != null) {
            mRecognitionListener.onError(error, errorText);
        }
    }

    @Override
    public void uploadAIUserEntities(Collection<EntityType> entries) {

    }

    @Override
    public void setSpecialTexts(Map<String, String> specialTexts) {
        this.mSpecialTexts = specialTexts;
    }

    /**
     * Keys are matched against the lowercased text, so they should be lowercase, and each
     * replacement applies to whole-word matches only. Once any substitution happens, the returned
     * text stays lowercased. With no match, the original case is kept. Example: {"uno":"1"} turns
     * "Tengo uno" into "tengo 1".
     */
    private String checkSpecialWords(String text) {
        if (mSpecialTexts != null) {
            for (String element : mSpecialTexts.keySet()) {
                if (text.toLowerCase().contains(element)) {
                    text = text.toLowerCase().replaceAll("\\b" + element + "\\b", mSpecialTexts.get(element));
                } else if (text.toLowerCase().contains("[...]")) {
                    text = text.toLowerCase().replaceAll("\\[...\\]", "");
                }
            }
        }
        return text;
    }

    /**
     * Requires the recognizer to exist. startVoiceRecognizer calls this right after creating it.
     */
    @Override
    public void initializeListener(RecognitionListener recognitionListener) {
        speech.setRecognitionListener(recognitionListener);
    }

    /*
     * AiEventsListener events
     */
    @Override
    public void onAIReadyForSpeech() {
    }

    @Override
    public void onAIAudioLevelChanged(float rmsdB) {
    }

    @Override
    public void onAIEndOfSpeech() {
    }

    @Override
    public void onAIError(final String error) {
        Log.d(TAG, "onAIError() called with: error = [" + error + "]");
        // Only errors whose text names that exception class reach listeners, as
        // ERROR_API_AI_SERVICE. All other AI errors are only logged.
        if (error.contains("ai.api.AIServiceException")) {
            onError(ERROR_API_AI_SERVICE);
        }
    }

    @Override
    public void onAIResults(String queryText, List<String> mAlternatives, float speechRecognitionConfidence, String action, Struct parameters,
            String fulfillmentText) {
        Log.d(TAG, "onAIResults() called with: resolvedQuery = [" + queryText + "], score = [" + speechRecognitionConfidence + "], action = ["
                + action + "], parameters = [" + parameters + "], response = [" + fulfillmentText + "]");
        if (mRecognitionListener != null) {
            mRecognitionListener.onResults(queryText, mAlternatives, speechRecognitionConfidence, action, parameters, fulfillmentText);
        }
    }

    @Override
    public SpeechRecognizer getSpeechRecognizer() {
        return speech;
    }

    /**
     * This instance is the listener that was installed on the recognizer.
     */
    @Override
    public RecognitionListener getRecognitionListener() {
        return this;
    }

    public interface RecognitionManagerListener {
        /**
         * Called when the endpointer is ready for the user to start speaking.
         *
         * @param params
         *            parameters set by the recognition service. Reserved for future use.
         */
        void onReadyForSpeech(Bundle params);

        /**
         * The user has started to speak.
         */
        void onBeginningOfSpeech();

        /**
         * The sound level in the audio stream has changed. There is no guarantee that this method will
         * be called.
         *
         * @param rmsdB
         *            the new RMS dB value
         */
        void onRmsChanged(float rmsdB);

        /**
         * More sound has been received. The purpose of this function is to allow giving feedback to the
         * user regarding the captured audio. There is no guarantee that this method will be called.
         *
         * @param buffer
         *            a buffer containing a sequence of big-endian 16-bit integers representing a
         *            single channel audio stream. The sample rate is implementation dependent.
         */
        void onBufferReceived(byte[] buffer);

        /**
         * Called after the user stops speaking.
         */
        void onEndOfSpeech();

        /**
         * A network or recognition error occurred.
         *
         * @param error
         *            code is defined in {@link SpeechRecognizer}
         */
        void onError(int error, String text);

        /**
         * Called when recognition results are ready.
         */
        void onResults(String queryText, List<String> mAlternatives, float speechRecognitionConfidence, String action, Struct parameters,
                String fulfillmentText);

        /**
         * Called when partial recognition results are available. The callback might be called at any
         * time between {@link #onBeginningOfSpeech()} and
         * {@link #onResults(String, List, float, String, Struct, String)} when partial
         * results are ready. This method may be called zero, one or multiple times for each call to
         * {@link SpeechRecognizer#startListening(android.content.Intent)}, depending on the speech
         * recognition service implementation. To request partial results, use
         * {@link RecognizerIntent#EXTRA_PARTIAL_RESULTS}
         *
         * @param partialResults
         *            the returned results. To retrieve the results in
         *            ArrayList<String> format use
         *            {@link Bundle#getStringArrayList(String)} with
         *            {@link SpeechRecognizer#RESULTS_RECOGNITION} as a parameter
         */
        void onPartialResults(Bundle partialResults);

        /**
         * Reserved for adding future events.
         *
         * @param eventType
         *            the type of the occurred event
         * @param params
         *            a Bundle containing the passed parameters
         */
        void onEvent(int eventType, Bundle params);
    }
}
