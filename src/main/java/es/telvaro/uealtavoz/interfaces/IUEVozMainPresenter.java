/*
 * Presenter contract for the main list screen. It covers lifecycle and phone-call hooks, list and
 * option clicks, play, pause, next and previous over the TTS, and rereading SharedPreferences when
 * the feed or the chosen voices change. getTTS() exposes the speech manager.
 */
package es.telvaro.uealtavoz.interfaces;

import android.content.SharedPreferences;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;

public interface IUEVozMainPresenter extends IUEVozPresenter {

    void onLoadFavorites();
    void onViewCreated();
    boolean isFiltered();
    void onDestroy();
    void onPause();
    void onResume();
    void onCallFinished();
    void onCallIncoming();
    void analyzeResultFromChild(String utteranceId);
    void onNextClicked();
    void onPreviousClicked();
    void onOptionsItemSelected(int itemId);
    void ttsPlayPause();
    void checkFeedChange(SharedPreferences prefs);
    void onItemListClick(CMSItem table);
    void checkSelectedVoices(SharedPreferences sharedPreferences);
    void restartNews();
    ITextToSpeechManager getTTS();
}
