/*
 * Builds a phone-number field with three parts: a prefix spinner filled from a bundled JSON
 * country list, a Material text input beside it, and a helper line. init inflates the layout and
 * reads the raw resource into both the spinner adapter and the parallel prefixes list. It then
 * applies styled attributes, but only when an AttributeSet is given. Labels and prefixes are added
 * in the same order, so one spinner position indexes both: getText relies on this to put the
 * selected prefix before the typed number, and setPrefijo relies on it to pick a spinner row.
 * Errors hide the helper line and show the input layout's error, and clearing brings the helper
 * line back.
 */
package com.ue.projects.framework.uecomponents.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.gi.elmundo.main.R
import com.google.android.material.textfield.TextInputLayout
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import org.json.JSONObject
import unnamed.EditMobileFocusListener
import unnamed.NameHolder
import unnamed.PredicateCallback
import unnamed.StringUtils4
import unnamed.UEInputLayout
import unnamed.FontCache
import unnamed.TaggedDelegate

/**
 * UEEditMobileLayout
 *
 * Vista con campo de texto y selector de prefijo para introducción de teléfono.
 */
class UEEditMobileLayout : LinearLayout, UEInputLayout {

    // MARK: - Variables

    private var prefixSpinner: AppCompatSpinner? = null
    /**
     * Found by id in init and left null if the inflated layout lacks that id, which is why every
     * use goes through a null check.
     */
    private var inputLayout: TextInputLayout? = null
    private var editText: EditText? = null
    private var helperTextView: TextView? = null
    /**
     * Starts as the phone_error string and is replaced by a non-empty attribute 7, and by every
     * setError call with a non-null argument.
     */
    @JvmField
    var errorMessage: String? = null

    /**
     * The listener
     */
    @JvmField
    var listener: PredicateCallback? = null

    /**
     * Holds one entry per country read in init, with the raw prefijo value as name, and stays
     * index-aligned with the spinner adapter's labels.
     */
    private val prefixes = ArrayList<NameHolder>()

    // MARK: - Constructor

    constructor(context: Context) : super(context) {
        // Without attributes, init builds the views and the country list but skips hint, helper,
        // font, focus check and listener setup.
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    // MARK: - Set Up

    /**
     * Initialization
     */
    private fun init(context: Context, set: AttributeSet?) {
        // Inflates the layout with this view as root, so the findViewById lookups below find the
        // inflated children.
        View.inflate(context, R.layout.ue_view_edit_mobile, this)

        orientation = HORIZONTAL

        prefixSpinner = findViewById(R.id.ue_prefix_mobile)
        editText = findViewById(R.id.ue_edit_text)
        inputLayout = findViewById(R.id.ue_text_input_layout)
        helperTextView = findViewById(R.id.ue_helper_edit_text)

        // Set before the attributes are read, so a non-empty attribute 7 can override it.
        errorMessage = context.getString(R.string.phone_error)

        var adapter: ArrayAdapter<String>? = null
        // The adapter is built only when a spinner exists; otherwise prefixes stays empty as well.
        if (prefixSpinner != null){
            adapter = ArrayAdapter(this.context,
            android.R.layout.simple_spinner_item,
            ArrayList<String>().also {
                try {
                    val inputStream = context.resources.openRawResource(R.raw.paises_completos)
                    val writer = StringWriter()
                    // use closes the stream even if reading throws; the loop copies up to 1024
                    // chars per read until read returns -1.
                    inputStream.use { stream ->
                        val buffer = CharArray(1024)
                        val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                        var n: Int
                        while ((reader.read(buffer).also { n = it }) != -1) {
                            writer.write(buffer, 0, n)
                        }
                    }
                    // Expects a top-level object whose "paises" array holds objects with string
                    // fields codigo, nombre, siglas and prefijo; getString throws when any of them
                    // is missing.
                    val json = JSONObject(writer.toString())
                    val countryListArray = json.getJSONArray("paises")
                    var countryObject: JSONObject
                    var prefix: String?
                    var country: String?
                    for (i in 0 until countryListArray.length()) {
                        countryObject = countryListArray.getJSONObject(i)
                        // Se leen aunque no se usen: lanzan excepción si faltan
                        countryObject.getString("codigo")
                        country = countryObject.getString("nombre")
                        countryObject.getString("siglas")
                        prefix = countryObject.getString("prefijo")
                        NameHolder().also { item ->
                            item.name = prefix
                            it.add(StringBuilder().apply {
                                append(country ?: "")
                                append(" ")
                                // Every "00" in the prefix becomes "+", so a prefijo of 0034 with
                                // nombre N gives the label "N (+34)", while prefixes keeps "0034".
                                append("(" + ((prefix ?: "").replace("00", "+")) + ")")
                            }.toString())
                            // Added in the same iteration as the label, which keeps list position
                            // and spinner position pointing at the same country.
                            prefixes.add(item)
                        }
                    }
                } catch (e: Exception) {
                    // Entries added before the failure stay in both lists, so the spinner can show
                    // a partial country list.
                    e.printStackTrace()
                }
            })
        }
        adapter?.let {
            prefixSpinner?.adapter = it
        }

        if (set != null) {
            with(context.obtainStyledAttributes(set, R.styleable.UEComponent)) {
                val data = getString(3)

                // A missing or empty attribute 3 falls back to the phone string.
                inputLayout?.hint = if (data.isNullOrEmpty())
                    context.getString(R.string.phone)
                else
                    data

                // The helperText setter hides the helper view when this is empty.
                helperText = getString(2) ?: ""

                // Font style comes from attribute 1, defaulting to 0.
                editText?.typeface = FontCache.getTypefaceForStyle(context, getInt(1, DEFAULT_VALUE))

                // The error text changes only when attribute 7 is non-empty; otherwise the
                // phone_error default stays.
                getString(7)?.let {
                    if (!TextUtils.isEmpty(it)) {
                        errorMessage = it
                    }
                }

                setText(getString(5) ?: "")

                // Defaults to true, which installs EditMobileFocusListener through the
                // uECheckLostFocus setter.
                uECheckLostFocus = getBoolean(0, true)

                // listener is assigned only here, so it stays null for views built without
                // attributes unless a caller sets it.
                listener = TaggedDelegate(13, this@UEEditMobileLayout)

                recycle()
            }
        }
    }

    fun getError(): String? {
        return errorMessage
    }

    /**
     * A null error keeps the stored message but still hides the helper and enables the error area
     * with no text.
     */
    override fun setError(error: String?) {
        if (inputLayout != null) {
            errorMessage = error ?: errorMessage
            helperTextView?.visibility = View.GONE
            inputLayout?.isErrorEnabled = true
            inputLayout?.error = error

        }
    }

    /**
     * Texto de ayuda inferior
     */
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

    /**
     * Texto de la etiqueta superior
     */
    var hint: String?
        get() {
            return inputLayout?.let { it.hint as String? }
        }
        set(hint) {
            inputLayout?.hint = hint
        }

    /**
     * Texto del campo, con el prefijo seleccionado delante
     */
    override fun getText(): String? {
        if (editText != null) {
            val value = editText?.text?.toString() ?: "null"
            // Empty input is returned as is, with no prefix added.
            if (value.isNotEmpty()) {
                val spinner = prefixSpinner
                if (spinner != null) {
                    // Relies on prefixes having an entry at the spinner's selected position.
                    val selectedIndex = spinner.selectedItemPosition
                    var prefix: String? = prefixes[selectedIndex].name
                    if (prefix == null) {
                        prefix = ""
                    }
                    // With prefix "0034" and input "600" this gives "0034-600"; an empty prefix
                    // gives "0000-600".
                    return if (prefix.isNotEmpty()) {
                        prefix + "-" + value
                    } else {
                        "0000-$value"
                    }
                }
            }
            // Reached when the input is empty or there is no spinner, so no prefix is added.
            return value
        }
        return null
    }

    fun setText(texto: String?) {
        editText?.setText(texto)
    }

    /**
     * Compares against the raw stored prefixes, such as "0034" rather than "+34". Null or empty
     * input does nothing, and when several entries match, the last one is selected.
     */
    fun setPrefijo(prefix: String?) {
        if (!TextUtils.isEmpty(prefix)) {
            val longIterator = prefixes.iterator()
            var i = 0
            while (longIterator.hasNext()) {
                val item = longIterator.next()
                val index = i++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                if (prefix == item.name) {
                    prefixSpinner?.let {
                        it.setSelection(index)
                    }
                }
            }
        }
    }


    /**
     * Auto check cuando se pierde el foco
     */
    var uECheckLostFocus: Boolean
        get() {
            // True whenever any focus listener is set on the edit text, not only the one installed
            // here.
            return editText?.onFocusChangeListener != null
        }
        set(checkLostFocus) {
            if (checkLostFocus) {
                editText?.onFocusChangeListener = EditMobileFocusListener(this)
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
     * The helper line reappears only when it has text, so an empty helper stays hidden.
     */
    fun clearError() {
        if (inputLayout != null) {
            val textHelper = helperTextView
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
