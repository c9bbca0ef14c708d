/*
 * Runs the password step of sign-up: it shows the mail address passed in, asks for a password and
 * two required consents, then posts the registration as JSON. onCreateView wires the views and the
 * main button, which runs isValidPassword and the checkbox checks before register. register builds
 * the body, shows the loading dialog and sends the request through the manager's connection
 * interface. Its callback closes the dialog, saves any returned token, then either opens
 * FragmentRegistroConfirmacion or shows the server's error under the password field. The host
 * activity is cast to RegistroActivity, so it must be one.
 */
package com.ue.projects.framework.ueregistro.fragments.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;
import com.ue.projects.framework.ueregistro.fragments.FragmentWithTitle;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRegistroPassword extends FragmentWithTitle {

    public static final String TAG = "FragmentRegistroPassword";

    private UETextViewLayout textoEmailRegistroUnico;
    private UEEditPasswordLayout inputPasswordRegistroUnico;
    private UEListCheckBoxLayout listCheckBoxRegistroUnico;
    private UERegistroDialogFragment dialogFragment;
    /**
     * Phone number from the "telefono" argument; it stays null when the key is absent and is sent
     * as "movil".
     */
    private String telefono;

    /**
     * Both values go into the arguments Bundle under "mailUser" and "telefono"; either may be
     * null.
     */
    public static FragmentRegistroPassword getInstance(String mail, String telef) {
        FragmentRegistroPassword fragmentRegistroPassword = new FragmentRegistroPassword();
        Bundle args = new Bundle();
        args.putString("mailUser", mail);
        args.putString("telefono", telef);
        fragmentRegistroPassword.setArguments(args);
        return fragmentRegistroPassword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View viewMain = inflater.inflate(R.layout.fragment_registro_password, container, false);

        textoEmailRegistroUnico = viewMain.findViewById(R.id.texto_email_registro_unico);
        inputPasswordRegistroUnico = viewMain.findViewById(R.id.input_password_registro_unico);
        listCheckBoxRegistroUnico = viewMain.findViewById(R.id.list_checkbox_registro_unico);

        Button botonEntrar = viewMain.findViewById(R.id.boton_principal_registro_unico);
        Button botonAtras = viewMain.findViewById(R.id.boton_atras_registro_unico);
        Button botonPreferenciasPublicidad = viewMain.findViewById(R.id.boton_preferencias_publicidad_registro_unico);

        botonPreferenciasPublicidad.setVisibility(View.GONE);

        Toolbar toolbarRegistro = viewMain.findViewById(R.id.toolbar);
        ((RegistroActivity) getActivity()).setSupportActionBar(toolbarRegistro);

        if(getArguments() != null && getArguments().containsKey("mailUser")){
            String mailUser = getArguments().getString("mailUser");
            // The address is kept only in this view, and register later reads it back from the
            // view's text, so this is the value actually sent.
            textoEmailRegistroUnico.setText(mailUser);
        }

        if(getArguments() != null && getArguments().containsKey("telefono")){
            telefono = getArguments().getString("telefono");
        }

        UtilUERegistro.iluminarLogoPieFragment(viewMain);
        UtilUERegistro.configuraBotonesLegal((RegistroActivity) getActivity(), viewMain);

        // Ponemos el título en las listas y otros textos dependiendo del dominio de la app

        listCheckBoxRegistroUnico.setTextHead("Por favor, acepta las condiciones de " + UtilUERegistro.obtenerNombrePortal() + ":");

        // Portal code "2" swaps in a checklist with a third option, which
        // obtainAceptaSuscripcionMarca reads at index 2; other portals keep the layout's default
        // list.
        if("2".equals(UERegistroManager.getInstance().getCodPortal())) {
            listCheckBoxRegistroUnico.setListOptions(R.array.ue_registro_password_checklist_marca);
        }


        botonEntrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the password is checked first, then option 0 (over 16), then
                // option 1 (conditions). Only the first failure is shown, and the checklist error
                // is cleared before register runs.
                if(isValidPassword()) {
                    if(!listCheckBoxRegistroUnico.isOptionChecked(0)){
                        listCheckBoxRegistroUnico.setTextError("Por favor, confirma que eres mayor de 16 años");
                    }else if(!listCheckBoxRegistroUnico.isOptionChecked(1)){
                        listCheckBoxRegistroUnico.setTextError("Por favor, acepta las condiciones para continuar");
                    }else{
                        listCheckBoxRegistroUnico.setTextError("");
                        register();
                    }
                }
            }
        });

        botonAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry, returning to the screen that pushed this one.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return viewMain;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()== null)return;
        // getString needs an attached activity, which is why the null guard above comes first.
        setFragmentTitle(getString(R.string.crear_cuenta));
    }

    /**
     * Comprueba si es una contraseña válida.
     * @return true -> es válida
     *         false -> no es válida
     *
     * */
    private boolean isValidPassword(){
        // Examples: "" fails with the 8-character message, "abc1234" (7 chars) fails the length
        // check, and "abcd1234" (8) passes. removeError first clears any earlier message,
        // including a server error set by setErrorRegistro.
        boolean isPasswordValid = false;
        inputPasswordRegistroUnico.removeError();
        String password = inputPasswordRegistroUnico.getText();
        if(!TextUtils.isEmpty(password)){
            isPasswordValid = true;
        }

        if (!isPasswordValid) {
            inputPasswordRegistroUnico.setError("La contraseña debe tener al menos 8 caracteres");
        } else {
            // Si es demasiado corta mostramos un mensaje de error
            if(password.length() < 8){
                isPasswordValid = false;
                inputPasswordRegistroUnico.setError("La contraseña debe tener al menos 8 caracteres");
            }else{
                inputPasswordRegistroUnico.removeError();
            }
        }
        return isPasswordValid;
    }

    /**
     * Registra un usuario.
     *
     * */
    private void register(){
        // The password is checked again here, so register never posts one that fails the length
        // rule, even if it is called on its own.
        if(isValidPassword()){
            showLoading();

            // The endpoint is the portal domain with the registration path resource appended.
            String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_registro_usuario);
            final String eMailUser = textoEmailRegistroUnico.getText().toString();

            String codPortal = UERegistroManager.getInstance().getCodPortal();
            String codCSP = UERegistroManager.getInstance().getCodCSP();


            JSONObject jsonBody = new JSONObject();

            try {
                JSONArray comunicacionObject = new JSONArray();
                // Advertising preferences from the manager become a JSON array of strings. A null
                // or empty list gives an empty array, so "comunicacionesComerciales" is always
                // present.
                ArrayList<String> list = UERegistroManager.getInstance().getPreferenciasPublicidadUsuarioNoEmpty();
                if((list != null) && !list.isEmpty()){
                    for(String preferencia: list){
                        comunicacionObject.put(preferencia);
                    }
                }

                //formato de envío al servidor
                jsonBody.put("email", eMailUser);
                // org.json's put removes the key when the value is null, so a missing phone means
                // no "movil" field.
                jsonBody.put("movil", telefono);
                jsonBody.put("pass", inputPasswordRegistroUnico.getText());
                jsonBody.put("portal", codPortal);
                // Both consents are sent as true because the click handler only reaches register
                // after options 0 and 1 are checked.
                jsonBody.put("aceptaCondicionesLegales", true);
                jsonBody.put("aceptaEsMayorDeDieciseis", true);
                jsonBody.put("comunicacionesComerciales",comunicacionObject);
                // Sent as the string "true" or "false", not as a JSON boolean.
                jsonBody.put("aceptaSuscripcionMasMarca",Boolean.toString(obtainAceptaSuscripcionMarca()));
                // The CSP code is sent as a number and only when it is non-empty; for example,
                // "12" becomes 12.
                if(!TextUtils.isEmpty(codCSP)) {
                    jsonBody.put("csp", Integer.parseInt(codCSP));
                }
            } catch (JSONException e) {
                // A failure while building the body closes the dialog opened above and shows the
                // generic error without sending anything.
                dismissLoading();
                e.printStackTrace();
                UtilUERegistro.showGenericError(getContext());
                return;
            }

            UERegistroManager.getInstance()
                    .getConnectionDataInterface()
                    .postJSONRequest(url, jsonBody, true, new ConnectionsResponseJSONInterface() {
                        @Override
                        public void onError(String error) {
                            dismissLoading();
                            UtilUERegistro.showGenericError(getContext());
                        }

                        @Override
                        public void onSuccess(JSONObject response) {

                            dismissLoading();

                            // The token is saved before the status is checked, so a response with
                            // a token but a non-OK status still stores it. A response without a
                            // token only gives the generic error, whatever its status.
                            UEResponse ueResponse = UtilParser.getUeResponse(response.toString());
                            if(ueResponse != null && ueResponse.getToken() != null){
                                UERegistroManager.getInstance().saveToken(getContext(), ueResponse.getToken());
                                Log.v("UERegistro","Token recibido");
                                if("OK".equals(ueResponse.getStatus())){
                                    irRegistroConfirmacion(eMailUser);
                                }else{
                                    showErrorRegisterPassword(ueResponse);
                                }
                            }else{
                                UtilUERegistro.showGenericError(getContext());
                                Log.e("UERegistro","No se ha recibido ningun token para estar logado...");
                            }
                        }
                    });
        }
    }

    /**
     * Da formato al error que llega en la respuesta del registro.
     * */
    private void showErrorRegisterPassword(UEResponse ueResponse){

        // Status "ERR" gets the generic error. Otherwise a "codigo" in data picks a message shown
        // under the password field, preferring the server's "descripcion" over the fixed fallback.
        if(ueResponse != null && "ERR".equals(ueResponse.getStatus())){
            UtilUERegistro.showGenericError(getContext());
        }else if(ueResponse != null && ueResponse.getData() != null && ueResponse.getData().has("codigo")){

            // optInt yields 0 when "codigo" is not a number, which falls through to the default
            // branch.
            int codigoError = ueResponse.getData().optInt("codigo");

            switch (codigoError){
                case 176:
                    // Usuario ya existe
                    setErrorRegistro(ueResponse.getData().optString("descripcion", "Ya existe un usuario con ese mail"));
                    break;
                case 41:
                    // Usuario dado de baja
                    setErrorRegistro(ueResponse.getData().optString("descripcion", "El usuario está dado de baja"));
                    break;
                case 1:
                    // Código de error 1: datos incorrectos durante el registro
                    setErrorRegistro(ueResponse.getData().optString("descripcion", "Los datos de entrada no son correctos"));
                    break;
                default:
                    // Example: codigo 99 without "descripcion" shows "Datos incorrectos. 99".
                    setErrorRegistro("Datos incorrectos. " + ueResponse.getData().optString("descripcion", Integer.toString(codigoError)));
                    break;
            }
        }else{
            UtilUERegistro.showGenericError(getContext());
        }
    }

    /**
     * Muestra el mensaje de "Cargando".
     * */
    private void showLoading(){
        // The dialog is created once and reused, and the isAdded check stops a second show while
        // it is already displayed.
        if(dialogFragment == null)
            dialogFragment = new UERegistroDialogFragment();

        if (dialogFragment.isAdded()) return;
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    /**
     * Oculta el mensaje de "Cargando".
     * */
    private void dismissLoading(){
        // Does nothing if showLoading never ran, so the error paths can call it unconditionally.
        if(dialogFragment != null)
            dialogFragment.dismiss();
    }


    /**
     * Landing de verificación de correo.
     *
     * @param mailUser El mail del usuario al que se ha enviado.
     * */
    public void irRegistroConfirmacion(String mailUser) {
        // Replaces the content of frameLayoutUERegistro and records the change on the back stack
        // under the confirmation tag, so popping it returns to this password screen.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
                .replace(R.id.frameLayoutUERegistro, FragmentRegistroConfirmacion.getInstance(mailUser), FragmentRegistroConfirmacion.TAG)
                .addToBackStack(FragmentRegistroConfirmacion.TAG)
                .commit();
    }


    /**
     * True only for portal "2" with checklist option 2 checked; on other portals the third option
     * is never read.
     */
    public boolean obtainAceptaSuscripcionMarca(){

        if("2".equals(UERegistroManager.getInstance().getCodPortal()) && listCheckBoxRegistroUnico.isOptionChecked(2)){
            return true;
        }
        return false;
    }

    public void setErrorRegistro(String error){
        // An empty or null message clears the field error instead of showing a blank one.
        if(!TextUtils.isEmpty(error)){
            inputPasswordRegistroUnico.setError(error);
        }else{
            inputPasswordRegistroUnico.removeError();
        }
    }
}
