/*
 * Turns a click on any dialog button into a call to a view click listener, passing the stored
 * layout as the clicked view. Which button was pressed is ignored, and a null listener makes every
 * click do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public final View.OnClickListener listener;
    public final LinearLayout layout;

    public DialogClickForwarder(View.OnClickListener onClickListener, LinearLayout linearLayout) {
        this.listener = onClickListener;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onClick(this.layout);
        }
    }
}
