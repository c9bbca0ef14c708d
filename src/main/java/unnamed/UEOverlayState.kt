package unnamed

import com.google.android.material.textfield.TextInputLayout
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout

/**
 * State shown over an input layout's field (RemindPasswordFragment): VALIDATION = the field failed
 * validation: its error (and error icon) stays shown and the field takes the focus.
 */
enum class UEOverlayState {
    VALIDATION
}

fun UEEditMailLayout.setOverlayState(state: UEOverlayState) {
    when (state) {
        UEOverlayState.VALIDATION -> {
            findViewById<TextInputLayout?>(R.id.ue_text_input_layout)?.isErrorEnabled = true
            editText?.requestFocus()
        }
    }
}
