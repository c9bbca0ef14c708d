/*
 * Progress bar that registers an AttachListener on itself at construction, so it receives window
 * attach and detach callbacks.
 */
package com.ue.projects.framework.uecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import unnamed.AttachListener

class SafeProgressBar(context: Context, set: AttributeSet) : ProgressBar(context, set, 0) {

    init {
        addOnAttachStateChangeListener(AttachListener(this))
    }
}
