/*
 * Shows a loading dialog whose layout is built in code: an indeterminate progress bar beside a
 * text label, wrapped in an AlertDialog. When the fragment arguments carry a bitmap under
 * "key_imagen", creating the dialog also starts a PortadaAsyncTask with it. The single imageLoader
 * reference is cancelled and cleared on cancel, on view destruction and before a new task is
 * started, so at most one task is held at a time.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.gi.elmundo.main.R

class LoadingDialogFragment : DialogFragment(), DialogInterface.OnCancelListener {
    /**
     * Owned by this fragment; every path that drops the reference calls cancel on it first.
     */
    var imageLoader: PortadaAsyncTask? = null

    override fun onCancel(di: DialogInterface) {
        imageLoader?.let {
            it.cancel()
            imageLoader = null
        }
        di.dismiss()
        super.onCancel(di)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bm = (arguments?.getParcelable<Bitmap?>("key_imagen"))
        // Cancels any task left from an earlier call before possibly starting a new one; with no
        // bitmap argument, no task is started.
        imageLoader?.let {
            it.cancel()
            imageLoader = null
        }
        bm?.let {
            imageLoader = PortadaAsyncTask(this)
            imageLoader?.start(it)
        }

        val layaout = LinearLayout(context)
        layaout.orientation = LinearLayout.HORIZONTAL
        // Padding values are raw pixels, not dp.
        layaout.setPadding(30, 30, 30, 30)
        layaout.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER

        layaout.layoutParams = layoutParams

        val progress = ProgressBar(context)
        progress.isIndeterminate = true
        // Right padding of 30 px separates the spinner from the label.
        progress.setPadding(0, 0, 30, 0)
        progress.layoutParams = layoutParams

        val layoutParams1 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams1.gravity = Gravity.CENTER


        val text = TextView(context)
        text.text = resources.getString(R.string.action_share_title_loading)
        text.setTextColor(requireContext().getColor(R.color.text_menu))
        text.textSize = 14f
        text.layoutParams = layoutParams1

        layaout.addView(progress)
        layaout.addView(text)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(layaout)

        // Create the AlertDialog object and return it
        val alertDialog = builder.create()
        // After show(), the window attributes are replaced so the dialog sizes to its content.
        alertDialog.show()

        if (alertDialog.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes first means only width and height change when they
            // are reassigned.
            layoutParams.copyFrom(alertDialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window?.attributes = layoutParams
        }

        return alertDialog
    }

    override fun onDestroyView() {
        imageLoader?.let {
            it.cancel()
            imageLoader = null
        }
        // Clears the dismiss message, so a later dismiss sends no message once the view is gone.
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }
}
