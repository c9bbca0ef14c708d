/*
 * Touch listener that posts the owner's press runnable with a 250 ms delay when a press lands
 * inside a showing popup, and removes it on release, so a release within 250 ms keeps it from
 * running.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {

    public final PopupOwner owner;

    public PopupTouchListener(PopupOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        PopupOwner ownerRef = this.owner;
        DispatchRunnable3 runnable = ownerRef.pressRunnable;
        Handler handler = ownerRef.handler;
        PopupWindow popup = ownerRef.popup;
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (action == MotionEvent.ACTION_DOWN
                && popup != null
                && popup.isShowing()
                && (x >= 0 && x < popup.getWidth() &&
                y >= 0 && y < popup.getHeight())) {

            handler.postDelayed(runnable, 250);

        } else if (action == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(runnable);
        }

        return false;
    }
}
