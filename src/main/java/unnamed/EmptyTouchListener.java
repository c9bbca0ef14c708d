package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the expanded image. It replaces whatever touch handling the reused image view
 * had before and takes no touch itself, so a tap still reaches the click listener that closes the
 * enlarged picture.
 */
public final class EmptyTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
