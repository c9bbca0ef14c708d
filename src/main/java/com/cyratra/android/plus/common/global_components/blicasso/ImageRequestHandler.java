package com.cyratra.android.plus.common.global_components.blicasso;

import android.widget.ImageView;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the last url requested for each ImageView, so an older download finishing late does not
 * replace a newer image.
 */
public class ImageRequestHandler {
    /**
     * Keyed by the view's hashCode, so the map holds no reference to the ImageView itself. The
     * concurrent map allows reads and writes from several threads.
     */
    private final ConcurrentHashMap<Integer, String> mRequestsForImageViews = new ConcurrentHashMap<>();

    /**
     * Sets the request for the {@link ImageView} to the set requested url.
     * @param imageView to set the last url for.
     * @param url of the request that was made for the image view.
     */
    public void setRequestForImageView(ImageView imageView, String url) {
        if (imageView != null) {
            mRequestsForImageViews.put(imageView.hashCode(), url);
        }
    }

    public void removeRequestForImageView(ImageView imageView) {
        if (imageView != null) {
            mRequestsForImageViews.remove(imageView.hashCode());
        }
    }

    /**
     * Examines that the currently received url to load can be set as the current bitmap for the imageview. <br>
     * If there was another request for the image view since, we won't set this bitmap.
     * @param currentImageView to load the image in.
     * @param imageUrl for the currently loaded bitmap.
     * @return boolean true for image can be set, false for image should not be set.
     */
    public boolean isLastImageRequestForImage(ImageView currentImageView, String imageUrl) {
        // A null view, a view with no recorded request, or a different url all return false.
        if (currentImageView != null) {
            String lastRequestedUrlForImageView = mRequestsForImageViews.get(currentImageView.hashCode());

            // can only set image if the last request made for this image view was for this url.
            if ((lastRequestedUrlForImageView != null) && (lastRequestedUrlForImageView.equals(imageUrl))) {
                return true;
            }
        }
        return false;
    }
}
