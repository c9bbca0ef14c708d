package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * Image load callback of BaseMatchViewHolder's main image, as the framework's
 * ImagenPrincipalImageLoadCallback / ImagenPrincipalClickLoadCallback pair does it. After the
 * first load (clickView null) the image gets its click handler: the tap keeps the view's height,
 * loads the big version of the image when it differs from the one shown and then reports the tap
 * (onNoticiaImageClick); a failed first load leaves the image without a click handler. The load
 * started by the tap (clickView set) reports the tap whether it succeeded or not.
 */
public final class MatchImageLoadCallback implements ResultCallback12 {
    public final ImageView imageView;
    public final BaseMatchViewHolder holder;
    public final ConfigModel image;
    public final String urlToLoad;
    public final ClickListener4 listener;
    public final View clickView;

    public MatchImageLoadCallback(ImageView imageView, BaseMatchViewHolder holder, ConfigModel image, String urlToLoad, ClickListener4 listener, View clickView) {
        this.imageView = imageView;
        this.holder = holder;
        this.image = image;
        this.urlToLoad = urlToLoad;
        this.listener = listener;
        this.clickView = clickView;
    }

    @Override
    public void onSuccess() {
        if (clickView != null) {
            reportClick(clickView);
            return;
        }
        imageView.setOnClickListener(view -> {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
            imageView.setMinimumHeight(imageView.getHeight());
            String normalImage = ViewUtils3.getImageUrl(holder.getContext(), image, true);
            if (holder.getContext() != null && !TextUtils.equals(normalImage, urlToLoad)) {
                LogAndFactory.loadImage(holder.getContext(), normalImage, imageView,
                        new MatchImageLoadCallback(imageView, holder, image, normalImage, listener, view));
            } else {
                reportClick(view);
            }
        });
    }

    @Override
    public void onCancel() {
        if (clickView != null) {
            reportClick(clickView);
        }
    }

    private void reportClick(View view) {
        if (listener != null) {
            listener.onNoticiaImageClick(view, image);
        }
    }
}
