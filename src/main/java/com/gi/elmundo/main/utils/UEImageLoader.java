/*
 * Loads remote images after rewriting each URL through UEMaster's replacement domains, using
 * Picasso for static images and Glide for GIFs and bitmap targets. The many loadImage overloads
 * fill in defaults (null sizes, no placeholder, no circle transform, null listener) and funnel
 * into the eight-argument ImageView version, which picks the library by file extension. The two
 * getImage methods block until a bitmap is ready, which Picasso forbids on the main thread. The
 * Target variant switches to the main looper itself, because Picasso's into must run there.
 */
package com.gi.elmundo.main.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.views.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

import java.io.IOException;

public class UEImageLoader {

    /**
     * Blocks until Picasso returns the bitmap; if the download throws IOException, the platform
     * gallery thumbnail is decoded from resources instead, so a network failure still returns a
     * bitmap.
     */
    public static Bitmap getImage(Context c, String urlImage) throws IOException {
        String urlImageM = UEMaster.fixURLWithReplacementDomains(urlImage);
        Bitmap image = null;
        try {
            image = Picasso.get().load(urlImageM).get();
        } catch (IOException e) {
            image = BitmapFactory.decodeResource(c.getResources(), android.R.drawable.gallery_thumb);

        }

        return image;
    }

    /**
     * Unlike the two-argument version there is no fallback: a failed download propagates as
     * IOException, and Picasso resizes the result to exactly ancho by alto.
     */
    public static Bitmap getImage(Context c, String urlImage, int ancho, int alto) throws IOException {
        String urlImageM = UEMaster.fixURLWithReplacementDomains(urlImage);
        return Picasso.get().load(urlImageM).resize(ancho, alto).get();

    }

    // Fuera del hilo principal la carga se lanza a traves del looper principal
    public static void loadImage(Context c, String urlImage, final int ancho, final int alto, final Target target) {

        final String urlImageM = UEMaster.fixURLWithReplacementDomains(urlImage);

        // A call from any other thread is posted to the main looper, so the request starts later,
        // not before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Picasso.get().load(urlImageM).resize(ancho,alto).into(target);
            });
        } else{
            Picasso.get().load(urlImageM).resize(ancho,alto).into(target);
        }
    }

    public static void loadImage(Context c, String urlImage, final CustomTarget<Bitmap> customTarget) {
        // Passing 0 for both sizes makes the sized overload skip override, so Glide keeps its
        // default sizing.
        loadImage(c, urlImage, 0, 0, customTarget);
    }

    public static void loadImage(Context c, String urlImage, final int ancho, final int alto, final CustomTarget<Bitmap> customTarget) {

        final String urlImageM = UEMaster.fixURLWithReplacementDomains(urlImage);

        try {
            // An Activity is swapped for its base context before Glide.with; any
            // IllegalArgumentException raised while building or starting the request is printed
            // and the load is dropped without reaching the target.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(c instanceof Activity ? ((Activity) c).getBaseContext() : c).asBitmap().load(urlImageM);
            // Override applies when either side is positive; for example, 300 by 0 passes (300, 0)
            // to Glide.
            if(ancho > 0 || alto > 0){
                requestBuilder = requestBuilder.override(ancho, alto);
            }
            requestBuilder.into(customTarget);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView) {
        // Null resize and null listener resolve to the Integer/ImageListener overload, which
        // forwards to the full method with no placeholder and transform off.
        loadImage(c, urlImage, imageView, null, null);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, Integer resize) {
        loadImage(c, urlImage, imageView, resize, null);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, final ImageListener listener) {
        // The false literal selects the Integer/boolean/ImageListener overload, so this path also
        // ends in the full method without resizing.
        loadImage(c, urlImage, imageView, null, false, listener);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, boolean transform, final ImageListener listener) {
        loadImage(c, urlImage, imageView, null, transform, listener);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, Integer resize, final ImageListener listener) {
        loadImage(c, urlImage, imageView, resize, null, null, false, listener);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, Integer resize, boolean tranform, final ImageListener listener) {
        loadImage(c, urlImage, imageView, resize, null, null, tranform, listener);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, final int placeholder) {
        // The resource id is turned into a Drawable on the caller's context before loading starts;
        // the null sizes and null listener resolve to the Drawable overload.
        loadImage(c, urlImage, imageView, null, null, ContextCompat.getDrawable(c, placeholder), null);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, Integer resize, final int placeholder, final ImageListener listener) {
        loadImage(c, urlImage, imageView, resize, null, ContextCompat.getDrawable(c, placeholder), listener);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, Integer resize, final Drawable placeholder, final ImageListener listener) {
        loadImage(c, urlImage, imageView, resize, null, placeholder, listener);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, Integer resizeWidth, Integer resizeHeight, final int placeholderResId, final ImageListener listener) {
        loadImage(c, urlImage, imageView, resizeWidth, resizeHeight, ContextCompat.getDrawable(c, placeholderResId), listener);
    }

    public static void loadImage(Context c, String urlImage, ImageView imageView, Integer resizeWidth, Integer resizeHeight, final Drawable placeholder, final ImageListener listener) {
        loadImage(c, urlImage, imageView, resizeWidth, resizeHeight, placeholder, false, listener);
    }

    public static void loadImageWithPlaceholder(Context context, String urlImage, final ImageView imageView, final int placeholderResId, final ImageListener listener) {
        // The placeholder serves as both the loading image and the error image: the wrapping
        // listener resets the view to placeholderResId before the caller's onError runs.
        loadImage(context, urlImage, imageView,  null, null, ContextCompat.getDrawable(context, placeholderResId), false, new ImageListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError() {
                imageView.setImageResource(placeholderResId);
                listener.onError();
            }
        });
    }

    public static void loadImage(Context c, String urlImage, final ImageView imageView, Integer resizeWidth, Integer resizeHeight, final Drawable placeholder, boolean transform, final ImageListener listener) {

        // A null context ends the call before any request is made, and no listener callback fires.
        if(c == null){
            return;
        }

        final String urlImageM = UEMaster.fixURLWithReplacementDomains(urlImage);
        // Only URLs with a gif extension go to Glide; all others are loaded with Picasso.
        if (!Utils.isExtension(urlImageM, "gif")){
            RequestCreator creator =  Picasso.get().load(urlImageM);
            if (resizeWidth != null) {
                // A width without a height becomes a height of 0, which Picasso treats as keeping
                // the aspect ratio; for example, width 200 with a null height gives resize(200,
                // 0). A height alone is ignored because only the width is checked.
                creator.resize(resizeWidth, resizeHeight != null ? resizeHeight : 0);
            }
            if (placeholder != null) {
                creator.placeholder(placeholder);
            }
            if(transform) {
                creator.transform(new CircleTransform());
            }
            // Picasso's callback reports the outcome through the optional ImageListener; the
            // exception itself is not passed on.
            creator.into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if(listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onError(Exception ex) {
                            if(listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } else{

            // Both listener callbacks return false, so Glide still delivers the result or error
            // drawable to the view through its own target.
            RequestBuilder<Drawable> requestBuilder = Glide.with(c instanceof Activity ? ((Activity) c).getBaseContext() : c)
                .load(urlImageM)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        if(listener != null) {
                            listener.onError();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable is set by hand only while the view is still empty;
                        // otherwise Glide's target handling puts it in place.
                        if(imageView.getDrawable() == null){
                            imageView.setImageDrawable(resource);
                        }
                        if(listener != null) {
                            listener.onSuccess();
                        }
                        return false;
                    }
                });

            if (resizeWidth != null) {
                // Uses the same width-gated sizing as the Picasso branch, with a missing height
                // passed as 0.
                requestBuilder = requestBuilder.override(resizeWidth, resizeHeight != null ? resizeHeight : 0);
            }
            if (placeholder != null) {
                requestBuilder = requestBuilder.placeholder(placeholder);
            }
            if(transform) {
                // circleCrop here takes the place of the CircleTransform used on the Picasso path.
                requestBuilder = requestBuilder.circleCrop();
            }
            requestBuilder.into(imageView);
        }
    }

}
