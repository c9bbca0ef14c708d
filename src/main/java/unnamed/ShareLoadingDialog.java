/*
 * Shows a cancellable loading spinner while a ShareImageTask works on the in-memory bitmap, and
 * reads the news item from the arguments under "key_cms_item". Cancelling, destroying the view and
 * creating the dialog each cancel any running task and null the field, so a new task never runs
 * alongside a tracked old one.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.gi.elmundo.main.R;

public class ShareLoadingDialog extends DialogFragment implements DialogInterface.OnCancelListener {
    public NewsItem cmsItem;
    public ShareImageTask imageTask;
    // Kept in memory rather than in the arguments, which are saved with the fragment state
    public Bitmap image;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ShareImageTask shareImageTask = this.imageTask;
        if (shareImageTask != null) {
            shareImageTask.cancel();
            this.imageTask = null;
        }
        dialogInterface.dismiss();
        super.onCancel(dialogInterface);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bitmap imageBitmap = this.image;
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.cmsItem = (NewsItem) arguments.getParcelable("key_cms_item");
        }
        ProgressDialog progress = new ProgressDialog(getActivity());
        // Style 0 is the indeterminate spinner style.
        progress.setProgressStyle(0);
        // Back can cancel, which reaches onCancel and stops the task, but a touch outside cannot.
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(true);
        progress.setMessage(getResources().getString(R.string.action_share_title_loading));
        ShareImageTask shareImageTask = this.imageTask;
        if (shareImageTask != null) {
            shareImageTask.cancel();
            this.imageTask = null;
        }
        // With no attached activity or no image no task is started and only the spinner shows.
        if (getActivity() != null && imageBitmap != null) {
            // The weak reference lets the fragment be collected even while the task still runs.
            this.imageTask = new ShareImageTask(new java.lang.ref.WeakReference(this), imageBitmap);
            this.imageTask.execute(new Context[]{getContext()});
        }
        return progress;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        ShareImageTask shareImageTask = this.imageTask;
        if (shareImageTask != null) {
            shareImageTask.cancel();
            this.imageTask = null;
        }
        // For a retained fragment, clearing the dismiss message keeps the dialog destroyed with
        // the view from reporting a dismissal that would remove the fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
