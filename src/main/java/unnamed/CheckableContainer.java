/*
 * A checkable menu entry that first updates its own checked state through the base class, then
 * passes the same state to its delegate.
 */
package unnamed;

import android.content.Context;

public final class CheckableContainer extends CheckableBase {

    @Override
    public final void setChecked(boolean status) {
        super.setChecked(status);
        this.delegate.setChecked(status);
    }

    public CheckableContainer(Context context, MenuHandle menuModel, MenuCallbacks callbacks) {
        super(context, menuModel, callbacks);
    }
}
