/*
 * Saves a bitmap into the cache off the main thread, then opens or shares it from a loading dialog
 * held through a weak reference. onPreExecute shows the dialog, doInBackground writes the image
 * with the first Context passed in and returns its Uri, and onPostExecute dismisses the dialog. It
 * first tries a VIEW intent with a FileProvider URI for the saved file, and falls back to a SEND
 * chooser carrying the item's title, link and the Uri when the Uri has no path or that attempt
 * throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.gi.elmundo.main.R;

import java.io.File;

public final class ShareImageTask extends AsyncTaskBase3 {
    public final Bitmap bitmap;
    /**
     * A weak reference does not keep the dialog reachable while the task runs.
     */
    public final java.lang.ref.WeakReference dialogRef;

    public ShareImageTask(java.lang.ref.WeakReference weakReference, Bitmap bitmap) {
        super("TaskShareImage");
        this.dialogRef = weakReference;
        this.bitmap = bitmap;
    }

    public final Object doInBackground(Object[] params) {
        // The params array itself must be a Context[] for this cast, and its first entry is used
        // to write the file.
        return com.gi.elmundo.main.utils.Utils.saveImagenToCache(((Context[]) params)[0], "dailynews_share_image", this.bitmap);
    }

    public final void onPostExecute(Object result) {
        Uri uri = (Uri) result;
        // Nothing happens when saving returned no Uri or the task was cancelled.
        if (uri != null && !this.isCancelled()) {
            ShareLoadingDialog shareAlbumDialog = (ShareLoadingDialog) this.dialogRef.get();
            Intent intent = null;
            if (shareAlbumDialog.getDialog() != null) {
                shareAlbumDialog.getDialog().dismiss();
            }
            // Without a context neither intent is started.
            if (shareAlbumDialog.getContext() != null) {
                if (uri.getPath() != null) {
                    File file = new File(uri.getPath());
                    intent = new Intent("android.intent.action.VIEW");
                    // The viewer starts in a new task and clears any activities above it there.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        // The provider authority is the package name plus ".provider"; a file the
                        // provider cannot map throws here and falls through to the SEND path.
                        intent.setDataAndType(FileProvider.getUriForFile(shareAlbumDialog.getContext(), shareAlbumDialog.getContext().getPackageName() + ".provider", file), "image/jpg");
                        // Lets the viewer read the content URI without holding storage permission.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareAlbumDialog.startActivity(intent);
                        // Returning after a successful start keeps the share chooser from also
                        // opening.
                        return;
                    } catch (Exception e) {
                        Log.d("ShareAlbumDialog", "onPostExecute: " + e.toString());
                    }
                }
                // Reached when the Uri has no path or the VIEW attempt threw.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpg");
                intent2.putExtra("android.intent.extra.SUBJECT", shareAlbumDialog.getResources().getString(R.string.app_name) + ": " + shareAlbumDialog.cmsItem.getTitulo());
                intent2.putExtra("android.intent.extra.TEXT", shareAlbumDialog.cmsItem.getTitulo() + "\n\n" + shareAlbumDialog.cmsItem.getLink());
                // The share sends the Uri returned by saving, not the FileProvider URI.
                intent2.putExtra("android.intent.extra.STREAM", uri);
                Intent createChooser = Intent.createChooser(intent2, shareAlbumDialog.getResources().getString(R.string.action_share_app_name));
                shareAlbumDialog.startActivity(createChooser);
            }
        }
    }

    public final void onPreExecute() {
        // The dialog is shown before the save starts and dismissed in onPostExecute.
        ShareLoadingDialog shareAlbumDialog = (ShareLoadingDialog) this.dialogRef.get();
        if (shareAlbumDialog.getDialog() != null) {
            shareAlbumDialog.getDialog().show();
        }
    }
}
