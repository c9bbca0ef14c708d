/*
 * Routes a focus change to one of two static handlers, chosen by the kind given at construction,
 * passing the stored position, the view and the focus flag. kind 0 calls fg.h and any other value
 * calls ui_2.j. The host is cast to the matching class, so a mismatched host throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import io.didomi.sdk.ui_2;

public final class FocusChangeAdapter implements View.OnFocusChangeListener {
    public final int kind;
    public final androidx.recyclerview.widget.d host;
    public final int position;

    public FocusChangeAdapter(androidx.recyclerview.widget.d host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int kind = this.kind;
        int pos = this.position;
        androidx.recyclerview.widget.d holder = this.host;
        switch (kind) {
            case 0:
                io.didomi.sdk.fg.h((io.didomi.sdk.fg) holder, pos, v, hasFocus);
                return;
            default:
                ui_2.j((ui_2) holder, pos, v, hasFocus);
                return;
        }
    }
}
