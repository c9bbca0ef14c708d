/*
 * Runs the first login step: the user enters an email, which is checked against the portal's
 * endpoint before moving on to the password step. onCreateView wires the buttons and prefills the
 * email from fragment arguments or intent extras. Depending on intent flags, it may jump straight
 * to account creation or close the activity. checkMailLogin shows the shared loading dialog and
 * sends the request through UERegistroManager's connection interface. The callback then routes to
 * FragmentLoginPassword, FragmentLoginPasswordCondiciones or an inline error through
 * showErrorLoginMail, and each step replaces frameLayoutUERegistro and is pushed on the back
 * stack.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;
import com.ue.projects.framework.ueregistro.fragments.register.FragmentRegistroMail;
import com.ue.projects.framework.ueregistro.listener.GoogleSignInInterface;
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.json.JSONException;

public class FragmentLoginMail extends FragmentWithTitle {

    public static final String TAG = "FragmentLoginMail";

    private Button botonPrincipalRegistroUnico;
    /**
     * Portal code read from UERegistroManager in onCreateView; it hides the LinkedIn button and is
     * a parameter of the mail-check URL.
     */
    private String codPortal;
    /**
     * Created lazily by showLoading and reused for every request, so one dialog instance serves
     * all loads.
     */
    private UERegistroDialogFragment dialogFragment;
    private UEEditMailLayout inputMailRegistroUnico;


    /**
     * A null mailUser leaves the key out of the bundle, so onCreateView skips the prefill instead
     * of writing null into the field.
     */
    public static FragmentLoginMail getInstance(String mailUser) {
        Bundle bundle = new Bundle();
        FragmentLoginMail fragment = new FragmentLoginMail();
        if (mailUser != null)
            bundle.putString("mailUser", mailUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FragmentLoginMail getInstance() {
        Bundle bundle = new Bundle();
        FragmentLoginMail fragment = new FragmentLoginMail();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_email, container, false);

        // Fetched once per view creation; each listener below captures this value and checks it
        // for null before reporting events.
        OnRegistroEventListener registroEventInterface = UERegistroManager.getInstance().getRegistroEventInterface();

        codPortal = UERegistroManager.getInstance().getCodPortal();

        CardView botonLinkedin = view.findViewById(R.id.boton_linkedin_registro_unico);

        inputMailRegistroUnico = view.findViewById(R.id.input_mail_registro_unico);
        botonPrincipalRegistroUnico = view.findViewById(R.id.boton_principal_registro_unico);
        if (getArguments() != null) {
            if (getArguments().containsKey("mailUser")) {
                String mailUser = getArguments().getString("mailUser");
                inputMailRegistroUnico.setText(mailUser);
            }
        }

        if (getActivity() instanceof RegistroActivity) {
            // The custom background applies only inside RegistroActivity, and only when the
            // login_customized resource is true or the launching intent carries an is_dark_theme
            // key, whatever its value.
            if (getActivity().getResources().getBoolean(R.bool.login_customized)
                    || (getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().containsKey("is_dark_theme"))) {
                ((RegistroActivity) getActivity()).rootLayout.setBackgroundColor(getResources().getColor(R.color.login_activity_bg));
            }
        }
        Button botonCrearCuenta = view.findViewById(R.id.boton_crear_cuenta_registro_unico);
        boolean is_crear_cuenta = false;
        boolean return_app = false;

        UtilUERegistro.iluminarLogoPieFragment(view);
        // Portal code "2" hides the LinkedIn button; any other or missing code leaves it visible.
        if (!TextUtils.isEmpty(codPortal) && "2".equals(codPortal)) {
            botonLinkedin.setVisibility(View.GONE);
        }

        botonPrincipalRegistroUnico.setOnClickListener(v -> {
            if (registroEventInterface != null)
                registroEventInterface.onEventLoginNextClicked();
            checkMailLogin();
        });

        botonCrearCuenta.setOnClickListener(v -> {
            if (registroEventInterface != null)
                registroEventInterface.onEventLoginCreateAccountClicked();
            goToFragmentFromBottom(FragmentRegistroMail.getInstance(), "FragmentRegistroMail");

        });

        // getBoolean returns false for absent keys, so with no extras both flags stay false and
        // the login-opened event fires. An email from EMAIL_USER_RECIEN_GISTRADO overrides one
        // from the arguments because it is applied later.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            is_crear_cuenta = getActivity().getIntent().getExtras().getBoolean("GO_CREAR_CUENTA");
            return_app = getActivity().getIntent().getExtras().getBoolean("RETURN_APP");
            String emailRecienRegistrado = getActivity().getIntent().getExtras().getString("EMAIL_USER_RECIEN_GISTRADO");
            if (!TextUtils.isEmpty(emailRecienRegistrado))
                inputMailRegistroUnico.setText(emailRecienRegistrado);
        }

        // GO_CREAR_CUENTA takes precedence when both flags are set.
        if (is_crear_cuenta)
            goToFragmentFromBottom(FragmentRegistroMail.getInstance(), "FragmentRegistroMail");
        else if (return_app) {
            // Clearing the flag on the intent means a later onCreateView reading the same intent
            // takes one of the other branches instead of finishing.
            getActivity().getIntent().putExtra("RETURN_APP", false);
            getActivity().finish();
        } else {
            if (registroEventInterface != null)
                registroEventInterface.onEventLoginOpened();
        }

        View googleSignInBtn = view.findViewById(R.id.customGoogleSignInBtn);
        View txtSocialTitle = view.findViewById(R.id.txtRegistroSocialTitle);

        // The Google button and its title are handled only when the layout contains the button and
        // are shown or hidden together according to isEnableSocialLogin; a click is forwarded only
        // if the host activity implements GoogleSignInInterface.
        if (googleSignInBtn != null) {

            boolean isEnable = UERegistroManager.getInstance().isEnableSocialLogin(getContext());
            if (isEnable) {
                googleSignInBtn.setVisibility(View.VISIBLE);
                txtSocialTitle.setVisibility(View.VISIBLE);
                googleSignInBtn.setOnClickListener(v -> {
                    if (getActivity() instanceof GoogleSignInInterface) {
                        ((GoogleSignInInterface) getActivity()).onSignInClicked();
                    }
                });
            } else {
                googleSignInBtn.setVisibility(View.GONE);
                txtSocialTitle.setVisibility(View.GONE);
            }
        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            setFragmentTitle("Iniciar sesión");
            botonPrincipalRegistroUnico.requestFocus();

            // Re-applies the just-registered email on every resume, so returning to this screen
            // with that extra set shows it in the field.
            if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {

                String emailRecienRegistrado = getActivity().getIntent().getExtras().getString("EMAIL_USER_RECIEN_GISTRADO");
                if (!TextUtils.isEmpty(emailRecienRegistrado))
                    inputMailRegistroUnico.setText(emailRecienRegistrado);
            }
        }

    }

    /**
     * Validates the trimmed email locally before any request, and an invalid one only sets the
     * field error. A valid one shows the loading dialog, which both callbacks dismiss before
     * handling the result.
     */
    private void checkMailLogin() {
        removeInputErrors();
        String mail = obtainMailUser();
        if (UtilUERegistro.isValidEmail(mail)) {
            showLoading();
            String url = String.format("%s%s", UtilUERegistro.obtenerDominioPortal(), getString(R.string.url_get_check_mail_portal, Uri.encode(mail), codPortal));
            UERegistroManager.getInstance().getConnectionDataInterface().getStringRequest(url, true, new ConnectionsResponseStringInterface() {
                @Override
                public void onError(String error) {
                    dismissLoading();
                    UtilUERegistro.showGenericError(getContext());
                }

                @Override
                public void onSuccess(String response) {
                    dismissLoading();
                    UEResponse ueResponse = UtilParser.getUeResponse(response);
                    // Status OK leads straight to the password step with an empty second argument.
                    // A null response or any other status goes to showErrorLoginMail, which
                    // handles null through its last branch.
                    if (ueResponse != null && ueResponse.getStatus().equals("OK")) {
                        boolean pedirTelefono = false;

                        // pedirTelefono stays false unless the data contains
                        // datosAdicionales.pedirTelefono; the value is then passed on to the
                        // password step.
                        if (ueResponse.getData() != null && ueResponse.getData().has("datosAdicionales") && ueResponse.getData().optJSONObject("datosAdicionales").has("pedirTelefono")) {
                            pedirTelefono = ueResponse.getData().optJSONObject("datosAdicionales").optBoolean("pedirTelefono");
                        }

                        FragmentLoginPassword fragment = FragmentLoginPassword.getInstance(mail, "", pedirTelefono);
                        goToFragment(fragment, "FragmentLoginPassword");
                    } else {
                        // A JSONException raised while reading codigo or its related fields is
                        // printed, and the screen is left without a message.
                        try {
                            showErrorLoginMail(ueResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else {
            setErrorMail("Introduce un correo electrónico válido");
        }
    }

    private void dismissLoading() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    private void goToFragment(Fragment nextFragment, String tag) {
        // Returns without navigating when the fragment is not attached to an activity.
        if (getActivity() == null) return;
        // Slides the next step in from the side, and the last two animations play on the way back.
        // addToBackStack under the same tag lets Back return to the email step.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_left_out,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                )
                .replace(R.id.frameLayoutUERegistro, nextFragment, tag)
                .addToBackStack(tag)
                .commit();
    }


    /**
     * Same as goToFragment but with vertical slide animations; used for account creation.
     */
    public void goToFragmentFromBottom(Fragment nextFragment, String tag) {
        if (getActivity() == null) return;

        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_out_up,
                R.anim.slide_in_down,
                R.anim.slide_out_down
        ).replace(R.id.frameLayoutUERegistro, nextFragment, tag).addToBackStack(tag).commit();
    }

    private String obtainMailUser() {
        String mail = inputMailRegistroUnico.getText();
        if (mail != null) {
            mail = mail.trim();
            inputMailRegistroUnico.setText(mail);
        }
        return inputMailRegistroUnico.getText();
    }

    /**
     * A null or empty message clears the error instead of setting one.
     */
    private void setErrorMail(String msgError) {
        if (!TextUtils.isEmpty(msgError)) {
            this.inputMailRegistroUnico.setError(msgError);
        } else {
            this.inputMailRegistroUnico.removeError();
        }
    }

    public void removeInputErrors() {
        this.inputMailRegistroUnico.removeError();
    }

    private void showLoading() {
        if (dialogFragment == null) {
            dialogFragment = new UERegistroDialogFragment();
        }

        // Skips showing when detached or when the dialog is already added, so repeated taps during
        // a request do not stack dialogs.
        if (getActivity() == null || dialogFragment.isAdded()) return;
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    /**
     * Status ERR gives the generic error dialog. Otherwise a numeric codigo in the data picks the
     * next step: 195 and 196 open the password step with "A" or "B", 187 opens the conditions
     * step, and 404 sets the default field error. Any other code shows data.descripcion when
     * present, and a missing codigo, missing data or null response also sets the default message.
     */
    private void showErrorLoginMail(UEResponse ueResponse) throws JSONException {
        if (ueResponse != null && "ERR".equals(ueResponse.getStatus())) {
            UtilUERegistro.showGenericError(getContext());
        } else if (ueResponse != null && ueResponse.getData() != null && ueResponse.getData().has("codigo")) {
            int codigo = ueResponse.getData().getInt("codigo");

            boolean pedirTelefono = false;

            // Unlike the success path, this uses getJSONObject and getBoolean, so a value of the
            // wrong type throws JSONException to the caller.
            if (ueResponse.getData().has("datosAdicionales") && ueResponse.getData().getJSONObject("datosAdicionales").has("pedirTelefono")) {
                pedirTelefono = ueResponse.getData().getJSONObject("datosAdicionales").getBoolean("pedirTelefono");
            }
            switch (codigo) {
                case 195:
                    // obtainMailUser re-reads the field, so the email passed on is the field's
                    // current trimmed text.
                    goToFragment(FragmentLoginPassword.getInstance(obtainMailUser(), "A", pedirTelefono), "FragmentLoginPassword");
                    break;
                case 196:
                    goToFragment(FragmentLoginPassword.getInstance(obtainMailUser(), "B", pedirTelefono), "FragmentLoginPassword");
                    break;
                case 187:
                    goToFragment(FragmentLoginPasswordCondiciones.getInstance(obtainMailUser()), "FragmentLoginPasswordCondiciones");
                    break;
                case 404:
                    setErrorMail("Datos incorrectos. Por favor, revísalos o crea una cuenta");
                    break;
                default:
                    if (ueResponse.getData().has("descripcion")) {
                        setErrorMail(ueResponse.getData().getString("descripcion"));
                    } else {
                        setErrorMail("Datos incorrectos. Por favor, revísalos o crea una cuenta");
                    }
                    break;
            }
        } else {
            setErrorMail("Datos incorrectos. Por favor, revísalos o crea una cuenta");
        }
    }
}
