/*
 * Runs a spoken dialogue loop on top of Android speech recognition and a TtsManager. Each round,
 * startListening discards the earlier recognizer, builds a fresh SpeechRecognitionListener with a
 * free-form platform recognizer and an 8-second ActivityCountdownTimer, then calls the subclass
 * hook onReady. Recognition callbacks update the shared flags firstTry, errorCount, notUnderstood
 * and lastResult, and then restart listening, speak a prompt or end the session. The utterance id
 * attached to each spoken prompt comes back in onUtteranceDone, which uses it to choose between
 * finishing and listening again. logResult separately records outcomes in Firebase Realtime
 * Database.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.R;
import com.google.protobuf.Struct;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public abstract class SpeechPresenter implements SpeechListener {

  private static final String TAG = "ALTAVOZ_PRESENTER";

  public SpeechRecognitionView view;
  public TtsManager tts;

  public SpeechRecognitionListener recognizer;

  public Timer timer;

  /**
   * Static, so all presenters share it; created lazily by the first logResult call and left null
   * while Firebase is not configured, so the next call tries again.
   */
  public static com.google.firebase.database.FirebaseDatabase database;
  public String lastResult;

  public HashMap phrases;
  /**
   * Once non-empty, handed to each new recognizer as its replacements; synonymsRequested keeps the
   * Firebase fetch to one registered request.
   */
  public HashMap synonyms;
  public boolean synonymsRequested;

  public static void logResult(String recognized,
      String hypotheses, Float confidence, String accion) {
    // setPersistenceEnabled is only called right after the first getInstance, since Firebase
    // accepts it only before the instance is otherwise used; if getInstance throws, database stays
    // null and this call writes nothing.
    if (database == null) {
      try {
        database = com.google.firebase.database.FirebaseDatabase.getInstance();
        database.setPersistenceEnabled(true);
      } catch (IllegalStateException | com.google.firebase.database.DatabaseException ex) {
        Log.d("FirebaseDatabase", "No se ha configurado FIREBASE");
      }
    }

    if (database != null) {
      com.google.firebase.database.DatabaseReference speechRef = database.getReference("speech");
      speechRef.keepSynced(true);

      Map<String, Object> log = new HashMap<>();
      // Timestamps have one-second resolution, so two entries for the same hypotheses and device
      // model within one second share a key and the later setValue replaces the earlier.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

      // With a confidence, a map is stored under speech/<hypotheses>/(Android) <model>/<time>;
      // without one, only the recognized text goes under speech/<hypotheses>/(Android) <model> -
      // <time>.
      if (confidence != null) {
        log.put("ratio", confidence);
        log.put("text", recognized);
        log.put("accion", accion);

        speechRef.child(hypotheses)
            .child("(Android) " + Build.MODEL)
            .child(simpleDateFormat.format(Calendar.getInstance().getTime()))
            .setValue(log);
      } else {
        speechRef.child(hypotheses)
            .child("(Android) " + Build.MODEL + " - " + simpleDateFormat.format(Calendar.getInstance().getTime()))
            .setValue(recognized);
      }
    }
  }

  public boolean notUnderstood = false;

  public final int[] noSpeechMessages =
      {R.string.no_oido_nada, R.string.no_oido_nada_2};

  public final int[] notUnderstoodMessages =
      {R.string.no_entendido, R.string.sigo_sin_entender};

  /**
   * Cleared by any result other than NO_SPEECH and toggled on every speech timeout in onError, so
   * timeouts alternate between a silent restart and a counted prompt.
   */
  public boolean firstTry = true;

  /**
   * Counts spoken no-speech prompts; finishSession and stopOrCancel reset it to zero.
   */
  public int errorCount = 0;

  public final void showMessage(final int res, final String utteranceId) {
    final String message = view.getActivity().getString(res);
    sendMessage(message, utteranceId);
  }

  public final void showInfo(final int res) {
    showMessage(res, "INFO_MESSAGE");
  }

  public final void showInfo(final String message) {
    sendMessage(message, "INFO_MESSAGE");
  }

  public final void sendMessage(final String message, final String utteranceId) {
    if (tts != null) {
      tts.speak(message, null, utteranceId);
    }
  }

  public abstract void onReady();

  public abstract void onRecognized(final String text);

  public abstract void onResultDone(final String text, final boolean fallback);

  public abstract void onFinalResult(final String identifier, final List hypotheses,
      final float confidence, final String text, final Struct control, final String url);

  public abstract void onSessionEnd();

  public abstract void onSpeakDone(final String utteranceIdDone, final boolean success);

  public abstract boolean isValidResult(final String result);

  public abstract void onLevel(final int micLevel, final int speechLevel);

  public final void restartListening() {
    startListening("");
  }

  public final void startListening(final String utteranceId) {
    view.setMicVisible(true);
    view.setRetryVisible(true);
    view.reset();
    view.startListening();

    if (recognizer != null) {
      recognizer.cancel();
      recognizer.release();
      recognizer = null;
    }

    final Activity activity = view.getActivity();

    final SpeechRecognitionListener speechRecognitionListener =
        new SpeechRecognitionListener();
    speechRecognitionListener.recognizer = null;
    if (speechRecognitionListener.processor == null) {
      speechRecognitionListener.processor =
          new MultiRoleHolder(activity, speechRecognitionListener);
    }

    recognizer = speechRecognitionListener;
    // When no synonyms are loaded yet, they are requested from Firebase once and this recognizer
    // runs without replacements.
    if (synonyms != null && synonyms.size() > 0) {
      recognizer.replacements = synonyms;
    } else if (!synonymsRequested) {
      try {
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("synonyms").addListenerForSingleValueEvent(new SynonymsListener(this));
        // The flag is set only after the listener is registered, so when Firebase is not
        // configured the request is attempted again on the next round.
        synonymsRequested = true;
      } catch (IllegalStateException ex) {
        Log.d("FirebaseDatabase", "No se ha configurado FIREBASE");
      }
    }

    // Free-form recognition, stopped by a countdown if nothing arrives in time
    final SpeechRecognitionListener listener = recognizer;
    final Activity listeningActivity = view.getActivity();
    listener.presenter = this;
    // The listener was just created with recognizer set to null, so every round creates a new
    // platform SpeechRecognizer and wires it back to that listener.
    if (listener.recognizer == null) {
      listener.recognizer = SpeechRecognizer.createSpeechRecognizer(listeningActivity);
      listener.recognizer.setRecognitionListener(listener);
    }
    final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
    listener.recognizer.startListening(intent);

    final long duration = 8000L;

    listener.timer = new ActivityCountdownTimer(listener, duration, listeningActivity).start();

    view.getProgressView().setSpeechRecognizer(recognizer.recognizer);
    view.getProgressView().setRecognitionListener(recognizer);

    view.setProgressVisible(false);
    view.setButtonEnabled(true);

    onReady();
  }

  /**
   * Ends the round without listening again. When tts is speaking or isReadyToSpeak, the subclass
   * gets onSessionEnd and speech is stopped; otherwise the recognizer is only cancelled and stays
   * assigned until the next startListening releases it. The view is left with progress shown and
   * the button disabled.
   */
  public final void finishSession() {
    errorCount = 0;
    if (timer != null) {
      timer.cancel();
    }
    if (tts != null && (tts.isSpeaking() || tts.isReadyToSpeak())) {
      onSessionEnd();
      tts.stopAndClear();
    } else {
      if (recognizer != null) {
        recognizer.cancel();
      }
    }
    view.setProgressVisible(true);
    view.setButtonEnabled(false);
    view.setRetryVisible(false);
  }

  /**
   * Each branch restarts listening afterwards; when tts is null, only errorCount is reset and
   * nothing else happens.
   */
  public final void stopOrCancel() {
    errorCount = 0;
    if (tts != null) {
      if (tts.isSpeaking() || tts.isReadyToSpeak()) {
        onSessionEnd();
        tts.stopAndClear();
        restartListening();
      } else {
        if (recognizer != null) {
          recognizer.cancel();
          recognizer.release();
          recognizer = null;
          restartListening();
        } else {
          restartListening();
        }
      }
    }
  }

  /**
   * Speak button of the chat screen: starts a new listening round.
   */
  public final void onStartSpeakClicked() {
    restartListening();
  }

  /**
   * Stop button of the chat screen: ends the round without listening again.
   */
  public final void onStopSpeakClicked() {
    finishSession();
  }

  /**
   * Back button of the full-speak overlay: ends the round and hides the overlay.
   */
  public final void onBackFullSpeakClicked() {
    finishSession();
    view.setMicVisible(false);
  }

  /**
   * Help button of the full-speak overlay: ends the round, then speaks the help text.
   */
  public final void onHelpFullSpeakClicked() {
    finishSession();
    showInfo(R.string.help_message);
  }

  @Override
  public final void onResultReady(final String result, boolean fallback) {
    if (!fallback) {
      restartListening();
    }
    onResultDone(result, fallback);
  }

  @Override
  public final void onSpeechResult(final String control, final String text) {
    if (recognizer != null) {
      recognizer.cancel();
      recognizer.release();
      recognizer = null;
    }
    if (!TextUtils.equals(text, "NO_SPEECH")) {
      firstTry = false;
    }

    // The two sentinels set notUnderstood without touching lastResult, so lastResult keeps the
    // last real text.
    if (TextUtils.equals(text, "NOT_UND") ||
        TextUtils.equals(text, "NO_SPEECH")) {
      notUnderstood = true;
    } else {
      notUnderstood = false;
      lastResult = text;
    }

    // The control text is shown only when the subclass accepts the result and control is longer
    // than three characters, e.g. "abcd" qualifies and "abc" does not; onRecognized runs either
    // way.
    if (isValidResult(text) && control != null && control.length() > 3) {
      view.setMicVisible(true);
      view.setRetryVisible(true);
      view.reset();
      view.showMessage(control);
      view.stopListening();

      view.setProgressVisible(true);
      view.setButtonEnabled(false);
    } else {
      view.setMicVisible(false);
      view.setRetryVisible(false);
    }
    onRecognized(text);
  }

  public void logEvent() {
    Log.i(TAG, "onEvent");
  }

  public void logPartialResults() {
    Log.i(TAG, "onPartialResults");
  }

  public final void onError(final int error, final String recoverMessage) {
    Log.i(TAG, "onError");

    if (view.isListening()) {
      // App-specific error code for a missing connection
      if (error == 41) {
        // Spoken with id SPEECH_AND_STOP, so onUtteranceDone finishes the session once the message
        // has been said.
        showMessage(R.string.no_conexion, "SPEECH_AND_STOP");
        return;
      }

      if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
        Log.i(TAG, "onError noMatch or timeout");

        // Trace from firstTry true with no real results between: timeout 1 restarts silently, 2
        // speaks a prompt (errorCount 1), 3 is silent, 4 prompts (2), 5 is silent, and on 6
        // errorCount reaches 3 and the session finishes.
        if (!firstTry) {
          if (++errorCount < 3) {
            if (tts != null) {
              tts.stopAndClear();
            }
            final int messageRes = noSpeechMessages[MiscUtils2
                .randomUpTo(noSpeechMessages.length
                    - 1)];
            showMessage(messageRes,
                    "NO_SPEECH");
          } else {
            errorCount = 0;
            finishSession();
          }
        } else {
          restartListening();
        }

        firstTry = !firstTry;
      } else if (error == SpeechRecognizer.ERROR_NO_MATCH) {
        restartListening();
      } else {
        // Other codes lead to speech only when a recover message exists; its id ERROR_<code> is
        // not all digits, so onUtteranceDone shows the error view and listens again on success.
        // With a null message nothing follows.
        if (recoverMessage != null) {
          Log.d(TAG, "FAILED " + recoverMessage);
          sendMessage(recoverMessage, "ERROR_" + error);
        }
      }
    }
  }

  @Override
  public final void onLevelChanged(final int micLevel, final int speechLevel) {
    onLevel(micLevel, speechLevel);
  }

  @Override
  public final void onUtteranceDone(final String utteranceIdDone, final boolean result) {
    Log.d("TTS", "utteranceIdDone: " + utteranceIdDone);
    if (!TextUtils.isEmpty(utteranceIdDone)) {
      if (utteranceIdDone.equals("SPEECH_AND_STOP")) {
        finishSession();
        return;
      }
      if (!TextUtils.isDigitsOnly(utteranceIdDone)) {
        view.showError();
      }
    } else {
      view.showError();
    }

    if (result) {
      // Posted to the UI thread because restartListening updates views and creates a
      // SpeechRecognizer, which Android requires on the main thread.
      view.getActivity().runOnUiThread(new Runnable() {

        public final void run() {
          restartListening();
        }
      });
    }
    onSpeakDone(utteranceIdDone, result);
  }
}
