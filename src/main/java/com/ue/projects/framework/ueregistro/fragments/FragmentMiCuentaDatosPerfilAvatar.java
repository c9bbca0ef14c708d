/*
 * Lets the user pick a new avatar image, previews it and hands its Uri to the hosting
 * RegistroActivity for the edit step. A button opens a system chooser, and the picked image
 * arrives in onActivityResult, which stores it in imagenSeleccionada and shows it. The accept
 * button forwards that Uri only once it is set. A stored "pendienteModeracion" value of "true"
 * disables the accept button, both when the view is built and after a pick. onResume only sets the
 * toolbar title.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.listener.OnImageLoaded;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

public class FragmentMiCuentaDatosPerfilAvatar extends FragmentWithTitle {
    public static final String TAG = "FragmentMiCuentaDatosPerfilAvatar";

    // Request Code
    public static final int REQUEST_FOTO_AVATAR = 1000;

    // Component
    private ImageView imagen_avatar_registro_unico;
    /**
     * Null until a pick returns with data; onActivityResult sets it and the accept listener reads
     * it.
     */
    private Uri imagenSeleccionada;
    /**
     * Kept as a field because onActivityResult changes its state after the view is built.
     */
    private Button boton_principal_registro_unico;

    public static FragmentMiCuentaDatosPerfilAvatar getInstance() {
        return new FragmentMiCuentaDatosPerfilAvatar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflamos la vista
        View v = inflater.inflate(R.layout.fragment_mi_cuenta_datos_perfil_avatar, container, false);
        // Se capturan los Views
        UETextViewLayout texto_nombre_cabecera = (UETextViewLayout) v.findViewById(R.id.texto_nombre_cabecera);
        imagen_avatar_registro_unico = (ImageView) v.findViewById(R.id.imagen_avatar_registro_unico);
        Button boton_seleccionar_avatar_registro_unico = (Button) v.findViewById(R.id.boton_seleccionar_avatar_registro_unico);
        boton_principal_registro_unico = (Button) v.findViewById(R.id.boton_principal_registro_unico);

        // Nombre de la cabecera
        texto_nombre_cabecera.setText(UtilUERegistro.obtenerNombrePortal());

        // Obtenemos el avatar si lo hay
        String urlAvatar = UERegistroManager.getInstance().getDatoPersonalUsuario(getContext(), "urlAvatar");
        // Both callbacks are empty, so the ImageView's visibility stays as the layout sets it
        // whatever the outcome.
        UERegistroManager.getInstance().loadImage(urlAvatar, imagen_avatar_registro_unico, new OnImageLoaded() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        // Boton de seleccionar avatar
        boton_seleccionar_avatar_registro_unico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Se abre un selector
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");

                Intent intentGaleria = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intentGaleria.setType("image/*");

                // The chooser's main entries come from ACTION_GET_CONTENT; EXTRA_INITIAL_INTENTS
                // adds the gallery pick on MediaStore's external images as an extra option.
                Intent chooserIntent = Intent.createChooser(i, "Imagen para tu avatar");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intentGaleria});

                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 1000.
                startActivityForResult(chooserIntent, REQUEST_FOTO_AVATAR);
            }
        });

        // Boton
        boolean pendienteModeracion = "true".equals(UERegistroManager.getInstance().getDatoPersonalUsuario(getContext(), "pendienteModeracion"));
        // While the avatar is pending moderation, the button is disabled, so its click
        // listener does not fire.
        boton_principal_registro_unico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any pick the button is enabled, but a tap does nothing.
                if (imagenSeleccionada != null) {
                    if (getActivity() instanceof RegistroActivity) {
                        ((RegistroActivity) getActivity()).irMiCuentaDatosPerfilAvatarEditar(imagenSeleccionada);
                    }
                }
            }
        });
        // Only the exact string "true" counts as pending; null, "false" or any other value enables
        // the button.
        if (pendienteModeracion) {
            boton_principal_registro_unico.setText("En moderación");
            boton_principal_registro_unico.setEnabled(false);
        } else {
            boton_principal_registro_unico.setEnabled(true);
            boton_principal_registro_unico.setText("Aceptar");
        }
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored, keeping the previous preview and
        // Uri.
        if (requestCode == REQUEST_FOTO_AVATAR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    // getData can be null, in which case the Uri stays null and the accept tap is
                    // still ignored.
                    imagenSeleccionada = data.getData();
                    imagen_avatar_registro_unico.setImageURI(imagenSeleccionada);
                    // CENTER_CROP fills the avatar frame with the picked image and crops whatever
                    // overflows.
                    imagen_avatar_registro_unico.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The flag is read again here so that a moderation state stored since the view
                    // was built is applied; when pending, the label keeps its current text.
                    boolean pendienteModeracion = "true".equals(UERegistroManager.getInstance().getDatoPersonalUsuario(getContext(), "pendienteModeracion"));
                    if (!pendienteModeracion) {
                        boton_principal_registro_unico.setEnabled(true);
                        boton_principal_registro_unico.setText("Aceptar");
                    } else {
                        boton_principal_registro_unico.setEnabled(false);
                    }
                } catch (Exception e) {
                    // Any exception during the preview is only logged, and the fragment keeps
                    // whatever state was set before it.
                    Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null)
            return;

        // Nos customizamos el titulo
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
            // The title text is fixed here rather than taken from a string resource, in both
            // branches.
            setFragmentTitleCustom("Editar avatar", R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text, R.color.mi_cuenta_toolbar_back_button);
        } else {
            setFragmentTitle("Editar avatar");
        }

    }
}
