package com.ue.projects.framework.ueregistro.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Clase: [ButtonRegistroV2].
 *
 * Description: Boton.
 *
 */

class ButtonRegistroV2 constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatButton(context, attrs) {

    /** Lets the button be pressed again; its look follows the enabled state of its background. */
    fun enableButton() {
        isEnabled = true
    }

    /** Stops the button from being pressed until enableButton is called. */
    fun disableButton() {
        isEnabled = false
    }
}
