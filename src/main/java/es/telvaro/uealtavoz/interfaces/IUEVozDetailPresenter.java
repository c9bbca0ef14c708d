/*
 * Actions the detail screen forwards to its presenter: play, pause, next and previous over the
 * read queue, lifecycle hooks, and read() to speak an article.
 */
package es.telvaro.uealtavoz.interfaces;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;

public interface IUEVozDetailPresenter extends IUEVozPresenter{

    void onNextClicked();
    void onPreviousClicked();
    void onItemListClick(CMSCell cell);
    void onViewCreated();
    void onClickPlayButton();
    void onClickPauseButton();
    void onDestroy();
    void read(NoticiaItem newsItem);
}
