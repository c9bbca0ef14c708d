/*
 * Bridges Android speech recognition callbacks to a presenter and a result processor. Lifecycle
 * callbacks drive the presenter's retry control, level timer and progress animation, and error
 * codes are mapped to Spanish messages. Final results are cleaned with a replacement table, and
 * the top hypothesis and its alternatives go to a background worker. The fields are public and set
 * from outside, and each callback skips its work when its target is null. cancel stops
 * recognition, while release destroys the recognizer and stops the countdown timer.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;

public final class SpeechRecognitionListener implements RecognitionListener {
    /**
     * Cancelled by cancel and destroyed by release; both skip it when null.
     */
    public SpeechRecognizer recognizer;
    /**
     * Countdown timer cancelled when final results arrive and on release.
     */
    public CountDownTimer timer;
    /**
     * Receives final results; when null, onResults drops them.
     */
    public MultiRoleHolder processor;
    public SpeechPresenter presenter;
    /**
     * Maps words to their replacement text; keys are matched against lowercased text, so a key
     * containing uppercase letters never matches.
     */
    public HashMap replacements;

    public final void cancel() {
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
    }

    public final void release() {
        // An IllegalArgumentException from destroying the recognizer or cancelling the timer is
        // only logged, so release does not throw it.
        try {
            SpeechRecognizer speechRecognizer = this.recognizer;
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
            CountDownTimer countDownTimer = this.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (IllegalArgumentException e) {
            Log.d("SpeechRecognition", e.toString());
        }
    }

    /**
     * Example: with a table mapping hola to adiós, Hola mundo becomes adiós mundo; once any
     * replacement runs, the whole result stays lowercased.
     */
    public final String applyReplacements(String str) {
        HashMap hashMap = this.replacements;
        if (hashMap != null) {
            for (String str2 : (Set<String>) hashMap.keySet()) {
                // The substring test only gates the replace, so a key inside a longer word passes
                // it but is left untouched, while the text is still lowercased.
                if (str.toLowerCase().contains(str2)) {
                    // The key is placed in a regex between word boundaries and the value is used
                    // as a replacement string, so regex characters in keys, or dollar signs and
                    // backslashes in values, are interpreted rather than copied.
                    str = str.toLowerCase().replaceAll(LogUtils.concat3Builder("\\b", str2, "\\b"), (String) this.replacements.get(str2));
                } else if (str.toLowerCase().contains("[...]")) {
                    str = str.toLowerCase().replaceAll("\\[...\\]", "");
                }
            }
        }
        return str;
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            Log.i("ALTAVOZ_PRESENTER", "onAIReadyForSpeech");
            speechPresenter.view.setRetryVisible(true);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            Log.i("ALTAVOZ_PRESENTER", "onBeginningOfSpeech");
            // Any earlier timer is cancelled before a new one replaces it, so only one level task
            // runs; the task starts at once and repeats every 300 ms.
            Timer timer = speechPresenter.timer;
            if (timer != null) {
                timer.cancel();
            }
            Timer timer2 = new Timer();
            speechPresenter.timer = timer2;
            timer2.schedule(new LevelTimerTask(speechPresenter), 0L, 300L);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float f) {
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            RecognitionProgressView progressView = speechPresenter.view.getProgressView();
            // The view is marked active on every level update, before the animation checks below.
            progressView.active = true;
            RecognitionProgressView progressView2 = speechPresenter.view.getProgressView();
            PointsAnimation pointsAnimation = progressView2.animation;
            // Levels below 1.0 are ignored; at 1.0 or above, a non-jitter animation on an active
            // view is stopped and a jitter animator receives the level.
            if (pointsAnimation != null && !(f < 1.0f)) {
                if (!(pointsAnimation instanceof RandomJitterAnimator) && progressView2.active) {
                    progressView2.stopAnimation();
                }
                // Read again so that the check uses the animation present after any stopAnimation
                // call.
                PointsAnimation pointsAnimation2 = progressView2.animation;
                if (pointsAnimation2 instanceof RandomJitterAnimator) {
                    ((RandomJitterAnimator) pointsAnimation2).applyJitter(f);
                }
            }
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] bArr) {
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            speechPresenter.getClass();
            // String concatenation logs the array's type and identity hash, not the audio bytes.
            Log.i("ALTAVOZ_PRESENTER", "onBufferReceived: " + bArr);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            speechPresenter.getClass();
            Log.i("ALTAVOZ_PRESENTER", "onAIEndOfSpeech");
            // Stops the level timer started when speech began; the field keeps the cancelled
            // timer.
            if (speechPresenter.timer != null) {
                speechPresenter.timer.cancel();
            }
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int i) {
        String errorMessage;
        // Codes 1, 2, 3, 5 and 9 get a user-facing message; 4, 6, 7, 8 and any other code give
        // null, which the presenter still receives together with the code.
        switch (i) {
            case 1:
                errorMessage = "No te he entendido, por favor, inténtalo de nuevo";
                break;
            case 2:
                errorMessage = "Error de conexión, revisa que tengas activados los datos o una conexión Wi-Fi";
                break;
            case 3:
                errorMessage = "Error de audio";
                break;
            case 4:
            case 6:
            case 7:
            case 8:
            default:
                errorMessage = null;
                break;
            case 5:
                errorMessage = "Error en cliente";
                break;
            case 9:
                errorMessage = "Permisos insuficientes";
                break;
        }
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            speechPresenter.onError(i, errorMessage);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int i, Bundle bundle) {
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            // Neither the event type nor the bundle is passed to the presenter.
            speechPresenter.logEvent();
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
        SpeechPresenter speechPresenter = this.presenter;
        if (speechPresenter != null) {
            // The partial hypotheses in the bundle are not forwarded.
            speechPresenter.logPartialResults();
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        // Cancelled before anything else, even when no processor is set.
        if (this.timer != null) {
            this.timer.cancel();
        }
        MultiRoleHolder multiRoleHolder = this.processor;
        if (multiRoleHolder != null) {
            // Hypotheses are read under the SpeechRecognizer results key; a missing or empty list
            // ends handling here.
            ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
            if (stringArrayList != null && !stringArrayList.isEmpty()) {
                // The first hypothesis is the main text and the rest, cleaned the same way, are
                // alternatives: for a, b, c the main text is a and the alternatives are b and c.
                String applyReplacements = applyReplacements(stringArrayList.get(0));
                ArrayList arrayList = new ArrayList();
                for (int i = 1; i < stringArrayList.size(); i++) {
                    arrayList.add(applyReplacements(stringArrayList.get(i)));
                }
                // Nothing is dispatched unless the static session id is set, and only then are the
                // alternatives stored on the processor.
                if (MultiRoleHolder.sessionId != null) {
                    multiRoleHolder.tertiary = arrayList;
                    SpeechResultHandler speechResultHandler = new SpeechResultHandler(multiRoleHolder);
                    // The worker runs on a new thread so the callback returns at once; it gets the
                    // processor, the main text and a handler built from the processor.
                    new Thread(new ResultWorker(0, multiRoleHolder, applyReplacements, speechResultHandler)).start();
                }
            }
        }
    }
}
