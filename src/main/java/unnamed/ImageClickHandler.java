package unnamed;

import android.view.View;

/**
 * Click on an album image that was shown from the local fallback (ResourceHolder kind 2,
 * onCancel): opens the image through the album screen, like the image click after a normal load.
 */
public final class ImageClickHandler implements View.OnClickListener {
    public final int kind;
    public final AlbumDetailFragment listener;
    public final ConfigModel item;

    public ImageClickHandler(int kind, AlbumDetailFragment listener, ConfigModel item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);
        if (this.listener != null) {
            this.listener.onAlbumImageClick(v, this.item);
        }
    }
}
