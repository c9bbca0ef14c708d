package unnamed;

import android.widget.Toast;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

/**
 * Receives a news list loaded for the voice screen (ActivityHolder, through FavoritesRepository's
 * store and ArticleFilterTask), as the named UEVozMainPresenter does in loadNews and loadSection.
 * FRONT_PAGE: the list becomes the screen's list; the first one starts the speech engine (TtsManager), later ones have
 * their headlines read; a failed load leaves
 * a single NETWORK_ERROR placeholder (which loadFrontPage checks) and a "no connection" toast.
 * SECTION: a section opened by voice replaces the list, clears any search and is read; a failed
 * load says the news was not found and asks what to do next.
 */
public final class VoiceListLoadCallback implements EventCallback {
    public static final int FRONT_PAGE = 0;
    public static final int SECTION = 1;

    public final int kind;
    public final ActivityHolder presenter;

    public VoiceListLoadCallback(int kind, ActivityHolder presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onEvent(ContentList list) {
        ActivityHolder presenter = this.presenter;
        if (kind == FRONT_PAGE) {
            if (list != null) {
                presenter.itemList.setCMSListItems((ArrayList) list.items);
                presenter.view2.setItems(list.items);
                // The first list starts the speech engine (reading resumes once it is up); later ones are read at once.
                if (presenter.tts == null) {
                    presenter.startTts();
                } else {
                    presenter.announceResults();
                }
            } else {
                // The list's items are NewsItems (NewsListAdapter), so the placeholder is one too.
                NewsItem placeholder = new NewsItem();
                placeholder.setId("NETWORK_ERROR");
                ArrayList<NewsItem> items = new ArrayList<>();
                items.add(placeholder);
                presenter.itemList.setCMSListItems((ArrayList) items);
                presenter.view2.setItems(items);
                Toast.makeText(presenter.view.getActivity(), R.string.no_conexion, Toast.LENGTH_LONG).show();
            }
        } else {
            if (list != null && list.items != null) {
                presenter.searchResults = null;
                presenter.finishSession();
                presenter.itemList.setCMSListItems((ArrayList) list.items);
                presenter.view2.setItems(list.items);
                presenter.announceResults();
            } else {
                presenter.showMessage(R.string.noticia_no_enc, "INFO1");
                presenter.showMessage(R.string.que_deseas_hacer, "INFO2");
            }
        }
    }
}
