/*
 * A TextView that stands for one recommendation item and reports its clicks and visibility. The
 * constructor routes every click to the item's onViewClick and creates a visibility-check
 * scheduler for the placement. Attaching to a window notifies the item, and it starts the
 * scheduler when the view is shown. A shown-state change also starts the scheduler, and detaching
 * stops it. setRecommendationItem must be called before the view is attached or clicked, because
 * those paths use the item without a null check.
 */
package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.VisibilityUtil;

/**
 * A text view representing a recommendation item.
 */
@Keep
public class TBTextView extends TextView implements PublicApi.PublicTBView {

  private static final String TAG = TBTextView.class.getSimpleName();

  private SdkVisibilityCheckScheduler mSdkVisibilityCheckScheduler;

  private TBRecommendationItem mRecommendationItem;

  public TBTextView(Context context, String placementName) {
    super(context);
    // Goes through super because this class's own setOnClickListener always throws.
    super.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mRecommendationItem.onViewClick(getContext());
      }
    });
    mSdkVisibilityCheckScheduler = new SdkVisibilityCheckScheduler(this, placementName);
  }

  public void checkVisibility() {
    if (isVisible()) {
      mRecommendationItem.onViewVisible();
      stopVisibilityCheck();
      // With the scheduler gone, startVisibilityCheck and stopVisibilityCheck do nothing, so later
      // attaches or visibility changes cannot restart monitoring.
      mSdkVisibilityCheckScheduler = null;
    }
  }

  @Override
  public void handleClick() {
    mRecommendationItem.handleClick(getContext());
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    mRecommendationItem.onViewAvailable();
    Logger.d(TAG, "onAttachedToWindow: isShown() " + isShown());
    if (isShown()) {
      startVisibilityCheck();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Monitoring restarts on the next attach only if the view is shown then.
    stopVisibilityCheck();
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {

    // Click handling belongs to the SDK; custom handling goes through TaboolaRestSDK.setOnClickListener()

    throw new UnsupportedOperationException("To set custom onClick handling use TaboolaRestSDK.setOnClickListener()");
  }


  /**
   * Is called whenever the visibility of the view changes.
   * Starts the visibility-check scheduling when the view is shown.
   */
  @Override
  public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    Logger.d(TAG, "onVisibilityChanged: isShown() " + isShown());
    if (isShown()) {
      startVisibilityCheck();
    }
  }

  private boolean isVisible() {
    // A view that is 98 percent visible fails this check, and one at 99 or 100 percent passes.
    return VisibilityUtil.getVisiblePercent(this) >= 99;
  }


  public void setRecommendationItem(TBRecommendationItem recommendationItem) {
    mRecommendationItem = recommendationItem;
  }

  public void startVisibilityCheck(){
    if (mSdkVisibilityCheckScheduler != null) {
      mSdkVisibilityCheckScheduler.startVisibilityMonitoring();
    }
  }

  public void stopVisibilityCheck(){
    if (mSdkVisibilityCheckScheduler != null) {
      mSdkVisibilityCheckScheduler.stopVisibilityMonitoring();
    }
  }
}
