/*
 * Builds an account preferences screen from the JSON string passed in the fragment arguments under
 * "datosAdicionales". The "listadoGustosPreferencias" array is parsed into a map of TypologyField,
 * and each field adds views to dataContainer according to its type string. Type "1" adds a title
 * and a Spinner, type "2" adds a checkbox list, and type "3" adds a text box. Each input view is
 * tagged with its TypologyField, so code that holds the view can reach the field. onResume sets
 * the toolbar title.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.component.UEContextualNotificacionLayout;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MisCuentaGustosPreferenciasFragment extends RegistroFragment {

    public LinearLayoutCompat dataContainer;
    public UEContextualNotificacionLayout notificationLayout;
    /**
     * Filled in onCreateView. It stays null when there are no arguments, or when the list key is
     * absent or null.
     */
    public HashMap preferencesByKey;

    public MisCuentaGustosPreferenciasFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_mis_cuenta_gustos_preferencias, container, false);

        ScrollView scroller = inflate.findViewById(R.id.scrollDatosAdicionales);
        dataContainer = inflate.findViewById(R.id.capa_datos_adicionales);
        notificationLayout = inflate.findViewById(R.id.notificacion_contextual_registro_unico);
        Button saveButton = inflate.findViewById(R.id.boton_principal_registro_unico);
        // Without arguments, the inflated layout is returned as is: no fields are built and the
        // save button gets no listener.
        if (getArguments() != null) {
            String additionalDataJson = getArguments().getString("datosAdicionales");

            try {
                // Malformed JSON throws JSONException here, which is caught below.
                JSONObject jsonAdditionalData = new JSONObject(additionalDataJson);
                // has() alone would accept an explicit JSON null, so isNull is also checked before
                // the array is read.
                if (jsonAdditionalData.has("listadoGustosPreferencias") && !jsonAdditionalData.isNull("listadoGustosPreferencias")) {
                    preferencesByKey = SdkUtils.parseFieldMap(jsonAdditionalData.getJSONArray("listadoGustosPreferencias"));
                    // Clean the layout
                    dataContainer.removeAllViews();

                    // Create the fields
                    Collection<TypologyField> fieldsCollection = preferencesByKey.values();

                    // Reused for each field to hold that field's option count.
                    int sum;
                    for (Iterator<TypologyField> field = fieldsCollection.iterator(); field.hasNext(); ) {

                        TypologyField typoField = field.next();

                        // A field with any other type string matches no case and adds no view.
                        switch (typoField.type) {
                            case "1":

                                UETextViewLayout title = new UETextViewLayout(getActivity());
                                title.setText(typoField.text);
                                // Sizes are given in dp and multiplied by the display density, so
                                // 4 dp at density 2.0 gives 8 px of bottom padding.
                                title.setPadding(0,0,0, (int)(4 * this.getActivity().getResources().getDisplayMetrics().density));
                                title.setTextColor(this.getActivity().getColor(R.color.ue_perfil_gustos_preferencias));
                                dataContainer.addView(title);

                                // The spinner entries follow optionValues order, while the
                                // preselected index below comes from typoField.options. They line
                                // up only if both lists share the same order.
                                final ArrayList optionLabels = new ArrayList(typoField.optionValues());
                                Spinner spinnerListPicker = new Spinner(getActivity());
                                ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, (String[])optionLabels.toArray(new String[optionLabels.size()]));
                                spinnerListPicker.setAdapter(adapter);
                                int padding = (int)(8 * this.getActivity().getResources().getDisplayMetrics().density);
                                spinnerListPicker.setPadding(0, padding,0, padding);
                                spinnerListPicker.setTag(typoField);
                                spinnerListPicker.setPopupBackgroundDrawable(getResources().getDrawable(R.color.ue_basic_gray_light));
                                spinnerListPicker.setOnItemSelectedListener(new SpinnerSelectionListener2(1,this));

                                ArrayList<TypologyOption> options = typoField.options;
                                sum = options.size();
                                // padding is reused as the index to preselect and stays 0 when no
                                // option is selected, which shows the first entry. Because of the
                                // break, the first selected option wins: [false, true, true] gives
                                // index 1.
                                padding = 0;
                                for(int i = 0; i < sum; i++) {
                                    if (options.get(i).selected) {
                                        padding = i;
                                        break;
                                    }
                                }
                                spinnerListPicker.setSelection(padding);

                                dataContainer.addView(spinnerListPicker);

                                // The required label goes directly below the spinner it belongs
                                // to.
                                if (typoField.required) {
                                    UETextViewLayout obligatoryLabel = new UETextViewLayout(getActivity());
                                    obligatoryLabel.setPadding(0, (int)(4 * this.getActivity().getResources().getDisplayMetrics().density), 0, (int)(8 * this.getActivity().getResources().getDisplayMetrics().density));
                                    obligatoryLabel.setText(getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                                    obligatoryLabel.setTextColor(this.getActivity().getColor(R.color.ue_secondary));
                                    obligatoryLabel.setTextSize(12f);

                                    dataContainer.addView(obligatoryLabel);
                                }
                                break;

                            case "2":
                                final ArrayList optionLabels2 = new ArrayList(typoField.optionValues());
                                UEListCheckBoxLayout listwidget = new UEListCheckBoxLayout(getContext());

                                listwidget.setTextHead(typoField.text);
                                listwidget.setTextError("");
                                // toArray with a zero-length array lets the list allocate a String
                                // array of its own size.
                                listwidget.setListOptions((String[])optionLabels2.toArray(new String[0]));
                                listwidget.setTag(typoField);

                                ArrayList<TypologyOption> options2 = typoField.options;
                                sum = options2.size();

                                // Each option's selected flag is copied to the checkbox at the
                                // same index. The count check skips options with no checkbox, so 5
                                // options and 4 checkboxes leave the fifth unset.
                                for(int i = 0; i < sum; i++) {
                                    boolean selected = options2.get(i).selected;
                                    if (listwidget.getCountOptions() > i) {
                                        ((CheckBox)listwidget.optionsContainer.getChildAt(i)).setChecked(selected);
                                    }
                                }
                                dataContainer.addView(listwidget);
                                break;

                            case "3":
                                // Text boxes are built with the activity as context, so this type
                                // adds nothing while the fragment is detached.
                                if (this.getActivity() != null) {
                                    UEEditTextLayout textbox = new UEEditTextLayout(this.getActivity());
                                    textbox.setHint(typoField.text);
                                    if (typoField.required) {
                                        textbox.setHelperText((String)getResources().getText(R.string.ue_registro_label_campo_obligatorio));
                                    }

                                    textbox.setTag(typoField);
                                    dataContainer.addView(textbox);
                                }
                                break;
                        }
                    }

                    // The save listener is attached only when the preferences list was present.
                    saveButton.setOnClickListener(new BackClickListener(2, this));
                }
            } catch (JSONException ex3) {
                // A parse error is only logged, and the layout is returned with whatever it
                // already holds.
                Log.e("UERegistro", ex3.getMessage() + "\n" + ex3.getLocalizedMessage());
            }

        }

        return inflate;
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (this.getActivity() != null) {
            // The bool resource chooses between a styled toolbar with custom colors and a plain
            // title. Both use the same title text, and nothing happens without an activity.
            if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
                applyStyledTitle("Gustos y preferencias", R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button,false);
            } else {
                this.applyTitle("Gustos y preferencias");
            }
        }
    }

}
