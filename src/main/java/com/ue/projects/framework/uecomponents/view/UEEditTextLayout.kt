/*
 * Wraps a Material TextInputLayout and its EditText, inflated from a layout, in a component that
 * adds a helper text line below them. Construction reads styled attributes to set the input type,
 * hint, helper text, font, a stored error string and a focus listener. The helper text and the
 * error take turns: setError hides the helper and turns the layout's error on, while resetError
 * turns the error off and shows the helper again if it has text. The listener field is only stored
 * and returned here.
 */
package com.ue.projects.framework.uecomponents.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputLayout
import unnamed.FocusListener
import unnamed.FontCache
import unnamed.PredicateCallback
import unnamed.UEInputLayout

class UEEditTextLayout(context: Context, attrs: AttributeSet?) :
        RelativeLayout(context, attrs), UEInputLayout {

    private var editText: EditText? = null
    private var error: String? = null
    var helperText: TextView? = null
    private var inputLayout: TextInputLayout? = null
    private var listener: PredicateCallback? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : this(context, null)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(getContext(), R.layout.ue_view_edit_text, this)
        helperText = findViewById(R.id.ue_helper_edit_text)
        editText = findViewById(R.id.ue_edit_text)
        inputLayout = findViewById(R.id.ue_text_input_layout)
        // With no attributes, as from the one-argument constructor, nothing below runs, so the
        // hint, helper text and font stay as the layout defines them.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.UEComponent).run {
                if (getInt(4, DEFAULT_VALUE) == 1) { // NUMBER
                    editText?.inputType = InputType.TYPE_CLASS_NUMBER
                }
                inputLayout?.hint = getString(3) ?: ""
                val auxHelperText = getString(2) ?: ""
                helperText?.text = auxHelperText
                helperText?.visibility = if (auxHelperText.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                val auxFontIndex = getInt(1, DEFAULT_VALUE)
                editText?.typeface = FontCache.getTypefaceForStyle(getContext(), auxFontIndex)
                error = getString(7)
                // Focus checking defaults to on when the attribute is absent.
                setUECheckLostFocus(getBoolean(0, true))
                recycle()
            }
        }

    }

    //region Public Methods
    fun resetError() {
        // Inside run, error refers to the TextInputLayout's own error, so only the shown error is
        // cleared; the stored error field, returned by getError, keeps its value.
        inputLayout?.run {
            this@UEEditTextLayout.helperText?.let {
                if (!it.text.isNullOrEmpty()) {
                    it.visibility = View.VISIBLE
                }
            }
            isErrorEnabled = false
            error = null
        }
    }

    /**
     * Same as resetError: hides the error and brings the helper text back.
     */
    fun removeError() {
        resetError()
    }

    fun getError() = error

    fun getHelperText(): String? = helperText?.let { it.text as String }

    fun getHint(): String? = inputLayout?.hint as String?

    fun getListener() = listener

    override fun getText(): String? = if (editText != null) editText?.text.toString() else null

    /**
     * Reports true whenever any focus listener is attached, not only the one setUECheckLostFocus
     * installs.
     */
    fun getUECheckLostFocus(): Boolean = editText?.onFocusChangeListener != null

    override fun setError(error: String?) {
        inputLayout?.let {
            this.error = error
            // A null error clears the display through resetError, which brings back a non-empty
            // helper text.
            if (error == null) {
                resetError()
                return@let
            }
            // The helper line is hidden so that only the error message shows under the field.
            helperText?.visibility = View.GONE
            it.isErrorEnabled = true
            it.error = error
        }
    }

    fun setHelperText(helperText: String?) {
        this.helperText?.let {
            if (TextUtils.isEmpty(helperText)) {
                it.text = ""
                it.visibility = View.GONE
            } else {
                it.text = helperText
                it.visibility = View.VISIBLE
            }
        }
    }

    fun setHint(hint: String?) {
        inputLayout?.hint = hint
    }

    fun setInputType(inputType: Int) {
        editText?.inputType = inputType
    }

    fun setListener(listener: PredicateCallback?) {
        this.listener = listener
    }

    fun setText(texto: String?) {
        editText?.setText(texto)
    }

    fun setUECheckLostFocus(checkLostFocus: Boolean) {
        editText?.run {
            if (checkLostFocus) {
                onFocusChangeListener = FocusListener(1, this@UEEditTextLayout)
            } else {
                onFocusChangeListener = null
            }
        }
    }
    //endregion

}
