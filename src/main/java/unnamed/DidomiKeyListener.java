/*
 * Sends a View's key events to one of two handlers chosen by kind. Kind 0 casts target to Button
 * and calls TVPreferencesDialogActivity.p1. Any other kind casts target to qf and calls qf.U0. The
 * handler's boolean is returned as onKey's consumed result.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

public final class   DidomiKeyListener implements View.OnKeyListener
{
    public final Object target;
    public final int    kind;

    public DidomiKeyListener (int kind, Object target)
    {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final boolean             onKey                            (View view, int keyCode, KeyEvent event)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            default:
            // The target must be the type its kind expects, or the cast throws ClassCastException.
            return io.didomi.sdk.qf.U0((io.didomi.sdk.qf) target, view, keyCode, event);
            case 0:
            return TVPreferencesDialogActivity.p1((Button) target, view, keyCode, event);
        }
    }
}
