/*
 * Base presenter that holds a typed view able to supply a Context.
 */
package com.gi.elmundo.main.presenters

import android.content.Context

abstract class Presenter<out T : Presenter.View>(val view: T) {
    interface View {
        fun context(): Context?
    }
}
