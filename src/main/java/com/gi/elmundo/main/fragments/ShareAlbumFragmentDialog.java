/*
 * Shows a cancelable spinner while a ShareImageTask works on a bitmap handed in through
 * newInstance. When the task reports a file Uri, the dialog tries to open that file in an image
 * viewer through the app's FileProvider, and otherwise falls back to a share chooser carrying the
 * item's title and link. The bitmap lives only in a field, while the CMSItem travels in the
 * arguments, and retaining the instance keeps that field across activity recreation.
 * onCreateDialog cancels any earlier task before starting a new one, and onDestroyView and
 * onCancel also cancel and clear it, so only one task stays referenced.
 */
package com.gi.elmundo.main.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.asyncs.ShareImageTask;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;

import java.io.File;

/**
 * Progress dialog shown while an image is prepared for sharing
 */
public class ShareAlbumFragmentDialog extends DialogFragment implements DialogInterface.OnCancelListener {

    /**
     * Filled from the arguments in onCreateDialog and read only by the fallback share intent, for
     * its subject and text.
     */
    private CMSItem mCMSItem;

    // Kept in memory rather than in the arguments, which are saved with the fragment state
    private Bitmap mImagen;

    private static final String KEY_CMS_ITEM = "key_cms_item";

    /**
     * Current share task, or null; replaced on every onCreateDialog and cleared whenever it is
     * cancelled.
     */
    private ShareImageTask mTask;

    /**
     * This method return new instance of this dialog
     *
     * @param imagen Image to share
     * @return New instance of this dialog
     */
    public static ShareAlbumFragmentDialog newInstance(Bitmap imagen, CMSItem item) {
        ShareAlbumFragmentDialog dialog = new ShareAlbumFragmentDialog();
        Bundle args = new Bundle();
        dialog.mImagen = imagen;
        // Retaining keeps mImagen, which is not in the arguments, when the activity is recreated;
        // without it a rebuilt dialog would find no image and start no task.
        dialog.setRetainInstance(true);
        args.putParcelable(KEY_CMS_ITEM, item);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bitmap imagen = mImagen;
        // Fetch arguments from bundle
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCMSItem = arguments.getParcelable(KEY_CMS_ITEM);
        }
        // The Back key cancels the spinner and reaches onCancel, but touches outside it are
        // ignored.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setMessage(getResources().getString(R.string.action_share_title_loading));

        // On a retained instance onCreateDialog can run again, so the earlier task is cancelled
        // first and only the new one can call back.
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }

        // Without an activity or an image no task is started, and the spinner is returned with
        // nothing to dismiss it.
        if ((getActivity() != null) && imagen != null) {
            mTask = new ShareImageTask(new ShareImageTask.OnShareImageTask() {

                @Override
                public void preExecute() {
                    if (getDialog() != null)
                        getDialog().show();
                }

                @Override
                public void postExecute(Uri fileUri) {
                    // The spinner is dismissed before the context check, so it also goes away when
                    // the fragment is already detached.
                    if (getDialog() != null)
                        getDialog().dismiss();

                    if (getContext() == null) {
                        return;
                    }

                    // Abrir la imagen guardada
                    if (fileUri.getPath() != null) {
                        // The Uri's path is turned back into a File so FileProvider can issue a
                        // content Uri under the authority "<package>.provider", e.g.
                        // "com.gi.elmundo.main.provider", which the viewer reads through the
                        // granted read permission.
                        File picFile = new File(fileUri.getPath());

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            Uri fotoUri = FileProvider.getUriForFile(getContext(),
                                    getContext().getPackageName() + ".provider",
                                    picFile);
                            intent.setDataAndType(fotoUri, "image/jpg");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                            // Returning here skips the share fallback once a viewer has been
                            // started.
                            return;
                        } catch (Exception e) {
                            // Failures such as a file outside the provider's paths or no activity
                            // that can view it are only logged, and control falls through to the
                            // share chooser.
                            Log.d("ShareAlbumDialog", "onPostExecute: " + e.toString());
                        }
                    }

                    // Si no se ha podido abrir la imagen, compartirla junto con el enlace
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpg");
                    String subject = getResources().getString(R.string.app_name) + ": " + mCMSItem.getTitulo();
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mCMSItem.getTitulo() + "\n\n" + mCMSItem.getLink());
                    // The fallback attaches the task's Uri as received, not the FileProvider Uri.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.action_share_app_name)));
                }
            }, imagen);
            mTask.executeOnExecutor(getContext());
        }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
        // For a retained dialog the dismiss message is cleared so that tearing down the view on a
        // configuration change does not dismiss the retained fragment.
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling stops postExecute from opening a viewer or chooser after the user has backed
        // out.
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
        dialog.dismiss();
        super.onCancel(dialog);
    }
}
