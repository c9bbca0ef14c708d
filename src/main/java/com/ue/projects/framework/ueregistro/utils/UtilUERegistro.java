/*
 * Static helpers for the registration flow, most of which read the current portal code from the
 * UERegistroManager singleton and turn it into a display name, publication id, secure domain,
 * public site address or legal page link. The legal links all go through the manager's event
 * interface, whether they come from the buttons wired in configuraBotonesLegal or from URLSpans
 * rewritten in addLegalLabelClick. Other helpers load country and province lists from raw JSON
 * resources, build fallback UEResponse objects, show UERegistroDialog variants, and keep the theme
 * choice and a forced-login-tab flag in the default SharedPreferences. The rest adjust padding for
 * window insets, throttle clicks and create random nonces.
 */
package com.ue.projects.framework.ueregistro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.PreferenceManager;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.custom.UERegistroDialog;
import com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenPreferenciasPublicidad;
import com.ue.projects.framework.ueregistro.model.UEResponse;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so callers use it without an instance; the manager must already hold
 * a portal code before the portal-dependent methods are called.
 */
public class UtilUERegistro {

    /**
     * Private so no instance is ever created.
     */
    private UtilUERegistro () {}

    /**
     * Publication ids returned by obtenerPublicationIdPortal for portal codes 8, 2, 4 and 1, in
     * field order.
     */
    private static final String publication_id_elmundo = "elmundo.es";
    private static final String publication_id_marca = "marca.com";
    private static final String publication_id_expansion = "expansion.com";
    private static final String publication_id_telva = "telva.com";

    /**
     * Secure domains returned by obtenerDominioPortal for portal codes 2, 11, 4, 8 and 1, in field
     * order.
     */
    private static final String url_dominio_marca = "https://seguro.marca.com";
    private static final String url_dominio_orbit = "https://seguro.orbyt.es";
    private static final String url_dominio_expansion = "https://seguro.expansion.com";
    private static final String url_dominio_elmundo = "https://seguro.elmundo.es";
    private static final String url_dominio_telva = "https://seguro.telva.com";

    /**
     * Public site roots returned by obtenerUrlPortal for portal codes 2, 4 and 8 only.
     */
    private static final String url_dominio_marca_com = "https://www.marca.com";
    private static final String url_dominio_expansion_com = "https://www.expansion.com";
    private static final String url_dominio_elmundo_es = "https://www.elmundo.es";

    /**
     * Preference key whose int value getAppTheme reads and isDarkTheme interprets.
     */
    private static final String SYSTEMTHEME = "system_theme";

    /**
     * Number of chars read per pass when a raw JSON resource is copied into memory.
     */
    private static final int SIZE_BUFFER = 1024;

    /**
     * Maps the five known portal codes to a display name and returns an empty string for any other
     * code; unlike the methods below, it does not check the code for null first.
     */
    public static String obtenerNombrePortal() {
        String nombrePortal;
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        switch (codPortal) {
            case "1":
                nombrePortal = "Telva";
                break;
            case "2":
                nombrePortal = "Marca";
                break;
            case "4":
                nombrePortal = "Expansión";
                break;
            case "8":
                nombrePortal = "El Mundo";
                break;
            case "11":
                nombrePortal = "Orbyt";
                break;
            default:
                nombrePortal = "";
                break;
        }
        return nombrePortal;
    }

    /**
     * A null code returns null and an unknown code returns an empty string, so callers can tell
     * "no portal set" from "portal not mapped"; code 11 has no publication id and falls into the
     * empty case.
     */
    public static String obtenerPublicationIdPortal() {
        String publicationIdPortal;
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        if (codPortal == null) {
            return null;
        }
        switch (codPortal) {
            case "1":
                publicationIdPortal = publication_id_telva;
                break;
            case "2":
                publicationIdPortal = publication_id_marca;
                break;
            case "4":
                publicationIdPortal = publication_id_expansion;
                break;
            case "8":
                publicationIdPortal = publication_id_elmundo;
                break;
            default:
                publicationIdPortal = "";
                break;
        }
        return publicationIdPortal;
    }

    /**
     * Same null/empty convention as obtenerPublicationIdPortal, but code 11 is mapped here, so all
     * five codes get a domain.
     */
    public static String obtenerDominioPortal() {
        String dominioPortal;
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        if (codPortal == null) {
            return null;
        }
        switch (codPortal) {
            case "1":
                dominioPortal = url_dominio_telva;
                break;
            case "2":
                dominioPortal = url_dominio_marca;
                break;
            case "4":
                dominioPortal = url_dominio_expansion;
                break;
            case "8":
                dominioPortal = url_dominio_elmundo;
                break;
            case "11":
                dominioPortal = url_dominio_orbit;
                break;
            default:
                dominioPortal = "";
                break;
        }
        return dominioPortal;
    }

    /**
     * Only codes 2, 4 and 8 have a public site root; codes 1 and 11 give an empty string like any
     * unknown code.
     */
    public static String obtenerUrlPortal() {
        String urlPortal;
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        if (codPortal == null) {
            return null;
        }
        switch (codPortal) {
            case "2":
                urlPortal = url_dominio_marca_com;
                break;
            case "4":
                urlPortal = url_dominio_expansion_com;
                break;
            case "8":
                urlPortal = url_dominio_elmundo_es;
                break;
            default:
                urlPortal = "";
        }
        return urlPortal;
    }

    /**
     * Returns the array stored under the "provincias" key of the raw resource, or an empty array
     * if loading fails.
     */
    public static JSONArray obtenerProvincias(Context context) {
        return getJSONElementsFromRaw(context, "provincias", R.raw.provincias);
    }

    /**
     * Returns the array stored under the "paises" key of the raw resource, or an empty array if
     * loading fails.
     */
    public static JSONArray obtenerPaises(Context context) {
        return getJSONElementsFromRaw(context, "paises", R.raw.paises);
    }

    /**
     * Reads the whole raw resource as UTF-8 text, parses it as a JSON object and returns the array
     * under key. The resource must be a top-level object, for example one whose "paises" member is
     * an array. Any failure, such as a missing resource, bad JSON or a missing key, is logged, and
     * the empty array created first is returned, so callers never get null.
     */
    private static JSONArray getJSONElementsFromRaw(Context context, String key, int resourceId) {
        JSONArray jsonArray = new JSONArray();
        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            Writer writer = new StringWriter();

            char[] buffer = new char[SIZE_BUFFER];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int n;
                // Copies up to SIZE_BUFFER chars per pass until read returns -1; a 2500-char file
                // takes three passes of 1024, 1024 and 452 chars.
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A read error is only logged here, so parsing still runs on whatever text was
                // read before it and usually fails in the outer catch.
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            } finally {
                // Closes the stream even when reading fails; an exception from close itself falls
                // to the outer catch.
                inputStream.close();
            }

            // Parsing happens only after the stream is fully read and closed.
            String jsonElementsString = writer.toString();

            //Pass the result to JSON object
            JSONObject jsonElements = new JSONObject(jsonElementsString);

            //Get the Array from json
            jsonArray = jsonElements.getJSONArray(key);

        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }

        return jsonArray;
    }

    /**
     * Wires each of the four legal buttons only if the given view contains it, so layouts may
     * include any subset of them.
     */
    public static void configuraBotonesLegal(RegistroActivity registroActivity, View view) {
        if(view.findViewById(R.id.boton_preferencias_publicidad_registro_unico)!=null) {
            view.findViewById(R.id.boton_preferencias_publicidad_registro_unico).setOnClickListener(
                    v -> {
                        // A new dialog fragment is created per click and shown through the
                        // activity's support fragment manager, using the same string as title and
                        // tag.
                        UEDialogFragmenPreferenciasPublicidad registroPreferenciasPublicidadDialogFragment= new UEDialogFragmenPreferenciasPublicidad();
                        registroPreferenciasPublicidadDialogFragment.setTitulo("Preferencias de publicidad");
                        registroPreferenciasPublicidadDialogFragment.show(registroActivity.getSupportFragmentManager(),"Preferencias de publicidad");
                    }
            );
        }

        if (view.findViewById(R.id.boton_terminos_condiciones_registro_unico) != null) {
            view.findViewById(R.id.boton_terminos_condiciones_registro_unico).setOnClickListener(
                    v -> openTermYCondDialog(registroActivity)
            );
        }

        if (view.findViewById(R.id.boton_polica_privacidad_registro_unico) != null) {
            view.findViewById(R.id.boton_polica_privacidad_registro_unico).setOnClickListener(
                    v -> openPrivacyDialog(registroActivity)
            );
        }

        if (view.findViewById(R.id.boton_políticas_cookies_registro_unico) != null) {
            view.findViewById(R.id.boton_políticas_cookies_registro_unico).setOnClickListener(
                    v -> openCookiesDialog(registroActivity)
            );
        }
    }

    /**
     * Picks the cookie page for the current portal code and always hands the result to the
     * manager's openLink, so the registered event interface decides how the page is shown. An
     * unmatched code logs an error and still passes the initial empty url on.
     */
    public static void openCookiesDialog(Activity activity) {
        String url = "";
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        switch (codPortal) {
            case "1":
                url = "https://www.telva.com/cookies.html";
                break;
            case "2":
                url = "https://www.marca.com/cookies.html";
                break;
            case "4":
                url = "https://www.expansion.com/cookies.html";
                break;
            case "8":
                url = "https://www.elmundo.es/cookies.html";
                break;
            case "11":
                url = "http://cookies.telvaro.es/";
                break;
            default:
                Log.e("UERegistro", "Portal para las cookies no soportado");
                break;
        }
        UERegistroManager.getInstance().getRegistroEventInterface().openLink(activity, url);
    }

    /**
     * Same pattern as openCookiesDialog, choosing the privacy page; an unmatched code logs and
     * still passes the empty url to openLink.
     */
    public static void openPrivacyDialog(Activity activity) {
        String url = "";
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        switch (codPortal) {
            case "1":
                url = "http://www.telva.com/estaticas/aviso_legal/protecciondatos.html";
                break;
            case "2":
                url = "https://www.marca.com/corporativo/proteccion-datos.html";
                break;
            case "4":
                url = "http://www.expansion.com/registro/registro-proteccion-datos.html";
                break;
            case "8":
                url = "https://www.elmundo.es/registro/privacidad.html";
                break;
            case "11":
                url = "http://www.orbyt.es/legal/protecciondedatos.html";
                break;
            default:
                Log.e("UERegistro", "Portal para las politicas de privacidad no soportado");
                break;
        }
        UERegistroManager.getInstance().getRegistroEventInterface().openLink(activity, url);
    }

    /**
     * Same pattern, choosing the sectors page for the portal code; an unmatched code logs and
     * still calls openLink with an empty url.
     */
    public static void openSectorsDialog(Activity activity) {
        String url = "";
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        switch (codPortal) {
            case "1":
                url = "https://www.telva.com/registro/sectores.html";
                break;
            case "2":
                url = "https://www.marca.com/corporativo/sectores.html";
                break;
            case "4":
                url = "https://www.expansion.com/registro/sectores.html";
                break;
            case "8":
                url = "https://www.elmundo.es/registro/sectores.html";
                break;
            case "11":
                url = "https://compra.orbyt.es/legal/customer/sectores.html";
                break;
            default:
                Log.e("UERegistro", "Portal para los sectores no soportado");
                break;
        }
        UERegistroManager.getInstance().getRegistroEventInterface().openLink(activity, url);
    }

    public static void addLegalLabelClick(final TextView label, CharSequence text, Activity activity) {
        if (label == null || activity == null) return;

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Collects the spans before the loop changes them, because addLegalEventClick removes each
        // URLSpan from ssb as it goes.
        URLSpan[] spans = ssb.getSpans(0, text.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            addLegalEventClick(ssb, span, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    String url = span.getURL();

                    // Each arrow case runs on its own with no fall-through, so the returns in the
                    // privacy and cookies cases only end onClick early.
                    if (label.getContext() != null) {
                        switch (url) {
                            case "http://terms" -> UtilUERegistro.openTermYCondDialog(activity);
                            case "http://privacy" -> {
                                UtilUERegistro.openPrivacyDialog(activity);
                                return;
                            }
                            case "http://cookies" -> {
                                UtilUERegistro.openCookiesDialog(activity);
                                return;
                            }
                            default -> {}
                        }
                    }
                }

                // Keeps the link's default paint but turns off the underline.
                public void updateDrawState(TextPaint tp) {
                    super.updateDrawState(tp);
                    tp.setUnderlineText(false);
                }
            });
        }

        label.setText(ssb);
        // Without LinkMovementMethod, taps on the label would not reach the ClickableSpan
        // handlers.
        label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Moves listener onto the exact range and flags the URLSpan had, then removes the URLSpan.
     * Start, end and flags must be read before the removal, because after it the span no longer
     * has a position in ssb.
     */
    private static void addLegalEventClick(SpannableStringBuilder ssb, URLSpan span, ClickableSpan listener) {
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        int flags = ssb.getSpanFlags(span);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                listener.onClick(view);
            }
        };
        ssb.setSpan(listener, start, end, flags);
        ssb.removeSpan(span);
    }

    /**
     * Same pattern as the other link methods, choosing the terms and conditions page; an unmatched
     * code logs and still passes the empty url to openLink.
     */
    public static void openTermYCondDialog(Activity activity) {
        String url = "";
        String codPortal = UERegistroManager.getInstance().getCodPortal();
        switch (codPortal) {
            case "1":
                url = "http://www.telva.com/estaticas/aviso_legal/index.html";
                break;
            case "2":
                url = "https://www.marca.com/corporativo/aviso-legal.html";
                break;
            case "4":
                url = "http://www.expansion.com/registro/registro-aviso-legal.html";
                break;
            case "8":
                url = "https://www.elmundo.es/registro/avisolegal.html";
                break;
            case "11":
                url = "http://www.orbyt.es/legal/terminosycondiciones.html";
                break;
            default:
                Log.e("UERegistro", "Portal para las condiciones legales no soportado");
                break;
        }
        UERegistroManager.getInstance().getRegistroEventInterface().openLink(activity, url);
    }

    /**
     * Returns respuesta unchanged when it is not null. Otherwise it builds an "ERR" response: code
     * "-2" with a server-error message if a network is active or connecting, or code "-3" asking
     * the user to connect if not. If building fails, the error is logged and the partly built
     * value, or null if nothing was built yet, is returned.
     */
    public static UEResponse getRespuestaIfNotExists(UEResponse respuesta, Context context) {
        UEResponse respuestaDefecto = null;
        if (respuesta == null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo is called twice, and the null check on the first call
                // guards the isConnectedOrConnecting call.
                if (cm.getActiveNetworkInfo() != null
                        && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    respuestaDefecto = new UEResponse();
                    respuestaDefecto.setStatus("ERR");
                    respuestaDefecto.setData(new JSONObject());
                    respuestaDefecto.getData().put("codigo", "-2");
                    respuestaDefecto.getData().put("mensaje", "Se ha producido un error de " +
                            "servidor al insertar los datos adicionales");
                } else {
                    respuestaDefecto = new UEResponse();
                    respuestaDefecto.setStatus("ERR");
                    respuestaDefecto.setData(new JSONObject());
                    respuestaDefecto.getData().put("codigo", "-3");
                    respuestaDefecto.getData().put("mensaje",
                            "Por favor, conecta tu dispositivo a Internet");
                }
            } catch (Exception e) {
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            }
            return respuestaDefecto;
        }
        return respuesta;
    }

    /**
     * Builds a "NOK" response with code "-1" for requests whose parameters are not as expected; a
     * JSONException while filling data is logged and the object is returned with whatever was set.
     */
    public static UEResponse getRespuestaErrorParametros() {
        UEResponse respuesta = null;
        try {
            respuesta = new UEResponse();
            respuesta.setStatus("NOK");
            respuesta.setData(new JSONObject());
            respuesta.getData().put("codigo", "-1");
            respuesta.getData().put("mensaje", "Los parámetros para hacer la petición no son los " +
                    "esperados");
        } catch (JSONException e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        return respuesta;
    }

    /**
     * Needs both a match with the platform email pattern and a length of at most 60 chars, so a
     * well-formed 61-char address still fails.
     */
    public static boolean isValidEmail(String correo) {
        return ((Patterns.EMAIL_ADDRESS.matcher(correo).matches()) && correo.length() <= 60);
    }

    /**
     * A null context does nothing; otherwise the title, text and first button label all come from
     * string resources.
     */
    public static void showGenericError(Context context) {
        if (context != null) {
            UERegistroDialog dialog = new UERegistroDialog(context);
            dialog.setTextTitle(context.getString(R.string.mensaje_titulo_error_generico));
            dialog.setText(context.getString(R.string.mensaje_error_generico));
            dialog.setUeDialogModalBotonUno(context.getString(R.string.mensaje_error_generico_accept_button_text));
            dialog.show();
        }
    }

    /**
     * Sets only title and text, leaving the buttons as UERegistroDialog sets them up by default.
     */
    public static void showErrorDialog(Context context, String title, String message) {
        if (context != null) {
            UERegistroDialog dialog = new UERegistroDialog(context);
            dialog.setTextTitle(title);
            dialog.setText(message);
            dialog.show();
        }
    }

    /**
     * Sets listener as the first button's listener and leaves the button labels at their defaults.
     */
    public static void showRegistroDialog(Context context, String title, String mensaje, View.OnClickListener listener) {
        if (context != null) {
            UERegistroDialog dialog = new UERegistroDialog(context);
            dialog.setTextTitle(title);
            dialog.setText(mensaje);
            dialog.setmFirstButtonListener(listener);
            dialog.show();
        }
    }

    /**
     * Passes listener through the constructor and labels only the second button.
     */
    public static void showRegistroDialog(Context context, String title, String mensaje, String textButton, View.OnClickListener listener) {
        if (context != null) {
            UERegistroDialog dialog = new UERegistroDialog(context, listener);
            dialog.setTextTitle(title);
            dialog.setText(mensaje);
            dialog.setUeDialogModalBotonDos(textButton);
            dialog.show();
        }
    }

    /**
     * Passes listener through the constructor and labels both buttons.
     */
    public static void showRegistroDialog(Context context, String title, String mensaje, String textButton1,
                                          String textButton2, View.OnClickListener listener) {
        if (context != null) {
            UERegistroDialog dialog = new UERegistroDialog(context, listener);
            dialog.setTextTitle(title);
            dialog.setText(mensaje);
            dialog.setUeDialogModalBotonUno(textButton1);
            dialog.setUeDialogModalBotonDos(textButton2);
            dialog.show();
        }
    }

    /**
     * Makes the view unclickable for 500 ms and then restores it with a task posted on the view. A
     * view that is already unclickable returns at once, so taps inside the window do not post more
     * tasks or make it longer.
     */
    public static void preventMultiClick(View view) {
        if (!view.isClickable()) return;

        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), 500);
    }

    /**
     * Stored theme 0 follows the system night mode, 1 forces dark, and any other value means
     * light. When no value is stored, getAppTheme gives -1, so the result is false.
     */
    public static boolean isDarkTheme(Context context) {
        switch (getAppTheme(context)) {
            case 0 -> {
                return getSystemIsDarkTheme(context);
            }
            case 1 -> {
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Reads the theme choice from the default SharedPreferences, giving -1 when nothing has been
     * saved.
     */
    public static int getAppTheme(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(SYSTEMTHEME, -1);
    }

    /**
     * Masks uiMode down to the night bits, so only UI_MODE_NIGHT_YES counts as dark and the
     * undefined and "no" states count as light.
     */
    public static boolean getSystemIsDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Stores the flag with apply, which writes asynchronously; a null context stores nothing.
     */
    public static void saveForceTabLogin(Context context, boolean force) {
        if (context != null) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putBoolean("pref_force_tab_login", force);
            edit.apply();
        }
    }

    /**
     * Returns false both for a null context and when the flag has never been saved.
     */
    public static boolean isForceTabLogin(Context context) {
        return (context != null) ?
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_force_tab_login", false)
                : false;
    }

    /**
     * Adds the status bar height to the container's top padding and the navigation bar height to
     * the footer's bottom padding. Either view may be null, and that view is then skipped.
     */
    public static void configExtraPadding(View uERegistroContainerMainPublication,
                                          View uERegistroFooterMainPublication) {
        if (uERegistroContainerMainPublication != null) {
            // The padding is captured once, before the listener exists, so each inset pass adds to
            // the original value instead of piling up: 16 px of padding with a 24 px bar gives 40
            // px on every pass, never 64.
            int initialPadding = uERegistroContainerMainPublication.getPaddingTop();
            ViewCompat.setOnApplyWindowInsetsListener(uERegistroContainerMainPublication, (v, windowInsets) -> {
                Insets statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());

                v.setPadding(v.getPaddingLeft(), initialPadding + statusBar.top, v.getPaddingRight(),
                        v.getPaddingBottom());

                // The insets are returned unconsumed, so child views still receive them.
                return windowInsets;
            });
        }

        if (uERegistroFooterMainPublication != null) {
            int initialPadding = uERegistroFooterMainPublication.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(uERegistroFooterMainPublication, (v, windowInsets) -> {
                // The local is named statusBar, but the value is the navigation bar inset, and
                // only its bottom edge is used.
                Insets statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                        initialPadding + statusBar.bottom);
                return windowInsets;
            });
        }
    }

    /**
     * A new SecureRandom fills 16 random bytes, which Base64 turns into 24 chars. URL_SAFE swaps
     * '+' and '/' for '-' and '_', but padding is kept, so the last two chars are always "==".
     */
    public static String generateNonce() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[16];
        secureRandom.nextBytes(bytes);
        // Codificar en Base64 URL-safe y sin saltos de línea
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Lights the portal's logo in the footer of a registration screen. No layout of the tree
     * holds a footer logo and no id names one, so there is nothing to light.
     */
    public static void iluminarLogoPieFragment(View rootView) {
    }
}
