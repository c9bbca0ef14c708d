/*
 * Speech UI shared by the main and detail screens; IUEVozDetailActivity extends it. Presenters use
 * it to toggle the full speak layout, the stop and speak buttons, the loading and splash states
 * and the recognition wave view. They also append user and bot lines to a conversation, and the
 * detail presenter adds each recognised phrase with addUserMessage(). The view holds its presenter
 * through getPresenter() and setPresenter().
 */
package es.telvaro.uealtavoz.interfaces;

import android.app.Activity;
import android.view.View;

import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

public interface IUEVozViewController {
    void showFullSpeakLayout(boolean animate);
    void setTextViewSpeaking(Integer texto);
    void showStopHearButton(boolean animate);
    void showLoading(boolean show);
    void showSpeakButton(boolean show);
    void showWaveView(boolean show);
    void afterShowFullSpeakLayout(boolean animate);
    RecognitionProgressView getWaveView();
    void changeWaveColors(int color);
    void restartWaveColors();
    void initWaveView();
    void setProgressText(int texto);
    void showSplash(boolean show);

    boolean isFullSpeakLayoutVisible();

    void addUserMessage(String text);

    void addBotMessage(String text);

    void clearMessages();

    View getFullSpeakLayout();

    View getSpeakNowBtn();

    Activity getActivity();

    IUEVozPresenter getPresenter();
    void setPresenter(IUEVozPresenter presenter);

    int getInitialStyle();
    int getSpeakedStyle();

    int getHelpStyle();
}
