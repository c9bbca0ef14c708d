/*
 * Article detail screen driven by UEVozDetailPresenter. On top of the shared speech UI it shows
 * play and pause buttons, a circular progress bar fed a percentage, a remaining-time label set
 * through setTextViewBelowIcon(), and favorite marks. finish() takes the recognised text, or null
 * for a plain back command.
 */
package es.telvaro.uealtavoz.interfaces;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

import java.util.List;

public interface IUEVozDetailActivity  extends IUEVozViewController{

    void setTextViewBelowIcon(String below);
    void setTextViewImageTitle(String imageTitle);
    void markAsFavorite(boolean isListCall);
    void unmarkAsFavorite(boolean isListCall);


    void expandAppBarLayout(boolean scrollUp);

    void setList(List<CMSCell> cells);
    void finish(String text);
    void showPauseButton(boolean canPause);
    void showPlayButton(boolean canPlay);
    void setProgressCircleSeekBar(int percent);
    void showFloatingView(boolean canPress);
    void checkText(int index);
    void uncheckText(int index);
    void unselect();
    void setTtsProgress(int percent, int realSize, String utteranceId);
    void setListPosition(int index);
}
