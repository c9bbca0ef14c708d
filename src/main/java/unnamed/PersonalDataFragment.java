/*
 * Shows and edits the user's stored personal data. onCreateView inflates the layout, binds every
 * field, then fills each one from values read through UERegistroManager preferences, converting
 * stored formats for display (birth date, phone prefixes, document type code, country codes). The
 * country and nationality spinners share one name list built from a bundled JSON resource, and the
 * public countryCodes array holds the matching codes at the same positions. Whether a key has been
 * created decides which action area appears. onResume sets the toolbar title.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalDataFragment extends RegistroFragment {

    public UEEditTextLayout firstSurnameLayout;
    public UEEditTextLayout secondSurnameLayout;
    public AppCompatRadioButton maleRadio;
    public AppCompatRadioButton femaleRadio;
    public AppCompatSpinner nationalitySpinner;
    public UEEditTextLayout documentLayout;
    public UEEditMobileLayout phoneLayout;
    public UEEditMobileLayout mobileLayout;
    public UEEditTextLayout birthDateLayout;
    public TextView sendDateText;
    public AppCompatSpinner documentTypeSpinner;
    public UEEditTextLayout cityLayout;
    public AppCompatSpinner countrySpinner;
    public UEEditTextLayout postalCodeLayout;
    public UEEditTextLayout addressLayout;
    public UEEditTextLayout complementLayout;
    public UEEditTextLayout nameLayout;

    public UEEditPasswordLayout passwordLayout;
    /**
     * Codes in the same sorted order as the spinner names, so spinner position i corresponds to
     * countryCodes[i]; it stays empty when the country list cannot be read at all.
     */
    public String[] countryCodes;

    /**
     * birthDateLayout gets the display form, while sendDateText always receives the raw argument,
     * even null.
     */
    public final void setBirthDate(String date) {
        if (date != null) {
            // stored as yyyy-MM-dd, shown as dd/MM/yyyy
            String[] dateParts = date.split("-");
            if (dateParts.length > 2) {
                // E.g. "1980-05-23" splits into 1980, 05 and 23 and is shown as "23/05/1980"; any
                // parts after the third are ignored.
                birthDateLayout.setText(dateParts[2] + "/" + dateParts[1] + "/" + dateParts[0]);
            } else {
                // With fewer than three dash-separated parts the value is shown exactly as stored.
                birthDateLayout.setText(date);
            }
        }
        sendDateText.setText(date);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View root = inflater.inflate(R.layout.fragment_mi_cuenta_datos_personales, container, false);

        nameLayout = root.findViewById(R.id.input_nombre_registro_unico);
        firstSurnameLayout = root.findViewById(R.id.input_primer_apellido_registro_unico);
        secondSurnameLayout = root.findViewById(R.id.input_segundo_apellido_registro_unico);
        maleRadio = root.findViewById(R.id.input_sexo_hombre_registro_unico);
        femaleRadio = root.findViewById(R.id.input_sexo_mujer_registro_unico);
        TextView genderLabel = root.findViewById(R.id.radiogroup_genero_label);
        genderLabel.setTextColor(root.getContext().getColor(R.color.ue_perfil_personales_title));
        nationalitySpinner = root.findViewById(R.id.input_nacionalidad_registro_unico);
        documentTypeSpinner = root.findViewById(R.id.ue_tipo_documento_identidad);
        documentLayout = root.findViewById(R.id.input_documento_registro_unico);
        phoneLayout = root.findViewById(R.id.input_telefono_registro_unico);
        mobileLayout = root.findViewById(R.id.input_movil_registro_unico);
        birthDateLayout = root.findViewById(R.id.texto_fecha_registro_unico);
        sendDateText = root.findViewById(R.id.texto_fecha_registro_unico_toSend);
        addressLayout = root.findViewById(R.id.input_direccion_registro_unico);
        complementLayout = root.findViewById(R.id.input_direccion_complementaria_registro_unico);
        postalCodeLayout = root.findViewById(R.id.input_codigo_postal_registro_unico);
        cityLayout = root.findViewById(R.id.input_ciudad_registro_unico);
        countrySpinner = root.findViewById(R.id.input_pais_registro_unico);

        // Each text field is filled from the preference stored under its own key.
        nameLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "nombre"));
        firstSurnameLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "apellido1"));
        secondSurnameLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "apellido2"));

        // "M" checks the female option and "H" the male one; any other value, including null,
        // leaves both unchecked.
        String gender = UERegistroManager.getInstance().getPref(getContext(), "sexo");
        if ("M".equals(gender)) {
            maleRadio.setChecked(false);
            femaleRadio.setChecked(true);
        } else {
            if ("H".equals(gender)) {
                maleRadio.setChecked(true);
                femaleRadio.setChecked(false);
            } else {
                maleRadio.setChecked(false);
                femaleRadio.setChecked(false);
            }
        }
        String birthDate = UERegistroManager.getInstance().getPref(getContext(), "fecNacimiento");
        // An empty or missing birth date leaves both date views as they are in the layout.
        if (!TextUtils.isEmpty(birthDate)) {
            setBirthDate(birthDate);
        }
        sendDateText.setOnClickListener(new ViewClickHandler(12, this));
        String codNacionalidad = UERegistroManager.getInstance().getPref(getContext(), "codNacionalidad");
        String codPais = UERegistroManager.getInstance().getPref(getContext(), "codPais");
        // Defaults used when loading fails: empty arrays and position 0 for both spinners.
        String[] nombrePaises = new String[0];
        countryCodes = new String[0];
        int paisActual = 0;
        int nacionalidadActual = 0;
        List<Pair<String, String>> paises = new ArrayList<Pair<String, String>>();
        try {
            // Any exception while reading or parsing the list is caught below, so a bad entry
            // stops the loop but the screen still opens.
            JSONArray arrayPaises = ApiUrlProvider.loadJsonArray(getActivity(), R.raw.paises, "paises");
            int tam = arrayPaises.length();
            nombrePaises = new String[tam];
            countryCodes = new String[tam];
            for (int i = 0; i < tam; i++) {
                JSONObject aux = arrayPaises.getJSONObject(i);
                String codigo = aux.getString("codigo");
                String nombre = aux.getString("nombre");
                paises.add(new Pair<String, String>(codigo, nombre));
            }
            // Sorting the pairs before copying them out keeps codes and names aligned index by
            // index.
            Collections.sort(paises, new IndexedComparator(1));
            int i = 0;
            for (Pair<String, String> aux : paises) {
                countryCodes[i] = aux.first;
                nombrePaises[i] = aux.second;
                // A code matching neither stored value leaves the index at 0, so the first country
                // is selected; with duplicate codes the last match wins.
                if (countryCodes[i].equals(codPais)) {
                    paisActual = i;
                }
                if (countryCodes[i].equals(codNacionalidad)) {
                    nacionalidadActual = i;
                }
                i++;
            }
        } catch (Exception e) {
            Log.e("UERegistro", "error al cargar los paises para la nacionalidad");
        }
        // The adapters need an activity context, so they are skipped while the fragment is
        // detached.
        if (getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, nombrePaises);
            nationalitySpinner.setAdapter(adapter);
            countrySpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, nombrePaises));
        }
        nationalitySpinner.setSelection(nacionalidadActual);
        countrySpinner.setSelection(paisActual);

        addressLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "direccion"));
        complementLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "complementoDireccion"));
        postalCodeLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "codPostal"));
        // Limits the postal code field to numeric input.
        postalCodeLayout.setInputType(InputType.TYPE_CLASS_NUMBER);
        cityLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "poblacion"));

        String telefono = UERegistroManager.getInstance().getPref(getContext(), "telefono");
        String movil = UERegistroManager.getInstance().getPref(getContext(), "movil");

        // stored numbers are "prefix-number"
        String prefijoTelefono = "";
        if (!TextUtils.isEmpty(telefono)) {
            // E.g. "34-612345678" gives prefix "34" and number "612345678"; parts after a second
            // dash are dropped.
            String[] telParts = telefono.split("-");
            prefijoTelefono = telParts[0];
            if (telParts.length > 1) {
                telefono = telParts[1];
            }
        }
        String prefijoMovil = "";
        if (!TextUtils.isEmpty(movil)) {
            String[] movParts = movil.split("-");
            prefijoMovil = movParts[0];
            if (movParts.length > 1) {
                movil = movParts[1];
            }
        }
        phoneLayout.setPrefijo(prefijoTelefono);
        phoneLayout.setText(telefono);
        mobileLayout.setPrefijo(prefijoMovil);
        mobileLayout.setText(movil);

        // Document type labels come from a string array resource, and their order defines the
        // positions the switch below maps to.
        String[] documentTypes = getResources().getStringArray(R.array.ue_registro_doc_type);
        ArrayAdapter<String> documentTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, documentTypes);
        documentTypeSpinner.setAdapter(documentTypeAdapter);

        // maps the stored document type code to its spinner position
        int tipoDoc = 0;
        String tipoDocument = UERegistroManager.getInstance().getPref(getContext(), "tipoDocumento");
        if (!TextUtils.isEmpty(tipoDocument)) {
            // Codes 1 and 2 keep their value, code 4 maps to position 3, and any other number
            // selects position 0; a non-numeric value makes parseInt throw NumberFormatException,
            // which this method does not catch.
            switch (Integer.parseInt(tipoDocument)) {
                case 1:
                    tipoDoc = 1;
                    break;
                case 2:
                    tipoDoc = 2;
                    break;
                case 4:
                    tipoDoc = 3;
                    break;
            }
        }
        documentTypeSpinner.setSelection(tipoDoc);
        // The listener is attached only after the stored selection has been applied.
        documentTypeSpinner.setOnItemSelectedListener(new DocumentTypeSelectedListener(this));
        documentLayout.setText(UERegistroManager.getInstance().getPref(getContext(), "documento"));

        passwordLayout = root.findViewById(R.id.input_password_registro_unico);
        Button button = root.findViewById(R.id.boton_principal_registro_unico);
        TextView titleCrearPass = root.findViewById(R.id.tv_regitro_crear_pass_title);
        Button buttonCrearPass = root.findViewById(R.id.boton_regitro_crear_pass);
        View mainContent = root.findViewById(R.id.ue_registro_content);

        // Without a created key, the password field, main button and main content are hidden and
        // only the create-password title and button show; otherwise the reverse. Each branch wires
        // a click handler only to the button it shows.
        if (!UERegistroManager.getInstance().isKeyCreated(root.getContext())) {
            passwordLayout.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            buttonCrearPass.setVisibility(View.VISIBLE);
            titleCrearPass.setVisibility(View.VISIBLE);
            mainContent.setVisibility(View.GONE);
            buttonCrearPass.setOnClickListener(new ClickDispatcher6(9, this));
        } else {
            passwordLayout.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            mainContent.setVisibility(View.VISIBLE);
            buttonCrearPass.setVisibility(View.GONE);
            titleCrearPass.setVisibility(View.GONE);
            button.setOnClickListener(new ClickHandler10(6, this));
        }
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The boolean resource picks the styled title with the mi_cuenta toolbar colours;
            // otherwise the plain title is used. Nothing happens while the fragment is detached.
            if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyStyledTitle(getString(R.string.ue_cuenta_datos_personales), R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button, false);
            } else {
                applyTitle(getString(R.string.ue_cuenta_datos_personales));
            }
        }
    }
}
