package com.cyratra.androidinternal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingParent;

import com.cyratra.androidinternal.utils.Logger;

/**
 * The WebView under TaboolaWidget: finds the scrolling parent it sits in and shares touch
 * gestures with it. While scroll interception is on, a gesture the page can still scroll stays
 * in the page, and one it cannot goes to the parent; horizontal swipes (carousels) stay in the
 * page when horizontal scroll is enabled.
 */
public class TaboolaWebView extends WebView {

    private static final String TAG = TaboolaWebView.class.getSimpleName();

    protected boolean mIsOnline = false;
    protected boolean mEnableHorizontalScroll = false;
    protected boolean mProgressBarEnabled = false;
    protected boolean mShouldInterceptScroll = false;
    protected View mScrollviewParent;

    private float mStartX;
    private float mStartY;

    public TaboolaWebView(Context context) {
        super(context);
    }

    public TaboolaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaboolaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        if (mScrollviewParent == null) {
            mScrollviewParent = findScrollingParent();
        }
        super.onAttachedToWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mShouldInterceptScroll) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = ev.getX();
                    mStartY = ev.getY();
                    requestDisallowParentIntercept(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = mStartX - ev.getX();
                    float deltaY = mStartY - ev.getY();
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        requestDisallowParentIntercept(mEnableHorizontalScroll);
                    } else {
                        // Pulling down at the top, or pushing up at the bottom, gives the gesture
                        // to the parent.
                        int direction = deltaY > 0 ? 1 : -1;
                        requestDisallowParentIntercept(canScrollVertically(direction));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    requestDisallowParentIntercept(false);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Called from the page when a carousel starts being swiped, so the parent does not take the
     * horizontal gesture away from it.
     */
    public void carouselTouchStart() {
        post(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "carouselTouchStart");
                requestDisallowParentIntercept(true);
            }
        });
    }

    /**
     * Drops the references to the views around this one.
     */
    public void clearDependencies() {
        mScrollviewParent = null;
    }

    private void requestDisallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private View findScrollingParent() {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof AbsListView || parent instanceof NestedScrollingParent) {
                return (View) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
