/*
 * Contract for the main news-list screen. It exposes the wave view and view controller, shows a
 * list of CMS items with selection marks by index, and reports TTS progress by utterance id. It
 * also opens settings or an article detail, and runs permission requests whose grants come back
 * through OnPermissionGranted.
 */
package es.telvaro.uealtavoz.interfaces;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;

import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;

import java.util.List;

public interface IMainVozView {

    RecognitionProgressView getWaveView();
    void onMenuIconClicked();
    void setTextViewSpeech(String quees);
    void setTtsProgress(int percent, int realSize, String utteranceId);
    void startListenCalls();
    void setList(List<CMSItem> noticias);
    void setListPosition(int index);
    void checkText(int index);
    void uncheckText(int index);
    void unselect();
    IUEVozViewController getViewController();
    /**
     * The title can be set either from a resource id or from a plain string.
     */
    void setToolbarTitle(int section_name);
    void setToolbarTitle(String section_name);
    String getToolbarTitle();
    void goToSettings();
    void goToNewsDetail(NoticiaItem noticiaItem);
    void onTtsPaused();
    void onTtsResume();

    void requestPermissions(String[] permissions, OnPermissionGranted listener);
}
