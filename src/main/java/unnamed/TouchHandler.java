package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

/**
 * Touch listener of {@link UESearchEditText} (kind 1, the only kind created): a tap released on the
 * right compound drawable (the clear icon set in onMeasure) empties the field, or closes the search
 * when the field is already empty. Any other touch is left to the EditText.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final UESearchEditText editText;
    public final int kind;

    public TouchHandler(UESearchEditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        Drawable[] drawables = editText.getCompoundDrawables();
        Drawable clearIcon = drawables.length > 2 ? drawables[2] : null;
        if (clearIcon == null) {
            return false;
        }
        int iconStart = editText.getWidth() - editText.getPaddingRight() - clearIcon.getBounds().width();
        if (event.getX() < iconStart) {
            return false;
        }
        CharSequence text = editText.getText();
        if (text != null && text.length() > 0) {
            // The TextWatcher refreshes the panel back to recent searches or suggestions.
            editText.setText("");
        } else {
            editText.closeSearch(true);
        }
        return true;
    }
}
