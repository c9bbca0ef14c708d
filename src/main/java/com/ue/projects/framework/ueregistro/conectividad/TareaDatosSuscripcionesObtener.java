package com.ue.projects.framework.ueregistro.conectividad;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.model.UESuscripcion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea que lee las suscripciones del usuario de la respuesta del servicio de registro, fuera del
 * hilo principal, y las entrega al listener en el hilo principal.
 *
 * The subscriptions come as an array (at the top level, as "data", or as "suscripciones" of the
 * root or of its "data" object); each one has its offer (id, name, duration, renewable, items with
 * their productId), endDate ("yyyy-MM-dd HH:mm:ss"), pmuid, currentStatus, paymentType and portal
 * (or codPortal). The listener gets null when the response cannot be read.
 */
public class TareaDatosSuscripcionesObtener extends AsyncTask<String, Void, List<UESuscripcion>> {

    private static final String TAG = "TareaDatosSuscripciones";

    /**
     * Receives the user's subscriptions; null when the response could not be read.
     */
    public interface OnSuscripcionesListener {
        void onSuscripciones(List<UESuscripcion> suscripciones);
    }

    private final OnSuscripcionesListener listener;

    public TareaDatosSuscripcionesObtener(OnSuscripcionesListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<UESuscripcion> doInBackground(String... params) {
        if (params == null || params.length == 0 || TextUtils.isEmpty(params[0])) {
            return null;
        }
        try {
            String response = params[0].trim();
            JSONArray jsonSuscripciones;
            if (response.startsWith("[")) {
                jsonSuscripciones = new JSONArray(response);
            } else {
                JSONObject root = new JSONObject(response);
                jsonSuscripciones = root.optJSONArray("data");
                if (jsonSuscripciones == null) {
                    JSONObject data = root.optJSONObject("data");
                    jsonSuscripciones = (data != null ? data : root).optJSONArray("suscripciones");
                }
            }
            if (jsonSuscripciones == null) {
                return null;
            }
            return parseSuscripciones(jsonSuscripciones);
        } catch (JSONException e) {
            Log.e(TAG, "Error al parsear las suscripciones", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<UESuscripcion> suscripciones) {
        if (listener != null) {
            listener.onSuscripciones(suscripciones);
        }
    }

    private static List<UESuscripcion> parseSuscripciones(JSONArray jsonSuscripciones) {
        List<String> idsPremium = UERegistroManager.getInstance().getIdsSubscripcionesPremiumWeb();
        List<String> idsConsent = UERegistroManager.getInstance().getIdsSubscripcionesConsentlessWeb();
        List<UESuscripcion> suscripciones = new ArrayList<>();
        for (int i = 0; i < jsonSuscripciones.length(); i++) {
            // Entries that are not objects are skipped.
            JSONObject jsonSusc = jsonSuscripciones.optJSONObject(i);
            if (jsonSusc == null) {
                continue;
            }
            UESuscripcion suscripcion = new UESuscripcion();
            JSONObject jsonOffer = jsonSusc.optJSONObject("offer");

            boolean premium = false;
            boolean consent = false;
            if (jsonOffer != null) {
                String offerId = jsonOffer.optString("id");
                premium = idsPremium != null && idsPremium.contains(offerId);
                consent = idsConsent != null && idsConsent.contains(offerId);
                // The offer also counts when any of its products is one of the app's ids.
                JSONArray items = jsonOffer.optJSONArray("items");
                if (items != null) {
                    for (int k = 0; k < items.length(); k++) {
                        JSONObject item = items.optJSONObject(k);
                        String productId = item != null ? item.optString("productId") : "";
                        if (!TextUtils.isEmpty(productId)) {
                            premium |= idsPremium != null && idsPremium.contains(productId);
                            consent |= idsConsent != null && idsConsent.contains(productId);
                        }
                    }
                }

                suscripcion.setOfferId(offerId);
                suscripcion.setPlanName(jsonOffer.optString("name"));
                String duration = jsonOffer.optString("duration");
                suscripcion.setDuration(duration);
                // Only "+1 month" and "+1 year" are recognised; any other duration is a daily pass.
                if ("+1 month".equals(duration)) {
                    suscripcion.setOffer("Mensual");
                } else if ("+1 year".equals(duration)) {
                    suscripcion.setOffer("Anual");
                } else {
                    suscripcion.setOffer("Pase diario");
                }
                suscripcion.setTypeContr(jsonOffer.optBoolean("renewable") ? "Renovable" : "No renovable");
            }
            suscripcion.setPremiumOffer(premium);
            suscripcion.setConsentOffer(consent);

            // A missing or unreadable end date stays null.
            Date endDate;
            try {
                endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(jsonSusc.optString("endDate"));
            } catch (Exception e) {
                endDate = null;
            }
            suscripcion.setDate(endDate);

            suscripcion.setNumContr(jsonSusc.optString("pmuid"));
            // Any status other than canceled or expired, including a missing one, counts as active.
            String status = jsonSusc.optString("currentStatus");
            if (TextUtils.equals(status, "canceled")) {
                suscripcion.setState("Cancelado");
                suscripcion.setActived(false);
            } else if (TextUtils.equals(status, "expired")) {
                suscripcion.setState("Caducado");
                suscripcion.setActived(false);
            } else {
                suscripcion.setState("Activo");
                suscripcion.setActived(true);
            }
            suscripcion.setMethodPay(jsonSusc.optString("paymentType", "-"));

            String portal = jsonSusc.optString("portal");
            // The portal falls back to codPortal when empty.
            if (TextUtils.isEmpty(portal)) {
                portal = jsonSusc.optString("codPortal");
            }
            suscripcion.setPortalCode(portal);

            suscripciones.add(suscripcion);
        }
        return suscripciones;
    }
}
