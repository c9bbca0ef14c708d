/*
 * Builds a likes-and-preferences form from a JSON string passed as an argument. Each Tipologia
 * becomes a spinner, a checkbox list or a text field, depending on its estilo, and the Tipologia
 * object itself is set as that view's tag. When the main button is pressed, each tagged view is
 * read back, the chosen codes or text are written into its Tipologia with setValor, and
 * obligatorio checkbox and text fields are checked. Only when none of those checks fail does it
 * ask RegistroActivity to move on. The same Tipologia objects are handed out by
 * getGustosPreferencias. Errors returned later are shown by setErroresGustosPreferencias, which
 * finds views by the same tags.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEContextualNotificacionLayout;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.model.Tipologia;
import com.ue.projects.framework.ueregistro.model.TipologiaValor;
import com.ue.projects.framework.ueregistro.utils.UtilParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMiCuentaGustosPreferencias extends FragmentWithTitle {
    public static final String TAG = "FragmentMiCuentaGustosPreferencias";
    private ScrollView scrollDatosAdicionales;
    private LinearLayoutCompat capa_solicitud_datos;
    /**
     * Set in onCreateView only when the JSON holds a non-null list, and null until then. Views are
     * added, and later validated, in this map's iteration order.
     */
    private Map<String, Tipologia> gustosPreferencias;
    private UEContextualNotificacionLayout notificacion_contextual_registro_unico;

    /**
     * Stores the raw JSON text under "datosAdicionales". It is parsed only when the view is
     * created, so the arguments must be set through this factory for the form to show anything.
     */
    public static FragmentMiCuentaGustosPreferencias getInstance(String datosAdicionales) {

        FragmentMiCuentaGustosPreferencias fragment = new FragmentMiCuentaGustosPreferencias();
        Bundle b = new Bundle();
        b.putString("datosAdicionales", datosAdicionales);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_mis_cuenta_gustos_preferencias, container, false);

        scrollDatosAdicionales = v.findViewById(R.id.scrollDatosAdicionales);
        capa_solicitud_datos = v.findViewById(R.id.capa_datos_adicionales);
        notificacion_contextual_registro_unico = v.findViewById(R.id.notificacion_contextual_registro_unico);
        Button boton = v.findViewById(R.id.boton_principal_registro_unico);

        // Without arguments the layout is returned with no fields, and the button gets no
        // listener.
        if (getArguments() != null) {
            String datosAdicionales = getArguments().getString("datosAdicionales");
            try {
                // Malformed JSON jumps to the catch block below, which logs it and returns the
                // view without a working button.
                JSONObject json = new JSONObject(datosAdicionales);
                // Both checks are needed. A key that is present but holds JSON null is skipped
                // instead of making getJSONArray throw.
                if (json.has("listadoGustosPreferencias") && !json.isNull("listadoGustosPreferencias")) {
                    JSONArray jsonArray = json.getJSONArray("listadoGustosPreferencias");
                    gustosPreferencias = UtilParser.parserGustosPreferencias(jsonArray);
                    // Clears any children the inflated layout already had, so only the generated
                    // fields are shown.
                    capa_solicitud_datos.removeAllViews();
                    for (Tipologia valor : gustosPreferencias.values()) {
                        // Only estilos "1", "2" and "3" produce a view. Any other value is ignored
                        // here, and the click handler ignores it too.
                        switch (valor.getEstilo()) {
                            //SPINNER MENU DE SELECCION SIMPLE DE LA TIPOLOGIA
                            case "1":
                                UETextViewLayout textoSpinner = new UETextViewLayout(getActivity());
                                textoSpinner.setText(valor.getTexto());
                                // Converts dp to pixels. At density 2.0, 4 dp becomes 8 px of
                                // bottom padding under the label.
                                textoSpinner.setPadding(0, 0, 0, (int) (4 * getActivity().getResources().getDisplayMetrics().density));
                                textoSpinner.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_perfil_gustos_preferencias));
                                capa_solicitud_datos.addView(textoSpinner);
                                Collection lista = valor.getValoresTexto();
                                Spinner spinnerValor = new Spinner(getActivity());
                                // Spinner positions must line up with the indices of getValores(),
                                // because the click handler uses the selected position as an index
                                // into that list.
                                ArrayAdapter adapterDepartamento = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, lista.toArray(new String[lista.size()]));
                                spinnerValor.setAdapter(adapterDepartamento);
                                spinnerValor.setPadding(0, (int) (8 * getActivity().getResources().getDisplayMetrics().density), 0, (int) (8 * getActivity().getResources().getDisplayMetrics().density));

                                // The Tipologia is the tag, so findViewWithTag with the same
                                // object finds this spinner again through equals.
                                spinnerValor.setTag(valor);
                                spinnerValor.setPopupBackgroundDrawable(getResources().getDrawable(R.color.ue_basic_gray_light));
                                spinnerValor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Child 0 is the view showing the current selection. It
                                        // can be null before layout, which is why it is checked
                                        // before being recolored.
                                        if (adapterView.getChildAt(0) != null) {
                                            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.reg_login_text));
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                                // Preselects the first value flagged seleccionado, or falls back
                                // to position 0. For example, flags false, true, true select
                                // position 1.
                                int positionSelected = 0;
                                for (int i = 0, count = valor.getValores().size(); i < count; i++) {
                                    if (valor.getValores().get(i).isSeleccionado()) {
                                        positionSelected = i;
                                        break;
                                    }
                                }
                                spinnerValor.setSelection(positionSelected);
                                capa_solicitud_datos.addView(spinnerValor);
                                // A required spinner only gets a label. The click handler never
                                // rejects a spinner, because every position maps to a value.
                                if (valor.isObligatorio()) {
                                    UETextViewLayout obli = new UETextViewLayout(getActivity());
                                    obli.setPadding(0, (int) (4 * getActivity().getResources().getDisplayMetrics().density), 0, (int) (8 * getActivity().getResources().getDisplayMetrics().density));
                                    obli.setText(getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                                    obli.setTextColor(ActivityCompat.getColor(getActivity(), R.color.ue_secondary));
                                    obli.setTextSize(12);
                                    capa_solicitud_datos.addView(obli);
                                }
                                break;
                            //CHECKBOXES DE SELECCION MULTIPLE DE LA TIPOLOGIA
                            case "2":
                                String[] valores = valor.getValoresTexto().toArray(new String[0]);
                                UEListCheckBoxLayout listCheck = new UEListCheckBoxLayout(getContext());
                                listCheck.setTextHead(valor.getTexto());
                                // Starts with an empty error message. The click handler later sets
                                // an error or clears it with null.
                                listCheck.setTextError("");
                                listCheck.setListOptions(valores);
                                listCheck.setTag(valor);
                                // Checkbox i mirrors getValores().get(i).isSeleccionado(). The
                                // click handler reads the options back by the same index.
                                for (int i = 0, count = valor.getValores().size(); i < count; i++)
                                    listCheck.setOptionCheck(i, valor.getValores().get(i).isSeleccionado());
                                capa_solicitud_datos.addView(listCheck);
                                break;
                            //TEXTINPUT
                            case "3":
                                // Only this case checks for a missing activity. If the activity is
                                // missing, no text field is added for this Tipologia.
                                if (getActivity() != null) {
                                    UEEditTextLayout editText = new UEEditTextLayout(getActivity());
                                    editText.setHint(valor.getTexto());
                                    if (valor.isObligatorio())
                                        editText.setHelperText((String) getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                                    editText.setTag(valor);
                                    capa_solicitud_datos.addView(editText);
                                }
                                break;
                        }
                    }

                    // Attached only when the list was present, so a form without the list has an
                    // inert button.
                    boton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hides the general notice from an earlier failed attempt before
                            // validating again.
                            notificacion_contextual_registro_unico.setVisibility(View.GONE);
                            // Serves two purposes: it lets only the first failing field take
                            // focus, and it stays true only when no required field failed, which
                            // is what allows navigation.
                            boolean setFocus = true;
                            if (gustosPreferencias != null) {
                                for (Tipologia valor : gustosPreferencias.values()) {
                                    switch (valor.getEstilo()) {
                                        case "1":
                                            Spinner spiner = capa_solicitud_datos.findViewWithTag(valor);
                                            int position = spiner.getSelectedItemPosition();
                                            // The selected position indexes getValores(), so
                                            // position 2 stores the codigo of the third
                                            // TipologiaValor.
                                            TipologiaValor tipologiaValor = valor.getValores().get(position);
                                            valor.setValor(tipologiaValor.getCodigo());
                                            break;
                                        case "2":
                                            UEListCheckBoxLayout listaCheck = capa_solicitud_datos.findViewWithTag(valor);
                                            // Builds a comma-separated list of checked codes in
                                            // index order. With options 0 and 2 checked and codes
                                            // "10" and "30", the result is "10,30".
                                            String checks = "";
                                            for (int i = 0, count = valor.getValores().size(); i < count; i++) {
                                                if (listaCheck.isOptionChecked(i)) {
                                                    if (!TextUtils.isEmpty(checks))
                                                        checks += ",";
                                                    checks += valor.getValores().get(i).getCodigo();
                                                }
                                            }

                                            // A required list with nothing checked shows the error
                                            // and leaves the Tipologia's value unchanged.
                                            // Otherwise the joined codes, which may be empty, are
                                            // stored and the error is cleared.
                                            if (valor.isObligatorio() && TextUtils.isEmpty(checks)) {
                                                if (setFocus)
                                                    listaCheck.requestFocus();
                                                listaCheck.setTextError(getString(R.string.ue_registro_label_campo_obligatorio));
                                                setFocus = false;
                                            } else {
                                                valor.setValor(checks);
                                                listaCheck.setTextError(null);
                                            }
                                            break;
                                        case "3":
                                            UEEditTextLayout editText = capa_solicitud_datos.findViewWithTag(valor);
                                            // A required empty field gets the error and focus if
                                            // it is the first failure. Otherwise its text is
                                            // stored, including empty text for optional fields.
                                            if (valor.isObligatorio() && TextUtils.isEmpty(editText.getText())) {
                                                if (setFocus)
                                                    editText.requestFocus();
                                                editText.setError(getString(R.string.ue_registro_label_campo_obligatorio));
                                                setFocus = false;
                                            } else {
                                                valor.setValor(editText.getText());
                                                editText.removeError();
                                            }
                                            break;
                                    }
                                }
                            }
                            // Navigation happens only when every required field passed. The cast
                            // assumes the fragment is hosted by RegistroActivity.
                            if (setFocus)
                                ((RegistroActivity) getActivity()).irMiCuentaGustosPreferenciasEditar();
                        }
                    });
                }
            } catch (JSONException exc) {
                // Logs the parse failure. Views added before the exception stay in the layout, but
                // the button listener is never attached.
                Log.e("UERegistro", exc.getMessage() + "\n" + exc.getLocalizedMessage());
            }
        }
        return v;
    }

    /**
     * The title is set on every resume. The mi_cuenta_customized boolean resource chooses between
     * the coloured toolbar variant and the plain one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                setFragmentTitleCustom("Gustos y preferencias", R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button);
            } else {
                setFragmentTitle("Gustos y preferencias");
            }
        }
    }

    /**
     * Returns the same map the form writes into. After a valid click its Tipologia objects carry
     * the user's values, and it is null if the JSON held no list.
     */
    public Map<String, Tipologia> getGustosPreferencias() {
        return gustosPreferencias;
    }

    /**
     * Each error must be a Tipologia equal to one used as a tag, or the lookup finds no view.
     * Estilos other than "2" and "3" hit continue, which skips setFocus = false, so the first
     * checkbox or text error still takes focus.
     */
    public void setErroresGustosPreferencias(ArrayList<Tipologia> errores) {
        boolean setFocus = true;
        for (Tipologia datoError : errores) {
            switch (datoError.getEstilo()) {
                case "2":
                    UEListCheckBoxLayout listaCheck = capa_solicitud_datos.findViewWithTag(datoError);
                    listaCheck.setTextError(datoError.getError());
                    if (setFocus)
                        listaCheck.requestFocus();
                    break;
                case "3":
                    UEEditTextLayout editText = capa_solicitud_datos.findViewWithTag(datoError);
                    editText.setError(datoError.getError());
                    if (setFocus)
                        editText.requestFocus();
                    break;
                default:
                    continue;
            }
            setFocus = false;
        }
    }

    /**
     * Scrolls the form back to the top so the contextual notice is visible, then shows it.
     */
    public void setErrorGeneral(String error) {
        scrollDatosAdicionales.scrollTo(0,0);
        notificacion_contextual_registro_unico.setVisibility(View.VISIBLE);
    }

}
