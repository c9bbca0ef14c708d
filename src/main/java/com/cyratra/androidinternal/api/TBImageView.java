/*
 * Clickable image view for one recommendation item. It reports the item's availability when
 * attached and reports visibility once at least half of the view is on screen. When the view is
 * attached or shown, it starts the scheduler. The first check that passes notifies the item, stops
 * monitoring and drops the scheduler, so later starts do nothing and visibility is reported at
 * most once per view. Clicks go through a private listener and are forwarded only when the last
 * touch-up lies away from the top and bottom edges. setRecommendationItem must be called before
 * the view is attached or clicked, since the item is used without a null check.
 */
package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.VisibilityUtil;

@Keep
public class TBImageView extends ImageView implements PublicApi.PublicTBView{
    private static final String TAG = TBImageView.class.getSimpleName();

    private SdkVisibilityCheckScheduler mSdkVisibilityCheckScheduler;

    // stores the last coordinate (y-axis) of the user click
    private float mTouchCoordinateY;
    private TBRecommendationItem mRecommendationItem;

    public TBImageView(Context context, String publisherId) {
        super(context);

        // Installed through super because the overridden setOnClickListener throws.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TBImageView.this.onClick();
            }
        });

        mSdkVisibilityCheckScheduler = new SdkVisibilityCheckScheduler(this,publisherId);

    }

    public void checkVisibility() {
        if (isVisible()) {
            mRecommendationItem.onViewVisible();
            stopVisibilityCheck();

            // With the scheduler gone, startVisibilityCheck and stopVisibilityCheck do nothing
            // from now on.
            mSdkVisibilityCheckScheduler = null;
        }
    }

    private boolean isVisible() {
        return VisibilityUtil.getVisiblePercent(this) >= 50;
    }

    @Override
    public void handleClick() {
        mRecommendationItem.handleClick(getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Notify api attached
        mRecommendationItem.onViewAvailable();

        Logger.d(TAG, "onAttachedToWindow: isShown() " + isShown());

        if (isShown()) {
            startVisibilityCheck();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopVisibilityCheck();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Since we handle lot of cases where click should be ignored we need to know where touch has occurred
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Stored before super handles the event because the click callback that reads it is
            // triggered from the superclass's ACTION_UP handling.
            mTouchCoordinateY = event.getY();
        }

        return super.onTouchEvent(event);
    }

    private void onClick() {
        int height = this.getHeight();
        // The edge margin is 5.5% of the height, capped at 22 px. A height of 200 gives 11, so
        // taps with y in (11, 189) count. A height of 1000 gives 55, capped to 22, so taps with y
        // in (22, 978) count.
        int clickMaxWidthPixels = (int) (height * 0.055);
        int minPixels = 22;
        if (minPixels <= clickMaxWidthPixels) {
            clickMaxWidthPixels = minPixels;
        }

        if (mTouchCoordinateY > clickMaxWidthPixels && mTouchCoordinateY < height - clickMaxWidthPixels) {
            mRecommendationItem.onViewClick(getContext());
        } else {
            Logger.d(TAG,"onClick: click ignored, because click was performed at the very edge of the view");
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        Logger.d(TAG, "onVisibilityChanged: isShown() " + isShown());

        if (isShown()) {
            startVisibilityCheck();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        throw new UnsupportedOperationException("To set custom onClick handling use TaboolaSDK.setOnClickListener()");
    }

    public void setRecommendationItem(TBRecommendationItem item) {
        mRecommendationItem = item;
    }

    public void startVisibilityCheck() {
        if(mSdkVisibilityCheckScheduler!=null){
            mSdkVisibilityCheckScheduler.startVisibilityMonitoring();
        }
    }

    public void stopVisibilityCheck() {
        if(mSdkVisibilityCheckScheduler!=null){
            mSdkVisibilityCheckScheduler.stopVisibilityMonitoring();
        }
    }

}
