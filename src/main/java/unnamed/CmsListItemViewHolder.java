/*
 * View holder for a list item that looks up its title, image, section, author and two icon views
 * once in the constructor; bind and onRecycle do nothing at this level, and getLoadingDrawableId
 * supplies the gallery icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public class CmsListItemViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public boolean selected;
    public final ImageView imageView;
    public final TextView sectionView;
    public final TextView authorView;
    public final ImageView imageIconView;
    public final ImageView favoriteIconView;

    /**
     * Any id missing from the inflated layout leaves its field null, so code using these fields
     * depends on the layout containing them.
     */
    public CmsListItemViewHolder(final View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.ue_cms_list_item_title);
        this.imageView = itemView.findViewById(R.id.ue_cms_list_item_image);
        this.sectionView = itemView.findViewById(R.id.ue_cms_list_item_section);
        this.authorView = itemView.findViewById(R.id.ue_cms_list_item_author);
        this.imageIconView = itemView.findViewById(R.id.ue_cms_list_item_image_icon);
        this.favoriteIconView = itemView.findViewById(R.id.ue_cms_list_item_image_fav);
    }

    @Override
    public final void onRecycle() {

    }

    /**
     * The album icon drawn over the image (as the framework AlbumViewHolder); subclasses may give
     * another drawable.
     */
    public int getLoadingDrawableId() {
        return R.drawable.ic_gallery;
    }

    public void bind(NewsItem number) {

    }
}
