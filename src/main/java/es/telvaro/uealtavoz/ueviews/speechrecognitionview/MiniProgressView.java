/*
 * Picks smaller default bar heights, corner radius and spacing for the recognition bars by
 * overriding the three protected getters that RecognitionProgressView reads once in its
 * constructor; everything else it inherits.
 */
package es.telvaro.uealtavoz.ueviews.speechrecognitionview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small bars shown inside a news row while it is read aloud.
 */
public class MiniProgressView extends RecognitionProgressView {

    /**
     * Five heights in dp, so the bar count defaults to five, the same as the base view.
     */
    private static final int[] DEFAULT_BARS_HEIGHT_DP = {22, 32, 29, 30, 25};

    public MiniProgressView(Context context) {
        super(context);
    }

    public MiniProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] getDefaultBarsHeightDp() {
        return DEFAULT_BARS_HEIGHT_DP;
    }

    @Override
    protected int getDefaultRadiusDp() {
        return 2;
    }

    @Override
    protected int getDefaultSpacingDp() {
        return 4;
    }
}
