/*
 * Reads a JSON string from the fragment arguments and picks one of three outcomes: ask the user to
 * accept updated legal conditions, build a form for additional or incomplete registration data, or
 * finish the activity with RESULT_OK when neither is asked for. The form is built at run time from
 * the CampoRegistro and Tipologia maps parsed out of that JSON. Each input view is tagged with its
 * model object so the submit handler and setErroresDatosAdicionales can find it again with
 * findViewWithTag. On submit, values are checked and written into the models, which are then
 * passed to RegistroActivity.enviarDatosAdicionales. The public methods errorLegalesEnvio,
 * setErroresDatosAdicionales and irSolicitarPasosAdicionales work on views created in
 * onCreateView, so they assume it has already run.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEContextualNotificacionLayout;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenSeleccionFecha;
import com.ue.projects.framework.ueregistro.model.CampoRegistro;
import com.ue.projects.framework.ueregistro.model.Tipologia;
import com.ue.projects.framework.ueregistro.model.TipologiaValor;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDatosAdicionales extends FragmentWithTitle {
    public static final String TAG = "FragmentDatosAdicionales";
    /**
     * Raised by parseCamposRegistro as soon as any parsed field or tipologia is required; it is
     * only ever set to true here, and at the end of the build it decides whether the "not now"
     * button is hidden or wired to cancel.
     */
    private boolean hayObligatorios = false;
    private NestedScrollView scrollDatosAdicionales;
    /**
     * Layer holding the new legal conditions checkbox list and its two buttons; shown instead of
     * the data layer when the JSON asks for a legal update.
     */
    private LinearLayoutCompat capa_nuevas_bases_legales;
    private UEListCheckBoxLayout lista_checkbox_nuevas_bases_legales;
    /**
     * Layer wrapping the generated form; its visibility is the opposite of the legal layer's.
     */
    private LinearLayoutCompat capa_datos_incompletos;
    /**
     * Container, bound to the capa_datos_adicionales view, that receives every generated input;
     * the submit and error handlers search it by tag, so each input must be added here and tagged
     * with its model.
     */
    private LinearLayoutCompat capa_solicitud_datos;
    /**
     * Contextual notification that is hidden again at the start of every submit attempt.
     */
    private UEContextualNotificacionLayout notificacion_contextual_registro_unico;
    /**
     * Filled by parseCamposRegistro and null until then; irSolicitarPasosAdicionales treats null
     * as "no form was built".
     */
    private Map<String, CampoRegistro> camposRegistro;
    /**
     * Parsed together with camposRegistro and null under the same conditions.
     */
    private Map<String, Tipologia> tipologias;


    /**
     * Stores the JSON string under "datosAdicionales", the only argument key onCreateView reads.
     */
    public static FragmentDatosAdicionales getInstance(String datosAdicionales) {
        FragmentDatosAdicionales instance = new FragmentDatosAdicionales();
        Bundle arguments = new Bundle();
        arguments.putString("datosAdicionales", datosAdicionales);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Builds the same arguments bundle as the one-argument overload; only datosAdicionales is put
     * into it.
     */
    public static FragmentDatosAdicionales getInstance(String actualizarDatosAdicionales, String datosAdicionales) {
        FragmentDatosAdicionales instance = new FragmentDatosAdicionales();
        Bundle arguments = new Bundle();
        arguments.putString("datosAdicionales", datosAdicionales);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onResume() {
        // The title is set only while attached, because getString needs a context to resolve the
        // resource.
        super.onResume();
        if (getActivity() != null) {
            setFragmentTitle(getString(R.string.ue_reg_additional_data_title));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_datos_adicionales, container, false);

        scrollDatosAdicionales = rootView.findViewById(R.id.scrollDatosAdicionales);
        capa_nuevas_bases_legales = rootView.findViewById(R.id.capa_nuevas_bases_legales);
        lista_checkbox_nuevas_bases_legales = rootView.findViewById(R.id.lista_checkbox_nuevas_bases_legales);
        capa_datos_incompletos = rootView.findViewById(R.id.capa_datos_incompletos);
        capa_solicitud_datos = rootView.findViewById(R.id.capa_datos_adicionales);
        notificacion_contextual_registro_unico = rootView.findViewById(R.id.notificacion_contextual_registro_unico);

        Button botonAceptarNuevasBasesLegales = rootView.findViewById(R.id.boton_aceptar_bases_legales);
        Button botonAhoraNoNuevasBasesLegales = rootView.findViewById(R.id.boton_ahora_no_bases_legales);
        Button botonPrincipal = rootView.findViewById(R.id.boton_principal_registro_unico);
        Button botonAhoraNo = rootView.findViewById(R.id.boton_ahora_no_registro_unico);

        UtilUERegistro.iluminarLogoPieFragment(rootView);
        // Without the "datosAdicionales" argument there is nothing to show, so the else branch
        // closes the activity.
        if (getArguments() != null && getArguments().containsKey("datosAdicionales")) {
            String datos = getArguments().getString("datosAdicionales");
            // A key present with a null value also closes the activity, returning the view early
            // so the JSON parse below is skipped.
            if (datos == null) {
                getActivity().finish();
                return rootView;
            }
            try {
                JSONObject json = new JSONObject(datos);

                // Only when the legal update flag is true are the legal buttons wired; the form
                // below may still be built but stays hidden behind the legal layer.
                if (json.has("actualizarCondicionesLegales") && json.getBoolean("actualizarCondicionesLegales")) {
                    UtilUERegistro.configuraBotonesLegal((RegistroActivity) getActivity(), rootView);

                    botonAceptarNuevasBasesLegales.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Moving on requires every legal option to be ticked; the error text
                            // is cleared first so a stale message is not left on screen.
                            if (lista_checkbox_nuevas_bases_legales.fullOptionsChecked()) {
                                lista_checkbox_nuevas_bases_legales.setTextError("");
                                ((RegistroActivity)getActivity()).irEnvioDatosAdicionalesLegalEnvio();
                            } else {
                                lista_checkbox_nuevas_bases_legales.setTextError("Por favor, acepta las nuevas condiciones legales para continuar.");
                            }
                        }
                    });

                    botonAhoraNoNuevasBasesLegales.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining the new conditions logs the user out before closing the
                            // activity.
                            UERegistroManager.getInstance().logoutUsuario(getContext());
                            getActivity().finish();
                        }
                    });
                }

                // A non-null "datosRequeridosIncompletos" object wins over "camposRegistro": for
                // {"datosRequeridosIncompletos":{...}} only the nested object reaches the parser,
                // while for {"camposRegistro":...} the root object itself is passed, so the parser
                // always gets an object holding the field keys directly.
                if (json.has("datosRequeridosIncompletos") && !json.isNull("datosRequeridosIncompletos")) {
                    JSONObject camposIncompletos = json.getJSONObject("datosRequeridosIncompletos");
                    parseCamposRegistro(botonPrincipal, botonAhoraNo, camposIncompletos);
                } else if (json.has("camposRegistro") && !json.isNull("camposRegistro")) {
                    parseCamposRegistro(botonPrincipal, botonAhoraNo, json);
                }

                // The legal layer takes priority when both a legal update and form data are
                // present; the data layer can then be shown later through
                // irSolicitarPasosAdicionales.
                if (json.has("actualizarCondicionesLegales") && json.getBoolean("actualizarCondicionesLegales")) {
                    capa_nuevas_bases_legales.setVisibility(View.VISIBLE);
                    capa_datos_incompletos.setVisibility(View.GONE);
                } else if ((json.has("datosRequeridosIncompletos") && !json.isNull("datosRequeridosIncompletos"))
                        || (json.has("camposRegistro") && !json.isNull("camposRegistro"))) {
                    capa_nuevas_bases_legales.setVisibility(View.GONE);
                    capa_datos_incompletos.setVisibility(View.VISIBLE);
                } else {
                    // Neither a legal update nor data to request, so the step ends as successful.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            } catch (JSONException je) {
                // A malformed JSON string is only logged; the view is still returned with the
                // layers as the layout defines them.
                Log.e("UERegistro", je.getMessage() + "\n" + je.getLocalizedMessage());
            }
        } else {
            getActivity().finish();
        }
        return rootView;
    }

    /**
     * Shows a retry message on the legal checkbox list; the null check lets it be called before
     * onCreateView has bound the view without throwing.
     */
    public void errorLegalesEnvio() {
        if ((lista_checkbox_nuevas_bases_legales != null)) {
            lista_checkbox_nuevas_bases_legales.setTextError("Ha surgido un problema al actualizar las bases legales, por favor, inténtelo de nuevo.");
        }
    }

    /**
     * Parses the field and tipologia maps from the given JSON, builds one input per entry inside
     * capa_solicitud_datos, then wires the submit button and decides whether the "not now" button
     * is available. It must run before any submit or server-error handling, since those look views
     * up by the tags set here.
     */
    private void parseCamposRegistro(Button botonPrincipal, Button botonAhoraNo, JSONObject json) {
        //Parseo de campos de registro y tipologías.
        camposRegistro = UtilParser.parserCamposRegistro(json);
        tipologias = UtilParser.parserTipologias(json);
        // Clearing first means a rebuild does not duplicate inputs or leave two views with the
        // same tag, which would make findViewWithTag return the wrong one.
        capa_solicitud_datos.removeAllViews();

        //Creación de campos de registro
        for (CampoRegistro campo : camposRegistro.values()) {
            if (campo.isObligatorio()) {
                hayObligatorios = true;
            }
            // The code chosen here fixes the widget type, and the switch in the submit handler
            // reads each field back by the same code, so both switches have to stay in step when a
            // case is added.
            switch (campo.getCodCampo()) {
                case "COD_PROVINCIA":
                    try {
                        // Codes and display names are copied into two arrays at the same index, so
                        // spinner position p shows textoProvincias[p] and, at submit, maps to
                        // codigosProvincias[p] through setValoresPosibles.
                        JSONArray provincias = UtilUERegistro.obtenerProvincias(getActivity());
                        int tamProvincias = provincias.length();
                        String[] textoProvincias = new String[tamProvincias];
                        String[] codigosProvincias = new String[tamProvincias];
                        for (int l = 0; l < tamProvincias; l++) {
                            JSONObject provincia = provincias.getJSONObject(l);
                            codigosProvincias[l] = provincia.getString("codigo");
                            textoProvincias[l] = provincia.getString("nombre");
                        }
                        campo.setValoresPosibles(codigosProvincias);

                        UETextViewLayout labelProvincias = new UETextViewLayout(getActivity());
                        labelProvincias.setText(campo.getEtiqueta());
                        // Padding is given in dp and converted to pixels: with density 2.0, 4 dp
                        // becomes 8 px.
                        labelProvincias.setPadding(0, 0, 0, (int)(4 * getActivity().getResources().getDisplayMetrics().density));
                        labelProvincias.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                        capa_solicitud_datos.addView(labelProvincias);

                        Spinner spinnerProvincias = new Spinner(getActivity());
                        spinnerProvincias.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, textoProvincias));
                        spinnerProvincias.setPadding(0, (int)(8 * getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * getActivity().getResources().getDisplayMetrics().density));
                        // The tag is the CampoRegistro itself, which is how the submit handler
                        // finds this spinner again.
                        spinnerProvincias.setTag(campo);
                        spinnerProvincias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The first child is the view showing the current selection; it is
                                // recoloured each time an item is picked, and the null check
                                // covers the moment before the spinner has laid out any child.
                                if (parent.getChildAt(0) != null) {
                                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.reg_login_text));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        capa_solicitud_datos.addView(spinnerProvincias);

                        // Spinners have no helper text, so the required-field note is added as a
                        // separate smaller grey label underneath.
                        if (campo.isObligatorio()) {
                            UETextViewLayout infoCampoObligatorio = new UETextViewLayout(getActivity());
                            infoCampoObligatorio.setPadding(0, (int)(4 * getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * getActivity().getResources().getDisplayMetrics().density));
                            infoCampoObligatorio.setText(getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                            infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                            infoCampoObligatorio.setTextSize(12);
                            infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_basic_gray));
                            capa_solicitud_datos.addView(infoCampoObligatorio);
                        }
                    } catch (Exception ex) {
                        // Any failure while loading the list or building the views is only logged;
                        // views added before the failure stay in the container and the loop moves
                        // on to the next field.
                        Log.e("UERegistro", ex.getMessage() + "\n" + ex.getLocalizedMessage());
                    }
                    break;
                // Country and nationality share one widget type and differ only in their label and
                // the CampoRegistro they are tagged with.
                case "COD_PAIS":
                case "COD_NACIONALIDAD":
                    try {
                        JSONArray paises = UtilUERegistro.obtenerPaises(getActivity());
                        int tamPaises = paises.length();
                        String[] textoPaises = new String[tamPaises];
                        String[] codigosPaises = new String[tamPaises];
                        for (int l = 0; l < tamPaises; l++) {
                            JSONObject pais = paises.getJSONObject(l);
                            codigosPaises[l] = pais.getString("codigo");
                            textoPaises[l] = pais.getString("nombre");
                        }
                        // Country codes become the possible values, so the submit handler turns
                        // the spinner position into a code exactly as for provinces.
                        campo.setValoresPosibles(codigosPaises);

                        UETextViewLayout labelPaises = new UETextViewLayout(getActivity());
                        labelPaises.setText(campo.getEtiqueta());
                        labelPaises.setPadding(0, 0, 0, (int)(4 * getActivity().getResources().getDisplayMetrics().density));
                        labelPaises.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                        capa_solicitud_datos.addView(labelPaises);

                        Spinner spinnerPaises = new Spinner(getActivity());
                        spinnerPaises.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, textoPaises));
                        spinnerPaises.setPadding(0, (int)(8 * getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * getActivity().getResources().getDisplayMetrics().density));
                        spinnerPaises.setTag(campo);
                        spinnerPaises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (parent.getChildAt(0) != null) {
                                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.reg_login_text));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        capa_solicitud_datos.addView(spinnerPaises);

                        if (campo.isObligatorio()) {
                            UETextViewLayout infoCampoObligatorio = new UETextViewLayout(getActivity());
                            infoCampoObligatorio.setPadding(0, (int)(4 * getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * getActivity().getResources().getDisplayMetrics().density));
                            infoCampoObligatorio.setText(getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                            infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                            infoCampoObligatorio.setTextSize(12);
                            infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_basic_gray));
                            capa_solicitud_datos.addView(infoCampoObligatorio);
                        }
                    } catch (Exception ex) {
                        Log.e("UERegistro", ex.getMessage() + "\n" + ex.getLocalizedMessage());
                    }
                    break;
                case "FEC_NACIMIENTO":
                    // Without a context the layout cannot be inflated, so the date field is
                    // skipped entirely.
                    if (getContext() == null)
                        break;

                    View vistaFecha = View.inflate(getContext(), R.layout.merge_view_fh_nac_datepicker, null);

                    final UEEditTextLayout input_fecha_nacimiento_registro_unico = vistaFecha.findViewById(R.id.texto_fecha_registro_unico);
                    // This TextView holds the raw date to be sent and carries the field tag, while
                    // input_fecha_nacimiento_registro_unico only shows the formatted date to the
                    // user.
                    final TextView input_fecha_nacimiento_sintitulo_registro_unico = vistaFecha.findViewById(R.id.texto_fecha_registro_unico_toSend);

                    input_fecha_nacimiento_sintitulo_registro_unico.setTag(campo);
                    input_fecha_nacimiento_sintitulo_registro_unico.setOnClickListener(v -> {
                        // The dialog is seeded with the current raw value so it can open on the
                        // date already chosen.
                        UEDialogFragmenSeleccionFecha newFragment = new UEDialogFragmenSeleccionFecha(input_fecha_nacimiento_sintitulo_registro_unico.getText().toString());
                        newFragment.setOnClickAceptarFecha(selected -> {
                            if (selected != null) {
                                // A value such as "1990-05-17" splits into three parts and is
                                // shown as "17/05/1990"; anything with fewer than three parts is
                                // shown unchanged.
                                String[] date = selected.split("-");
                                if (date.length > 2) {
                                    //De aaaa-mm-dd a dd/mm/aaaa
                                    input_fecha_nacimiento_registro_unico.setText(date[2] + "/" + date[1] + "/" + date[0]);
                                } else {
                                    input_fecha_nacimiento_registro_unico.setText(selected);
                                }
                            }
                            // The raw value is always copied to the tagged TextView, and its
                            // required-field error is cleared once a date comes back from the
                            // dialog.
                            input_fecha_nacimiento_sintitulo_registro_unico.setText(selected);
                            input_fecha_nacimiento_sintitulo_registro_unico.setError(null);
                        });
                        // The dialog is only shown while attached, because it needs the activity's
                        // fragment manager.
                        if (getActivity() != null)
                            newFragment.show(getActivity().getSupportFragmentManager(), "Seleccionar fecha");
                    });

                    capa_solicitud_datos.addView(vistaFecha);

                    // The getActivity check here guards the resource and colour lookups below.
                    if (campo.isObligatorio() && getActivity() != null) {
                        UETextViewLayout infoCampoObligatorio = new UETextViewLayout(getActivity());
                        infoCampoObligatorio.setPadding(0, (int) (4 * getActivity().getResources().getDisplayMetrics().density), 0, (int) (8 * getActivity().getResources().getDisplayMetrics().density));
                        infoCampoObligatorio.setText(getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                        infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                        infoCampoObligatorio.setTextSize(12);
                        infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_basic_gray));
                        capa_solicitud_datos.addView(infoCampoObligatorio);
                    }

                    break;
                case "SEXO":
                    // The order of this array matters: at submit, the male radio button stores
                    // index 0 ("H") and the female one index 1 ("M").
                    campo.setValoresPosibles(new String[]{"H", "M"});

                    View vistaGenero = View.inflate(getContext(), R.layout.merge_view_genero_radiogroup, null);
                    ((TextView) vistaGenero.findViewById(R.id.radiogroup_genero_label)).setText(campo.getEtiqueta());

                    capa_solicitud_datos.addView(vistaGenero);

                    if (campo.isObligatorio()) {
                        UETextViewLayout infoCampoObligatorio = new UETextViewLayout(getActivity());
                        infoCampoObligatorio.setPadding(0, (int)(4 * getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * getActivity().getResources().getDisplayMetrics().density));
                        infoCampoObligatorio.setText(getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                        infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                        infoCampoObligatorio.setTextSize(12);
                        infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_basic_gray));
                        capa_solicitud_datos.addView(infoCampoObligatorio);
                    }
                    break;
                // Phone and mobile share the mobile input widget, and a required field is flagged
                // through helper text instead of a separate label.
                case "TELEFONO":
                case "MOVIL":
                    final UEEditMobileLayout textoMovil = new UEEditMobileLayout(getActivity());
                    textoMovil.setHint(campo.getEtiqueta());
                    if (campo.isObligatorio()) {
                        textoMovil.setHelperText((String) getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                    }
                    textoMovil.setTag(campo);
                    capa_solicitud_datos.addView(textoMovil);
                    break;
                default:
                    // Any code not handled above becomes a plain text field, which the submit
                    // handler reads back through its default branch.
                    final UEEditTextLayout textoCampoValido = new UEEditTextLayout(getActivity());
                    textoCampoValido.setHint(campo.getEtiqueta());
                    if (campo.isObligatorio()) {
                        textoCampoValido.setHelperText((String) getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                    }
                    textoCampoValido.setTag(campo);
                    capa_solicitud_datos.addView(textoCampoValido);
                    break;
            }
        }

        // Tipologias are rendered after all fields: estilo "1" becomes a spinner, "2" a checkbox
        // list and "3" a text field, and any other estilo gets no view and is skipped again at
        // submit.
        for (Tipologia tipologia : tipologias.values()) {
            if (tipologia.isObligatorio()) {
                hayObligatorios = true;
            }

            switch (tipologia.getEstilo()) {
                case "1":
                    UETextViewLayout labelTipologia1 = new UETextViewLayout(getActivity());
                    labelTipologia1.setText(tipologia.getTexto());
                    labelTipologia1.setPadding(0, 0, 0, (int)(4 * getActivity().getResources().getDisplayMetrics().density));
                    labelTipologia1.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                    capa_solicitud_datos.addView(labelTipologia1);

                    // Spinner labels come from getValoresTexto, but at submit the selected
                    // position indexes getValores, so both collections must list the values in the
                    // same order.
                    Collection<String> valoresTipologia1 = tipologia.getValoresTexto();
                    Spinner spinnerTipologia1 = new Spinner(getActivity());
                    spinnerTipologia1.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, valoresTipologia1.toArray(new String[valoresTipologia1.size()]))
                    );
                    spinnerTipologia1.setPadding(0, (int)(8 * getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * getActivity().getResources().getDisplayMetrics().density));
                    spinnerTipologia1.setTag(tipologia);
                    spinnerTipologia1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (parent.getChildAt(0) != null) {
                                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.reg_login_text));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    capa_solicitud_datos.addView(spinnerTipologia1);

                    if (tipologia.isObligatorio()) {
                        UETextViewLayout infoCampoObligatorio = new UETextViewLayout(getActivity());
                        infoCampoObligatorio.setPadding(0, (int)(4 * getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * getActivity().getResources().getDisplayMetrics().density));
                        infoCampoObligatorio.setText(getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                        infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                        infoCampoObligatorio.setTextSize(12);
                        infoCampoObligatorio.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_basic_gray));
                        capa_solicitud_datos.addView(infoCampoObligatorio);
                    }
                    break;
                case "2":
                    Collection<String> valoresTipologia2 = tipologia.getValoresTexto();
                    // Each checkbox option index j is later matched to getValores().get(j),
                    // relying on the same ordering rule as the estilo "1" spinner.
                    final UEListCheckBoxLayout lista_checkbox_tipologia = new UEListCheckBoxLayout(getContext());
                    lista_checkbox_tipologia.setTextHead(tipologia.getTexto());
                    // Starts with an empty error text so no message shows before the first submit.
                    lista_checkbox_tipologia.setTextError("");
                    lista_checkbox_tipologia.setListOptions(valoresTipologia2.toArray(new String[valoresTipologia2.size()]));
                    lista_checkbox_tipologia.setTag(tipologia);
                    capa_solicitud_datos.addView(lista_checkbox_tipologia);
                    break;
                case "3":
                    final UEEditTextLayout textoNombreTeam = new UEEditTextLayout(getActivity());
                    textoNombreTeam.setHint(tipologia.getTexto());
                    if (tipologia.isObligatorio()) {
                        textoNombreTeam.setHelperText((String) getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                    }
                    textoNombreTeam.setTag(tipologia);
                    capa_solicitud_datos.addView(textoNombreTeam);
                    break;
                default:
                    break;
            }
        }

        //Creación de evento de botones
        botonPrincipal.setOnClickListener(view -> {
            notificacion_contextual_registro_unico.setVisibility(View.GONE);
            // Doubles as "no error found yet": the first failing input takes focus and clears this
            // flag, and a false flag at the end stops the send.
            boolean primerErrorDatosAdicionales = true;
            // Views and strings need a context, so without one the field checks are skipped.
            if (camposRegistro != null && getContext() != null) {
                for (CampoRegistro campo : camposRegistro.values()) {
                    switch (campo.getCodCampo()) {
                        case "COD_PROVINCIA":
                        case "COD_PAIS":
                        case "COD_NACIONALIDAD":
                            Spinner spinner = capa_solicitud_datos.findViewWithTag(campo);
                            // The spinner position indexes the codes stored at build time; for
                            // example position 3 stores getValoresPosibles()[3] as the value.
                            int pos = spinner.getSelectedItemPosition();
                            campo.setValor(campo.getValoresPosibles()[pos]);
                            break;
                        case "TELEFONO":
                        case "MOVIL":
                            final UEEditMobileLayout textoMovil = capa_solicitud_datos.findViewWithTag(campo);
                            // A required phone left empty gets an error; otherwise its text, even
                            // an empty optional one, becomes the value and any old error is
                            // removed.
                            if (campo.isObligatorio() && TextUtils.isEmpty(textoMovil.getText())) {
                                if (primerErrorDatosAdicionales) {
                                    textoMovil.requestFocus();
                                    primerErrorDatosAdicionales = false;

                                    // The scroll is posted to the main looper so it runs after the
                                    // current click handling and focus change have finished, using
                                    // the input's bottom edge as the scroll target.
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollDatosAdicionales.scrollTo(0, textoMovil.getBottom());
                                        }
                                    });
                                }
                                textoMovil.setError(getString(R.string.ue_registro_label_campo_obligatorio));
                            } else {
                                campo.setValor(textoMovil.getText());
                                textoMovil.removeError();
                            }
                            break;
                        case "SEXO":
                            // The radio buttons come from the inflated gender layout and are
                            // looked up by id, since no tag is set on them.
                            AppCompatRadioButton inputHombre = capa_solicitud_datos.findViewById(R.id.input_sexo_hombre_registro_unico);
                            AppCompatRadioButton inputMujer = capa_solicitud_datos.findViewById(R.id.input_sexo_mujer_registro_unico);

                            // Errors are cleared first so an earlier failure does not stay once a
                            // choice is made.
                            inputHombre.setError(null);
                            inputMujer.setError(null);

                            if (inputHombre.isChecked()) {
                                campo.setValor(campo.getValoresPosibles()[0]);
                            } else if (inputMujer.isChecked()) {
                                campo.setValor(campo.getValoresPosibles()[1]);
                            } else if (campo.isObligatorio()) {
                                inputHombre.setError(getString(R.string.ue_registro_label_campo_obligatorio));
                                inputMujer.setError(getString(R.string.ue_registro_label_campo_obligatorio));
                                primerErrorDatosAdicionales = false;
                            }
                            break;
                        case "FEC_NACIMIENTO":
                            // The lookup finds the raw-value TextView, the one tagged at build
                            // time, not the formatted display field.
                            final TextView inputFechaNacimiento = capa_solicitud_datos.findViewWithTag(campo);

                            if (campo.isObligatorio() && TextUtils.isEmpty(inputFechaNacimiento.getText())) {
                                if (primerErrorDatosAdicionales) {
                                    inputFechaNacimiento.requestFocus();
                                    primerErrorDatosAdicionales = false;

                                    Handler handler = new Handler();
                                    handler.post(() -> scrollDatosAdicionales.scrollTo(0, inputFechaNacimiento.getBottom()));
                                }
                                inputFechaNacimiento.setError(getString(R.string.ue_registro_label_campo_obligatorio));
                            } else {
                                // The raw dialog value, for example "1990-05-17", is what gets
                                // stored, not the dd/mm/aaaa text shown to the user.
                                campo.setValor(inputFechaNacimiento.getText().toString());
                                inputFechaNacimiento.setError(null);
                            }
                            break;
                        default:
                            // Looked up by tag with the same default branch used at build time, so
                            // every code without a case here must have been built as a
                            // UEEditTextLayout.
                            final UEEditTextLayout textoCampoValido = capa_solicitud_datos.findViewWithTag(campo);

                            if (campo.isObligatorio() && TextUtils.isEmpty(textoCampoValido.getText())) {
                                if (primerErrorDatosAdicionales) {
                                    textoCampoValido.requestFocus();
                                    primerErrorDatosAdicionales = false;

                                    Handler handler = new Handler();
                                    handler.post(() -> scrollDatosAdicionales.scrollTo(0, textoCampoValido.getBottom()));
                                }
                                textoCampoValido.setError(getString(R.string.ue_registro_label_campo_obligatorio));
                            } else {
                                campo.setValor(textoCampoValido.getText());
                                textoCampoValido.removeError();
                            }
                            break;
                    }
                }
            }

            // Tipologias are checked after fields, so a field error still gets focus before any
            // tipologia error.
            if (tipologias != null) {
                for (Tipologia tipologia : tipologias.values()) {
                    switch (tipologia.getEstilo()) {
                        case "1":
                            Spinner spinner = capa_solicitud_datos.findViewWithTag(tipologia);
                            int pos = spinner.getSelectedItemPosition();
                            // The stored value is the code of the selected entry, not its display
                            // text.
                            tipologia.setValor(tipologia.getValores().get(pos).getCodigo());
                            break;
                        case "2":
                            final UEListCheckBoxLayout listaCheckbox = capa_solicitud_datos.findViewWithTag(tipologia);
                            int totalValoresCheck = tipologia.getValores().size();
                            // Codes of checked options are joined with commas and no spaces: with
                            // options 0 and 2 checked and codes "A", "B", "C", the value becomes
                            // "A,C".
                            String valoresAceptados = "";
                            for (int j = 0; j < totalValoresCheck; j++) {
                                if (listaCheckbox.isOptionChecked(j)) {
                                    // A comma is added only once something is already in the
                                    // string, so there is never a leading comma.
                                    if (!TextUtils.isEmpty(valoresAceptados)) {
                                        valoresAceptados += ",";
                                    }
                                    valoresAceptados += tipologia.getValores().get(j).getCodigo();
                                }
                            }
                            // A required list with nothing checked gets an error; an optional one
                            // with nothing checked stores the empty string.
                            if (tipologia.isObligatorio() && TextUtils.isEmpty(valoresAceptados)) {
                                if (primerErrorDatosAdicionales) {
                                    listaCheckbox.requestFocus();
                                    primerErrorDatosAdicionales = false;
                                }
                                listaCheckbox.setTextError(getString(R.string.ue_registro_label_campo_obligatorio));

                            } else {
                                tipologia.setValor(valoresAceptados);
                                listaCheckbox.setTextError(null);
                            }
                            break;
                        case "3":
                            final UEEditTextLayout textoNombreTeam = capa_solicitud_datos.findViewWithTag(tipologia);

                            // Same rule as the text fields: required and empty shows an error,
                            // otherwise the text becomes the value.
                            if (tipologia.isObligatorio() && TextUtils.isEmpty(textoNombreTeam.getText())) {
                                if (primerErrorDatosAdicionales) {
                                    textoNombreTeam.requestFocus();
                                    primerErrorDatosAdicionales = false;
                                }
                                textoNombreTeam.setError(getString(R.string.ue_registro_label_campo_obligatorio));
                            } else {
                                tipologia.setValor(textoNombreTeam.getText());
                                textoNombreTeam.removeError();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // Still true means no check failed, so the updated models are handed to the activity
            // for sending.
            if (primerErrorDatosAdicionales) {
                // The getters return the same map instances whose models were just updated above.
                Collection<CampoRegistro> camposRegistroCollection = getCamposRegistro().values();
                Collection<Tipologia> tipologiasCollection = getTipologias().values();
                ((RegistroActivity) getActivity()).enviarDatosAdicionales(camposRegistroCollection, tipologiasCollection);
            }
        });

        // With any required entry the user cannot skip this step, so the "not now" button is
        // hidden; otherwise it closes the activity with RESULT_CANCELED.
        if (hayObligatorios) {
            botonAhoraNo.setVisibility(View.GONE);
        } else {
            botonAhoraNo.setOnClickListener(view -> {
                // The activity check protects against a click arriving after the fragment has
                // detached.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Shows errors for the fields and tipologias in the two lists, each matched to its view by the
     * model object used as tag, and moves focus to the first view found. Both lists must be
     * non-null, and onCreateView must have bound capa_solicitud_datos.
     */
    public void setErroresDatosAdicionales(ArrayList<CampoRegistro> listaCampoRegistroErrores, ArrayList<Tipologia> listaTipologiaErrores) {
        boolean primerErrorDatosAdicionales = true;
        for (CampoRegistro campo : listaCampoRegistroErrores) {
            // Returns null when no view carries this tag, for example a field whose widgets failed
            // to build.
            View vistaDatosAdicionales = capa_solicitud_datos.findViewWithTag(campo);
            // Text layouts and plain TextViews, including the raw birth date view, get the message
            // directly; other view types get no message but can still take focus below.
            if (vistaDatosAdicionales instanceof UEEditTextLayout) {
                ((UEEditTextLayout) vistaDatosAdicionales).setError(campo.getError());
            } else if (vistaDatosAdicionales instanceof TextView) {
                ((TextView) vistaDatosAdicionales).setError(campo.getError());
            }
            // Focus moves only to the first error that actually has a view.
            if (primerErrorDatosAdicionales && vistaDatosAdicionales != null) {
                primerErrorDatosAdicionales = false;
                vistaDatosAdicionales.requestFocus();
            }
        }

        for (Tipologia tipologia : listaTipologiaErrores) {
            // Only checkbox lists ("2") and text fields ("3") can show server errors; spinner
            // tipologias ("1") and any other estilo are skipped.
            switch (tipologia.getEstilo()) {
                case "2":
                    final UEListCheckBoxLayout listaCheckbox = capa_solicitud_datos.findViewWithTag(tipologia);
                    listaCheckbox.setTextError(tipologia.getError());
                    if (primerErrorDatosAdicionales) {
                        primerErrorDatosAdicionales = false;
                        listaCheckbox.requestFocus();
                    }
                    break;
                case "3":
                    final UEEditTextLayout textoNombreTeam = capa_solicitud_datos.findViewWithTag(tipologia);
                    textoNombreTeam.setError(tipologia.getError());
                    if (primerErrorDatosAdicionales) {
                        primerErrorDatosAdicionales = false;
                        textoNombreTeam.requestFocus();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the field map itself, so changes made through it affect the same models the submit
     * handler fills.
     */
    public Map<String, CampoRegistro> getCamposRegistro() {
        return this.camposRegistro;
    }

    /**
     * Returns the tipologia map itself, the same instance the submit handler updates.
     */
    public Map<String, Tipologia> getTipologias() {
        return this.tipologias;
    }

    /**
     * True once any parsed field or tipologia was required.
     */
    public boolean hayObligatorio() {
        return this.hayObligatorios;
    }

    /**
     * Switches from the legal layer to the data form; if parseCamposRegistro never ran, both maps
     * are null and the step instead ends with RESULT_OK.
     */
    public void irSolicitarPasosAdicionales() {
        if (camposRegistro == null || tipologias == null) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            return;
        }
        // Views bound in onCreateView are used here, so this has to be called after the view is
        // created.
        capa_nuevas_bases_legales.setVisibility(View.GONE);
        capa_datos_incompletos.setVisibility(View.VISIBLE);
    }
}
