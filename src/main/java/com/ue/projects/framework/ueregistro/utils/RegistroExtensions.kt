@file:JvmName("RegistroExtensions")

package com.ue.projects.framework.ueregistro.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.library.R

/**
 * Turns each given phrase of the text into a link that runs its listener. Phrases are looked for
 * in order, each after the previous match; a phrase the text does not hold is skipped.
 */
fun TextView.addLinks(vararg links: Pair<String, View.OnClickListener>?) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        if (link == null) continue
        val clickableSpan = object : android.text.style.ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Clears the selection the tap leaves on the text before running the listener.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        val foundIndex = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (foundIndex == -1) continue
        startIndexOfLink = foundIndex
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod the spans would not receive taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Same as the vararg form, for links given as one array.
 */
@JvmName("addLinksArray")
fun TextView.addLinks(links: Array<Pair<String, View.OnClickListener>>) {
    addLinks(*links.map { it }.toTypedArray<Pair<String, View.OnClickListener>?>())
}

/**
 * Styles a snackbar of the registration screens (the app's snackbar background, side and bottom
 * margins) and returns it for chaining. A failure is only logged and the snackbar stays as it was.
 */
fun Snackbar.addStyle(): Snackbar {
    try {
        this.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_bg))
        val params = this.view.layoutParams as? FrameLayout.LayoutParams
        val margin = context.resources.getDimension(R.dimen.snackbar_margin).toInt()
        params?.setMargins(margin, params.topMargin, margin, margin)
        if (params != null) this.view.layoutParams = params
    } catch (ex: Exception) {
        Log.d("SnackbarCS", "error addStyle")
    }
    return this
}

/**
 * Styles a snackbar of the account screens like [addStyle]. withSticky leaves room under it for a
 * sticky bottom bar (240 px); withAction gives its action the snackbar's text colour.
 */
fun customMCStyle(snackbar: Snackbar, withSticky: Boolean, withAction: Boolean) {
    try {
        snackbar.addStyle()
        if (withSticky) {
            val params = snackbar.view.layoutParams as? FrameLayout.LayoutParams
            params?.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 240)
            if (params != null) snackbar.view.layoutParams = params
        }
        if (withAction) {
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.snackbar_text_color))
        }
    } catch (ex: Exception) {
        Log.d("SnackbarCS", "error customMCStyle")
    }
}
