package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.gi.elmundo.main.R

/**
 * The copy buttons of the debug screen (DebugModeFragment): copies the app version line and the
 * table of the pressed section (UE Framework libraries, or external SDKs for the SDKs button) to
 * the clipboard.
 */
class CopyClickListener(
    private val context: Context?,
    private val appInfo: String,
    private val frameworkText: String,
    private val sdkText: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ctx = context ?: v.context
        val isSdks = v.id == R.id.ue_sdks_copy
        val label = if (isSdks) "SDKs externos" else "UE Framework"
        val text = appInfo + "\n\n" + (if (isSdks) sdkText else frameworkText)
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(ctx, "$label copiado al portapapeles", Toast.LENGTH_SHORT).show()
    }
}
