package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Result of loading an article body image into a NewsImageHolder. After the first load the image
 * becomes clickable: a click reloads it in its large size (when that url differs) and then hands
 * it to the listener, whether the reload worked or not. When the first load fails, the image is
 * looked up locally by its id and made clickable only if that works.
 */
public final class NewsImageLoadCallback implements ResultCallback12 {
    public final NewsImageHolder holder;
    public final ConfigModel model;
    public final ClickListener4 listener;
    // true for the reload started by a click: both outcomes then go to the listener.
    public final boolean reload;

    public NewsImageLoadCallback(NewsImageHolder holder, ConfigModel model, ClickListener4 listener, boolean reload) {
        this.holder = holder;
        this.model = model;
        this.listener = listener;
        this.reload = reload;
    }

    @Override
    public void onSuccess() {
        if (this.reload) {
            notifyClick(this.holder.imageView);
            return;
        }
        this.holder.imageView.setOnClickListener(this::onImageClick);
    }

    @Override
    public void onCancel() {
        if (this.reload) {
            notifyClick(this.holder.imageView);
            return;
        }
        final ImageView imageView = this.holder.imageView;
        Context context = this.holder.getContext();
        // The local fallback needs an id and an Activity context.
        if (this.model.id != null && context instanceof Activity) {
            UEUtils.Companion.loadLocalImage((Activity) context, this.model.id, imageView, new AsyncLoadInterface() {
                @Override
                public void onSuccess() {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(v -> {
                        Utils.preventMultiClick(v);
                        notifyClick(v);
                    });
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    private void onImageClick(View v) {
        Utils.preventMultiClick(v);
        ImageView imageView = this.holder.imageView;
        Context context = this.holder.getContext();
        // Keeps the current height while the large image replaces the small one.
        imageView.setMinimumHeight(imageView.getHeight());
        String bigUrl = ViewUtils3.getImageUrl(context, this.model, true);
        // The url is stored before loading, so a later click finds it equal and goes straight to
        // the listener.
        if (context != null && !TextUtils.equals(bigUrl, this.holder.imageUrl)) {
            this.holder.imageUrl = bigUrl;
            LogAndFactory.loadImage(context, bigUrl, imageView, new NewsImageLoadCallback(this.holder, this.model, this.listener, true));
        } else {
            notifyClick(v);
        }
    }

    private void notifyClick(View v) {
        if (this.listener != null) {
            this.listener.onNoticiaImageClick(v, this.model);
        }
    }
}
