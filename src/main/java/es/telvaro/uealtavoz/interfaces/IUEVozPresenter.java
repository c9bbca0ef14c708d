/*
 * Speech actions common to the main and detail presenters.
 */
package es.telvaro.uealtavoz.interfaces;

public interface IUEVozPresenter {

    void changeSpeechRate(float speechRate);
    void onSpeakNowClicked();
    void stopSpeechAndRecognizer();

    void speakText(String text);
}
