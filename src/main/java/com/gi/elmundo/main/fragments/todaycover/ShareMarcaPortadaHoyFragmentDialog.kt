/*
 * Takes a bitmap through newInstance and starts a background task in onCreateDialog that writes it
 * to the app cache. When the task finishes, it opens the file through a FileProvider content URI
 * with an ACTION_VIEW intent that also carries subject and text extras. mTask is the one piece of
 * shared state: onCreateDialog, onCancel and onDestroyView each cancel and clear it, and
 * onPostExecute launches nothing once the task is cancelled. onPostExecute dismisses the dialog
 * whether or not a viewer was started.
 */
package com.gi.elmundo.main.fragments.todaycover

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import java.io.File

/**
 * Progress dialog that saves the bitmap it is given to a cache file, opens that file with
 * an ACTION_VIEW intent and then dismisses itself.
 */
class ShareMarcaPortadaHoyFragmentDialog : DialogFragment(), DialogInterface.OnCancelListener {
    /**
     * The running save task, or null. Every place that replaces it or tears the dialog down
     * cancels the old one first, so two saves never overlap.
     */
    private var mTask: ShareImageAsyncTask? = null

    // Kept in memory rather than in the arguments, which are saved with the fragment state
    private var mImagen: Bitmap? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val imageBitmap = mImagen

        // With retainInstance set, the dialog is rebuilt after a configuration change, so any
        // earlier task is cancelled before a new one starts on the same bitmap.
        if (mTask != null) {
            mTask?.cancel(true)
            mTask = null
        }

        // If the bitmap is null, no task starts, and the spinner stays until the user cancels.
        if (imageBitmap != null) {
            mTask = ShareImageAsyncTask()
            mTask?.executeOnExecutor(imageBitmap)
        }

        val dialog = dialogBuilder().create()
        dialog.show()
        if (dialog.window != null) {
            // The existing window attributes are copied and only width and height are replaced, so
            // the alert shrinks to the size of the spinner row.
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog.window?.attributes)
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = params
        }

        return dialog
    }

    /**
     * Builds the spinner and label row in code. The paddings are raw pixel values, not dp, and the
     * builder is cancelable so back or an outside tap reaches onCancel.
     */
    private fun dialogBuilder(): AlertDialog.Builder {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.setPadding(30, 30, 30, 30)
        linearLayout.gravity = Gravity.CENTER
        var params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        linearLayout.layoutParams = params
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, 30, 0)
        progressBar.layoutParams = params
        // The text view gets a fresh params object because the first one is already attached to
        // both the layout and the progress bar.
        params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        val textView = TextView(context)
        textView.text = resources.getString(R.string.action_share_title_loading)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_menu))
        textView.textSize = 14f
        textView.layoutParams = params
        linearLayout.addView(progressBar)
        linearLayout.addView(textView)
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(true)
        builder.setView(linearLayout)
        return builder
    }

    override fun onDestroyView() {
        if (mTask != null) {
            mTask?.cancel(true)
            mTask = null
        }
        // Clearing the dismiss message stops the dialog's dismiss callback from firing while the
        // view is torn down.
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        if (mTask != null) {
            mTask?.cancel(true)
            mTask = null
        }

        dialog.dismiss()
        super.onCancel(dialog)
    }

    /**
     * An inner class, so it can read the fragment's activity, context and resources.
     */
    private inner class ShareImageAsyncTask : CoroutinesTask<Bitmap, Void, Uri>("ShareImageTask") {
        override fun onPreExecute() {}
        /**
         * params[0] is the bitmap passed to executeOnExecutor. It returns null once the fragment
         * has no activity, and then onPostExecute only dismisses the dialog.
         */
        override fun doInBackground(vararg params: Bitmap?): Uri? {
            return if (activity != null) {
                Utils.saveImagenToCache(context, FILE_NAME, params[0])
            } else {
                null
            }
        }

        override fun onPostExecute(uri: Uri?) {
            // Launches only when a file was written, the task was not cancelled and the fragment
            // still has a context.
            if (uri != null && !isCancelled && context != null) {
                val file = File(uri.path ?: "")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.action_share_app_name)
                            + " " + resources.getString(R.string.mph_share_title)
                )
                intent.putExtra(
                    Intent.EXTRA_TEXT, resources.getString(R.string.app_name)
                            + " - " + resources.getString(R.string.mph_share_other_cover_sheet)
                            + "\nhttps://www.news-portal.example/espana/portada-hoy.html"
                )
                try {
                    // The authority is the package name with ".provider" appended. A file outside
                    // that provider's paths makes getUriForFile throw IllegalArgumentException,
                    // which is caught below.
                    intent.setDataAndType(
                        FileProvider.getUriForFile(
                            requireContext(),
                            context?.packageName + ".provider",
                            file
                        ), DATA_TYPE
                    )
                    // Lets the receiving app read the content URI, which it could not open
                    // otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                } catch (error: NullPointerException) {
                    Log.d("Share portada error", "onPostExecute: error getting package name")
                } catch (error: ActivityNotFoundException) {
                    Log.d("Share portada error", "onPostExecute: no app to view the image")
                } catch (error: IllegalArgumentException) {
                    Log.d("Share portada error", "onPostExecute: file outside provider paths")
                }
            }

            // Runs on every path, including failed or skipped launches, so the spinner never stays
            // open after the task ends.
            dialog?.dismiss()
        }
    }

    companion object {
        private const val FILE_NAME = "portada_share_image"
        const val KEY_IMAGEN = "key_imagen"

        const val DATA_TYPE = "image/jpg"

        /**
         * The bitmap is stored in a field, not a Bundle. retainInstance keeps that field alive
         * across configuration changes.
         */
        @JvmStatic
        fun newInstance(imagen: Bitmap): ShareMarcaPortadaHoyFragmentDialog {
            val result = ShareMarcaPortadaHoyFragmentDialog()
            result.mImagen = imagen
            result.retainInstance = true
            return result
        }
    }
}
