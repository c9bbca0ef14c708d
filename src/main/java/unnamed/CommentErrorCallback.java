package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler callback of the comments screen: a message whose obj is a text (the error posted by
 * CommentRequestCallback when a comment request fails) is shown to the user as a short toast on
 * the main thread.
 */
public final class CommentErrorCallback implements Handler.Callback {
    public final Activity activity;

    public CommentErrorCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (!(message.obj instanceof CharSequence) || activity.isFinishing()) {
            return false;
        }
        Toast.makeText(activity, (CharSequence) message.obj, Toast.LENGTH_SHORT).show();
        return true;
    }
}
