/*
 * Drives an account-creation form with email, password, optional mobile, optional gender and birth
 * date, an age checkbox and a yes/no consent choice. The main button validates the fields locally.
 * It then sends a GET that checks the email for the current portal, and only when that returns
 * status "OK" does it POST the registration JSON. A successful POST that carries a token saves the
 * token, fires the registered event and swaps in the confirmation fragment. State is shared with
 * the host activity through its Intent extras (GO_CREAR_CUENTA, RETURN_APP,
 * EMAIL_USER_RECIEN_GISTRADO) and with later screens through default SharedPreferences. Typed
 * email and mobile survive pause/resume and recreation through fields and the saved Bundle.
 */
package com.ue.projects.framework.ueregistro.fragments.register;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.component.UEDialogModal;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenSeleccionFecha;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;
import com.ue.projects.framework.ueregistro.fragments.FragmentWithTitle;
import com.ue.projects.framework.ueregistro.listener.GoogleSignInInterface;
import com.ue.projects.framework.ueregistro.listener.OnRegistroEventListener;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several click paths and the legal-button setup cast the host to RegistroActivity, so the
 * fragment is meant to be hosted by that activity; most callbacks re-check getActivity() for null
 * because network replies can arrive after detachment.
 */
public class FragmentRegistroMail extends FragmentWithTitle {
    public static final String TAG = "FragmentRegistroMail";
    /**
     * Placeholder written into the hidden send field when the date picker is offered; checkMail
     * treats this value the same as empty text, so the birth date counts as missing until a date
     * is chosen.
     */
    public final static String FH_NAC_DEFAULT_VALUE = "-";

    private LinearLayout ventaja_registro_layout;
    private UEEditPasswordLayout inputPasswordRegistroUnico;
    private UEEditMailLayout inputMailRegistroUnico;
    private RadioGroup mRadioGroupDeAcuerdo;
    private View mDeAcuerdoErrorView;
    private CheckBox mCheckboxMayorEdad;
    private CheckBox mCheckboxSuscrMarca;
    private TextView mCheckboxesErrorView;
    private TextView mGeneroErrorView;
    private TextView mFhNacErrorView;
    private UEEditMobileLayout inputMovilRegistroUnico;
    /**
     * Email and mobile copied out in onPause or restored from the saved Bundle, then written back
     * into the inputs in onResume; movil holds only the text after the first dash of the mobile
     * input.
     */
    private String mail;
    private String movil;
    private NestedScrollView mScrollView;
    /**
     * Read once from the GO_CREAR_CUENTA extra; when true, every path that leaves this screen
     * (back to login, confirmation, existing-account dialog) resets RETURN_APP to false.
     */
    private boolean mForzedCreaCuenta;

    private AppCompatRadioButton input_sexo_hombre_registro_unico;
    private AppCompatRadioButton input_sexo_mujer_registro_unico;
    private UEEditTextLayout texto_fecha_registro_unico;
    /**
     * Holds the raw date exactly as the picker returned it; this is what checkMail tests and what
     * guardarDatosAdicionales saves, while texto_fecha_registro_unico only shows a reformatted
     * copy.
     */
    private TextView texto_fecha_registro_unico_toSend;

    /**
     * Created lazily on first showLoading and reused for every later request, so one dialog
     * instance is shown and dismissed around both network calls.
     */
    private UERegistroDialogFragment dialogFragment;

    /**
     * Arguments are an empty Bundle; the fragment takes all its configuration from
     * UERegistroManager and the host Intent instead.
     */
    public static FragmentRegistroMail getInstance() {
        Bundle bundle = new Bundle();
        FragmentRegistroMail registroMail = new FragmentRegistroMail();
        registroMail.setArguments(bundle);
        return registroMail;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_registro_email, container, false);

        View customGoogleSignInBtn = view.findViewById(R.id.customGoogleSignInBtn);
        View txtRegistroSocialTitle = view.findViewById(R.id.txtRegistroSocialTitle);

        // Check Social login (Google...) is enabled
        if (customGoogleSignInBtn != null) {
            // The social button and its title are shown together only when the manager reports
            // social login enabled; the title view is assumed present whenever the button exists.
            boolean isEnableSocialLogin = UERegistroManager.getInstance().isEnableSocialLogin(getContext());
            if (isEnableSocialLogin){
                // Enable
                customGoogleSignInBtn.setVisibility(View.VISIBLE);
                txtRegistroSocialTitle.setVisibility(View.VISIBLE);
                customGoogleSignInBtn.setOnClickListener(v -> {
                    // The click is forwarded only if the host implements GoogleSignInInterface;
                    // otherwise the tap does nothing.
                    if (getActivity() instanceof GoogleSignInInterface){
                        ((GoogleSignInInterface)getActivity()).onSignInClicked();
                    }
                });
            }else{
                // Disable
                customGoogleSignInBtn.setVisibility(View.GONE);
                txtRegistroSocialTitle.setVisibility(View.GONE);
            }
        }

        // Fires on every view creation, so a configuration change that rebuilds the view reports
        // the screen as opened again.
        OnRegistroEventListener onRegistroEventInterface = UERegistroManager.getInstance().getRegistroEventInterface();
        if (onRegistroEventInterface != null) {
            onRegistroEventInterface.onEventCreateAccountOpened();
        }

        mScrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);

        ventaja_registro_layout = (LinearLayout) view.findViewById(R.id.ventajas_registro_layout);
        // The customized background is applied only when the boolean resource is true;
        // getContext() is checked first because the view may be built while detached.
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.mi_cuenta_customized)) {
            ventaja_registro_layout.setBackgroundColor(getResources().getColor(R.color.mi_cuenta_activity_bg));
        }

        CardView botonLinkedin = (CardView) view.findViewById(R.id.boton_linkedin_registro_unico);

        inputMovilRegistroUnico = (UEEditMobileLayout) view.findViewById(R.id.input_movil_registro_unico);
        inputMailRegistroUnico = (UEEditMailLayout) view.findViewById(R.id.input_mail_registro_unico);
        mCheckboxesErrorView = (TextView) view.findViewById(R.id.checkboxes_error_text);
        mGeneroErrorView = (TextView) view.findViewById(R.id.genero_error_text);
        mFhNacErrorView = (TextView) view.findViewById(R.id.fh_nac_error_text);
        mRadioGroupDeAcuerdo = (RadioGroup) view.findViewById(R.id.radiogroup_deacuerdo);
        mDeAcuerdoErrorView = view.findViewById(R.id.deacuerdo_error_text);
        input_sexo_hombre_registro_unico = (AppCompatRadioButton) view.findViewById(R.id.input_sexo_hombre_registro_unico);
        input_sexo_mujer_registro_unico = (AppCompatRadioButton) view.findViewById(R.id.input_sexo_mujer_registro_unico);
        texto_fecha_registro_unico = (UEEditTextLayout) view.findViewById(R.id.texto_fecha_registro_unico);
        texto_fecha_registro_unico_toSend = (TextView) view.findViewById(R.id.texto_fecha_registro_unico_toSend);

        if (getActivity() != null && getActivity().getIntent() != null) {
            mForzedCreaCuenta = getActivity().getIntent().getBooleanExtra("GO_CREAR_CUENTA", false);
            // A forced entry sets RETURN_APP to true, then GO_CREAR_CUENTA is cleared right away
            // so a later visit to this screen follows the normal flow.
            if (mForzedCreaCuenta) {
                getActivity().getIntent().putExtra("RETURN_APP", true);
            }
            // reset key going to the regular register flow
            getActivity().getIntent().putExtra("GO_CREAR_CUENTA", false);

        }

        View cuentaExistente = view.findViewById(R.id.iniciar_session_btn);
        // Back-to-login, shared with botonCuentaExistente: clears RETURN_APP on a forced entry so
        // the host does not treat this exit as a return to the app, reports the event, hides the
        // keyboard and pops back.
        cuentaExistente.setOnClickListener(v -> {
            if (getActivity() instanceof RegistroActivity) {
                if (mForzedCreaCuenta) {
                    getActivity().getIntent().putExtra("RETURN_APP", false);
                }

                if (onRegistroEventInterface != null) {
                    onRegistroEventInterface.onEventCreateAccountBackToLoginClicked();
                }
                ((RegistroActivity) getActivity()).hideKeyboard();
                getActivity().onBackPressed();
            }
        });


        inputPasswordRegistroUnico = (UEEditPasswordLayout) view.findViewById(R.id.input_password_registro_unico);


        mCheckboxMayorEdad = (CheckBox) view.findViewById(R.id.checkbox_mayor_edad);
        mCheckboxSuscrMarca = (CheckBox) view.findViewById(R.id.checkbox_suscrip_marca);

        View textMayorEdad = view.findViewById(R.id.text_mayor_edad);
        // Tapping the label calls performClick so the checkbox toggles and runs its own click
        // handling exactly as if the box itself were tapped.
        textMayorEdad.setOnClickListener(v -> mCheckboxMayorEdad.performClick());

        View textSusrcripMarca = view.findViewById(R.id.text_suscrip_marca);
        textSusrcripMarca.setOnClickListener(v -> mCheckboxSuscrMarca.performClick());

        TextView legalTextView = (TextView) view.findViewById(R.id.legal_text);
        legalTextView.setMovementMethod(LinkMovementMethod.getInstance());

        //LEGAL TEXTOS
        TextView legal_text_1b = (TextView) view.findViewById(R.id.legal_text_1b);
        // Html.fromHtml turns each anchor into a URLSpan; makeTextViewLinckable then replaces
        // those spans so the terms, privacy and cookies markers open in-app dialogs instead of a
        // browser.
        String textLegal1 = "Tiene derecho a acceder, rectificar y suprimir los datos, así como a revocar su consentimiento y otros derechos, como se explica en la información adicional y detallada " +
                "que puede consultar en la <a href='http://privacy'>Política de Privacidad</a>.";
        Spanned textLegal1Spanned = Html.fromHtml(textLegal1);
        makeTextViewLinckable(legal_text_1b, textLegal1Spanned);

        TextView legal_text_2 = (TextView) view.findViewById(R.id.legal_text_2);
        String textLegal2 = "Al registrarte declaras aceptar los <a href='http://terms'>términos y condiciones de uso</a>, así como la <a href='http://privacy'>política de privacidad</a> " +
                "y la <a href='http://cookies'>política de cookies</a>.";
        Spanned textLegal2Spanned = Html.fromHtml(textLegal2);
        makeTextViewLinckable(legal_text_2, textLegal2Spanned);

        Button botonPorque = (Button) view.findViewById(R.id.boton_porque_pedimos_registro_unico);
        Button boton = (Button) view.findViewById(R.id.boton_principal_registro_unico);
        Button botonCuentaExistente = (Button) view.findViewById(R.id.boton_iniciar_sesion_registro_unico);
        Button botonPreferenciasPublicidad = (Button) view.findViewById(R.id.boton_preferencias_publicidad_registro_unico);

        if (botonPreferenciasPublicidad != null) {
            botonPreferenciasPublicidad.setVisibility(View.GONE);
        }

        UtilUERegistro.iluminarLogoPieFragment(view);

        // Cast without a type check, so hosting this fragment outside RegistroActivity would fail
        // here at view creation.
        UtilUERegistro.configuraBotonesLegal((RegistroActivity) getActivity(), view);

        // Portal code "2" is the only case that shows the brand-subscription checkbox, and the
        // block below also hides botonLinkedin for that same code.
        if ("2".equals(UERegistroManager.getInstance().getCodPortal())) view.findViewById(R.id.suscripcion_marca_checkbox_lay).setVisibility(View.VISIBLE);
        else view.findViewById(R.id.suscripcion_marca_checkbox_lay).setVisibility(View.GONE);

        if (!TextUtils.isEmpty(UERegistroManager.getInstance().getCodPortal())) {
            if ("2".equals(UERegistroManager.getInstance().getCodPortal())) {
                botonLinkedin.setVisibility(View.GONE);
            }
        }
        if (botonPorque != null) {
            botonPorque.setOnClickListener(v -> {
                UEDialogModal uedm = new UEDialogModal(getActivity());
                uedm.setTextTitle(getResources().getString(R.string.mensaje_titulo_porque_pedir_telefono));
                uedm.setText(getResources().getString(R.string.menaje_porque_pedir_telefono));
                uedm.show();
            });
        }


        OnRegistroEventListener onRegistroEventListener = onRegistroEventInterface;
        // Main action: reports the click, runs validation, which may start the network flow, and
        // re-applies adjust-resize so the keyboard does not cover the error views that validation
        // scrolls to.
        boton.setOnClickListener(v -> {
            if (onRegistroEventListener != null) {
                onRegistroEventListener.onEventCreateAccountClicked();
            }
            checkMail();
            if (getActivity() != null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });

        botonCuentaExistente.setOnClickListener(v -> {
            if (getActivity() instanceof RegistroActivity) {
                if (mForzedCreaCuenta) {
                    getActivity().getIntent().putExtra("RETURN_APP", false);
                }

                if (onRegistroEventListener != null) {
                    onRegistroEventListener.onEventCreateAccountBackToLoginClicked();
                }

                ((RegistroActivity) getActivity()).hideKeyboard();
                getActivity().onBackPressed();
            }

        });


        // Restored values are only stored here; onResume writes them back into the inputs after
        // the views have finished restoring their own state.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("mailUser")) {
                mail = savedInstanceState.getString("mailUser");
            }
            if (savedInstanceState.containsKey("numeroUser")) {
                movil = savedInstanceState.getString("numeroUser");
            }
        }

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Hiding these views also switches off the date and gender checks in checkMail and the
        // saving in guardarDatosAdicionales, since both test the visibility of
        // texto_fecha_registro_unico and input_sexo_hombre_registro_unico.
        if (!(UERegistroManager.getInstance().hasToShowGeneroFecha() && UERegistroManager.getInstance().getDataInterface() != null
                && !TextUtils.isEmpty(UERegistroManager.getInstance().getDataInterface().getIdServiceAditionalData()))) {
            // Solo se muestran el género y la fecha de nacimiento si UERegistroManager.hasToShowGeneroFecha es true
            // y el getIdServiceAditionalData del DataInterface no está vacío
            input_sexo_hombre_registro_unico.setVisibility(View.GONE);
            input_sexo_mujer_registro_unico.setVisibility(View.GONE);
            texto_fecha_registro_unico.setVisibility(View.GONE);
            view.findViewById(R.id.radiogroup_genero).setVisibility(View.GONE);
            view.findViewById(R.id.radiogroup_genero_label).setVisibility(View.GONE);

            View linearLayout = view.findViewById(R.id.ue_fecha_nac_layout);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            // Starts at the placeholder so an untouched date fails validation; each tap opens the
            // picker seeded with the current raw value, and the accepted date comes back through
            // setFecha.
            texto_fecha_registro_unico_toSend.setText(FH_NAC_DEFAULT_VALUE);
            texto_fecha_registro_unico_toSend.setOnClickListener(v -> {
                UEDialogFragmenSeleccionFecha uedfsf = new UEDialogFragmenSeleccionFecha(texto_fecha_registro_unico_toSend.getText().toString());
                uedfsf.setOnClickAceptarFecha(this::setFecha);
                if (getActivity() != null)
                    uedfsf.show(getActivity().getSupportFragmentManager(), "Seleccionar fecha");
            });
        }

        // The password toggle icon is set on the inner TextInputLayout found by id inside the
        // custom password view.
        TextInputLayout textInputLayout = (TextInputLayout) inputPasswordRegistroUnico.findViewById(R.id.ue_text_input_layout);
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        return view;
    }

    /**
     * Keeps two copies of the picked date: a display copy and the raw value to send.
     */
    private void setFecha(String date) {
        if (date != null) {
            String[] splited = date.split("-");
            // With three or more dash parts the first three are reversed, for example "1990-05-21"
            // splits into 1990, 05 and 21 and is shown as "21/05/1990"; any other string is shown
            // unchanged.
            if (splited.length > 2) {
                /**
                 * si el formato de fecha que le llega es yyyy-mm-dd, lo pongo en formato dd/mm/yyyy
                 */
                texto_fecha_registro_unico.setText(splited[2] + "/" + splited[1] + "/" + splited[0]);
            } else {
                texto_fecha_registro_unico.setText(date);
            }
        }
        // The send field always receives the raw picker value, even when the display keeps its old
        // text because date is null.
        texto_fecha_registro_unico_toSend.setText(date);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captures typed values before the view may be destroyed so onResume can restore them.
        mail = inputMailRegistroUnico.getText();
        if (inputMovilRegistroUnico != null) {
            movil = inputMovilRegistroUnico.getText();
        }
        // The mobile text is reduced to the part after the first dash, for example
        // "0034-612345678" becomes "612345678", and that part is what onResume writes back.
        if (!TextUtils.isEmpty(movil)) {
            String[] strings = movil.split("-");
            movil = strings[1];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            setFragmentTitle(getString(R.string.crear_cuenta));
        }
        // Empty saved values are skipped so they never clear what the inputs already show.
        if (!TextUtils.isEmpty(mail)) {
            inputMailRegistroUnico.setText(mail);
        }
        if (inputMovilRegistroUnico != null && !TextUtils.isEmpty(movil)) {
            inputMovilRegistroUnico.setText(movil);
        }
    }

    /**
     * Copies the URLSpan's start, end and flags onto a new ClickableSpan that delegates to
     * listener, then removes the URLSpan so the default URL click no longer fires.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final ClickableSpan listener) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                listener.onClick(view);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original span matters: if both spans stayed, a tap could also trigger the
        // URLSpan's own link handling.
        strBuilder.removeSpan(span);
    }

    public void makeTextViewLinckable(TextView textView, CharSequence text) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        int end = text.length();
        // Each anchor gets its own listener that captures its span, so clicking reads that
        // anchor's href when the click happens.
        for (final URLSpan span : strBuilder.getSpans(0, end, URLSpan.class)) {
            ClickableSpan listener = new ClickableSpan() {
                public void onClick(View widget) {
                    String urlString = span.getURL();
                    if (getActivity() != null && getActivity() instanceof RegistroActivity) {
                        // Only three exact href values open a dialog; any other href, or a host
                        // that is not RegistroActivity, makes the click do nothing.
                        switch (urlString) {
                            case "http://terms":
                                UtilUERegistro.openTermYCondDialog((RegistroActivity) getActivity());
                                break;
                            case "http://privacy":
                                UtilUERegistro.openPrivacyDialog((RegistroActivity) getActivity());
                                break;
                            case "http://cookies":
                                UtilUERegistro.openCookiesDialog((RegistroActivity) getActivity());
                                break;
                        }
                    }
                }
            };
            makeLinkClickable(strBuilder, span, listener);
        }
        textView.setText(strBuilder);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the text
        // shows but never reacts.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Clears every error view, then checks in a fixed order: email and password, age checkbox,
     * birth date if shown, gender if shown, then the consent radio group. Only the first failure
     * shows its error and scrolls to it, and registerMail runs only when all checks pass.
     */
    private void checkMail() {
        mCheckboxesErrorView.setText("");
        mCheckboxesErrorView.setVisibility(View.GONE);
        if (mGeneroErrorView != null)
            mGeneroErrorView.setVisibility(View.GONE);
        if (mFhNacErrorView != null)
            mFhNacErrorView.setVisibility(View.GONE);
        mDeAcuerdoErrorView.setVisibility(View.GONE);
        // The && short-circuits, so when the email is invalid the password is not checked and its
        // error stays cleared until the email passes.
        if (isMailValido() && isValidPassword()) {
            boolean isComprobado;
            // The age box is checked before the date and gender checks and blocks them, so its
            // error is the only one shown even if other fields are also empty.
            if (!mCheckboxMayorEdad.isChecked()) {
                isComprobado = false;
                mCheckboxesErrorView.setText(getString(R.string.ue_registro_crear_cuenta_error_edad));
                mCheckboxesErrorView.setVisibility(View.VISIBLE);
                scrollToView(mCheckboxesErrorView);
            } else if (!(texto_fecha_registro_unico.getVisibility() == View.VISIBLE
                    && (TextUtils.isEmpty(texto_fecha_registro_unico_toSend.getText().toString()) || texto_fecha_registro_unico_toSend.getText().toString().equals(FH_NAC_DEFAULT_VALUE)))) {
                // Gender fails only when the male button is visible and neither radio button is
                // checked; with both hidden this check always passes.
                if (!(input_sexo_hombre_registro_unico.getVisibility() == View.VISIBLE
                        && !(input_sexo_hombre_registro_unico.isChecked() || input_sexo_mujer_registro_unico.isChecked()))) {
                    // RadioGroup returns -1 when no button is checked, so the user must pick yes
                    // or no explicitly; either answer passes here and only changes the ids sent in
                    // register.
                    if (mRadioGroupDeAcuerdo.getCheckedRadioButtonId() == -1) {
                        isComprobado = false;
                        mDeAcuerdoErrorView.setVisibility(View.VISIBLE);
                        scrollToView(mDeAcuerdoErrorView);
                    } else {
                        isComprobado = true;
                    }
                } else {
                    isComprobado = false;
                    if (mGeneroErrorView != null) {
                        mGeneroErrorView.setVisibility(View.VISIBLE);
                        scrollToView(mGeneroErrorView);
                    }
                }
            } else {
                isComprobado = false;
                if (mFhNacErrorView != null) {
                    mFhNacErrorView.setVisibility(View.VISIBLE);
                    scrollToView(mFhNacErrorView);
                }
            }
            // isComprobado is assigned on every branch, so it reaches true only when all checks
            // passed.
            if (isComprobado) {
                registerMail();
            }
        }
    }

    /**
     * First request: asks the server whether the email can register for the current portal before
     * the password is sent. The loading dialog stays until either callback dismisses it.
     */
    private void registerMail() {
        showLoading();
        String mailUser = obtainMailUser();
        String numberUser = obtainNumeroUser();
        String codPortal = UERegistroManager.getInstance().getCodPortal();

        String urlBase = UtilUERegistro.obtenerDominioPortal();
        // The email is URI-encoded because it is placed inside the formatted URL, where characters
        // such as "+" or "@" would otherwise change the query.
        String restOfURL = getString(R.string.url_get_registro_check_mail, Uri.encode(mailUser), codPortal);
        String urlFinal = urlBase + restOfURL;

        UERegistroManager.getInstance().getConnectionDataInterface().getStringRequest(urlFinal, true, new ConnectionsResponseStringInterface() {
            @Override
            public void onError(String errorMessage) {
                dismissLoading();
                UtilUERegistro.showGenericError(getContext());
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                UEResponse ueResponse = UtilParser.getUeResponse(response);
                // A body that cannot be parsed is replaced by the fallback response from
                // getRespuestaIfNotExists and sent through the email error path.
                if (ueResponse == null) {
                    ueResponse = UtilUERegistro.getRespuestaIfNotExists(null, getContext());
                    showErrorRegisterMail(ueResponse);
                    return;
                }
                // Only the exact status "OK" moves on to the POST; every other status is shown as
                // an email error.
                if ("OK".equals(ueResponse.getStatus())) {
                    register();
                } else {
                    showErrorRegisterMail(ueResponse);
                }
            }
        });
    }

    /**
     * True only when the portal code is "2", the only portal that shows this checkbox, and the box
     * is checked.
     */
    public boolean obtainAceptaSuscripcionMarca() {
        return "2".equals(UERegistroManager.getInstance().getCodPortal()) && mCheckboxSuscrMarca.isChecked();
    }

    /**
     * Saves only when both gender and date were shown, which also means checkMail required both to
     * be filled.
     */
    private void guardarDatosAdicionales() {
        // Y si hace falta guarda los datos adicionales.
        if (getActivity() != null
                && input_sexo_hombre_registro_unico.getVisibility() == View.VISIBLE
                && texto_fecha_registro_unico.getVisibility() == View.VISIBLE) {

            String fechaNacimiento = texto_fecha_registro_unico_toSend.getText().toString();
            // The raw send value, in picker format, is stored under FEC_NACIMIENTO for other
            // screens to read from the default preferences.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            sp.edit().putString("FEC_NACIMIENTO", fechaNacimiento).apply();

            // Male maps to "H" and female to "M"; if neither is checked genero stays null, and
            // putString with null removes the SEXO key rather than storing a value.
            String genero = null;
            if (input_sexo_hombre_registro_unico.isChecked()) {
                genero = "H";
            } else if (input_sexo_mujer_registro_unico.isChecked()) {
                genero = "M";
            }
            sp.edit().putString("SEXO", genero).apply();
        }
    }

    /**
     * Called after a successful registration: saves the extra data, clears RETURN_APP on a forced
     * entry and passes the email to the host through an Intent extra.
     */
    public void irRegistroConfirmacion(String emailUserRegistra) {
        if (getActivity() != null) {
            guardarDatosAdicionales();
            if (mForzedCreaCuenta) {
                getActivity().getIntent().putExtra("RETURN_APP", false);
            }

            if (getActivity().getIntent() != null) {
                getActivity().getIntent().putExtra("EMAIL_USER_RECIEN_GISTRADO", emailUserRegistra);
            }
            // Pops this form first and then replaces the container with the confirmation fragment
            // on the back stack, so the form is removed before the confirmation is pushed.
            getActivity().onBackPressed();
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(R.id.frameLayoutUERegistro, FragmentRegistroConfirmacion.getInstance(emailUserRegistra),
                            "FragmentRegistroConfirmacion")
                    .addToBackStack("FragmentRegistroConfirmacion")
                    .commit();
        }
    }

    public String obtainMailUser() {
        return inputMailRegistroUnico.getText();
    }

    /**
     * Returns "" when the layout has no mobile input, so callers never get null from a missing
     * view.
     */
    public String obtainNumeroUser() {
        if (inputMovilRegistroUnico == null) {
            return "";
        }
        return inputMovilRegistroUnico.getText();
    }

    /**
     * Clears the old error, then rejects empty text and any text that fails Patterns.PHONE; a
     * pattern failure still runs through to the end but returns false.
     */
    private boolean isNumeroValido() {
        inputMovilRegistroUnico.removeError();
        String numero = obtainNumeroUser();
        boolean pattenIsValid = false;
        boolean compruebaNumero = true;

        if (TextUtils.isEmpty(numero)) {
            inputMovilRegistroUnico.setError("Por favor, introduce el teléfono móvil para continuar");
            scrollToView(inputMovilRegistroUnico);
            return false;
        }

        // Patterns.PHONE allows digits, spaces, dashes and a leading plus, so the dash-separated
        // input text can match.
        pattenIsValid = Patterns.PHONE.matcher(numero).matches();
        if (!pattenIsValid) {
            inputMovilRegistroUnico.setError("Por favor, introduce el teléfono móvil para continuar");
            scrollToView(inputMovilRegistroUnico);
            compruebaNumero = false;
        } else {
            // Numbers starting with "0034" must be exactly 14 characters and start with "0034-6"
            // or "0034-7". For example "0034-612345678" is 4 + 1 + 9 = 14 characters and passes,
            // while "0034-512345678" fails.
            if (numero.startsWith("0034")) {
                if (numero.length() != 14 || (!numero.startsWith("0034-6") && !numero.startsWith("0034-7"))) {
                    inputMovilRegistroUnico.setError("El teléfono móvil no es correcto");
                    scrollToView(inputMovilRegistroUnico);
                    return false;
                } else {
                    inputMovilRegistroUnico.removeError();
                }
            } else {
                inputMovilRegistroUnico.removeError();
            }
        }
        return compruebaNumero;
    }

    /**
     * Valid only when the text matches Patterns.EMAIL_ADDRESS and has at most 60 characters, so a
     * 61-character address that is otherwise well formed is still rejected.
     */
    private boolean isMailValido() {
        inputMailRegistroUnico.removeError();
        String email = inputMailRegistroUnico.getText();
        /*
        Miramos si el email tiene el formato correcto.
         */
        boolean compruebaMail = Patterns.EMAIL_ADDRESS.matcher(email).matches() && email.length() <= 60;
        if (!compruebaMail) {
            inputMailRegistroUnico.setError("Por favor, introduce el email para continuar");
            scrollToView(inputMailRegistroUnico);
        } else {
            inputMailRegistroUnico.removeError();
        }
        return compruebaMail;
    }

    /**
     * Empty and short passwords share one message; the result requires at least 8 characters, so
     * "abc12345" passes and "abc1234" fails.
     */
    private boolean isValidPassword() {
        inputPasswordRegistroUnico.removeError();
        String password = inputPasswordRegistroUnico.getText();
        /*
        Miramos que la contraseña no venga vacía y tenga al menos 8 caracteres.
         */
        boolean isEmpty = TextUtils.isEmpty(password);
        if (isEmpty) {
            inputPasswordRegistroUnico.setError("La contraseña debe tener al menos 8 caracteres");
            scrollToView(inputPasswordRegistroUnico);
        } else if (password.length() < 8) {
            inputPasswordRegistroUnico.setError("La contraseña debe tener al menos 8 caracteres");
            scrollToView(inputPasswordRegistroUnico);
        } else {
            inputPasswordRegistroUnico.removeError();
        }
        // isEmpty is tested first so password.length() is never reached when the text is empty.
        return !isEmpty && password.length() >= 8;
    }

    /**
     * *****************************************************************************
     * Conexion.
     * ****************************************************************************
     */

    private void register() {
        /*
        Miramos que el input password del usuario sea válido.
         */
        if (isValidPassword()) {
            // Second request, reached only after the email check returned "OK"; the password is
            // checked again here because register is also reachable without checkMail.
            showLoading();
            String urlBase = UtilUERegistro.obtenerDominioPortal();
            String restOfURL = getString(R.string.url_post_registro_usuario);
            String urlFinal = urlBase + restOfURL;

            String mailUser = inputMailRegistroUnico.getText();
            String codPortal = UERegistroManager.getInstance().getCodPortal();
            String codCSP = UERegistroManager.getInstance().getCodCSP();

            JSONObject jsonObject = new JSONObject();
            try {
                // Consent "yes" (radiobtn_si) sends ten ids, and any other state sends the first
                // nine; the two lists differ only by the final "11".
                JSONArray comunicacionesComerciales = new JSONArray();
                if (mRadioGroupDeAcuerdo.getCheckedRadioButtonId() == R.id.radiobtn_si) {
                    String[] idsFull = {"2", "3", "1", "4", "5", "6", "7", "8", "9", "11"};
                    for (int i = 0; i < 10; i++) {
                        comunicacionesComerciales.put(idsFull[i]);
                    }
                } else {
                    String[] idsEmpty = {"2", "3", "1", "4", "5", "6", "7", "8", "9"};
                    for (int i = 0; i < 9; i++) {
                        comunicacionesComerciales.put(idsEmpty[i]);
                    }
                }
                jsonObject.put("email", mailUser);
                jsonObject.put("movil", inputMovilRegistroUnico != null ? inputMovilRegistroUnico.getText() : "");
                jsonObject.put("pass", inputPasswordRegistroUnico.getText());
                jsonObject.put("portal", codPortal);
                // Both flags are always sent as true; the age box was already required by
                // checkMail before this method could be reached through registerMail.
                jsonObject.put("aceptaCondicionesLegales", true);
                jsonObject.put("aceptaEsMayorDeDieciseis", true);
                jsonObject.put("comunicacionesComerciales", comunicacionesComerciales);
                // The subscription flag is added only for portal "2" and is sent as the string
                // "true" or "false", not as a JSON boolean.
                if ("2".equals(UERegistroManager.getInstance().getCodPortal())) {
                    jsonObject.put("aceptaSuscripcionMasMarca", Boolean.toString(obtainAceptaSuscripcionMarca()));
                }
                // csp is sent as a number and only when a code is configured; an empty code leaves
                // the key out.
                if (!TextUtils.isEmpty(codCSP)) {
                    jsonObject.put("csp", Integer.parseInt(codCSP));
                }
            } catch (JSONException e) {
                dismissLoading();
                e.printStackTrace();
                UtilUERegistro.showGenericError(getContext());
                return;
            }

            // JSONException is the only failure caught while building the body; it dismisses the
            // loading dialog and shows the generic error without sending anything.
            UERegistroManager.getInstance().getConnectionDataInterface().postJSONRequest(urlFinal, jsonObject, true, new ConnectionsResponseJSONInterface() {
                @Override
                public void onError(String errorMessage) {
                    dismissLoading();
                    UtilUERegistro.showGenericError(getContext());
                }

                @Override
                public void onSuccess(JSONObject response) {
                    dismissLoading();
                    UEResponse ueResponse = UtilParser.getUeResponse(response.toString());
                    /*
                    Miramos que al respuesta del servidor tenga token.
                     */
                    if (ueResponse != null && ueResponse.getToken() != null) {
                        UERegistroManager.getInstance().saveToken(getContext(), ueResponse.getToken());
                        Log.v("UERegistro", "Token recibido");
                        if ("OK".equals(ueResponse.getStatus())) {
                            OnRegistroEventListener onRegistroEventInterface = UERegistroManager.getInstance().getRegistroEventInterface();
                            if (onRegistroEventInterface != null) {
                                // Reports the registration with the string "false" and the "nil"
                                // entry of the additional data, or null when that data or entry is
                                // missing or JSON null.
                                onRegistroEventInterface.onEventRegistered("false", ueResponse.getDatosAdicionales() != null && !ueResponse.getDatosAdicionales().isNull("nil") ? ueResponse.getDatosAdicionales().optString("nil") : null);
                            }

                            irRegistroConfirmacion(mailUser);
                        } else {
                            showErrorRegisterPassword(ueResponse);
                        }
                    } else {
                        UtilUERegistro.showGenericError(getContext());
                        Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
                    }
                }
            });
        }
    }

    /**
     * *****************************************************************************
     * Dialog.
     * ****************************************************************************
     */
    private void showLoading() {
        // Reuses the same dialog instance, so a second call shows the same fragment again under
        // the "dialogFragment" tag.
        if (dialogFragment == null) {
            dialogFragment = new UERegistroDialogFragment();
        }
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    private void dismissLoading() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Status "ERR" gives the generic error; otherwise a "codigo" in data picks the message shown
     * on the password field, and a reply without a code also falls back to the generic error.
     */
    private void showErrorRegisterPassword(UEResponse response) {
        if (response != null && "ERR".equals(response.getStatus())) {
            UtilUERegistro.showGenericError(getContext());
        } else if (response != null && response.getData() != null && response.getData().has("codigo")) {
            // optInt returns 0 when "codigo" is not a number, so such a reply goes to the default
            // case.
            int codigo = response.getData().optInt("codigo");
            //Evaluar que tipo de error es
            switch (codigo) {
                case 1:
                    setErrorRegistro(response.getData().optString("descripcion", "Los datos de entrada no son correctos"));
                    break;
                case 41:
                    setErrorRegistro(response.getData().optString("descripcion", "El usuario está dado de baja"));
                    break;
                case 176:
                    setErrorRegistro(response.getData().optString("descripcion", "Ya existe un usuario con ese mail"));
                    break;
                default:
                    // Unknown codes show the server's descripcion or, without it, the code itself;
                    // for example codigo 99 with no descripcion shows "Datos incorrectos. 99".
                    setErrorRegistro("Datos incorrectos. " + response.getData().optString("descripcion", Integer.toString(codigo)));
                    break;
            }
        } else {
            UtilUERegistro.showGenericError(getContext());
        }
    }

    /**
     * Maps email-check failures: status "ERR" gives the generic error, codes 41 and 176 have their
     * own handling, and every other code or missing code shows a fixed message on the email field.
     */
    private void showErrorRegisterMail(UEResponse response) {
        if (response != null && "ERR".equals(response.getStatus())) {
            UtilUERegistro.showGenericError(getContext());
        } else if (response != null && response.getData() != null && response.getData().has("codigo")) {
            int codigo = response.getData().optInt("codigo");
            //Evaluar que tipo de error es
            switch (codigo) {
                case 41://El mail no es valido
                    setErrorMail("El correo electrónico no es válido. Si necesitas ayuda, contacta con Atención al cliente.");
                    break;
                // Code 176 opens a dialog with the server's descripcion whose button goes back to
                // login, clearing RETURN_APP first on a forced entry, instead of marking the
                // field.
                case 176:
                    // El mail ya existe en la BBDD
                    if (getActivity() != null) {
                        String title = getString(R.string.title_ya_tiene_una_cuenta);
                        String message = response.getData().optString("descripcion");
                        String buttonText = getString(R.string.iniciar_sesi_n);
                        View.OnClickListener uediIniciarSesion = v -> {
                            if (getActivity() != null && getActivity() instanceof RegistroActivity) {
                                if (mForzedCreaCuenta) {
                                    getActivity().getIntent().putExtra("RETURN_APP", false);
                                }
                                getActivity().onBackPressed();
                            }
                        };
                        UtilUERegistro.showRegistroDialog(getActivity(), title, message, buttonText, uediIniciarSesion);
                    }
                    break;
                default:
                    setErrorMail("Datos incorrectos. Por favor, revísalos.");
                    break;
            }
        } else {
            setErrorMail("Datos incorrectos. Por favor, revísalos.");
        }
    }

    /**
     * Registration errors are attached to the password field without scrolling; an empty message
     * clears the error instead.
     */
    public void setErrorRegistro(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            inputPasswordRegistroUnico.setError(errorMessage);
        } else {
            inputPasswordRegistroUnico.removeError();
        }
    }

    /**
     * Unlike setErrorRegistro, a non-empty email error also scrolls the email field into view.
     */
    private void setErrorMail(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            inputMailRegistroUnico.setError(errorMessage);
            scrollToView(inputMailRegistroUnico);
        } else {
            inputMailRegistroUnico.removeError();
        }
    }

    /**
     * *****************************************************************************
     * Otros.
     * ****************************************************************************
     */

    public void scrollToView(View view) {
        // Focus is requested first so the keyboard and accessibility focus move to the field that
        // has the error.
        view.requestFocus();
        Rect r = new Rect();
        mScrollView.getHitRect(r);

        // getLocalVisibleRect overwrites r and returns false only when no part of the view is
        // visible; a partly visible view is not scrolled.
        if (!view.getLocalVisibleRect(r)) {
            // The scroll is posted so it runs after the current layout pass, once error text shown
            // just before may have changed the view's position.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }

    /**
     * Saves the email and the part of the mobile number after the dash; onCreateView reads them
     * back under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle saveInstanceState) {
        saveInstanceState.putString("mailUser", inputMailRegistroUnico.getText());
        if (inputMovilRegistroUnico != null) {
            String telefono = inputMovilRegistroUnico.getText();
            if (!TextUtils.isEmpty(telefono)) {
                // Same split as onPause, for example "0034-612345678" is saved as "612345678"; an
                // empty mobile is saved as it is.
                String[] strings = telefono.split("-");
                telefono = strings[1];
            }
            saveInstanceState.putString("numeroUser", telefono);
        }
        super.onSaveInstanceState(saveInstanceState);
    }
}
