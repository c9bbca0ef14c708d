/*
 * A HorizontalScrollView that, on every scroll change, lets the platform update its own state
 * first and then notifies up to two optional listeners: the ScrollListener, with itself as sender
 * and all four offsets, then the OnScrollChangedListener, with the new offsets only.
 */
package com.gi.elmundo.main.guiatv.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.gi.elmundo.main.guiatv.listeners.OnScrollChangedListener;

/**
 * HorizontalScrollView that reports each scroll change to its ScrollListener (the ScrollManager
 * that keeps the guide's rows aligned) and to an optional OnScrollChangedListener.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView implements ScrollNotifier {

    /**
     * Null until setScrollListener is called; while null, scroll changes reach only the other
     * listener.
     */
    private ScrollListener scrollListener;
    private OnScrollChangedListener onScrollChangedListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnScrollChangeListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Passing this as sender lets the listener skip the view that moved when it scrolls
            // the others.
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t);
        }
    }
}
