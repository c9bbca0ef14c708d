/*
 * Shows the account's access-data screen and switches its layout on whether a password has been
 * created, a flag read from UERegistroManager along with the stored email. With a password, the
 * email and password buttons open their edit screens; without one, only a create-password button
 * shows, and it opens FragmentTabRemindPass with the email on screen. Each navigation goes through
 * goToFragment, which swaps the content of frameLayoutUERegistro and adds the step to the back
 * stack. onResume sets the toolbar title, using custom colours when the mi_cuenta_customized
 * boolean resource is true.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;

public class FragmentMiCuentaDatosAcceso extends FragmentWithTitle {

    /**
     * Also used as the back-stack name when the create-password button navigates away.
     */
    public static final String TAG = "FragmentMiCuentaDatosAcceso";

    public static FragmentMiCuentaDatosAcceso getInstance() {
        return new FragmentMiCuentaDatosAcceso();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Infla el layout para esta fragment
        View view = inflater.inflate(R.layout.fragment_mi_cuenta_datos_cuenta, container, false);

        UETextViewLayout ueTextViewmailUsuario = view.findViewById(R.id.texto_email_registro_unico);
        Button boton_opcion_datos_acceso_mail = view.findViewById(R.id.opcion_datos_acceso_mail);
        Button boton_opcion_datos_acceso_password = view.findViewById(R.id.opcion_datos_acceso_password);
        View ue_layout_regitro_pass_container = view.findViewById(R.id.ue_layout_regitro_pass_container);

        TextView tvTitulo = view.findViewById(R.id.tv_regitro_crear_pass_title);
        Button boton_crear_pass = view.findViewById(R.id.boton_regitro_crear_pass);

        // Read once per view creation; the click lambdas capture this value, so a password created
        // later is only reflected once the view is recreated.
        boolean claveCreada = UERegistroManager.getInstance().isClaveCreada(view.getContext());

        View ue_layout_regitro_content =  view.findViewById(R.id.ue_registro_content);

        // If no email is stored (null or empty), the field keeps whatever text the layout gives
        // it.
        String email = UERegistroManager.getInstance().getDatoPersonalUsuario(view.getContext(), "email");
        if(!TextUtils.isEmpty(email))
            ueTextViewmailUsuario.setText(email);

        // Both option listeners are always attached, but they act only when a password exists;
        // otherwise a tap does nothing.
        boton_opcion_datos_acceso_mail.setOnClickListener(v -> {
            if(claveCreada){
                irMiCuentaDatosAccesoEmail();
            }
        });

        boton_opcion_datos_acceso_password.setOnClickListener(v -> {
            if(claveCreada) {
                irMiCuentaDatosAccesoPassword();
            }
        });

        // The two branches set the same four views to opposite states, so the create-password
        // group and the regular content are never visible together.
        if(!claveCreada){
            ue_layout_regitro_pass_container.setVisibility(View.GONE);
            boton_crear_pass.setVisibility(View.VISIBLE);
            tvTitulo.setVisibility(View.VISIBLE);
            ue_layout_regitro_content.setVisibility(View.GONE);

            boton_crear_pass.setOnClickListener(v -> {
                // Passes the text currently in the email field, which is the stored email when one
                // was found.
                goToFragment(FragmentTabRemindPass.Companion.getInstance(ueTextViewmailUsuario.getText().toString()), TAG);
            });
        }else{
            ue_layout_regitro_content.setVisibility(View.VISIBLE);
            ue_layout_regitro_pass_container.setVisibility(View.VISIBLE);
            boton_crear_pass.setVisibility(View.GONE);
            tvTitulo.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title setters run only while attached to an activity, and the resource lookup also needs
        // a context.
        if (getActivity() != null) {
            if(getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized))
                setFragmentTitleCustom(getString(R.string.ue_datos_acceso), R.color.mi_cuenta_toolbar_bg, R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button);
            else
                setFragmentTitle(getString(R.string.ue_datos_acceso));
        }
    }

    private void irMiCuentaDatosAccesoEmail(){
        goToFragment(FragmentMiCuentaDatosAccesoEmail.getInstance(), FragmentMiCuentaDatosAccesoEmail.TAG);
    }

    public void irMiCuentaDatosAccesoPassword(){
        goToFragment(FragmentMiCuentaDatosAccesoPassword.getInstance(), FragmentMiCuentaDatosAccesoPassword.TAG);
    }

    /**
     * With no activity this returns without navigating. The first two animations play going
     * forward; the platform slide pair plays on pop, so Back slides the other way.
     */
    private void goToFragment(Fragment fragment, String tag){
        if(getActivity() != null){
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                            android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(R.id.frameLayoutUERegistro, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }
}
