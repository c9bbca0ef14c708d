package unnamed;

import android.view.View;

/**
 * Click on an album image once it has loaded (ResourceHolder kind 2, onSuccess): the album screen
 * gets the click with the image's model.
 */
public final class MainClickHandler implements View.OnClickListener {
    public final ResourceHolder holder;
    public final ConfigModel item;
    public final AlbumDetailFragment listener;

    public MainClickHandler(ResourceHolder holder, ConfigModel item, AlbumDetailFragment listener) {
        this.holder = holder;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);
        if (this.listener != null) {
            this.listener.onAlbumImageClick(v, this.item);
        }
    }
}
