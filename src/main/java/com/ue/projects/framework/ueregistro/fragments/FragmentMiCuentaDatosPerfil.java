/*
 * Builds the profile data screen of the account area: it shows the stored nick and avatar,
 * labelled with the portal name, and turns taps into navigation calls on the hosting
 * RegistroActivity. When UERegistroManager reports no created password, the profile block is
 * hidden and a create-password button is shown instead. onCreateView binds the views and keeps the
 * avatar ImageView in a field. onResume sets the toolbar title and reloads the avatar into that
 * same field, so it relies on onCreateView having run with a context first.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.listener.OnImageLoaded;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public class FragmentMiCuentaDatosPerfil extends FragmentWithTitle {
    public static final String TAG = "FragmentMiCuentaDatosPerfil";

    /**
     * Kept as a field because both onCreateView and onResume load the avatar into it.
     */
    private ImageView imagen_avatar_registro_unico;

    public static FragmentMiCuentaDatosPerfil getInstance() {
        return new FragmentMiCuentaDatosPerfil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflamos la vista
        View v = inflater.inflate(R.layout.fragment_mi_cuenta_datos_perfil, container, false);

        Context ctx = getContext();
        if (ctx == null) {
            // Without a context the layout is returned unbound: no texts, listeners or avatar load
            // are set, and the avatar field stays unset.
            return v;
        }

        // Views
        UETextViewLayout texto_alias_registro_unico = (UETextViewLayout) v.findViewById(R.id.texto_alias_registro_unico);
        imagen_avatar_registro_unico = (ImageView) v.findViewById(R.id.imagen_avatar_registro_unico);

        Button opcion_datos_acceso_alias = (Button) v.findViewById(R.id.opcion_datos_acceso_alias);
        Button opcion_datos_acceso_avatar = (Button) v.findViewById(R.id.opcion_datos_acceso_avatar);

        TextView tv_regitro_crear_pass_title = v.findViewById(R.id.tv_regitro_crear_pass_title);
        Button boton_regitro_crear_pass = v.findViewById(R.id.boton_regitro_crear_pass);
        View container_profile_data = v.findViewById(R.id.container_profile_data);

        // Se trata de una clave temporal?
        boolean claveCreada = UERegistroManager.getInstance().isClaveCreada(v.getContext());
        // The password state is read once per view creation, so a password created later only
        // changes this layout after the view is rebuilt.
        if (!claveCreada) {
            boton_regitro_crear_pass.setVisibility(View.VISIBLE);
            tv_regitro_crear_pass_title.setVisibility(View.VISIBLE);
            container_profile_data.setVisibility(View.GONE);

            // The tap only acts when the host is a RegistroActivity; in any other activity it does
            // nothing.
            boton_regitro_crear_pass.setOnClickListener(v1 -> {
                if (getActivity() instanceof RegistroActivity) {
                    ((RegistroActivity) getActivity()).showRemindPassword();
                }
            });
        } else {
            boton_regitro_crear_pass.setVisibility(View.GONE);
            tv_regitro_crear_pass_title.setVisibility(View.GONE);
            container_profile_data.setVisibility(View.VISIBLE);
        }

        opcion_datos_acceso_alias.setOnClickListener(v12 -> {
            // claveCreada is captured when the view is built, so these taps navigate only if a
            // password existed at that moment.
            if (claveCreada) {
                if (getActivity() instanceof RegistroActivity) {
                    ((RegistroActivity) getActivity()).irMiCuentaDatosPerfilNick();
                }
            }
        });
        opcion_datos_acceso_avatar.setOnClickListener(v13 -> {
            if (claveCreada) {
                if (getActivity() instanceof RegistroActivity) {
                    ((RegistroActivity) getActivity()).irMiCuentaDatosPerfilAvatar();
                }
            }
        });
        // The avatar option is hidden right after its listener is set, so it cannot be tapped in
        // this layout.
        opcion_datos_acceso_avatar.setVisibility(View.GONE);

        // Customizacion de la Activity
        if (getActivity() instanceof RegistroActivity) {
            // Si para el proyecto se quiere la Activity de un color en particular:
            if (getActivity().getResources().getBoolean(R.bool.mi_perfil_customized))
                ((RegistroActivity) getActivity()).rootLayout.setBackgroundColor(getResources().getColor(R.color.mi_perfil_activity_bg));
        }

        // Cargamos los datos del usuario logado
        String nickUsuario = UERegistroManager.getInstance().getDatoPersonalUsuario(getContext(), "nick");
        // A null or empty nick leaves the alias view with its layout text; otherwise, for a nick
        // "ana", it reads "ana (" plus the portal name plus ")".
        if (!TextUtils.isEmpty(nickUsuario)) {
            texto_alias_registro_unico.setText(nickUsuario + " (" + UtilUERegistro.obtenerNombrePortal() + ")");
        }
        // Portal integrado
        UETextViewLayout texto_titulo_avatar_registro_unico = (UETextViewLayout) v.findViewById(R.id.texto_titulo_avatar_registro_unico);
        // Unlike the alias, this label is set whether or not any user data is stored.
        texto_titulo_avatar_registro_unico.setText("Foto del perfil (" + UtilUERegistro.obtenerNombrePortal() + ")");

        // Cargar el avatar si hay
        String urlAvatar = UERegistroManager.getInstance().getDatoPersonalUsuario(getContext(), "urlAvatar");
        // The image becomes visible only on a successful load; on error it keeps the visibility
        // the layout gives it.
        UERegistroManager.getInstance().loadImage(urlAvatar, imagen_avatar_registro_unico, new OnImageLoaded() {
            @Override
            public void onSuccess() {
                imagen_avatar_registro_unico.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the fragment is detached from its activity, both the title and the avatar reload
        // are skipped.
        if (getActivity() == null)
            return;

        // Nos customizamos el titulo
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
            // The mi_cuenta_customized flag selects the toolbar colours from resources; otherwise
            // the default title style is used.
            setFragmentTitleCustom(getString(R.string.profile_data), R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button);

        } else {
            setFragmentTitle(getString(R.string.profile_data));
        }

        // Cargar el avatar si hay
        String urlAvatar = UERegistroManager.getInstance().getDatoPersonalUsuario(getContext(), "urlAvatar");
        // Reloaded on every resume, so an avatar URL stored while another screen was shown is
        // picked up when this screen returns.
        UERegistroManager.getInstance().loadImage(urlAvatar, imagen_avatar_registro_unico, new OnImageLoaded() {
            @Override
            public void onSuccess() {
                imagen_avatar_registro_unico.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
            }
        });
    }
}
