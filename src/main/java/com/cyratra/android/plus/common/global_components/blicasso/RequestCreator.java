/*
 * Builds one image request: an error resource, an optional resize that rewrites the URL and
 * records target dimensions, and an optional NotificationManager. It then hands off to Blicasso,
 * either for an ImageView or for an image slot inside notification RemoteViews. The RemoteViews
 * path puts the loaded bitmap or the error resource into the view and re-posts the notification
 * under the same id so the change shows.
 */
package com.cyratra.android.plus.common.global_components.blicasso;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.androidinternal.utils.UrlUtils;

public class RequestCreator {
    /**
     * Read only by the RemoteViews overloads that take no manager argument, which throw if it is
     * still null.
     */
    private NotificationManager notificationManager;
    private final Blicasso blicasso;
    private String imageUrl;

    // Builder configuration.
    private int errorResId = 0;
    /**
     * 0 means no target size; these values are forwarded to loadBitmap only on the RemoteViews
     * path.
     */
    private int targetWidth = 0;
    private int targetHeight = 0;


    public RequestCreator(Blicasso blicasso, String imageUrl) {
        this.blicasso = blicasso;
        this.imageUrl = imageUrl;
    }
    public RequestCreator error(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    /**
     * Load the url to an imageview.
     * @param imageView to load the image into.
     */
    public void into(ImageView imageView) {
        Drawable errorDrawable = null;
        if (errorResId != 0)
        {
            try
            {
                // Any exception here, including a missing resource id or a null imageView, is
                // swallowed and leaves errorDrawable null.
                Resources resources = imageView.getContext().getResources();
                errorDrawable = resources.getDrawable(errorResId, null);
            } catch (Exception e) {
            }
        }
        // The target sizes are not passed here; resize() reaches this path only through the
        // rewritten imageUrl.
        blicasso.setUrlInImageView(imageUrl, imageView, false, errorDrawable, null);
    }

    public RequestCreator notificationManager(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
        return this;
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        // The helper takes height before width; the URL is changed in place, so later into() calls
        // already use the resized URL.
        imageUrl = UrlUtils.replaceImageSizeInUrl(imageUrl, targetHeight, targetWidth);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }
    public void into(final RemoteViews remoteViews, final int viewId, final int notificationId, final Notification notification) {
        into(remoteViews, viewId, notificationId, notification, null);
    }

    public void into(RemoteViews remoteViews, int viewId, int notificationId,
                     Notification notification, BlicassoCallback blicassoCallback) {
        if (notificationManager != null) {
            into(remoteViews, viewId, notificationManager, notificationId, notification, blicassoCallback);
        } else {
            throw new IllegalStateException("NotificationManager is required. Call notificationManager() before into(), or use the overload that accepts NotificationManager.");
        }
    }

    /**
     * enables loading a custom image into {@link RemoteViews}
     * @param remoteViews {@link RemoteViews} that will load the image into it.
     * @param viewId of the {@link android.widget.ImageView} inside the {@link RemoteViews}
     * @param notificationManager used by {@link RemoteViews} to display the custom layout
     * @param notificationId of the {@link Notification}
     * @param notification where the {@link RemoteViews} will be displayed
     * @param _blicassoCallback to use if loading was successful or not
     */
    public void into(final RemoteViews remoteViews, final int viewId,
    					final NotificationManager notificationManager,
    					final int notificationId, final Notification notification, final BlicassoCallback _blicassoCallback) {
        blicasso.loadBitmap(imageUrl, targetWidth, targetHeight, new BlicassoCallback() {
            @Override
            public void onFailure(String errorMessage) {
                // With no error resource, a failure leaves the view and the notification as they
                // were and is only forwarded.
                if (errorResId != 0) {
                    remoteViews.setImageViewResource(viewId, errorResId);
                    // Posting again with the same notificationId replaces the shown notification,
                    // which is how the changed RemoteViews become visible.
                    notificationManager.notify(notificationId, notification);
                }
                if (_blicassoCallback != null) {
                    _blicassoCallback.onFailure(errorMessage);
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                remoteViews.setImageViewBitmap(viewId, bitmap);
                notificationManager.notify(notificationId, notification);
                // The caller's callback runs after the notification has been updated, with the
                // same bitmap.
                if (_blicassoCallback != null) {
                    _blicassoCallback.onSuccess(bitmap);
                }
            }
        });
    }
    
    public void into(final RemoteViews remoteViews, final int viewId,
						final NotificationManager notificationManager,
						final int notificationId, final Notification notification) {
    	// The manager passed here is used, and any manager set through notificationManager() is
    	// not consulted.
    	into(remoteViews, viewId, notificationManager, notificationId, notification, null);
    }
}
