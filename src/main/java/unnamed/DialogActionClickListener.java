/*
 * Handles a button press on a dialog shown over the main container activity. It dismisses the
 * dialog and clears the activity's record of it. It then opens the message's URL when one is set,
 * and finishes the activity when the message asks to close the app.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gi.elmundo.main.activities.MainContainerActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener
{
    public final DialogOwner owner;

    public DialogActionClickListener(DialogOwner owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        DialogOwner owner = this.owner;
        MainContainerActivity activity = owner.activity;
        // When the owner holds no activity, only the dismiss happens and the message is never
        // read.
        if (activity != null)
        {
            DialogMessage message = owner.message;
            // These flags are reset before the URL is opened or the activity finishes, so the
            // activity no longer treats this dialog as showing.
            activity.isDialogShown = false;
            activity.shownDialog = null;
            if (!TextUtils.isEmpty(message.url))
            {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(message.url)));
            }
            if (message.closeApp)
            {
                activity.finish();
            }
        }
    }
}
