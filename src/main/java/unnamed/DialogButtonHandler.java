package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Button handler of AlertController (appcompat's AlertController.ButtonHandler): a button message
 * carries the button's DialogInterface.OnClickListener and calls it with the dialog and the button
 * id (-1 positive, -2 negative, -3 neutral); message 1 dismisses the dialog it carries. The dialog
 * is held weakly, so a pending message does not keep it alive.
 */
public final class DialogButtonHandler extends Handler {
    public static final int MSG_DISMISS_DIALOG = 1;

    public WeakReference<DialogInterface> dialogRef;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef != null ? dialogRef.get() : null, msg.what);
                break;
            case MSG_DISMISS_DIALOG:
                ((DialogInterface) msg.obj).dismiss();
                break;
            default:
                break;
        }
    }
}
