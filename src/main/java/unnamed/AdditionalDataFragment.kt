/*
 * Shows a registration step that either asks the user to accept updated legal conditions or
 * collects extra profile fields, both driven by a JSON string passed in the fragment arguments
 * under "datosAdicionales". onCreateView binds the layout's views, parses that JSON and picks
 * which layer to show, finishing the activity when the argument is missing or there is nothing to
 * ask. loadFormFields turns the "camposRegistro" and "tipologias" arrays into FormField and
 * TypologyField maps and adds one input view per entry to additionalDataLayer. Each input view is
 * tagged with its field object, so selection listeners and later lookups can find it.
 * markValidationErrors uses those same tags to put error text on the matching views, so it only
 * has effect after loadFormFields has built them.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecomponents.component.UEContextualNotificacionLayout
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout
import com.ue.projects.framework.uecomponents.view.UETextViewLayout
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro
import org.json.JSONException
import org.json.JSONObject

class AdditionalDataFragment : LoginFragment() {

    /**
     * Skip button for this step; loadFormFields hides it when any field or typology is required,
     * and otherwise gives it a click handler.
     */
    var skipButton: Button? = null
    /**
     * Terms text; onCreateView makes it open the terms and conditions dialog, but only in the
     * missing-data case.
     */
    var termsText: TextView? = null
    /**
     * Parsed "camposRegistro" entries keyed by code. A later entry with the same code replaces an
     * earlier one, and an entry without "codigo" is stored under whatever code FormField has by
     * default. The map is rebuilt from scratch on every loadFormFields call.
     */
    @JvmField var requiredFields : HashMap<String, FormField>? = null
    /**
     * Parsed "tipologias" entries keyed by code, with the same overwrite rule for duplicate codes;
     * also rebuilt on every loadFormFields call.
     */
    @JvmField var typologyFields : HashMap<String, TypologyField>? = null
    /**
     * Set to true by loadFormFields as soon as one parsed field or typology is required. Nothing
     * in this class sets it back to false, so a true value survives repeated loads.
     */
    @JvmField var hasRequiredField = false

    /**
     * Expects the object that holds the "camposRegistro" and "tipologias" arrays. Both maps are
     * filled first; then the layer is emptied and rebuilt from them. A null form leaves both maps
     * empty, clears the layer and still wires the buttons.
     */
    fun loadFormFields(form : JSONObject?) {
        requiredFields = HashMap()
        // Any exception in this block, such as an array item that is not an object or an
        // "obligatorio" value that is not a boolean, stops parsing of the remaining fields.
        // Entries already put into the map are kept.
        try {
            form?.let {
                if (it.has("camposRegistro") && !it.isNull("camposRegistro")) {
                    val formFields = it.getJSONArray("camposRegistro")
                    for (i in 0 until formFields.length()) {
                        if (!formFields.isNull(i)) {
                            val formField = formFields.getJSONObject(i)
                            val formFieldObject = FormField()
                            // Missing keys are only logged; the FormField then keeps its class
                            // default for that property.
                            if (formField.has("codigo"))
                                formFieldObject.code = formField.getString("codigo")
                            else
                                Log.e("UERegistro", "No viene el campo: codigo")
                            if (formField.has("tipo"))
                                formFieldObject.type = formField.getString("tipo")
                            else
                                Log.e("UERegistro", "No viene el campo: tipo")
                            if (formField.has("texto"))
                                formFieldObject.text = formField.getString("texto")
                            else
                                Log.e("UERegistro", "No viene el campo: texto")
                            if (formField.has("obligatorio"))
                                formFieldObject.required = formField.getBoolean("obligatorio")
                            else
                                Log.e("UERegistro", "No viene el campo: obligatorio")
                            // Keying by code drops the JSON array order: the views below are built
                            // in HashMap iteration order, which need not match the server's order.
                            requiredFields!![formFieldObject.code] = formFieldObject
                        }
                    }
                }
            }
        } catch (e : Exception){
            Log.e("UERegistro", e.message + "\n" + e.localizedMessage)
        }
        // Typologies have their own try block, so a parse failure in the field list above does not
        // stop typologies from being read.
        typologyFields = HashMap()
        try {
            form?.let {
                if (it.has("tipologias") && !it.isNull("tipologias")) {
                    val typologies = it.getJSONArray("tipologias")
                    for (i in 0 until typologies.length()) {
                        if (!typologies.isNull(i)) {
                            val typology = typologies.getJSONObject(i)
                            val typologyObject = TypologyField()
                            if (typology.has("codigo"))
                                typologyObject.code = typology.getString("codigo")
                            else
                                Log.e("UERegistro", "No viene el campo: codigo")
                            if (typology.has("tipo"))
                                typologyObject.type = typology.getString("tipo")
                            else
                                Log.e("UERegistro", "No viene el campo: tipo")
                            if (typology.has("estilo"))
                                typologyObject.style = typology.getString("estilo")
                            else
                                Log.e("UERegistro", "No viene el campo: estilo")
                            if (typology.has("texto"))
                                typologyObject.text = typology.getString("texto")
                            else
                                Log.e("UERegistro", "No viene el campo: texto")
                            if (typology.has("obligatorio"))
                                typologyObject.required = typology.getBoolean("obligatorio")
                            else
                                Log.e("UERegistro", "No viene el campo: obligatorio")
                            // Option items are read without a null check. A null item makes
                            // getJSONObject throw, and the catch below then ends parsing of this
                            // typology and all later ones.
                            if (typology.has("valoresTipologia") && !typology.isNull("valoresTipologia")) {
                                val ts = typology.getJSONArray("valoresTipologia")
                                for (j in 0 until ts.length()) {
                                    val value = ts.getJSONObject(j)
                                    val valueObject = TypologyOption()
                                    if (value.has("codigo"))
                                        valueObject.code = value.getString("codigo")
                                    if (value.has("texto"))
                                        valueObject.text = value.getString("texto")
                                    // Options are appended in JSON order; the style "1" spinner
                                    // relies on this order when it maps a selected position back
                                    // to a code.
                                    typologyObject.values.add(valueObject)
                                }
                            }
                            typologyFields!![typologyObject.code] = typologyObject
                        }
                    }
                }
            }
        } catch (e : Exception){
            Log.e("UERegistro", e.message + "\n" + e.localizedMessage)
        }
        // Removes the views from any earlier call so that a reload does not duplicate inputs.
        additionalDataLayer?.removeAllViews()
        // Paddings use the screen density truncated to an integer, or 0 without an activity
        for (formField in requiredFields?.values ?: emptyList()) {
            if (formField.required)
                hasRequiredField = true
            when {
                formField.code == "COD_PROVINCIA" -> {
                    try {
                        // Names and codes are copied into two arrays with the same index, so a
                        // spinner position can be turned back into a code through
                        // formField.options. A missing "codigo" or "nombre" throws and skips this
                        // field entirely, label included.
                        val provinces = ApiUrlProvider.loadProvinces(activity)
                        val provincesNames = arrayOfNulls<String>(provinces.length())
                        val provincesIds = arrayOfNulls<String>(provinces.length())
                        for (i in 0 until provinces.length()){
                            val province = provinces.getJSONObject(i)
                            provincesIds[i] = province.getString("codigo")
                            provincesNames[i] = province.getString("nombre")
                        }
                        formField.options = provincesIds
                        context?.let {
                            val textoProvinciaLabel = UETextViewLayout(it)
                            textoProvinciaLabel.text = formField.text
                            // Worked example: at density 2.75 the bottom padding is 4 * 2 = 8 px,
                            // not 11.
                            textoProvinciaLabel.setPadding(0,0,0, 4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                            textoProvinciaLabel.setTextColor(it.getColor(R.color.ue_secondary))
                            additionalDataLayer?.addView(textoProvinciaLabel)
                            val provinceCombo = Spinner(activity)
                            provinceCombo.adapter = ArrayAdapter(it, android.R.layout.simple_spinner_item, provincesNames)
                            provinceCombo.setPadding(0,8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0,8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                            provinceCombo.tag = formField
                            // The listener reads the field back from the spinner's tag rather than
                            // capturing formField, and stores the code at the chosen index as
                            // selectedValue. Android also reports a spinner's first selection
                            // after layout, so the first province code is set without any user
                            // action.
                            provinceCombo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, position: Int, id: Long) {
                                    val o = adapterView!!.tag as FormField
                                    o.selectedValue = o.options!![position]!!
                                }

                                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                            }
                            additionalDataLayer?.addView(provinceCombo)
                            // Required fields get a small note under the input. Of the two
                            // setTextColor calls, the later gray one is the colour that remains.
                            if (formField.required) {
                                val obligatorioCampoLabel = UETextViewLayout(it)
                                obligatorioCampoLabel.setPadding(0,4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0, 8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                                obligatorioCampoLabel.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                                obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_secondary))
                                obligatorioCampoLabel.setTextSize(12F)
                                obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_basic_gray))
                                additionalDataLayer?.addView(obligatorioCampoLabel)
                            }
                        }
                    } catch(e: Exception) { Log.e("UERegistro", "${e.message} ${e.localizedMessage}".trimIndent()) }
                }
                formField.code == "SEXO" -> {
                    // These two codes are what options holds for this field. This branch tags no
                    // view with formField.
                    formField.options = arrayOf("H", "M")
                    context?.let {
                        val radioGenero = View.inflate(it, R.layout.merge_view_genero_radiogroup, null)
                        val generoLabel = radioGenero.findViewById<TextView>(R.id.radiogroup_genero_label)
                        generoLabel.text = formField.text
                        additionalDataLayer?.addView(radioGenero)
                        if (formField.required) {
                            val obligatorioCampoLabel = UETextViewLayout(it)
                            obligatorioCampoLabel.setPadding(0,4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0, 8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                            obligatorioCampoLabel.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                            obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_secondary))
                            obligatorioCampoLabel.setTextSize(12F)
                            obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_basic_gray))
                            additionalDataLayer?.addView(obligatorioCampoLabel)
                        }
                    }
                }
                formField.code == "FEC_NACIMIENTO" -> {
                    context?.let {
                        val fechaNac = View.inflate(it, R.layout.merge_view_fh_nac_datepicker, null)
                        val fechaNacEditText = fechaNac.findViewById<UEEditTextLayout>(R.id.texto_fecha_registro_unico)
                        val fechaNacLabel = fechaNac.findViewById<TextView>(R.id.texto_fecha_registro_unico_toSend)
                        // The label, not the edit text, carries the FormField tag, so it is the
                        // view that markValidationErrors finds and, as a TextView, gives error
                        // text. The click listener receives this fragment and the edit text view.
                        fechaNacLabel.tag = formField
                        fechaNacLabel.setOnClickListener(DatePickerClickListener(this, fechaNacEditText))
                        additionalDataLayer?.addView(fechaNac)
                        // Unlike the other branches, the required note here also depends on the
                        // fragment still being attached to an activity.
                        if (formField.required && activity != null) {
                            val obligatorioCampoLabel = UETextViewLayout(it)
                            obligatorioCampoLabel.setPadding(0,4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0, 8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                            obligatorioCampoLabel.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                            obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_secondary))
                            obligatorioCampoLabel.setTextSize(12F)
                            obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_basic_gray))
                            additionalDataLayer?.addView(obligatorioCampoLabel)
                        }
                    }
                }
                formField.code == "TELEFONO" || formField.code == "MOVIL" -> {
                    context?.let {
                        val phone = UEEditMobileLayout(it)
                        phone.hint = formField.text
                        if (formField.required)
                            // For this input, a required field is shown as helper text rather than
                            // as a separate label.
                            phone.helperText = resources.getText(R.string.ue_registro_label_campo_obligatorio) as String
                        // markValidationErrors sets error text on this view only if it is a
                        // UEEditTextLayout or a TextView.
                        phone.tag = formField
                        additionalDataLayer?.addView(phone)
                    }
                }
                formField.code == "COD_PAIS" || formField.code == "COD_NACIONALIDAD" -> {
                    try {
                        // Country and nationality share one list, read from the raw paises
                        // resource under the "paises" key, so both fields store a country code.
                        val paises = ApiUrlProvider.loadJsonArray(activity, R.raw.paises, "paises")
                        val pais = arrayOfNulls<String>(paises.length())
                        val paisId = arrayOfNulls<String>(paises.length())
                        for(i in 0 until paises.length()){
                            val pais_o = paises.getJSONObject(i)
                            paisId[i] = pais_o.getString("codigo")
                            pais[i] = pais_o.getString("nombre")
                        }
                        formField.options = paisId
                        context?.let {
                            val textoComboPaisCampoLabel = UETextViewLayout(it)
                            textoComboPaisCampoLabel.text = formField.text
                            textoComboPaisCampoLabel.setPadding(0,0,0,4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                            // requireActivity throws if the fragment is detached, while the
                            // padding lines around it fall back to 0 in that case.
                            textoComboPaisCampoLabel.setTextColor(requireActivity().getColor(R.color.ue_secondary))
                            additionalDataLayer?.addView(textoComboPaisCampoLabel)
                            val comboPais = Spinner(activity)
                            comboPais.adapter = ArrayAdapter(it, android.R.layout.simple_spinner_item, pais)
                            comboPais.setPadding(0, 8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0,8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                            comboPais.tag = formField
                            // Uses the same tag-based lookup as the province spinner: the position
                            // indexes paisId, so adapter order and options order must stay
                            // aligned.
                            comboPais.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                                    val o = parent!!.tag as FormField
                                    o.selectedValue = o.options!![position]!!
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                            additionalDataLayer?.addView(comboPais)
                            if (formField.required) {
                                val obligatorioCampoLabel = UETextViewLayout(it)
                                obligatorioCampoLabel.setPadding(0,4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0, 8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                                obligatorioCampoLabel.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                                obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_secondary))
                                obligatorioCampoLabel.setTextSize(12F)
                                obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_basic_gray))
                                additionalDataLayer?.addView(obligatorioCampoLabel)
                            }
                        }
                    } catch(e: Exception) { Log.e("UERegistro", "${e.message} ${e.localizedMessage}".trimIndent()) }
                }
                else -> {
                    // Fallback for every other code: a plain text input whose tag lets validation
                    // errors reach it.
                    context?.let {
                        val mailText = UEEditTextLayout(it)
                        mailText.setHint(formField.text)
                        if (formField.required)
                            mailText.setHelperText(resources.getText(R.string.ue_registro_label_campo_obligatorio) as String)
                        mailText.tag = formField
                        additionalDataLayer?.addView(mailText)
                    }
                }
            }
        }
        // Typologies are laid out after all fields. Their style string, not their code, picks the
        // view, and their type is not read here.
        for (typologyField in typologyFields?.values ?: emptyList()) {
            if (typologyField.required)
                hasRequiredField = true
            // "1" builds a spinner, "2" a checkbox list and "3" a text input. Any other style adds
            // no view, yet a required typology with that style still hides the skip button.
            when (typologyField.style) {
                "1" -> {
                    context?.let {
                        val typologyFieldLabel = UETextViewLayout(it)
                        typologyFieldLabel.text = typologyField.text
                        typologyFieldLabel.setPadding(0,0,0,4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                        typologyFieldLabel.setTextColor(it.getColor(R.color.ue_secondary))
                        additionalDataLayer?.addView(typologyFieldLabel)
                        // Spinner labels come from optionValues, while the listener indexes
                        // typologyField.values, so both lists must have the same length and order.
                        val values = typologyField.optionValues()
                        val typologyCombo = Spinner(activity)
                        typologyCombo.adapter = ArrayAdapter(it, android.R.layout.simple_spinner_item, values.toTypedArray())
                        typologyCombo.setPadding(0,8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0,8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                        typologyCombo.tag = typologyField
                        typologyCombo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, position: Int, id: Long) {
                                val o = adapterView!!.tag as TypologyField
                                o.selectedValue = o.values[position].code
                            }

                            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                        }
                        additionalDataLayer?.addView(typologyCombo)
                        if (typologyField.required) {
                            val obligatorioCampoLabel = UETextViewLayout(it)
                            obligatorioCampoLabel.setPadding(0,4 * (activity?.resources?.displayMetrics?.density ?: 0).toInt(),0,8 * (activity?.resources?.displayMetrics?.density ?: 0).toInt())
                            obligatorioCampoLabel.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                            obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_secondary))
                            obligatorioCampoLabel.setTextSize(12F)
                            obligatorioCampoLabel.setTextColor(it.getColor(R.color.ue_basic_gray))
                            additionalDataLayer?.addView(obligatorioCampoLabel)
                        }
                    }
                }
                "2" -> {
                    val values = typologyField.optionValues()
                    val optionsList = UEListCheckBoxLayout(context)
                    optionsList.setTextHead(typologyField.text)
                    optionsList.setTextError("")
                    // The checkbox list gets options and a heading, but no selection listener and
                    // no required note in this branch.
                    optionsList.setListOptions(values.toTypedArray())
                    optionsList.tag = typologyField
                    additionalDataLayer?.addView(optionsList)
                }
                "3" -> {
                    context?.let {
                        val mixedRegisterText = UEEditTextLayout(it)
                        mixedRegisterText.setHint(typologyField.text)
                        // Required state is shown as helper text, as it is for plain form fields.
                        if (typologyField.required)
                            mixedRegisterText.setHelperText(resources.getText(R.string.ue_registro_label_campo_obligatorio) as String)
                        mixedRegisterText.tag = typologyField
                        additionalDataLayer?.addView(mixedRegisterText)
                    }
                }
                else -> {
                }
            }
        }
        // The main button is wired on every call, even when no field or typology was parsed.
        mainButton?.setOnClickListener(ViewClickHandler(9, this))
        // If any input is required, the user cannot skip. Otherwise the skip button stays visible
        // and gets its listener.
        if (hasRequiredField)
            skipButton?.visibility = View.GONE
        else
            skipButton?.setOnClickListener(ClickDispatcher6(8, this))
    }

    /**
     * Expects the same FormField and TypologyField objects that loadFormFields used as tags,
     * because findViewWithTag matches tags with equals. Fields whose view is not found are skipped
     * silently. firstField is shared by both loops and is cleared after the first form field even
     * when that field's view was not found. As a result, focus lands on the first form field's
     * view if present, or on the first style "2" or "3" typology when the form field list is
     * empty.
     */
    fun markValidationErrors(formFields: ArrayList<FormField>, typologies: ArrayList<TypologyField>) {
        var firstField = true
        // This is the same list, not a copy.
        val errorFields = formFields
        for (formField in errorFields) {
            val view = additionalDataLayer?.findViewWithTag<View>(formField)
            // UEEditTextLayout is checked first so that its own setError is used; a plain
            // TextView, such as the date label, gets the standard one. Other view types get no
            // error text but can still take focus.
            if (view is UEEditTextLayout)
                view.setError(formField.error)
            else if (view is TextView)
                view.setError(formField.error)
            if (firstField) {
                view?.requestFocus()
                firstField = false
            }
        }
        for (typology in typologies) {
            // Style "1" spinners get no error display and do not take focus, so a later style "2"
            // or "3" entry can still receive it.
            when (typology.style) {
                "1" -> {
                }
                "2" -> {
                    // The checkbox list shows its error through its own error text rather than
                    // setError.
                    val view = additionalDataLayer?.findViewWithTag<UEListCheckBoxLayout>(typology)
                    view?.setTextError(typology.error)
                    if (firstField) {
                        view?.requestFocus()
                        firstField = false
                    }
                }
                "3" -> {
                    val view = additionalDataLayer?.findViewWithTag<UEEditTextLayout>(typology)
                    view?.setError(typology.error)
                    if (firstField) {
                        view?.requestFocus()
                        firstField = false
                    }
                }
            }
        }
    }

    /**
     * Shown when the JSON asks for updated legal conditions; the incomplete-data layer is then
     * hidden.
     */
    var newLegalBasesLayer: LinearLayoutCompat? = null
    @JvmField var newLegalBasesList: UEListCheckBoxLayout? = null
    /**
     * Shown in the missing-data case, where it holds the inputs built by loadFormFields.
     */
    var incompleteDataLayer: LinearLayoutCompat? = null
    /**
     * Container that loadFormFields empties and fills; markValidationErrors searches only inside
     * it.
     */
    @JvmField var additionalDataLayer: LinearLayoutCompat? = null
    @JvmField var contextualNotification: UEContextualNotificacionLayout? = null
    @JvmField var scrollView: NestedScrollView? = null
    var acceptLegalBasesButton: Button? = null
    var notNowLegalBasesButton: Button? = null
    var mainButton: Button? = null

    /**
     * Binds every view first, then reads the arguments. Every path returns the inflated view, even
     * when the activity is being finished.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_datos_adicionales, container, false)
        scrollView = view.findViewById(R.id.scrollDatosAdicionales)
        newLegalBasesLayer = view.findViewById(R.id.capa_nuevas_bases_legales)
        newLegalBasesList = view.findViewById(R.id.lista_checkbox_nuevas_bases_legales)
        incompleteDataLayer = view.findViewById(R.id.capa_datos_incompletos)
        additionalDataLayer = view.findViewById(R.id.capa_datos_adicionales)
        contextualNotification = view.findViewById(R.id.notificacion_contextual_registro_unico)
        acceptLegalBasesButton = view.findViewById(R.id.boton_aceptar_bases_legales)
        notNowLegalBasesButton = view.findViewById(R.id.boton_ahora_no_bases_legales)
        mainButton = view.findViewById(R.id.boton_principal_registro_unico)
        skipButton =  view.findViewById(R.id.boton_ahora_no_registro_unico)
        termsText = view.findViewById(R.id.terms_el_club_txt)
        // A missing argument, or a value that is not a String (for which getString returns null),
        // ends the activity without setting a result.
        if (arguments == null || !requireArguments().containsKey("datosAdicionales") ||
                requireArguments().getString("datosAdicionales") == null){
            activity?.finish()
        } else {
            try {
                // A malformed string throws JSONException. The catch below only logs it, so
                // nothing after the failing step runs: no field loading and no layer change.
                val datosAdicionales = JSONObject(requireArguments().getString("datosAdicionales"))
                // getBoolean also throws for a value it cannot read as a boolean; that exception
                // goes to the same catch.
                if (datosAdicionales.has("actualizarCondicionesLegales") && datosAdicionales.getBoolean("actualizarCondicionesLegales")) {
                    ApiUrlProvider.bindRegistroButtons(activity as RegistroActivity?, view)
                    acceptLegalBasesButton?.setOnClickListener(ClickDispatcher2(6, this))
                    notNowLegalBasesButton?.setOnClickListener(ClickHandler9(8, this))
                }
                // Fields nested under "datosRequeridosIncompletos" take precedence over a
                // top-level "camposRegistro". In the nested case, the nested object is the one
                // that must hold "camposRegistro" and "tipologias".
                if ((datosAdicionales.has("datosRequeridosIncompletos") && !datosAdicionales.isNull("datosRequeridosIncompletos")))
                    loadFormFields(datosAdicionales.getJSONObject("datosRequeridosIncompletos"))
                else if(datosAdicionales.has("camposRegistro") && !datosAdicionales.isNull("camposRegistro"))
                    loadFormFields(datosAdicionales)
                // Legal conditions win over missing data: fields may already have been built
                // above, but their layer is hidden.
                if (datosAdicionales.has("actualizarCondicionesLegales") && datosAdicionales.getBoolean("actualizarCondicionesLegales")){
                    newLegalBasesLayer?.visibility = View.VISIBLE
                    incompleteDataLayer?.visibility = View.GONE
                } else if ((datosAdicionales.has("datosRequeridosIncompletos") && !datosAdicionales.isNull("datosRequeridosIncompletos")) ||
                    (datosAdicionales.has("camposRegistro") && !datosAdicionales.isNull("camposRegistro"))) {
                    newLegalBasesLayer?.visibility = View.GONE
                    incompleteDataLayer?.visibility = View.VISIBLE
                    UERegistroManager.getInstance()
                    // The dialog is opened with the current activity, which may be null if the
                    // fragment is detached when the text is clicked.
                    termsText?.setOnClickListener { UtilUERegistro.openTermYCondDialog(activity) }
                } else {
                    // With neither legal conditions nor fields to collect there is nothing to ask,
                    // so the step ends with RESULT_OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            } catch (e: JSONException) { Log.e("UERegistro", " ${e.message} ${e.localizedMessage}".trimIndent()) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? RegistroActivity)?.let { it.toolbar?.setTitle("")
            it.toolbar?.visibility = View.GONE
            it.bannerView?.visibility = View.VISIBLE
            dividerView?.visibility = View.VISIBLE
        }
    }
}
