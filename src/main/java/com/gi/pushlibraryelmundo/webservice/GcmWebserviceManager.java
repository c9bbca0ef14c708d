package com.gi.pushlibraryelmundo.webservice;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Webservice manager.
 * <p/>
 * Utility class to request the webservice methods.
 * Methods return the result as String and do not analize its content.
 */
public enum GcmWebserviceManager {
    /**
     * Singleton.
     */
    INSTANCE;

    /**
     * The register URL.
     */
    private static final String REGISTER_URL = "https://push-service.example/mantenimiento/registrar_dispositivo_app.html?jsonData=%s";

    /**
     * The update URL.
     */
    private static final String UPDATE_URL = "https://push-service.example/mantenimiento/actualizar_token_dispositivo.html?jsonData=%s";

    /**
     * Log identifier.
     */
    private static final String TAG = GcmWebserviceManager.class.getSimpleName();

    /**
     * Sends a register message to the webservice.
     * <p/>
     * The server call is made once. This method returns the
     * server answer without analyzing it.
     *
     * @param data The gcm register data to be sent.
     * @return the request response as string.
     */
    public String register(GcmRegisterRequestData data) throws IOException {
        String response = null;

        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            response = getResponseFromUrl(String.format(REGISTER_URL, URLEncoder.encode(json, "UTF-8")));
        }

        return response;
    }

    /**
     * Sends a update message to the webservice.
     * <p/>
     * The server call is made once. This method returns the
     * server answer without analyzing it.
     *
     * @param data The gcm update data to be sent.
     * @return The request response as string.
     */
    public String update(GcmUpdateRequestData data) throws IOException {
        String response = null;

        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            response = getResponseFromUrl(String.format(UPDATE_URL, URLEncoder.encode(json, "UTF-8")));
        }

        return response;
    }

    /**
     * Executes a RESTFUL request.
     *
     * @param url The request url.
     * @return The request response as String.
     */
    public static String getResponseFromUrl(String url) {
        String result = null;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpGet request = new HttpGet(url);
            HttpResponse response = httpClient.execute(request);
            HttpEntity responseEntity = response.getEntity();
            result = EntityUtils.toString(responseEntity);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } catch (ClientProtocolException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        return result;
    }
}
