/*
 * Image view that loads a flag from a URL, can show it in grayscale, and falls back to a default
 * drawable when loading fails.
 */
package com.gi.elmundo.main.views;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.UEImageLoader;

public class FlagImageView extends AppCompatImageView {
    private Context mContext;

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FlagImageView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Does nothing for a null or empty URL, leaving the current image. On success the grayscale
     * filter is set or cleared on every load, so a reused view does not keep an earlier gray
     * state.
     */
    public final void loadImage(String url, final boolean gray) {
        if(TextUtils.isEmpty(url)) return;
        UEImageLoader.loadImage(getContext(),url,this,new ImageListener(){

            @Override
            public void onSuccess() {
                if(gray) {
                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 0 renders the flag in grayscale. A later colour load clears it.
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
                    setColorFilter(cf);
                } else {
                    clearColorFilter();
                }
                setImageDrawable (getDrawable());
            }

            @Override
            public void onError() {
                setImageResource(R.drawable.ic_esc_default);
            }
        });
    }
    /**
     * Always reports not being in edit mode, whatever the host.
     */
    @Override
    public boolean isInEditMode() {
        return false;
    }
}
