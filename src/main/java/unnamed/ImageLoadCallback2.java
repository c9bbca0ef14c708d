package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Kind 0 handles an in-app message image; kind 1 decorates a list item holder according to a
 * media-type string.
 */
public final class ImageLoadCallback2 implements ImageLoadListener {
    public final int kind;
    public final Object target;
    public final Object model;

    public ImageLoadCallback2(InAppMessageModel inAppMessageModel, RenderListener renderListener) {
        this.kind = 0;
        this.model = inAppMessageModel;
        this.target = renderListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // Success for an in-app message is only logged.
                AppUtils.logDebug("Image Downloading  Success : " + ((Drawable) obj));
                return;
            default:
                Drawable drawable = (Drawable) obj;
                PortadillaItemHolder portadillaItemHolder = (PortadillaItemHolder) this.target;
                String str = (String) this.model;
                // Null or "ninguno" shows no icon; only "video" and "album" (any case) reveal one,
                // and other values do nothing. 0 is View.VISIBLE.
                if (str != null && !str.equalsIgnoreCase("ninguno")) {
                    int i = PortadillaViewTypes.DEFAULT_TYPE;
                    if (str.equalsIgnoreCase("video")) {
                        ImageView imageView = portadillaItemHolder.videoIcon;
                        if (imageView != null) {
                            imageView.setVisibility(0);
                        }
                    } else if (str.equalsIgnoreCase("album")) {
                        View view = portadillaItemHolder.albumIcon;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    }
                }
                return;
        }
    }

    public ImageLoadCallback2(PortadillaItemHolder portadillaItemHolder, String str) {
        this.kind = 1;
        this.target = portadillaItemHolder;
        this.model = str;
    }

    @Override
    public final void onFailure(RetrofitFailure retrofitFailure) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                RenderListener renderListener = (RenderListener) target;
                AppUtils.logDebug("Image Downloading  Error : " + retrofitFailure.getMessage() + ":" + retrofitFailure.getCause());
                // An error is reported only when both model and listener exist; the failure must
                // have a non-null localized message.
                if (((InAppMessageModel) this.model) != null && renderListener != null) {
                    // A message containing "Failed to decode" maps to an unsupported image format;
                    // every other failure is an unspecified render error.
                    if (retrofitFailure.getLocalizedMessage().contains("Failed to decode")) {
                        RenderErrorReason reason = RenderErrorReason.IMAGE_UNSUPPORTED_FORMAT;
                        ((RenderErrorReporter) renderListener).report(reason);
                    } else {
                        RenderErrorReason reason = RenderErrorReason.UNSPECIFIED_RENDER_ERROR;
                        ((RenderErrorReporter) renderListener).report(reason);
                    }
                }
                return;
            default:
                View view = ((PortadillaItemHolder) target).imageContainer;
                if (view != null) {
                    // 8 is View.GONE, so the failed image's container takes no space.
                    view.setVisibility(8);
                }
                return;
        }
    }
}
