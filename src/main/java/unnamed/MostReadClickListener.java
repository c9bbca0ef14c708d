package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;

import java.util.HashMap;

/**
 * Tap on a row of a "most read" widget: reports the "click_masleidas" event (module type with the
 * item's section, or defaultSection when it has none, and "position:title") and opens the list of
 * rendered items at the row. position counts from 1.
 */
public final class MostReadClickListener implements View.OnClickListener {
    public final HomeWidgetCell cell;
    public final NewsItem article;
    public final String defaultSection;
    public final int position;
    public final ItemActionListener listener;
    public final ContentList list;

    public MostReadClickListener(HomeWidgetCell cell, NewsItem article, String defaultSection, int position,
                                 ItemActionListener listener, ContentList list) {
        this.cell = cell;
        this.article = article;
        this.defaultSection = defaultSection;
        this.position = position;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        trackClick("noticia:lo mas leido ", article, defaultSection, position);
        if (listener != null) {
            listener.onItemClick(list, position - 1, cell.itemView);
        }
    }

    /**
     * The widgets' click event; nothing is sent while no analytics interface is registered.
     */
    public static void trackClick(String moduleType, NewsItem article, String defaultSection, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("be_modules_type", moduleType + (!TextUtils.isEmpty(article.getSectionId()) ? article.getSectionId() : defaultSection));
        String title = article.getTitulo() != null ? UEUtils.Companion.cleanText(article.getTitulo(), true) : "";
        params.put("be_modules_position", String.format("%s:%s", position, title));
        UEAnalyticInterface analyticInterface = ServiceLocator3.instance.getAnalyticsInterface();
        if (analyticInterface != null) {
            analyticInterface.trackEvent("click_masleidas", params);
        }
    }
}
