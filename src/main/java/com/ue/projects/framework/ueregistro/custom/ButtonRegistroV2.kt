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
) : AppCompatButton(context, attrs)
