package com.ue.projects.framework.uecomponents.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.FocusListener
import unnamed.FocusValidator
import unnamed.UEInputLayout
import unnamed.FontCache

/**
 * UEEditMailLayout
 *
 * Campo de texto con estilo para introducir un correo electrónico.
 */
class UEEditMailLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), UEInputLayout {

    // MARK: - Variables

    private var inputLayout: TextInputLayout? = null
    var editText: TextInputEditText? = null
    private var helperTextView: TextView? = null
    /**
     * This is the default error text. The constructor resets it to this value whenever attribute 7
     * is missing or empty.
     */
    private var errorMessage = context.getString(R.string.ue_input_error_mail)

    private var validator: FocusValidator? = null

    init {
        View.inflate(context, R.layout.ue_view_edit_text, this)

        editText = findViewById(R.id.ue_edit_text)
        inputLayout = findViewById(R.id.ue_text_input_layout)
        helperTextView = findViewById(R.id.ue_helper_edit_text)

        // The email variation takes effect only together with TYPE_CLASS_TEXT. Suggestions are
        // turned off so the keyboard does not rewrite addresses.
        editText?.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                InputType.TYPE_CLASS_TEXT

        if (attrs != null) {
            // These are indexes into R.styleable.UEComponent: 3 hint, 2 helper text, 1 font style, 7
            // error text, 5 initial text, and 0 check on focus loss, which defaults to true.
            // Without attrs none of this runs, so neither the focus listener nor the validator is
            // set.
            with(context.obtainStyledAttributes(attrs, R.styleable.UEComponent)) {
                var raw = getString(3)
                if (raw.isNullOrEmpty()) {
                    raw = context.getString(R.string.ue_edit_hint_email)
                }
                setHint(raw)

                setHelperText(getString(2) ?: "")

                var theType = getInt(1, DEFAULT_VALUE)
                editText?.typeface = FontCache.getTypefaceForStyle(context, theType)

                raw = getString(7)
                errorMessage = if (TextUtils.isEmpty(raw)) context.getString(R.string.ue_input_error_mail) else raw!!

                setText(getString(5) ?: "")

                setUECheckLostFocus(getBoolean(0, true))

                validator = FocusValidator(this@UEEditMailLayout)

                // Recycle the typed array only after its last read.
                recycle()
            }
        }
    }

    fun getHelperText(): String? {
        return helperTextView?.let { it.text as String }
    }

    /**
     * Helper text is hidden when it is null or empty, so an empty string never leaves a blank row.
     */
    fun setHelperText(helperText: String?) {
        if (helperTextView != null) {
            helperTextView?.text = helperText ?: ""
            helperTextView?.visibility = if (helperText.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE
        }
    }

    fun getHint(): String? {
        return inputLayout?.let { it.hint as String? }
    }

    fun setHint(hint: String?) {
        inputLayout?.hint = hint
    }

    override fun getText(): String? {
        return if (editText != null) {
            editText?.text?.toString() ?: "null"
        } else null
    }

    fun setText(texto: String?) {
        if (editText != null) {
            editText?.setText(texto)
        }
    }

    fun getUECheckLostFocus(): Boolean {
        return editText?.onFocusChangeListener != null
    }

    fun setUECheckLostFocus(checkLostFocus: Boolean) {
        if (checkLostFocus) {
            editText?.onFocusChangeListener = FocusListener(this)
        } else {
            editText?.onFocusChangeListener = null
        }
    }

    /**
     * Same as clearError: hides the error and brings the helper text back.
     */
    fun removeError() {
        clearError()
    }

    /**
     * Hides the soft keyboard opened for this field; view gives the window token (the field's own
     * edit text when null).
     */
    fun hideKeyboard(view: View?) {
        val token = (view ?: editText)?.windowToken ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Shows the given IME action on the keyboard and hands its presses to listener.
     */
    fun setOnKeyboardBtnClick(imeAction: Int, listener: TextView.OnEditorActionListener?) {
        editText?.imeOptions = imeAction
        editText?.setOnEditorActionListener(listener)
    }

    /**
     * Helper text is shown again only if it has content, which undoes the hiding done by setError.
     */
    fun clearError() {
        if (inputLayout != null) {
            val textHelper = helperTextView
            if (!textHelper?.text.isNullOrEmpty()) {
                helperTextView?.visibility = View.VISIBLE
            }
            inputLayout?.error = null
            inputLayout?.isErrorEnabled = false
        }
    }

    fun getError(): String {
        return errorMessage
    }

    /**
     * Helper text stays hidden while the error is shown. The message also becomes what getError
     * returns.
     */
    override fun setError(error: String?) {
        if (inputLayout != null) {
            errorMessage = error ?: errorMessage
            helperTextView?.visibility = View.GONE
            inputLayout?.isErrorEnabled = true
            inputLayout?.error = error
        }
    }

    // MARK: - Static Variable

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
