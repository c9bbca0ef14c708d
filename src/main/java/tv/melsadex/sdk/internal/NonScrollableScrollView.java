/*
 * ScrollView that never takes or intercepts touches, so gestures reach its children, the user
 * cannot drag it, and only code can scroll it.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class NonScrollableScrollView extends ScrollView {
    public NonScrollableScrollView(Context context) {
        super(context);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
