package com.ue.projects.framework.ueregistro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.ueregistro.model.ActiveSessionUi;
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData;
import com.ue.projects.framework.ueregistro.model.CampoRegistro;
import com.ue.projects.framework.ueregistro.model.PreferenciaComercial;
import com.ue.projects.framework.ueregistro.model.Tipologia;
import com.ue.projects.framework.ueregistro.model.TipologiaValor;
import com.ue.projects.framework.ueregistro.model.UEResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the replies of the registration service.
 */
public class UtilParser {

    private static final String TAG = "UtilParser";

    /**
     * The reply in json, or null when it is not a json object.
     */
    public static UEResponse getUeResponse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return getUeResponse(new JSONObject(json));
        } catch (JSONException e) {
            Log.e(TAG, "Not a reply of the registration service: " + e.getMessage());
            return null;
        }
    }

    /**
     * The reply in the json object: "status", "data", and the "token" and "jwt" when it carries
     * them (at the top level or in data). Null for a null object.
     */
    public static UEResponse getUeResponse(JSONObject json) {
        if (json == null) {
            return null;
        }
        UEResponse response = new UEResponse();
        response.setStatus(json.optString("status", null));
        JSONObject data = json.optJSONObject("data");
        response.setData(data != null ? data : new JSONObject());
        response.setToken(optString(json, data, "token"));
        response.setJwt(optString(json, data, "jwt"));
        return response;
    }

    /**
     * The reply read from the stream of a request, null when it cannot be read.
     */
    public static UEResponse getUeRegistroRespuesta(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return getUeResponse(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "Cannot read the reply: " + e.getMessage());
            return null;
        }
    }

    /**
     * Saves the user's personal data of the reply ("datosPersonalesUsuario" of datosAdicionales)
     * in the "UERegistroPreferences" file, one string per key (null values as ""). The entries of
     * "direccion" are stored flat, next to the other keys.
     */
    public static void parserDatosPersonalesUsuario(Context context, UEResponse response) {
        try {
            JSONObject datosAdicionales = response != null ? response.getDatosAdicionales() : null;
            if (datosAdicionales != null && datosAdicionales.has("datosPersonalesUsuario")
                    && !datosAdicionales.isNull("datosPersonalesUsuario")) {
                JSONObject jDatosPersonalesUsuario = datosAdicionales.getJSONObject("datosPersonalesUsuario");
                SharedPreferences.Editor editor = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                Iterator<String> iter = jDatosPersonalesUsuario.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    String nValue = "";
                    if ("direccion".equals(key) && !jDatosPersonalesUsuario.isNull(key)) {
                        JSONObject obj = jDatosPersonalesUsuario.getJSONObject("direccion");
                        Iterator<String> it = obj.keys();
                        while (it.hasNext()) {
                            String kDir = it.next();
                            editor.putString(kDir, obj.isNull(kDir) ? "" : obj.getString(kDir));
                        }
                    } else if (!jDatosPersonalesUsuario.isNull(key)) {
                        nValue = jDatosPersonalesUsuario.getString(key);
                    }
                    editor.putString(key, nValue);
                }
                editor.apply();
            }
        } catch (Exception e) {
            Log.e("UERegistro", "Error al parsear los datos personales del usuario");
        }
    }

    /**
     * The commercial preferences of the reply ("preferenciasComerciales" of datosAdicionales),
     * each with the preferences it groups (one level down). An empty list when the reply has none;
     * on an error, the preferences read so far.
     */
    public static ArrayList<PreferenciaComercial> parserPreferenciasComerciales(UEResponse response) {
        ArrayList<PreferenciaComercial> preferencias = new ArrayList<>();
        try {
            JSONObject datosAdicionales = response != null ? response.getDatosAdicionales() : null;
            if (datosAdicionales != null && datosAdicionales.has("preferenciasComerciales")
                    && !datosAdicionales.isNull("preferenciasComerciales")) {
                JSONArray jPreferencias = datosAdicionales.getJSONArray("preferenciasComerciales");
                for (int i = 0; i < jPreferencias.length(); i++) {
                    JSONObject jPreferencia = jPreferencias.getJSONObject(i);
                    ArrayList<PreferenciaComercial> subPreferencias = null;
                    if (jPreferencia.has("preferenciasComerciales") && !jPreferencia.isNull("preferenciasComerciales")) {
                        subPreferencias = new ArrayList<>();
                        JSONArray jSubPreferencias = jPreferencia.getJSONArray("preferenciasComerciales");
                        for (int j = 0; j < jSubPreferencias.length(); j++) {
                            JSONObject jSubPreferencia = jSubPreferencias.getJSONObject(j);
                            subPreferencias.add(new PreferenciaComercial(jSubPreferencia.getString("codigo"),
                                    jSubPreferencia.getString("descripcion"), null));
                        }
                    }
                    preferencias.add(new PreferenciaComercial(jPreferencia.getString("codigo"),
                            jPreferencia.getString("descripcion"), subPreferencias));
                }
            }
        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        return preferencias;
    }

    private static String optString(JSONObject json, JSONObject data, String key) {
        if (json.has(key) && !json.isNull(key)) {
            return json.optString(key);
        }
        if (data != null && data.has(key) && !data.isNull(key)) {
            return data.optString(key);
        }
        return null;
    }

    /**
     * The pids of the products the user's subscriptions allow, from the portals' subscription
     * reply: every entry of "pids" of each product under "allowed". Null when the reply is not a
     * json object; an empty list when it allows nothing.
     */
    public static List<String> parseSuscriptionsPids(String json) {
        try {
            List<String> pids = new ArrayList<>();
            JSONObject allowed = new JSONObject(json).optJSONObject("allowed");
            if (allowed != null) {
                Iterator<String> keys = allowed.keys();
                while (keys.hasNext()) {
                    JSONObject product = allowed.optJSONObject(keys.next());
                    JSONArray productPids = product != null ? product.optJSONArray("pids") : null;
                    if (productPids != null) {
                        for (int i = 0; i < productPids.length(); i++) {
                            pids.add(productPids.optString(i));
                        }
                    }
                }
            }
            return pids;
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "Error al parsear los pids de las suscripciones", e);
            return null;
        }
    }

    /**
     * The registration fields the portal asks for ("camposRegistro" of json), keyed by their code
     * in the order of the reply: a later field with the same code replaces an earlier one. Missing
     * keys are only logged. On an error, the fields read so far.
     */
    public static Map<String, CampoRegistro> parserCamposRegistro(JSONObject json) {
        Map<String, CampoRegistro> campos = new LinkedHashMap<>();
        try {
            if (json != null && json.has("camposRegistro") && !json.isNull("camposRegistro")) {
                JSONArray jCampos = json.getJSONArray("camposRegistro");
                for (int i = 0; i < jCampos.length(); i++) {
                    if (jCampos.isNull(i))
                        continue;
                    JSONObject jCampo = jCampos.getJSONObject(i);
                    CampoRegistro campo = new CampoRegistro();
                    if (jCampo.has("codigo"))
                        campo.setCodCampo(jCampo.getString("codigo"));
                    else
                        Log.e("UERegistro", "No viene el campo: codigo");
                    if (jCampo.has("tipo"))
                        campo.setTipo(jCampo.getString("tipo"));
                    else
                        Log.e("UERegistro", "No viene el campo: tipo");
                    if (jCampo.has("texto"))
                        campo.setEtiqueta(jCampo.getString("texto"));
                    else
                        Log.e("UERegistro", "No viene el campo: texto");
                    if (jCampo.has("obligatorio"))
                        campo.setObligatorio(jCampo.getBoolean("obligatorio"));
                    else
                        Log.e("UERegistro", "No viene el campo: obligatorio");
                    campos.put(campo.getCodCampo(), campo);
                }
            }
        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        return campos;
    }

    /**
     * The typologies the portal asks for ("tipologias" of json), keyed by their code in the order
     * of the reply. On an error, the typologies read so far.
     */
    public static Map<String, Tipologia> parserTipologias(JSONObject json) {
        try {
            if (json != null && json.has("tipologias") && !json.isNull("tipologias"))
                return parserGustosPreferencias(json.getJSONArray("tipologias"));
        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        return new LinkedHashMap<>();
    }

    /**
     * The typologies of the array (the user's tastes and preferences, or the typologies of a
     * registration form), keyed by their code in the order of the array, each with its values
     * ("valoresTipologia"; "seleccionado" may be missing, meaning not selected). On an error, the
     * typologies read so far.
     */
    public static Map<String, Tipologia> parserGustosPreferencias(JSONArray jsonArray) {
        Map<String, Tipologia> tipologias = new LinkedHashMap<>();
        try {
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                if (jsonArray.isNull(i))
                    continue;
                JSONObject jTipologia = jsonArray.getJSONObject(i);
                Tipologia tipologia = new Tipologia();
                if (jTipologia.has("codigo") && !jTipologia.isNull("codigo"))
                    tipologia.setCodigo(jTipologia.getString("codigo"));
                else
                    Log.e("UERegistro", "No viene el campo: codigo");
                if (jTipologia.has("tipo") && !jTipologia.isNull("tipo"))
                    tipologia.setTipo(jTipologia.getString("tipo"));
                else
                    Log.e("UERegistro", "No viene el campo: tipo");
                if (jTipologia.has("estilo") && !jTipologia.isNull("estilo"))
                    tipologia.setEstilo(jTipologia.getString("estilo"));
                else
                    Log.e("UERegistro", "No viene el campo: estilo");
                if (jTipologia.has("texto") && !jTipologia.isNull("texto"))
                    tipologia.setTexto(jTipologia.getString("texto"));
                else
                    Log.e("UERegistro", "No viene el campo: texto");
                if (jTipologia.has("obligatorio") && !jTipologia.isNull("obligatorio"))
                    tipologia.setObligatorio(jTipologia.getBoolean("obligatorio"));
                if (jTipologia.has("valoresTipologia") && !jTipologia.isNull("valoresTipologia")) {
                    JSONArray jValores = jTipologia.getJSONArray("valoresTipologia");
                    for (int j = 0; j < jValores.length(); j++) {
                        JSONObject jValor = jValores.getJSONObject(j);
                        TipologiaValor valor = new TipologiaValor();
                        if (jValor.has("codigo"))
                            valor.setCodigo(jValor.getString("codigo"));
                        if (jValor.has("texto"))
                            valor.setTexto(jValor.getString("texto"));
                        if (jValor.has("seleccionado"))
                            valor.setSeleccionado(jValor.getBoolean("seleccionado"));
                        tipologia.getValores().add(valor);
                    }
                }
                tipologias.put(tipologia.getCodigo(), tipologia);
            }
        } catch (Exception e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        return tipologias;
    }

    /**
     * The open sessions of the account in a reply of the registration service: from "sesiones" of
     * datosAdicionales, else from "listadoSesionesUsuario" of its "errores" or of its
     * "sesionesUsuario" (these two also give the maximum of sessions and the token). datosAdicionales
     * is read from "data" when the reply has one. The current device comes first, then the newest
     * login. Null when the reply is not a json object.
     */
    public static ActiveSessionsData parserSessions(String respuesta) {
        ArrayList<ActiveSessionUi> sesiones = new ArrayList<>();
        String token = null;
        int maxSessions = 0;
        try {
            JSONObject j = new JSONObject(respuesta);
            JSONObject jDatosAdicionales = j.optJSONObject("datosAdicionales");
            JSONObject jData = j.optJSONObject("data");
            if (jData != null) {
                jDatosAdicionales = jData.optJSONObject("datosAdicionales");
            }
            if (jDatosAdicionales != null) {
                JSONArray jSesiones = jDatosAdicionales.optJSONArray("sesiones");
                if (jSesiones == null) {
                    JSONObject jLimite = jDatosAdicionales.optJSONObject("errores");
                    if (jLimite == null) {
                        jLimite = jDatosAdicionales.optJSONObject("sesionesUsuario");
                    }
                    if (jLimite != null) {
                        jSesiones = jLimite.optJSONArray("listadoSesionesUsuario");
                        maxSessions = jLimite.optInt("numeroMaximoSesiones");
                        token = jLimite.optString("token");
                    }
                }
                for (int i = 0; jSesiones != null && i < jSesiones.length(); i++) {
                    JSONObject jSesion = jSesiones.optJSONObject(i);
                    sesiones.add(new ActiveSessionUi(jSesion.optString("id"), jSesion.optString("dispositivo"),
                            jSesion.optBoolean("actual"), jSesion.optLong("fechaLogin"), jSesion.optString("sid")));
                }
                Collections.sort(sesiones, (first, second) -> first.isCurrentDevice() ? -1
                        : second.isCurrentDevice() ? 1 : Long.compare(second.getDate(), first.getDate()));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error al parsear las sesiones: " + e.getMessage());
            return null;
        }
        return new ActiveSessionsData(sesiones, token, maxSessions, false);
    }
}
