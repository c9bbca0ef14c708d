package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Click on the share button of a loaded album image (ResourceHolder kind 2, onSuccess). The image
 * keeps its current height while it is shared, so the row does not shrink in the meantime.
 */
public final class ExtraClickHandler implements View.OnClickListener {
    public final int kind;
    public final ResourceHolder holder;
    public final ConfigModel item;
    public final AlbumDetailFragment listener;

    public ExtraClickHandler(int kind, ResourceHolder holder, ConfigModel item, AlbumDetailFragment listener) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);
        ImageView imageView = ((AlbumViewHolder) this.holder.tertiary).imageView;
        imageView.setMinimumHeight(imageView.getHeight());
        if (this.listener != null) {
            this.listener.onAlbumImageShareClick(imageView);
        }
    }
}
