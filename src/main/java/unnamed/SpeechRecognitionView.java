/*
 * Operations a speech-input view exposes: showing partial results, errors and messages; starting,
 * stopping and querying listening; toggling mic, retry, progress and button states; and giving
 * access to its Activity and RecognitionProgressView.
 */
package unnamed;

import android.app.Activity;

import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

public interface SpeechRecognitionView {

    Activity getActivity();

    void showPartialResult(String message);

    void showError();

    void reset();

    void showMessage(String message);

    void startListening();

    void stopListening();

    boolean isListening();

    RecognitionProgressView getProgressView();

    void setListeningEnabled(boolean enabled);

    void setSpeechEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void setRetryVisible(boolean visible);

    void setMicVisible(boolean visible);

    void setButtonEnabled(boolean enabled);

}
