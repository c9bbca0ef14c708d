package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The Done key of the login email field: it hides the keyboard and submits the email as the
 * Next button does. Other actions are left to the field.
 */
class EmailEditorActionListener(
    private val fragment: LoginEmailFragment,
    private val view: View
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.emailLayout?.hideKeyboard(view)
        fragment.submitEmail()
        return true
    }
}
