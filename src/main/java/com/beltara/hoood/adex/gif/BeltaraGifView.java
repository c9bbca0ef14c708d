/*
 * Plays a GIF by drawing the Glide decoder's current frame on every onDraw, stretched over the
 * padded content size. setGifDecoder must be called first, because it caches the frame size used
 * for the source rectangle. startAnimation then sets the animating flag. From then on each draw
 * advances the decoder once its frame delay has passed and calls invalidate, which keeps the
 * redraw loop running. Without startAnimation, a draw only paints the decoder's current frame.
 */
package com.beltara.hoood.adex.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

public class BeltaraGifView extends View {

    public Rect sourceRect;
    public Rect destRect;
    public StandardGifDecoder gifDecoder;
    public int frameWidth;
    public int frameHeight;
    public long lastFrameTime;
    public boolean animating;

    public BeltaraGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // status 0: the decoder is ready
        if ((gifDecoder != null) && (gifDecoder.getStatus() == 0)) {
            canvas.save();

            // The destination is the full padded content area, so the frame is stretched to fill
            // it and its aspect ratio is not kept.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight() - getPaddingTop() - getPaddingBottom();

            sourceRect = new Rect(0, 0, frameWidth, frameHeight);
            destRect = new Rect(0, 0, width, height);

            if (animating) {
                long currentTime = System.currentTimeMillis();
                // The check uses strict less-than. For example, with lastFrameTime 1000 and a 100
                // ms delay, a draw at 1100 keeps the frame and a draw at 1101 advances it.
                if (lastFrameTime + gifDecoder.getNextDelay() < currentTime) {
                    lastFrameTime = currentTime;
                    gifDecoder.advance();
                }

                Bitmap frame = gifDecoder.getNextFrame();
                if (frame != null) {
                    canvas.drawBitmap(frame, sourceRect, destRect, null);
                }

                // Invalidating from inside onDraw asks for another draw, so frames keep being
                // checked for as long as animating is true.
                invalidate();
            } else {
                Bitmap frame = gifDecoder.getNextFrame();
                if (frame != null) {
                    canvas.drawBitmap(frame, sourceRect, destRect, null);
                }
            }
            canvas.restore();
        }
    }

    public void setGifDecoder(GifDecoder gifDecoder) {
        // The cast means any decoder other than a StandardGifDecoder throws ClassCastException
        // here.
        this.gifDecoder = (StandardGifDecoder) gifDecoder;
        this.frameWidth = this.gifDecoder.getWidth();
        this.frameHeight = this.gifDecoder.getHeight();
    }

    /**
     * This does nothing unless a decoder is set and its status is 0. The first advance moves the
     * decoder onto a frame before the first draw, and the timestamp starts that frame's delay.
     */
    public void startAnimation() {
        if ((gifDecoder != null) && (gifDecoder.getStatus() == 0)) {
            animating = true;
            gifDecoder.advance();
            lastFrameTime = System.currentTimeMillis();
            invalidate();
        }
    }

}
