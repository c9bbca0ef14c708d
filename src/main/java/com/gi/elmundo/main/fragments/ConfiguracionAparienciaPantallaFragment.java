/*
 * Shows a theme settings screen with three radio buttons, automatic, light and dark, and saves the
 * user's choice through Utils.setAppTheme. onCreateView finds the buttons, registers this fragment
 * as their click listener, and checks the button that matches the stored theme. Each click saves
 * the value for the chosen button and unchecks the other two in code, which keeps exactly one
 * button checked. The context captured in onCreateView is shared by the click handler and by the
 * initial selection.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;

/**
 * Fragmento para configuración de temas en toda la app.
 */
public class ConfiguracionAparienciaPantallaFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Context referenciado
     */
    private Context context;

    private RadioButton rb_automatico, rb_claro, rb_oscuro;

    /**
     * Crea una nueva instancia del fragmento.
     */
    public static ConfiguracionAparienciaPantallaFragment newInstance()
    { return new ConfiguracionAparienciaPantallaFragment(); }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Stored for later use by onClick and setConfigValues; it must be set before
        // setConfigValues runs below.
        context = getContext();
        View rootView = inflater.inflate(R.layout.fragment_apariencia_pantalla_configuracion, container, false);
        rb_automatico = rootView.findViewById(R.id.apariencia_automatico__rb);
        rb_automatico.setOnClickListener(this);
        rb_claro = rootView.findViewById(R.id.apariencia_claro__rb);
        rb_claro.setOnClickListener(this);
        rb_oscuro = rootView.findViewById(R.id.apariencia_oscuro__rb);
        rb_oscuro.setOnClickListener(this);
        // Must come after all three findViewById calls, because setConfigValues checks and
        // unchecks the buttons directly.
        setConfigValues(rootView);
        return rootView;
    } // onCreateView

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    // Valores de tema: 0 automático, 1 oscuro, 2 claro
    @Override
    public void onClick(View v)
    {
        // Clicks from views that are not radio buttons are ignored, and the switch picks the
        // action by view id.
        if (v instanceof RadioButton)
        {
            switch (v.getId())
            {
                case R.id.apariencia_claro__rb:
                    RadioButton rb = (RadioButton) v;
                    // This is the state after the click. The theme is saved only when the button
                    // ends up checked.
                    boolean ch_c = rb.isChecked();
                    if (ch_c)
                    {
                        Utils.setAppTheme(context, 2);
                        rb_automatico.setChecked(false);
                    }
                    // The other buttons are cleared even when the clicked button is unchecked, so
                    // the screen can show no selection while the stored theme stays unchanged.
                    rb_oscuro.setChecked(false);
                    rb_automatico.setChecked(false);
                    break;
                case R.id.apariencia_oscuro__rb:
                    RadioButton rb2 = (RadioButton) v;
                    boolean ch_o = rb2.isChecked();
                    if (ch_o)
                    {
                        Utils.setAppTheme(context, 1);
                        rb_automatico.setChecked(false);
                    }
                    rb_claro.setChecked(false);
                    rb_automatico.setChecked(false);
                    break;
                case R.id.apariencia_automatico__rb:
                    RadioButton rb3 = (RadioButton) v;
                    boolean ch_a = rb3.isChecked();
                    if (ch_a)
                    {
                        Utils.setAppTheme(context, 0);
                    }
                    rb_claro.setChecked(false);
                    rb_oscuro.setChecked(false);
                    break;
            }
        }
    }

    /**
     * Marca el botón radio correspondiente al tema guardado; por defecto, el automático.
     */
    private void setConfigValues(View v)
    {
        // For example, a stored 1 checks only rb_oscuro, while 0 or any value other than 1 or 2
        // goes to the default branch.
        int mode = Utils.getAppTheme(context);
        switch (mode)
        {
            case 2:
                rb_claro.setChecked(true);
                rb_oscuro.setChecked(false);
                rb_automatico.setChecked(false);
                break;
            case 1:
                rb_oscuro.setChecked(true);
                rb_claro.setChecked(false);
                rb_automatico.setChecked(false);
                break;
            default:
                rb_automatico.setChecked(true);
                rb_claro.setChecked(false);
                rb_oscuro.setChecked(false);
                break;
        }
    } // setConfigValues

} //ConfiguracionAparienciaPantallaFragment
