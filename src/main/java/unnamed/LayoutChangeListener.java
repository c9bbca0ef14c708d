/*
 * Keeps a popup's background and content sized to its inner view on each layout pass of the
 * watched view. The background drawable is always re-bounded. In size mode 1 with requestedWidth
 * -2, the content view is also widened and made taller to fit the inner view plus its margins.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final PopupLayout popup;

    public LayoutChangeListener(PopupLayout popupLayout) {
        this.popup = popupLayout;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        PopupLayout popupLayout = this.popup;
        View view2 = popupLayout.contentView;
        View view3 = popupLayout.backgroundView;
        // Background bounds are refreshed only while the background view is visible (0 is
        // View.VISIBLE).
        if (view3.getVisibility() == 0) {
            BackgroundDrawable backgroundDrawable = popupLayout.backgroundDrawable;
            if (backgroundDrawable != null) {
                Rect rect = new Rect();
                view3.getDrawingRect(rect);
                backgroundDrawable.setBounds(rect);
                backgroundDrawable.applyTo(view3, null);
            }
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popupLayout.innerView.getLayoutParams();
        // Inner size including margins: left 0, right 300 and margins of 8 on each side give 316.
        int i9 = (i3 - i) + layoutParams.rightMargin + layoutParams.leftMargin;
        int i10 = (i4 - i2) + layoutParams.topMargin + layoutParams.bottomMargin;
        if (popupLayout.sizeMode == 1 && popupLayout.requestedWidth == -2) {
            boolean z = true;
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view2.getLayoutParams();
            boolean z2 = false;
            if (popupLayout.requestedWidth != -2 || view2.getMeasuredWidth() == i9) {
                z = false;
            } else {
                // Width is the larger of the inner width and the space left in the popup, capped
                // by maxWidth. For example, inner 316, maxWidth 500, popup width 720 and
                // horizontalMargin 16 give max(316, min(500, 688)) = 500.
                layoutParams2.width = Math.max(i9, Math.min(popupLayout.maxWidth, popupLayout.getMeasuredWidth() - (popupLayout.horizontalMargin * 2)));
            }
            // Height only grows; a content view that is already taller keeps its height.
            if (view2.getMeasuredHeight() < i10) {
                layoutParams2.height = i10;
                z2 = true;
            }
            // setLayoutParams runs only when something changed, since each call requests another
            // layout pass.
            if (z || z2) {
                view2.setLayoutParams(layoutParams2);
            }
        }
    }
}
