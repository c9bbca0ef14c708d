/*
 * Shows the image view when an image load succeeds and hides it on error. INVISIBLE keeps the
 * view's layout space.
 */
package com.gi.elmundo.main.fragments.rating.school

import android.view.View
import android.widget.ImageView
import com.gi.elmundo.main.interfaces.ImageListener

class ImageAdapterImageListener(private val img: ImageView) : ImageListener {
    override fun onSuccess() {
        img.visibility = View.VISIBLE
    }

    override fun onError() {
        img.visibility = View.INVISIBLE
    }
}
