/*
 * Dialog click handler that reports false to the shared pending listener, if one is set, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    DialogCallback pendingListener = DialogStateHolder.pendingListener;
    if (pendingListener != null) {
      ((DialogResultHandler) pendingListener).onResult(false);
    }
  }
}
