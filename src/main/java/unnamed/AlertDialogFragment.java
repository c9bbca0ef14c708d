/*
 * Supplies the dialog for a DialogFragment. A Dialog already placed in the public dialog field is
 * used first; otherwise a plain AlertDialog is built once and cached. Cancel events are forwarded
 * to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {
   /**
    * When set before onCreateDialog runs, it is returned as is and showsDialog is left untouched.
    */
   public Dialog dialog;
   public DialogInterface.OnCancelListener cancelListener;
   public AlertDialog alertDialog;


   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      DialogInterface.OnCancelListener listener = this.cancelListener;
      if (listener != null) {
         listener.onCancel(dialogInterface);
      }

   }


   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog current = this.dialog;
      Dialog result = current;
      // Only this fallback path turns showsDialog off, and the cached AlertDialog is reused on
      // later calls.
      if (current == null) {
         this.setShowsDialog(false);
         result = this.alertDialog;
         if (result == null) {
            Context context = this.getContext();
            MediaUtil.checkNotNull(context);
            AlertDialog created = (new AlertDialog.Builder(context)).create();
            result = created;
            this.alertDialog = created;
         }
      }

      return result;
   }
}
