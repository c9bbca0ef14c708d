/*
 * A text view that takes its typeface from a styled font index when built with attributes, or from
 * a fixed font asset when built from code, and then reparses its current text as HTML so that
 * markup in it is rendered.
 */
package com.ue.projects.framework.uecomponents.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import unnamed.FontCache
import com.ue.projects.framework.uecomponents.R
import androidx.appcompat.widget.AppCompatTextView

class UETextViewLayout : AppCompatTextView {

    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.UEComponent).run {
                val auxFontIndex = getInt(1, 0)
                typeface = FontCache.getTypefaceForStyle(getContext(), auxFontIndex)
                recycle()
            }
        } ?: run {
            typeface = FontCache.loadTypeface(getContext(), "fonts/ue_basic_font.ttf")
        }
        // Runs after the typeface is set and applies only to the text already present at
        // construction.
        text = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY)
    }
}
