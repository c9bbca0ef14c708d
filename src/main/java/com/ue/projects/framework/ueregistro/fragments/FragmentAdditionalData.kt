/*
 * Fragment that reads a JSON string from its arguments and either asks the user to accept new
 * legal conditions, builds a form for missing registration fields and typologies, or finishes the
 * host activity at once. parseRegisterFields creates one input view per model object and sets that
 * object as the view's tag. The accept listener later finds each view again with findViewWithTag,
 * checks it, writes the entered value into the model's valor, and hands both maps to
 * RegistroActivity.enviarDatosAdicionales. The two maps and haveRequiredFields are filled during
 * parsing and read by the click listeners and by the public methods the host activity calls
 * afterwards.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.component.UEContextualNotificacionLayout
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout
import com.ue.projects.framework.uecomponents.view.UETextViewLayout
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmentDatePicker
import com.ue.projects.framework.ueregistro.model.CampoRegistro
import com.ue.projects.framework.ueregistro.model.Tipologia
import com.ue.projects.framework.ueregistro.model.TipologiaValor
import com.ue.projects.framework.ueregistro.utils.UtilParser
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro
import org.json.JSONException
import org.json.JSONObject

class FragmentAdditionalData : UeRegisterBaseFragment() {

    /**
     * View references are looked up once in onCreateView and stay null if the layout lacks an id,
     * so every use goes through a safe call.
     */
    private var scrollView: NestedScrollView? = null
    private var containerIncompleteData: LinearLayoutCompat? = null
    private var containerNewLegalBases: LinearLayoutCompat? = null
    /**
     * Checkbox list of new legal bases; accepting requires every option checked, and
     * errorLegalsSend reuses it to show a send failure.
     */
    private var listCheckboxNewLegalBases: UEListCheckBoxLayout? = null
    private var containerDataRequest: LinearLayoutCompat? = null
    private var btnAccept: Button? = null
    private var btnAcceptLegalBases: Button? = null
    private var btnCancelLegalBases: Button? = null
    private var btnCancelRegister: Button? = null

    private var notificationContextualRegister: UEContextualNotificacionLayout? = null
    private var termsElClubTextView: TextView? = null
    /**
     * Filled by parseRegisterFields; its values are the same objects used as view tags, and the
     * accept listener writes each entered value back into them. It stays null if no field data was
     * parsed, which goToSelectAdditionalSteps treats as nothing to ask.
     */
    var mapRegisterFields: Map<String, CampoRegistro>? = null
    /**
     * Typologies parsed with the register fields; their estilo picks spinner, checkbox list or
     * text field, and their valor is filled on accept.
     */
    var mapTypologies: Map<String, Tipologia>? = null

    /**
     * Set to true when any parsed field or typology is obligatorio. Nothing in this class sets it
     * back to false, so a second parse keeps an earlier true. It hides the cancel button and is
     * exposed through haveRequiredFields().
     */
    private var haveRequiredFields = false

    /**
     * Needs the "datosAdicionales" argument set by getInstance. If the key is missing or its value
     * is null, the activity finishes without a result. Otherwise the JSON decides which panel is
     * shown, and the root view is returned in every branch, even after finish().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val root: View = inflater.inflate(R.layout.fragment_datos_adicionales, container, false)
        scrollView = root.findViewById(R.id.scrollDatosAdicionales)
        containerNewLegalBases = root.findViewById(R.id.capa_nuevas_bases_legales)
        listCheckboxNewLegalBases = root.findViewById(R.id.lista_checkbox_nuevas_bases_legales)
        containerIncompleteData = root.findViewById(R.id.capa_datos_incompletos)
        containerDataRequest = root.findViewById(R.id.capa_datos_adicionales)
        notificationContextualRegister = root.findViewById(R.id.notificacion_contextual_registro_unico)
        btnAcceptLegalBases = root.findViewById(R.id.boton_aceptar_bases_legales)
        btnCancelLegalBases = root.findViewById(R.id.boton_ahora_no_bases_legales)
        btnAccept = root.findViewById(R.id.boton_principal_registro_unico)
        btnCancelRegister = root.findViewById(R.id.boton_ahora_no_registro_unico)
        termsElClubTextView = root.findViewById(R.id.terms_el_club_txt)
        // The key check alone is not enough: getInstance always stores the key, possibly with a
        // null value, hence the extra null test below.
        if (arguments != null && arguments!!.containsKey("datosAdicionales")) {
            val jsonDataString = arguments?.getString("datosAdicionales")
            if (jsonDataString != null) {

                try {
                    // Malformed JSON jumps to the catch below, which only logs, so the layout
                    // keeps its default visibilities and no buttons are wired.
                    val jsonData = JSONObject(jsonDataString)
                    if (jsonData.has("actualizarCondicionesLegales")) {
                        if (jsonData.getBoolean("actualizarCondicionesLegales")) {
                            // Legal buttons are wired only when the flag is present and true; with
                            // any other value these listeners stay unset.
                            UtilUERegistro.configuraBotonesLegal(activity as RegistroActivity?, root)
                            btnAcceptLegalBases?.setOnClickListener {
                                if (listCheckboxNewLegalBases != null) {
                                    // The host is asked to send the legal acceptance only when
                                    // every option is ticked; otherwise the list shows an error
                                    // and nothing is sent.
                                    if (listCheckboxNewLegalBases!!.fullOptionsChecked()) {
                                        listCheckboxNewLegalBases!!.setTextError("")
                                        val registroActivity = activity as RegistroActivity?
                                        registroActivity?.irEnvioDatosAdicionalesLegalEnvio()
                                    } else {
                                        listCheckboxNewLegalBases!!.setTextError(getString(R.string.accept_new_conditions))
                                    }
                                }
                            }
                            btnCancelLegalBases?.setOnClickListener {
                                // Declining the new conditions logs the user out and finishes
                                // without setting a result.
                                UERegistroManager.getInstance().logoutUsuario(context)
                                if (activity != null) {
                                    activity!!.finish()
                                }
                            }
                        }
                    }
                    // A non-null nested "datosRequeridosIncompletos" object wins over a top-level
                    // "camposRegistro", which is parsed from the root object itself. Parsing runs
                    // before the visibility choice, so the form already exists behind the legal
                    // panel and goToSelectAdditionalSteps can reveal it later.
                    if (jsonData.has("datosRequeridosIncompletos") && !jsonData.isNull(
                            "datosRequeridosIncompletos")) {
                        parseRegisterFields(jsonData.getJSONObject("datosRequeridosIncompletos"))
                    } else if (jsonData.has("camposRegistro") && !jsonData.isNull(
                            "camposRegistro")) {
                        parseRegisterFields(jsonData)
                    }
                    // Visibility choice: flag true shows only the legal panel. Flag false with
                    // field data shows the form. Flag false without field data finishes with
                    // RESULT_OK. For example {"actualizarCondicionesLegales": false} alone ends
                    // the activity at once.
                    if (jsonData.has("actualizarCondicionesLegales")) {
                        if (jsonData.getBoolean("actualizarCondicionesLegales")) {
                            containerNewLegalBases?.visibility = View.VISIBLE
                            containerIncompleteData?.visibility = View.GONE
                        } else if ((jsonData.has("datosRequeridosIncompletos") && !jsonData.isNull(
                                "datosRequeridosIncompletos")) || (jsonData.has("camposRegistro") && !jsonData.isNull(
                                "camposRegistro"))) {
                            containerNewLegalBases?.visibility = View.GONE
                            containerIncompleteData?.visibility = View.VISIBLE
                            val application = UERegistroManager.getInstance().applicationListener
                            // The terms text is made visible only when the application listener
                            // has El Club enabled, although its click handler is attached in
                            // either case.
                            if (application != null && application.isElClubEnabled) {
                                termsElClubTextView?.visibility = View.VISIBLE
                            }
                            termsElClubTextView?.setOnClickListener {
                                UtilUERegistro.openTermYCondDialog(activity)
                            }
                        } else {
                            if (activity != null) {
                                activity!!.setResult(Activity.RESULT_OK)
                                activity!!.finish()
                            }
                        }
                    } else if ((jsonData.has("datosRequeridosIncompletos") && !jsonData.isNull(
                            "datosRequeridosIncompletos")) || (jsonData.has("camposRegistro") && !jsonData.isNull(
                            "camposRegistro"))) {
                        containerNewLegalBases?.visibility = View.GONE
                        containerIncompleteData?.visibility = View.VISIBLE
                        val applicationIntlist = UERegistroManager.getInstance().applicationListener
                        if (applicationIntlist != null && applicationIntlist.isElClubEnabled) {
                            termsElClubTextView?.visibility = View.VISIBLE
                        }
                        termsElClubTextView?.setOnClickListener {
                            UtilUERegistro.openTermYCondDialog(activity)
                        }


                    } else {
                        if (activity != null) {
                            activity!!.setResult(Activity.RESULT_OK)
                            activity!!.finish()
                        }
                    }
                } catch (e: JSONException) {
                    Log.e("UERegistro", " ${e.message} ${e.localizedMessage}".trimIndent())
                }
            } else if (activity != null) {
                activity!!.finish()
            }
        } else if (activity != null) {
            activity!!.finish()
        }


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the toolbar is adjusted even when onCreateView already
        // called finish().
        initToolbar()
    }

    /**
     * Only acts when the host is a RegistroActivity: hides and clears the toolbar, shows the
     * banner and the divider. Any other host is left untouched.
     */
    private fun initToolbar() {
        val registroActivity = activity as? RegistroActivity
        if (registroActivity != null) {
            registroActivity.toolbar?.title = ""
            registroActivity.toolbar?.visibility = View.GONE
            registroActivity.bannerView?.visibility = View.VISIBLE
            dividerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the legal panel and shows the form when both maps were parsed; if either is null there
     * is nothing to fill in, so the activity finishes with RESULT_OK.
     */
    fun goToSelectAdditionalSteps() {
        if (mapRegisterFields != null && mapTypologies != null) {
            containerNewLegalBases?.visibility = View.GONE
            containerIncompleteData?.visibility = View.VISIBLE
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Builds the form. Every input view gets its model object as tag; findViewWithTag matches tags
     * with equals(), so the accept listener and setErrorAdditionalData depend on those same
     * objects. Views are added in map iteration order, register fields first, then typologies.
     */
    private fun parseRegisterFields(jsonData: JSONObject) {
        mapRegisterFields = UtilParser.parserCamposRegistro(jsonData)
        mapTypologies = UtilParser.parserTipologias(jsonData)
        // Clearing first stops a second parse from stacking duplicate views with the same tags.
        containerDataRequest?.removeAllViews()
        //CAMPOS REGISTRO
        for (registro in mapRegisterFields?.values.orEmpty()) {
            if (registro.isObligatorio) {
                haveRequiredFields = true
            }
            when (registro.codCampo) {
                // Provinces become two parallel arrays: names feed the spinner and codes replace
                // valoresPosibles, so spinner position i maps to code i. Selecting the third name,
                // position 2, later stores the third code as valor.
                COD_PROVINCE -> {
                    try {
                        val provincias = UtilUERegistro.obtenerProvincias(activity)
                        val arrayNombreProvincias = arrayOfNulls<String>(provincias.length())
                        val arrayCodigoProvincias = arrayOfNulls<String>(provincias.length())
                        for (i in 0 until provincias.length()) {
                            val json = provincias.getJSONObject(i)
                            arrayCodigoProvincias[i] = json.getString("codigo")
                            arrayNombreProvincias[i] = json.getString("nombre")
                        }
                        // valoresPosibles is replaced even when context is null and no spinner
                        // gets built.
                        registro.valoresPosibles = arrayCodigoProvincias
                        val context = context
                        if (context != null) {
                            val label = UETextViewLayout(context)
                            label.text = registro.etiqueta
                            // Padding is density truncated to Int, then multiplied: density 2.75
                            // gives 2 * 4 = 8 px, density 0.75 gives 0, and a detached activity
                            // also gives 0.
                            label.setPadding(0,
                                0,
                                0,
                                ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4))
                            label.setTextColor(ActivityCompat.getColor(context,
                                R.color.ue_secondary))
                            containerDataRequest?.addView(label)
                            val spinner = Spinner(activity)
                            val adapter = ArrayAdapter(context,
                                android.R.layout.simple_spinner_item,
                                arrayNombreProvincias)
                            spinner.adapter = adapter
                            spinner.setPadding(0, ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8), 0, ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                            // The tag lets the accept listener find this spinner from the model
                            // object and read its selected position.
                            spinner.tag = registro
                            spinner.onItemSelectedListener = object : OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?,
                                                            view: View?, position: Int, id: Long) {
                                    // Any selection clears an error previously shown on the label
                                    // above the spinner.
                                    label.error = null
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                            containerDataRequest?.addView(spinner)
                            // An obligatory field gets a small text below it instead of a helper
                            // text, since a spinner has no helper slot.
                            if (registro.isObligatorio) {
                                val labelObligatory = UETextViewLayout(context)
                                labelObligatory.setPadding(0,
                                    ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4),
                                    0,
                                    ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                                labelObligatory.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                                labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                    R.color.ue_secondary))
                                labelObligatory.textSize = 12f
                                labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                    R.color.ue_basic_gray))
                                containerDataRequest?.addView(labelObligatory)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("UERegistro", "${e.message} ${e.localizedMessage}".trimIndent())
                    }
                }
                // Telephone and mobile share one mobile input; the obligatory hint goes into its
                // helper text.
                PHONE, MOBILE -> {
                    val context = context
                    if (context != null){
                        val phoneLayout = UEEditMobileLayout(context)
                        phoneLayout.hint = registro.etiqueta
                        if (registro.isObligatorio) {
                            val textoObligatorio = resources.getText(R.string.ue_registro_label_campo_obligatorio) as String
                            phoneLayout.helperText = textoObligatorio
                        }
                        phoneLayout.tag = registro
                        containerDataRequest?.addView(phoneLayout)
                    }
                }
                // Nationality and country use the same country list and the same code/name split
                // as provinces.
                COD_NATIONALITY, COD_COUNTRY -> {
                    try {
                        val paises = UtilUERegistro.obtenerPaises(activity)
                        val arrayNombrePaises = arrayOfNulls<String>(paises.length())
                        val arrayCodigoPaises = arrayOfNulls<String>(paises.length())
                        for (i in 0 until paises.length()) {
                            val json = paises.getJSONObject(i)
                            arrayCodigoPaises[i] = json.getString("codigo")
                            arrayNombrePaises[i] = json.getString("nombre")
                        }
                        registro.valoresPosibles = arrayCodigoPaises
                        val context = context
                        if (context != null) {
                            val label = UETextViewLayout(context)
                            label.text = registro.etiqueta
                            label.setPadding(0,
                                0,
                                0,
                                ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4))
                            label.setTextColor(ActivityCompat.getColor(requireActivity(),
                                R.color.ue_secondary))
                            containerDataRequest?.addView(label)
                            val spinner = Spinner(activity)
                            val adapter = ArrayAdapter(context,
                                android.R.layout.simple_spinner_item,
                                arrayNombrePaises)
                            spinner.adapter = adapter
                            spinner.setPadding(0, ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8), 0, ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                            spinner.tag = registro
                            spinner.onItemSelectedListener = object : OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?,
                                                            view: View?, position: Int, id: Long) {
                                    label.error = null
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                            containerDataRequest?.addView(spinner)
                            if (registro.isObligatorio) {
                                val labelObligatory = UETextViewLayout(context)
                                labelObligatory.setPadding(0,
                                    ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4),
                                    0,
                                    ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                                labelObligatory.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                                labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                    R.color.ue_secondary))
                                labelObligatory.textSize = 12f
                                labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                    R.color.ue_basic_gray))
                                containerDataRequest?.addView(labelObligatory)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("UERegistro", "${e.message} ${e.localizedMessage}".trimIndent())
                    }
                }
                "SEXO" -> {
                    // Order matters: the accept listener stores index 0 when the male radio is
                    // checked and index 1 for the female one.
                    registro.setValoresPosibles(arrayOf("H", "M"))
                    val context = context
                    if (context != null) {
                        // The radio group is not tagged; the accept listener finds its buttons by
                        // fixed ids instead.
                        val radioSexo = View.inflate(context, R.layout.merge_view_genero_radiogroup, null)
                        val labelSexo = radioSexo.findViewById<TextView>(R.id.radiogroup_genero_label)
                        labelSexo.text = registro.etiqueta
                        containerDataRequest?.addView(radioSexo)
                        if (registro.isObligatorio) {
                            val labelObligatory = UETextViewLayout(context)
                            labelObligatory.setPadding(0,
                                ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4),
                                0,
                                ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                            labelObligatory.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                            labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                R.color.ue_secondary))
                            labelObligatory.textSize = 12f
                            labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                R.color.ue_basic_gray))
                            containerDataRequest?.addView(labelObligatory)
                        }
                    }
                }
                "FEC_NACIMIENTO" -> {
                    val context = context
                    if (context != null) {
                        val layoutHoraNacimiento = View.inflate(context,
                            R.layout.merge_view_fh_nac_datepicker,
                            null)
                        val date = layoutHoraNacimiento.findViewById<UEEditTextLayout>(
                            R.id.texto_fecha_registro_unico)
                        val fecha: TextView = layoutHoraNacimiento.findViewById(
                            R.id.texto_fecha_registro_unico_toSend)
                        fecha.tag = registro
                        // The picker opens seeded with fecha's current text, so reopening starts
                        // from the previous choice.
                        fecha.setOnClickListener {
                            val uEDialogFragmentDatePicker = UEDialogFragmentDatePicker(
                                fecha.text.toString())
                            uEDialogFragmentDatePicker.setOnClickAceptarFecha { fechaSeleccionada: String? ->
                                if (fechaSeleccionada != null) {
                                    // A picked value such as "1990-05-17" splits into three parts
                                    // and is shown as "17/05/1990"; fecha keeps "1990-05-17". With
                                    // two parts or fewer the value is shown unchanged.
                                    val arrayFechaNacimiento =
                                        fechaSeleccionada.split("-".toRegex())
                                            .toTypedArray()
                                    if (arrayFechaNacimiento.size > 2) {
                                        date.setText(arrayFechaNacimiento[2] + "/" + arrayFechaNacimiento[1] + "/" + arrayFechaNacimiento[0])
                                    } else {
                                        date.setText(fechaSeleccionada)
                                    }
                                }
                                // Picking also clears any required-field error left on fecha.
                                fecha.text = fechaSeleccionada
                                fecha.error = null
                            }
                            // Showing needs the activity's fragment manager, so a click after
                            // detach does nothing.
                            if (activity != null) {
                                uEDialogFragmentDatePicker.show(
                                    requireActivity().supportFragmentManager, SELECT_DATE)
                            }
                        }
                        containerDataRequest?.addView(layoutHoraNacimiento)
                        if (registro.isObligatorio) {
                            if (activity != null) {
                                val labelObligatory = UETextViewLayout(context)
                                labelObligatory.setPadding(0,
                                    ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4),
                                    0,
                                    ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                                labelObligatory.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                                labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                    R.color.ue_secondary))
                                labelObligatory.textSize = 12f
                                labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                    R.color.ue_basic_gray))
                                containerDataRequest?.addView(labelObligatory)
                            }
                        }
                    }
                }
                else -> {
                    // Any other codCampo becomes a plain text field with an optional required
                    // helper text.
                    val context = context
                    if (context != null) {
                        val texfield = UEEditTextLayout(context)
                        texfield.setHint(registro.etiqueta)
                        if (registro.isObligatorio) {
                            val textoObligatorio = resources.getText(R.string.ue_registro_label_campo_obligatorio) as String
                            texfield.setHelperText(textoObligatorio)
                        }
                        texfield.tag = registro
                        containerDataRequest?.addView(texfield)
                    }
                }
            }
        }
        //TIPOLOGIAS
        for (tipologia in mapTypologies?.values.orEmpty()) {
            if (tipologia.isObligatorio) {
                haveRequiredFields = true
            }
            // estilo "1" builds a spinner, "2" a checkbox list and "3" a text field. Any other
            // value gets no view and is also skipped by the accept listener.
            when (tipologia.estilo) {
                "1" -> {
                    val context = context
                    if (context != null) {
                        val labelTypology = UETextViewLayout(context)
                        labelTypology.text = tipologia.texto
                        labelTypology.setPadding(0,
                            0,
                            0,
                            ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4))
                        labelTypology.setTextColor(ActivityCompat.getColor(context,
                            R.color.ue_secondary))
                        containerDataRequest?.addView(labelTypology)
                        // valoresTexto must be non-null for styles "1" and "2", since the non-null
                        // assertion below throws outside any catch. Its order must match valores,
                        // because the selected position indexes valores on accept.
                        val arrayTipologies = tipologia.valoresTexto
                        val spinner = Spinner(activity)
                        val adapter = ArrayAdapter(context,
                            android.R.layout.simple_spinner_item,
                            arrayTipologies!!.toTypedArray())
                        spinner.adapter = adapter
                        spinner.setPadding(0, ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8), 0, ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                        spinner.tag = tipologia
                        spinner.onItemSelectedListener = object : OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                                        position: Int, id: Long) {
                                labelTypology.error = null
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                        containerDataRequest?.addView(spinner)
                        if (tipologia.isObligatorio) {
                            val labelObligatory = UETextViewLayout(context)
                            labelObligatory.setPadding(0,
                                ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 4),
                                0,
                                ((activity?.resources?.displayMetrics?.density ?: 0).toInt() * 8))
                            labelObligatory.text = resources.getText(R.string.ue_registro_label_campo_obligatorio)
                            labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                R.color.ue_secondary))
                            labelObligatory.textSize = 12f
                            labelObligatory.setTextColor(ActivityCompat.getColor(context,
                                R.color.ue_basic_gray))
                            containerDataRequest?.addView(labelObligatory)
                        }
                    }
                }
                "2" -> {
                    // The checkbox list gets no separate required label; a missing selection is
                    // reported through its error text on accept.
                    val arrayTipologies = tipologia.valoresTexto
                    val context = context
                    val listCheckBoxLayout = UEListCheckBoxLayout(context)
                    listCheckBoxLayout.setTextHead(tipologia.texto)
                    listCheckBoxLayout.setTextError("")
                    listCheckBoxLayout.setListOptions(arrayTipologies!!.toTypedArray())
                    listCheckBoxLayout.tag = tipologia
                    containerDataRequest?.addView(listCheckBoxLayout)
                }
                "3" -> {
                    val context = context
                    if (context != null) {
                        val textfield = UEEditTextLayout(context)
                        textfield.setHint(tipologia.texto)
                        if (tipologia.isObligatorio) {
                            val textoObligatorio = resources.getText(R.string.ue_registro_label_campo_obligatorio) as String
                            textfield.setHelperText(textoObligatorio)
                        }
                        textfield.tag = tipologia
                        containerDataRequest?.addView(textfield)
                    }
                }
            }
        }
        // Validation pass run on accept. validData turns false at the first failing input; only
        // that first one gets focus and a scroll, later failures only show their error. A failing
        // input that uses continue keeps its previous valor.
        val listener = View.OnClickListener {
            notificationContextualRegister?.visibility = View.GONE
            var validData = true
            var dataCorrect = false
            val arrayCamposRegistro = mapRegisterFields
            val context = context
            // When mapRegisterFields is null or the fragment is detached, register fields are not
            // checked at all.
            if (arrayCamposRegistro != null && context != null) {
                val arrayCampos = arrayCamposRegistro.values
                for (registro in arrayCampos) {
                    val codCampo = registro.codCampo
                    when (codCampo) {
                        COD_PROVINCE, COD_COUNTRY, COD_NATIONALITY -> {
                            val spinnerProvincia =
                                containerDataRequest?.findViewWithTag<Spinner>(registro)
                            // A missing spinner falls back to position 0, so valor becomes the
                            // first possible value.
                            val pos = spinnerProvincia?.selectedItemPosition ?: 0
                            registro.valor = registro.valoresPosibles[pos]
                        }
                        PHONE, MOBILE -> {
                            val unmeddle = containerDataRequest?.findViewWithTag<UEEditMobileLayout>(registro)
                            if (registro.isObligatorio) {
                                // Null or zero-length text counts as empty; optional empty fields
                                // still reach the assignment below and store the empty text.
                                if (unmeddle?.text == null || unmeddle.text?.length == 0) {
                                    if (validData) {
                                        unmeddle?.requestFocus()
                                        // The scroll is posted to run after the current frame,
                                        // once focus has moved; Handler() with no argument uses
                                        // the current thread's looper.
                                        val h = Handler()
                                        h.post { scrollView?.scrollTo(0, unmeddle?.bottom ?: 0) }
                                    }
                                    unmeddle?.setError(getString(R.string.ue_registro_label_campo_obligatorio))
                                    validData = false
                                    continue
                                }
                            }
                            registro.valor = unmeddle?.text
                            unmeddle?.removeError()
                        }
                        "SEXO" -> {
                            val radioHombre =
                                containerDataRequest?.findViewById<AppCompatRadioButton>(R.id.input_sexo_hombre_registro_unico)
                            val radioMujer =
                                containerDataRequest?.findViewById<AppCompatRadioButton>(R.id.input_sexo_mujer_registro_unico)
                            radioHombre?.error = null
                            radioMujer?.error = null
                            // Male is checked first, so it wins if both buttons report checked. An
                            // optional group with nothing checked leaves valor unchanged.
                            if (radioHombre != null && radioHombre.isChecked) {
                                registro.valor = registro.valoresPosibles[0]
                            } else if (radioMujer != null && radioMujer.isChecked) {
                                registro.valor = registro.valoresPosibles[1]
                            } else {
                                if (registro.isObligatorio) {
                                    radioHombre?.error =
                                        getString(R.string.ue_registro_label_campo_obligatorio)
                                    radioMujer?.error =
                                        getString(R.string.ue_registro_label_campo_obligatorio)
                                    validData = false
                                }
                            }
                        }
                        "FEC_NACIMIENTO" -> {
                            // This finds the tagged fecha view, so the picker's raw text, not the
                            // dd/mm/yyyy display, is checked and stored.
                            val fecha = containerDataRequest?.findViewWithTag<TextView>(registro)
                            if (registro.isObligatorio && TextUtils.isEmpty(fecha?.text)) {
                                if (validData) {
                                    fecha?.requestFocus()
                                    val h = Handler()
                                    h.post { scrollView?.scrollTo(0, fecha?.bottom ?: 0) }
                                }
                                fecha?.error = getString(R.string.ue_registro_label_campo_obligatorio)
                                validData = false
                                continue
                            }
                            registro.valor = fecha?.text.toString()
                            fecha?.error = null
                        }
                        else -> {
                            val textfield = containerDataRequest?.findViewWithTag<UEEditTextLayout>(registro)
                            if (registro.isObligatorio) {
                                if (textfield?.text == null || textfield.text?.length == 0) {
                                    if (validData) {
                                        textfield?.requestFocus()
                                        val h = Handler()
                                        h.post { scrollView?.scrollTo(0, textfield?.bottom ?: 0) }
                                    }
                                    textfield?.setError(getString(R.string.ue_registro_label_campo_obligatorio))
                                    validData = false
                                    continue
                                }
                            }
                            // A missing field view stores an empty string.
                            registro.valor = textfield?.text ?: ""
                            textfield?.removeError()
                        }
                    }
                }
            }
            //TIPOLOGIAS
            val arrayTypologies = mapTypologies
            if (arrayTypologies != null) {
                val arrayTypologies = arrayTypologies.values
                for (tipologia in arrayTypologies) {
                    when (tipologia.estilo) {
                        "1" -> {
                            val spinnerTypology =
                                containerDataRequest?.findViewWithTag<Spinner>(tipologia)
                            // The spinner position indexes valores, so the shown text and the
                            // stored codigo come from the same index.
                            val pos = spinnerTypology?.selectedItemPosition ?: 0
                            tipologia.valor =
                                tipologia.valores[pos].codigo
                        }
                        "2" -> {
                            val listTypology =
                                containerDataRequest?.findViewWithTag<UEListCheckBoxLayout>(
                                    tipologia)
                            val valuesTipologia = tipologia.valores
                            var codesTypology = ""
                            if (valuesTipologia != null) {
                                val arrayTypologiesChecked =
                                    ArrayList<TipologiaValor>()
                                // Each index of valores is looked up in the checkbox list; a
                                // missing list view counts as nothing checked. For example,
                                // checking options 0 and 2 stores their codes joined as
                                // "code0,code2".
                                for ((index, value) in valuesTipologia.withIndex()) {
                                    if (listTypology != null && listTypology.isOptionChecked(
                                            index)) {
                                        arrayTypologiesChecked.add(value)
                                    }
                                }
                                codesTypology =
                                    arrayTypologiesChecked.map { it.codigo }.joinToString(",")
                            }
                            // Here the else branch stands in for continue: an obligatory list with
                            // nothing checked keeps its previous valor and shows an error.
                            if (tipologia.isObligatorio && TextUtils.isEmpty(codesTypology)) {
                                if (validData) {
                                    listTypology?.requestFocus()
                                }
                                listTypology?.setTextError(getString(R.string.ue_registro_label_campo_obligatorio))
                                validData = false
                            } else {
                                tipologia.valor = codesTypology
                                listTypology?.setTextError(null)
                            }
                        }
                        "3" -> {
                            val textfieldTypology =
                                containerDataRequest?.findViewWithTag<UEEditTextLayout>(tipologia)
                            if (tipologia.isObligatorio) {
                                if (textfieldTypology?.text == null || textfieldTypology.text?.length == 0) {
                                    if (validData) {
                                        textfieldTypology?.requestFocus()
                                    }
                                    textfieldTypology?.setError(getString(R.string.ue_registro_label_campo_obligatorio))
                                    validData = false
                                    continue
                                }
                            }
                            tipologia.valor = textfieldTypology?.text ?: ""
                            textfieldTypology?.removeError()
                        }
                    }
                }
            }
            // Sending also requires at least one register field with non-empty valor; typologies
            // do not count. With only optional fields left blank, or only typologies filled, an
            // error dialog appears instead.
            if (validData) {
                val arrayFields = mapRegisterFields?.values
                val arrayTypologies = mapTypologies?.values
                if (arrayFields != null) {
                    for (registro in arrayFields) {
                        if (!TextUtils.isEmpty(registro.valor)) {
                            dataCorrect = true
                        }
                    }
                }
                if (dataCorrect) {
                    val registroActivity = activity as RegistroActivity?
                    if (registroActivity != null) {
                        // Both collections go to the host as they are; the typology collection may
                        // be null if no typologies were parsed.
                        registroActivity.enviarDatosAdicionales(
                            arrayFields, arrayTypologies)
                    }
                } else {
                    UtilUERegistro.showErrorDialog(activity, getString(R.string.invalid_data), getString(R.string.data_error))
                }
            }
        }
        btnAccept?.setOnClickListener(listener)
        // With any obligatory input the user cannot skip this step; otherwise cancel finishes with
        // RESULT_CANCELED.
        if (haveRequiredFields) {
            btnCancelRegister?.visibility = View.GONE
        } else {
            btnCancelRegister?.setOnClickListener {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
        }
    }

    /**
     * Shows errors returned for a send. The objects passed in must equal the tags set in
     * parseRegisterFields or no view is found. Only the first entry requests focus, even when its
     * view is missing, and typologies of style "1" get no error.
     */
    fun setErrorAdditionalData(listFieldErrorRegister: ArrayList<CampoRegistro>,
                               listTypologiesErrors: ArrayList<Tipologia>) {
        var scroll = true
        for (registro in listFieldErrorRegister) {
            val viewRegistro = containerDataRequest?.findViewWithTag<View>(registro)
            // The custom text layout takes the error via setError; any plain TextView, such as the
            // tagged date view, gets its error property.
            if (viewRegistro is UEEditTextLayout) {
                viewRegistro.setError(registro.error)
            } else if (viewRegistro is TextView) {
                viewRegistro.error = registro.error
            }
            if (scroll) {
                viewRegistro?.requestFocus()
                scroll = false
            }
        }

        for (tipologia in listTypologiesErrors) {
            when (tipologia.estilo) {
                "2" -> {
                    val viewTipologia =
                        containerDataRequest?.findViewWithTag<UEListCheckBoxLayout>(tipologia)
                    viewTipologia?.setTextError(tipologia.error)
                    if (scroll) {
                        viewTipologia?.requestFocus()
                        scroll = false
                    }
                }
                "3" -> {
                    val viewTipologia =
                        containerDataRequest?.findViewWithTag<UEEditTextLayout>(tipologia)
                    viewTipologia?.setError(tipologia.error)
                    if (scroll) {
                        viewTipologia?.requestFocus()
                        scroll = false
                    }
                }
            }
        }
    }

    /**
     * True once any parsed field or typology was obligatorio.
     */
    fun haveRequiredFields(): Boolean {
        return haveRequiredFields
    }

    /**
     * Error text on the legal checkbox list when sending the accepted conditions fails.
     */
    fun errorLegalsSend() {
        listCheckboxNewLegalBases?.setTextError(getString(R.string.problem_legals_update))
    }

    companion object {
        const val TAG = "FragmentDatosAdicionales"
        private const val SELECT_DATE = "Seleccionar fecha"
        /**
         * These codCampo values choose the input built in parseRegisterFields and the check run on
         * accept.
         */
        private const val PHONE = "TELEFONO"
        private const val MOBILE = "MOVIL"
        private const val COD_PROVINCE = "COD_PROVINCIA"
        private const val COD_COUNTRY = "COD_PAIS"
        private const val COD_NATIONALITY = "COD_NACIONALIDAD"

        /**
         * Stores the JSON under the key onCreateView reads; a null string makes the fragment
         * finish the activity on creation.
         */
        @JvmStatic
        fun getInstance(additionalData: String?): FragmentAdditionalData {
            val args = Bundle()
            args.putString("datosAdicionales", additionalData)
            val fragment = FragmentAdditionalData()
            fragment.arguments = args
            return fragment
        }
    }
}
