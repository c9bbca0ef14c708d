package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.configuration.MenuConfiguration;

/**
 * Key points header of a live narration entry (CommentHolder, noticia_detail_claves_title_cell):
 * the title and byline of a ListStartElement, bound as in the article's KeyTermViewHolder, on the
 * background and divider colour of the section (as the named ClavesTitleCMSItemViewHolder does).
 */
public class KeywordsTitleHolder extends KeyTermViewHolder {

    public final String sectionId;
    public final View dividerView;

    public KeywordsTitleHolder(View itemView, String sectionId) {
        super(itemView);
        this.sectionId = sectionId;
        this.dividerView = itemView.findViewById(R.id.noticia_detail_clave_cell_divider);
    }

    @Override
    public void bind(com.ue.projects.framework.uecmsparser.datatypes.CMSCell item) {
        super.bind(item);
        int background = MenuConfiguration.getComponentBackground(sectionId);
        if (background == R.color.bg_components_default) {
            background = R.drawable.bg_claves_title;
        }
        itemView.setBackgroundResource(background);
        if (dividerView != null) {
            int color = MenuConfiguration.getColorBySection(sectionId, null);
            // The tag colour of the detail is drawn as the narration divider.
            dividerView.setBackgroundResource(color == R.color.bg_tag_detail ? R.color.divider_narration : color);
        }
    }
}
