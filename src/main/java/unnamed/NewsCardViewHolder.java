package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ue.projects.framework.ueviews.text.TextViewCustomFont;

/**
 * Opinion row of the news lists (the NewsItem port of the framework's OpinionViewHolder): the
 * shared ue_cms_list_noticias_item row of NewsViewHolder2, checked before it by the list adapter,
 * whose title drops the layout's italic for items marked to omit it, keeping bold. The sections'
 * opinion holders extend it.
 */
public class NewsCardViewHolder extends NewsViewHolder2 {

    public NewsCardViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Custom-font titles are left as bound; a plain title in italic (or bold italic) turns normal
     * (or bold) when the item omits italics.
     */
    @Override
    public void bindTitle(NewsItem newsItem) {
        super.bindTitle(newsItem);
        TextView title = this.titleView;
        if (title == null || title instanceof TextViewCustomFont || title.getTypeface() == null) {
            return;
        }
        int style = title.getTypeface().getStyle();
        boolean bold = style == Typeface.BOLD || style == Typeface.BOLD_ITALIC;
        if ((style == Typeface.ITALIC || style == Typeface.BOLD_ITALIC) && newsItem.isOmitirCursiva()) {
            title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
            if (bold) {
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
            }
        }
    }
}
