/*
 * Builds a password field from the shared edit-text layout: a Material input layout, its edit text
 * and a helper line. The init block inflates the layout and sets the password input type. Only
 * when attributes are given does it apply hint, helper text, font, error text and the focus-loss
 * check, and assign listener. setError and clearError switch between the helper line and the
 * layout's error text, and a null error goes straight to clearError. No initial text is read from
 * attributes.
 */
package com.ue.projects.framework.uecomponents.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputLayout
import unnamed.FocusListener2
import unnamed.FontCache
import unnamed.PredicateCallback
import unnamed.TaggedDelegate
import unnamed.UEInputLayout

/**
 * UEEditPasswordLayout
 *
 * Campo de texto con estilo para introducir una contraseña.
 */
class UEEditPasswordLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), UEInputLayout {

    // MARK: - Variables

    private var inputLayout: TextInputLayout? = null
    var editText: EditText? = null
    private var helperTextView: TextView? = null
    /**
     * Starts as the n-character error string and is replaced by a non-empty attribute 7, or by any
     * non-null setError argument.
     */
    private var errorMessage = context.getString(R.string.ue_input_error_n_character)

    /**
     * The listener
     */
    var listener: PredicateCallback? = null

    init {
        View.inflate(context, R.layout.ue_view_edit_text, this)

        editText = findViewById(R.id.ue_edit_text)
        inputLayout = findViewById(R.id.ue_text_input_layout)
        helperTextView = findViewById(R.id.ue_helper_edit_text)

        // Class text with the password variation masks typed characters; this overrides any input
        // type set in the layout.
        editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, R.styleable.UEComponent)) {
                var raw = getString(3)
                // A missing or empty attribute 3 falls back to the password string.
                if (TextUtils.isEmpty(raw)) {
                    raw = context.getString(R.string.password)
                }
                hint = raw

                helperText = getString(2) ?: ""

                var theTypeFont = getInt(1, DEFAULT_VALUE)
                // Attribute 1 picks the font style, defaulting to 0.
                editText?.typeface = FontCache.getTypefaceForStyle(context, theTypeFont.toInt())

                raw = getString(7)
                // An empty attribute 7 keeps the default message.
                if (!TextUtils.isEmpty(raw)) {
                    errorMessage = raw!!
                }

                // Defaults to true, which installs FocusListener2.
                setUECheckLostFocus(getBoolean(0, true))

                // listener is assigned only here, so it stays null without attributes unless a
                // caller sets it.
                listener = TaggedDelegate( 10, this@UEEditPasswordLayout)

                // Comes after every read, because the typed array must not be used once recycled.
                recycle()
            }
        }
    }

    fun getError(): String {
        return errorMessage
    }

    override fun setError(error: String?) {
        // A null error clears instead of setting, so the stored errorMessage keeps its last value.
        if (error == null) {
            clearError()
            return
        }
        if (inputLayout != null) {
            errorMessage = error
            helperTextView?.visibility = View.GONE
            inputLayout?.isErrorEnabled = true
            inputLayout?.error = error
        }
    }

    var helperText: String?
        get() {
            // Gives null only when the helper view is missing.
            return helperTextView?.let { it.text as String }
        }
        set(helperText) {
            if (helperTextView != null) {
                helperTextView?.text = helperText ?: ""
                helperTextView?.visibility = if (helperText.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }
        }

    var hint: String?
        get() {
            return inputLayout?.let { it.hint as String? }
        }
        set(hint) {
            inputLayout?.hint = hint
        }

    override fun getText(): String? {
        if (editText != null) {
            // Returns the field's text as typed, with no trimming or checks.
            return editText?.text?.toString() ?: "null"
        }
        return null
    }

    fun setText(texto: String?) {
        if (editText != null) {
            editText?.setText(texto)
        }
    }

    /**
     * True whenever any focus listener is set, not only FocusListener2.
     */
    fun getUECheckLostFocus(): Boolean {
        return editText?.onFocusChangeListener != null
    }

    fun setUECheckLostFocus(checkLostFocus: Boolean) {
        if (checkLostFocus) {
            editText?.onFocusChangeListener = FocusListener2(this)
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
        // Returns early when there is no window token, for example before the view is attached.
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

    fun clearError() {
        if (inputLayout != null) {
            val textHelper = helperTextView
            // The helper line is shown again only when it holds text.
            if (!TextUtils.isEmpty(textHelper?.text)) {
                helperTextView?.visibility = View.VISIBLE
            }
            inputLayout?.error = null
            inputLayout?.isErrorEnabled = false
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
