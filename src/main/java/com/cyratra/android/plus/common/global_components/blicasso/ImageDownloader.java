/*
 * Downloads an image URL on a cached thread pool through the shared HttpManager and retries a
 * failed request once. It then decodes the bytes on the pool, at a size taken from the target
 * ImageView's measured dimensions or from explicit target values. Each request ends in one result
 * handed to CallbackUtils.returnResultOnUIThread: success with the bitmap, or failure with a
 * message for an empty URL, two network errors, missing bytes, an undecodable or oversized bitmap,
 * or a thrown Exception or OutOfMemoryError.
 */
package com.cyratra.android.plus.common.global_components.blicasso;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.CallbackUtils;
import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ImageDownloader {

    private static final String TAG = ImageDownloader.class.getSimpleName();

    private HttpManager mHttpManager;
    private BitmapDecoder mBitmapDecoder;
    /**
     * Runs both the download start and the later decode step; a cached pool reuses idle threads
     * and creates new ones when all are busy.
     */
    private ExecutorService mExecutorService;

    public ImageDownloader() {
        // Get HttpManager from Taboola API instance
        mExecutorService = Executors.newCachedThreadPool();
        // The HttpManager is fetched once here, so Taboola's implementation must already be
        // available when this object is built.
        mHttpManager = Taboola.getTaboolaImpl().getNetworkManager().getHttpManager();

        mBitmapDecoder = new BitmapDecoder();
    }

    /**
     * For callers without a view; the decode size comes entirely from targetWidth and
     * targetHeight.
     */
    public void getBitmapFromUrl(final String imageUrl, final int targetWidth, final int targetHeight, final BlicassoCallback callback) {
        getBitmapFromUrl(imageUrl, null, targetWidth, targetHeight, callback);
    }

    public void getBitmapFromUrl(final String imageUrl, final ImageView imageView, final BlicassoCallback callback) {
        // Targets are 0 here, so the decode size comes from the view's measured size, and a side
        // that measures 0 is passed on as 0.
        getBitmapFromUrl(imageUrl, imageView, 0, 0, callback);
    }

    private void getBitmapFromUrl(final String imageUrl, final ImageView imageView,
                                  final int targetWidth, final int targetHeight, final BlicassoCallback blicassoCallback) {
        // An empty or null URL fails at once, without touching the pool or the network.
        if (TextUtils.isEmpty(imageUrl)) {

            String debugMessage = "downloadImage() | imageUrl is null or empty.";
            Logger.d(TAG, debugMessage);

            CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, debugMessage);
            return;
        }

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Attempts are numbered from 0; onError compares against this number to allow
                // exactly one retry.
                downloadBitmap(imageUrl, 0, imageView, targetWidth, targetHeight, blicassoCallback);
            }
        });

    }

    private void downloadBitmap(final String imageUrl, final int attemptNumber, final ImageView imageView, final int targetWidth, final int targetHeight, final BlicassoCallback blicassoCallback) {
        Logger.d(TAG, "downloadAndCacheImage() | Downloading image [Shortened url=" + BlicassoUtils.getShortenedUrl(imageUrl) + ", attempt#" + attemptNumber + "]");
        mHttpManager.getBitmap(imageUrl, new HttpManager.NetworkResponse() {
            @Override
            public void onError(HttpError error) {
                // A failure at attempt 0 starts attempt 1, and a failure at attempt 1 is reported,
                // so a URL is requested at most twice.
                if (attemptNumber < 1) {
                    Logger.d(TAG, "downloadAndCacheImage() | Error: " + error.toString() + " | Retrying..");
                    downloadBitmap(imageUrl, attemptNumber + 1, imageView, targetWidth, targetHeight, blicassoCallback);
                } else {
                    CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, error.toString());
                }
            }

            @Override
            public void onResponse(final HttpResponse response) {
                if (response == null || response.mMessageAsBytes == null) {
                    String errorMessage = "Could not decode response as Bitmap. Server response is null.";
                    CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, errorMessage);
                    return;
                }

                // Decoding is queued as a new pool task instead of running inside the HttpManager
                // callback.
                mExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap bitmap;
                        try {
                            // The view is measured here on the worker, at decode time; a view not
                            // yet laid out reports 0 and falls back to the target values.
                            Pair<Integer, Integer> imageViewSize = BlicassoUtils.getImageViewDimensions(imageView);
                            // Each side falls back on its own: a view measured 300x0 with targets
                            // 120x80 decodes at width 300 and height 80.
                            int customWidth = imageViewSize.first > 0 ? imageViewSize.first : targetWidth;
                            int customHeight = imageViewSize.second > 0 ? imageViewSize.second : targetHeight;
                            bitmap = mBitmapDecoder.getDownSampledBitmap(response, customWidth, customHeight);

                            // couldn't decode bitmap, probably not an image, call failure in the main thread.
                            if (bitmap == null) {
                                String errorMessage = "Could not decode response as Bitmap.";
                                CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, errorMessage);
                                return;
                            }

                            int bitmapSize = BlicassoUtils.byteSizeOf(bitmap);
                            // either the image is too large (100 MB or more), or a malformed Bitmap was produced.
                            if (bitmapSize >= 104857600) {
                                BlicassoUtils.reportTooLargeBitmapToKusto(imageUrl, bitmapSize);

                                String errorMessage = "Server returned a too large Bitmap.";
                                CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, errorMessage);
                                return;
                            }

                            // get here if everything went smoothly, call success callback once in the main thread
                            CallbackUtils.returnResultOnUIThread(blicassoCallback, true, bitmap, null);

                        } catch (Exception exception) {
                            String errorMessage = exception.getMessage();
                            CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, errorMessage);
                        } catch (OutOfMemoryError outOfMemoryError) {
                            String errorMessage = outOfMemoryError.getMessage();
                            CallbackUtils.returnResultOnUIThread(blicassoCallback, false, null, errorMessage);
                        }
                    }
                });
            }
        });
    }
}
