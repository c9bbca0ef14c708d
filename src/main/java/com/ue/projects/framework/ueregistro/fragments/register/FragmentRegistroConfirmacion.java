/*
 * Shows the last step of account creation, a screen that tells the user which mail address the
 * confirmation went to. getInstance stores the address under "mailUser". onCreateView reads it
 * back into mMailUser and the text view. The main button hands control to the host activity's back
 * handling, and onResume sets the toolbar title.
 */
package com.ue.projects.framework.ueregistro.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.fragments.FragmentWithTitle;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public class FragmentRegistroConfirmacion extends FragmentWithTitle {

    public static final String TAG = "FragmentRegistroConfirmacion";

    protected String mMailUser;

    /**
     * Use this factory rather than the constructor, so the address travels in the arguments Bundle
     * that the framework keeps when it re-creates the fragment.
     */
    public static FragmentRegistroConfirmacion getInstance(String mailUser) {
        FragmentRegistroConfirmacion fragmentRegistroConfirmacion = new FragmentRegistroConfirmacion();
        Bundle args = new Bundle();
        args.putString("mailUser", mailUser);
        fragmentRegistroConfirmacion.setArguments(args);
        return fragmentRegistroConfirmacion;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View viewMain = inflater.inflate(R.layout.fragment_registro_confirmacion_mail, container, false);

        UETextViewLayout textoEmailRegistroUnico = viewMain.findViewById(R.id.ue_reg_confirmar_cuenta_tv);
        Button botonEntrar = viewMain.findViewById(R.id.boton_principal_registro_unico);

        UtilUERegistro.iluminarLogoPieFragment(viewMain);


        // Without the "mailUser" key, the text keeps its layout default and mMailUser stays null.
        if(getArguments() != null && getArguments().containsKey("mailUser")){
            mMailUser = getArguments().getString("mailUser");
            textoEmailRegistroUnico.setText(getString(R.string.title_confirmar_cuenta,mMailUser));
        }

        botonEntrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives after the fragment is detached has no activity to go back
                // on, so it is ignored.
                if(getActivity() == null)return;
                getActivity().onBackPressed();
            }
        });

        return viewMain;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null once the fragment is detached, so the title is not set then.
        if(getActivity()== null)return;
        setFragmentTitle("Crear cuenta");
    }
}
