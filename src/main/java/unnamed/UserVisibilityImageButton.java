/*
 * Image button that records the visibility last asked for through setVisibility, while
 * setVisibilityInternal with false changes what is shown without touching that record.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {
    /**
     * Starts at 0, which is View.VISIBLE, until setVisibility or an internal call with true sets
     * it.
     */
    public int userSetVisibility;

    public UserVisibilityImageButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void setVisibilityInternal(int visibility, boolean userSetVisibility) {
        super.setVisibility(visibility);
        if (userSetVisibility) {
            this.userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
}
