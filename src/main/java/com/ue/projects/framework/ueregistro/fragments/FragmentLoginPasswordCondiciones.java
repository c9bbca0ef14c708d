/*
 * Shows a login form for a user whose email is already known, with a password field and legal
 * texts whose links open in-app dialogs. The factory puts the email and the showPass flag in the
 * arguments, and onCreateView reads them back to fill the email and hide or show the password. The
 * main button calls the CondicionesLegalesListener if there is one, otherwise it logs in through a
 * hosting RegistroActivity. getInputPasswordText and setErrorLogin use the password field assigned
 * in onCreateView, so they only work once the view has been created.
 */
package com.ue.projects.framework.ueregistro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.uecomponents.view.UETextViewLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * FragmentLoginPasswordCondiciones
 * <p>
 * Formulario a rellenar siendo conocido el mail del usuario. El usuario debe introducir su
 * contraseña para conectarse. El correo es recibido por parámetro en el bundle. Se aceptan
 * condiciones para esta rellenar el formulario.
 */

public class FragmentLoginPasswordCondiciones extends FragmentWithTitle {

    public static final String TAG = "FragmentLoginPasswordCondiciones";

    private UEEditPasswordLayout inputPasswordRegistroUnico;
    /**
     * Set by the factory or, failing that, taken from the host in onAttach; when non-null it
     * replaces the login call on the main button.
     */
    private CondicionesLegalesListener mCondicionesLegalesListener;

    /**
     * Defaults to true and is read again from the arguments in onCreateView, so the bundle value
     * is the one that decides.
     */
    private boolean mShowPass = true;

    /**
     * Callback run by the main button instead of logging in; the host can read the password
     * through getInputPasswordText.
     */
    public interface CondicionesLegalesListener {
        void onAccepted();
    }

    /**
     * Obtiene la instancia de este fragment
     * @return FragmentLoginPasswordCondiciones
     */
    public static FragmentLoginPasswordCondiciones getInstance(String mail) {
        // Defaults to a visible password field and no listener, so the main button logs in through
        // RegistroActivity when that is the host.
        return getInstance(mail, true, null);
    }

    /**
     * Obtiene la instancia de este fragment
     * @return FragmentLoginPasswordCondiciones
     */
    public static FragmentLoginPasswordCondiciones getInstance(String mail, boolean showPass, CondicionesLegalesListener condicionesLegalesListener) {
        // The mail and showPass go into the arguments bundle. The listener is a plain field; when
        // Android rebuilds the fragment it is taken again from a host implementing it (onAttach).
        FragmentLoginPasswordCondiciones fragment = new FragmentLoginPasswordCondiciones();
        Bundle bundle = new Bundle();
        bundle.putString("mailUser", mail);
        bundle.putBoolean("showPass", showPass);
        fragment.setArguments(bundle);
        fragment.mCondicionesLegalesListener = condicionesLegalesListener;
        fragment.mShowPass = showPass;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only takes the host as listener when none was passed to the factory, so an explicit
        // listener wins over the activity.
        if (mCondicionesLegalesListener == null && context instanceof CondicionesLegalesListener) {
            mCondicionesLegalesListener = (CondicionesLegalesListener) context;
        }
    }

    /**
     * Returns the field's text even when the field is hidden; fails if called before onCreateView.
     */
    public String getInputPasswordText() {
        return inputPasswordRegistroUnico.getText();
    }

    /**
     * Puts a new ClickableSpan over the same start, end and flags as the URLSpan, then drops the
     * URLSpan. That leaves only the wrapper on that range, so a tap runs clickableSpan and never
     * opens the href as a web address.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, ClickableSpan clickableSpan) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                clickableSpan.onClick(view);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    public void makeTextViewLinckable(TextView textView, CharSequence text) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for(final URLSpan span: urls) {
            makeLinkClickable(strBuilder, span, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The captured span is this link's own, so each link reads its own href when
                    // tapped.
                    final String urlString = span.getURL();
                    if(getActivity() != null && getActivity() instanceof RegistroActivity) {
                        switch (urlString) {
                            case "http://terms":
                                UtilUERegistro.openTermYCondDialog((RegistroActivity)getActivity());
                                break;
                            case "http://cookies":
                                UtilUERegistro.openCookiesDialog((RegistroActivity)getActivity());
                                break;
                            case "http://privacy":
                                UtilUERegistro.openPrivacyDialog((RegistroActivity)getActivity());
                                break;
                        }
                    }

                }
            });
        }

        textView.setText(strBuilder);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Infla el fragment_login_password_condiciones y crea sus elementos
     *
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_password_condiciones, container, false);

        UERegistroManager.getInstance().getCodPortal();

        final UETextViewLayout textoEmailRegistroUnico = rootView.findViewById(R.id.texto_email_registro_unico);
        inputPasswordRegistroUnico = rootView.findViewById(R.id.input_password_registro_unico);
        Button botonRecordarPasswordRegistroUnico = rootView.findViewById(R.id.boton_recordar_password_registro_unico);
        Button botonPrincipalRegistroUnico = rootView.findViewById(R.id.boton_principal_registro_unico);

        // With no arguments, or no "showPass" key, this is true. getInstance(mail, false,
        // listener) makes it false, which hides the password field.
        mShowPass = getArguments() == null || getArguments().getBoolean("showPass", true);
        if(!mShowPass){
            inputPasswordRegistroUnico.setVisibility(View.GONE);
        }

        UtilUERegistro.iluminarLogoPieFragment(rootView);

        // Se rellena el email recibido por parámetro
        if (getArguments() != null && getArguments().containsKey("mailUser")) {
            textoEmailRegistroUnico.setText(getArguments().getString("mailUser"));
        }

        // Click del botón principal
        botonPrincipalRegistroUnico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener exists the button does not log in at all; only onAccepted runs.
                if(mCondicionesLegalesListener != null) {
                    mCondicionesLegalesListener.onAccepted();
                }
                else if (getActivity() instanceof RegistroActivity) {
                    ((RegistroActivity) getActivity()).loginWithCredentials(textoEmailRegistroUnico.getText().toString(), inputPasswordRegistroUnico.getText(), "", true);
                }
            }
        });

        // Click del botón para recordar contrasenia
        botonRecordarPasswordRegistroUnico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other host activity the button does nothing.
                if (getActivity() instanceof RegistroActivity) {
                    ((RegistroActivity) getActivity()).showRemindPassword();
                }
            }
        });

        TextView textViewTextoLegal = rootView.findViewById(R.id.legal_text);
        // This text comes from the layout, so only the movement method is set here, letting any
        // links in it respond to taps.
        textViewTextoLegal.setMovementMethod(LinkMovementMethod.getInstance());

        makeTextViewLinckable((TextView)rootView.findViewById(R.id.legal_text_1b), Html.fromHtml("Tiene derecho a acceder, rectificar y suprimir los datos, as\u00ed como a revocar su consentimiento y otros derechos, como se explica en la informaci\u00f3n adicional y detallada que puede consultar en la <a href='http://privacy'>Pol\u00edtica de Privacidad</a>."));
        // Three links map to the terms, privacy and cookies dialogs through the switch in
        // makeTextViewLinckable.
        makeTextViewLinckable((TextView)rootView.findViewById(R.id.legal_text_2), Html.fromHtml("Al registrarte declaras aceptar los <a href='http://terms'>t\u00e9rminos y condiciones de uso</a>, as\u00ed como la <a href='http://privacy'>pol\u00edtica de privacidad</a> y la <a href='http://cookies'>pol\u00edtica de cookies</a>."));

        return rootView;
    }


    /**
     * Se ejecuta al volver al activity. Restaura el título.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // The title is set again on every resume so it is right after coming back from the
            // back stack.
            setFragmentTitle(getString(R.string.iniciar_sesi_n));
        }
    }

    /**
     * A null or empty text clears the error; any other text is shown on the password field.
     */
    public void setErrorLogin(String errorText) {
        if (!TextUtils.isEmpty(errorText)) {
            inputPasswordRegistroUnico.setError(errorText);
        } else {
            inputPasswordRegistroUnico.removeError();
        }
    }
}
