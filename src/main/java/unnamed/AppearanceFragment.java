/*
 * Settings screen with three radio buttons for automatic, light and dark appearance. onCreateView
 * inflates the layout, registers the fragment as click listener on each button and checks the one
 * matching the stored system_theme value. onClick then passes the chosen code to Utils.setAppTheme
 * and unchecks the other two buttons itself, because this code is all that keeps the three
 * exclusive.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.gi.elmundo.main.R;

public class AppearanceFragment extends BaseVisibilityFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read by onClick, which can only fire after the listeners are
     * registered there.
     */
    public Context mContext;

    public RadioButton automaticRadio;

    public RadioButton lightRadio;

    public RadioButton darkRadio;

    @Override
    public final void onClick(View view) {
        // Clicks from any view other than a RadioButton are ignored.
        if (view instanceof RadioButton) {
            switch (view.getId()) {
                case R.id.apariencia_automatico__rb:
                    // Theme code 0 is written only when the clicked button ends up checked; the
                    // other two buttons are unchecked either way.
                    if (((RadioButton) view).isChecked()) {
                        Utils.setAppTheme(mContext,0);
                    }
                    lightRadio.setChecked(false);
                    darkRadio.setChecked(false);
                    break;
                case R.id.apariencia_claro__rb:
                    if (((RadioButton) view).isChecked()) {
                        // Code 2 here matches the light case read back in onCreateView.
                        Utils.setAppTheme(mContext,2);
                        automaticRadio.setChecked(false);

                    }
                    darkRadio.setChecked(false);
                    automaticRadio.setChecked(false);
                    break;
                case R.id.apariencia_oscuro__rb:
                    if (((RadioButton) view).isChecked()) {
                        // Code 1 matches the dark case read back in onCreateView.
                        Utils.setAppTheme(mContext,1);
                        automaticRadio.setChecked(false);
                    }
                    lightRadio.setChecked(false);
                    automaticRadio.setChecked(false);
                    break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mContext = getContext();
        View view = layoutInflater.inflate(R.layout.fragment_apariencia_pantalla_configuracion, viewGroup, false);

        automaticRadio = view.findViewById(R.id.apariencia_automatico__rb);
        automaticRadio.setOnClickListener(this);

        lightRadio = view.findViewById(R.id.apariencia_claro__rb);
        lightRadio.setOnClickListener(this);

        darkRadio = view.findViewById(R.id.apariencia_oscuro__rb);
        darkRadio.setOnClickListener(this);

        // Stored theme: 2 = light, 1 = dark, anything else = automatic
        switch (PreferenceManager.getDefaultSharedPreferences(mContext).getInt("system_theme", -1)) {
            case 2:
                lightRadio.setChecked(true);
                darkRadio.setChecked(false);
                automaticRadio.setChecked(false);
                break;
            case 1:
                darkRadio.setChecked(true);
                lightRadio.setChecked(false);
                automaticRadio.setChecked(false);
                break;
            default:
                automaticRadio.setChecked(true);
                lightRadio.setChecked(false);
                darkRadio.setChecked(false);
                break;
        }
        return view;
    }
}
