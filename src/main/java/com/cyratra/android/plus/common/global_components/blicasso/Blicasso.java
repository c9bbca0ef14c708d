package com.cyratra.android.plus.common.global_components.blicasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cyratra.android.plus.common.global_components.blicasso.cache.Blicacho;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.CallbackUtils;
import com.cyratra.androidinternal.utils.Logger;

/**
 * The SDK's image loader: downloads images, keeps them in a memory cache and sets them into
 * image views, making sure a view only shows the image it last asked for.
 */
public class Blicasso {

    private static final String TAG = Blicasso.class.getSimpleName();

    private static Blicasso sInstance;

    private final Blicacho mCache;
    private final ImageRequestHandler mImageRequestHandler;
    private final FallbackImage mFallbackImage;
    private ImageDownloader mImageDownloader;

    private Blicasso() {
        mCache = new Blicacho();
        mImageRequestHandler = new ImageRequestHandler();
        mFallbackImage = new FallbackImage();
    }

    public static synchronized Blicasso getInstance() {
        if (sInstance == null) {
            sInstance = new Blicasso();
        }
        return sInstance;
    }

    /**
     * Loads the url into the image view. With shouldUsePlaceholder the placeholder is shown while
     * loading; on failure the placeholder (or, when none is given, the default fallback image) is
     * shown. A result is set only if the view has not asked for another url since.
     */
    public void setUrlInImageView(final String imageUrl, final ImageView imageView, boolean shouldUsePlaceholder,
                                  final Drawable placeholder, final BlicassoCallback blicassoCallback) {
        if (imageView == null) {
            CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, "setUrlInImageView() | imageView is null.");
            return;
        }
        mImageRequestHandler.setRequestForImageView(imageView, imageUrl);
        Bitmap cached = mCache.loadBitmapFromCache(imageUrl);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            mImageRequestHandler.removeRequestForImageView(imageView);
            CallbackUtils.returnResultOnUIThread(blicassoCallback, true, cached, null);
            return;
        }
        if (shouldUsePlaceholder && placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
        getImageDownloader().getBitmapFromUrl(imageUrl, imageView, new BlicassoCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mCache.saveBitmapInCache(imageUrl, bitmap);
                if (mImageRequestHandler.isLastImageRequestForImage(imageView, imageUrl)) {
                    imageView.setImageBitmap(bitmap);
                    mImageRequestHandler.removeRequestForImageView(imageView);
                }
                if (blicassoCallback != null) {
                    blicassoCallback.onSuccess(bitmap);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Logger.d(TAG, "setUrlInImageView() | failed: " + errorMessage);
                if (mImageRequestHandler.isLastImageRequestForImage(imageView, imageUrl)) {
                    if (placeholder != null) {
                        imageView.setImageDrawable(placeholder);
                    } else {
                        mFallbackImage.setPlaceHolderInImageView(imageView);
                    }
                    mImageRequestHandler.removeRequestForImageView(imageView);
                }
                if (blicassoCallback != null) {
                    blicassoCallback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * Downloads the image into the cache only.
     */
    public void cacheImageFromUrl(String imageUrl, BlicassoCallback blicassoCallback) {
        loadBitmap(imageUrl, blicassoCallback);
    }

    public void loadBitmap(String imageUrl, BlicassoCallback blicassoCallback) {
        loadBitmap(imageUrl, 0, 0, blicassoCallback);
    }

    /**
     * Gives the bitmap of the url, from the cache or downloaded (and then cached), decoded near
     * the target size when one is given.
     */
    public void loadBitmap(final String imageUrl, int targetWidth, int targetHeight, final BlicassoCallback blicassoCallback) {
        if (TextUtils.isEmpty(imageUrl)) {
            CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, "loadBitmap() | imageUrl is null or empty.");
            return;
        }
        Bitmap cached = mCache.loadBitmapFromCache(imageUrl);
        if (cached != null) {
            CallbackUtils.returnResultOnUIThread(blicassoCallback, true, cached, null);
            return;
        }
        getImageDownloader().getBitmapFromUrl(imageUrl, targetWidth, targetHeight, new BlicassoCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mCache.saveBitmapInCache(imageUrl, bitmap);
                if (blicassoCallback != null) {
                    blicassoCallback.onSuccess(bitmap);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (blicassoCallback != null) {
                    blicassoCallback.onFailure(errorMessage);
                }
            }
        });
    }

    private synchronized ImageDownloader getImageDownloader() {
        // Built on first use, since it takes the HttpManager of the started SDK.
        if (mImageDownloader == null) {
            mImageDownloader = new ImageDownloader();
        }
        return mImageDownloader;
    }
}
