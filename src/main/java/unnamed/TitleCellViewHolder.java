package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.utils.Utils;

import java.util.Locale;

/**
 * Title cell of the album detail (AlbumDetailFragment2), as the named TitleCMSItemViewHolder binds
 * an album's title: the title as HTML; the cintillo upper-cased (lower-cased in Yodona) in the
 * special or the section colour, hidden when empty; in a channel section the title takes the
 * channel's font (Yodona's own font and colours for YO, caps off so its lowercase cintillo stays).
 */
public final class TitleCellViewHolder extends TitleViewHolder {
    public final TextView titleText;
    public final TextView sectionText;

    public TitleCellViewHolder(View view) {
        super(view);
        this.titleText = view.findViewById(R.id.ue_cms_item_detail_title);
        this.sectionText = view.findViewById(R.id.ue_cms_item_detail_section);
        this.titleView = this.titleText;
    }

    public void bind(com.ue.projects.framework.uecmsparser.datatypes.CMSCell cell, MediaItem3 album) {
        HeadlineContent headline = (HeadlineContent) cell;
        if (titleText != null) {
            titleText.setText(HtmlCompat.fromHtml(headline.titulo != null ? headline.titulo : "", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        String sectionId = album.getSectionId();
        int color;
        if (sectionText != null) {
            if (!TextUtils.isEmpty(headline.cintillo)) {
                sectionText.setVisibility(View.VISIBLE);
                String cintillo = Utils.isYodonaSection(sectionId)
                        ? headline.cintillo.toLowerCase(Locale.getDefault())
                        : headline.cintillo.toUpperCase(Locale.getDefault());
                sectionText.setText(HtmlCompat.fromHtml(cintillo, HtmlCompat.FROM_HTML_MODE_LEGACY));
                color = album.isSpecial() ? R.color.text_section_special : R.color.text_section;
                sectionText.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
            } else {
                sectionText.setVisibility(View.GONE);
            }
        }
        if (MenuConfiguration.isChannel(sectionId)) {
            int font;
            color = R.color.text_section_special;
            if (MenuConfiguration.isYO(sectionId)) {
                if (sectionText != null && sectionText.getVisibility() == View.VISIBLE) {
                    sectionText.setAllCaps(false);
                }
                font = R.font.juana_semibold;
                color = R.color.title_txt_yodona;
            } else {
                font = R.font.valencia_bold;
            }
            if (titleText != null) {
                titleText.setTypeface(ResourcesCompat.getFont(itemView.getContext(), font));
            }
            if (sectionText != null) {
                sectionText.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
            }
        }
    }
}
