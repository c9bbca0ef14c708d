/*
 * Uploads a new profile avatar as a multipart PUT request and handles the server's reply.
 * doInBackground expects exactly two strings: an identifier that goes into the request URL and an
 * image URI string. It writes a token form field and, when an image is given, a square JPEG built
 * by loadSquareBitmap, then parses the response and stores any returned token in shared
 * preferences. onPostExecute then either saves the user's data and pops the fragment back stack,
 * or shows an error dialog whose content depends on the response status and error code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;

public final class AvatarUploadTask extends BaseRegistroTask {
    public AvatarUploadTask(RegistroActivity activity) {
        super(activity);
    }

    /**
     * Decodes the image behind a content URI and crops it to a centered square, returning null
     * when the first decode yields no bitmap. The stream is opened a second time for resampling
     * because a consumed stream cannot be rewound.
     */
    public static Bitmap loadSquareBitmap(Context ctx, Uri u) throws IOException {
        InputStream input = ctx.getContentResolver().openInputStream(u);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bmp = BitmapFactory.decodeStream(input, null, opts);
        if (input != null) {
            input.close();
        }
        if (bmp != null) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // Only images larger than 1024 on both sides are decoded again, using the smallest
            // power-of-two sample size that brings the longer side to 1024 or below. Example:
            // 3000x2000 gives log(1024/3000)/log(0.5) ≈ 1.55, ceil 2, inSampleSize 4, about
            // 750x500. A 2000x900 image is not resampled because its height is under the limit.
            if (width > 1024 && height > 1024) {
                int escalar = (int) Math.pow(2.0d, (double) ((int) Math.ceil(Math.log(1024.0d / ((double) Math.max(height, width))) / Math.log(0.5d))));
                input = ctx.getContentResolver().openInputStream(u);
                opts = new BitmapFactory.Options();
                opts.inSampleSize = escalar;
                bmp = BitmapFactory.decodeStream(input, null, opts);
                if (input != null) {
                    input.close();
                }
                // Width and height are read again because the sampled decode changed the
                // dimensions that the crop uses.
                width = bmp.getWidth();
                height = bmp.getHeight();
            }
            int x;
            int y;
            // Crops along the longer axis. For example, 750x500 gives x=125, y=0 and a 500x500
            // square. In the else branch width is already the shorter side, so width is the
            // square's side in both cases.
            if (width > height) {
                x = (width - height) / 2;
                y = 0;
                width = height;
            } else {
                x = 0;
                y = (height - width) / 2;
            }
            return Bitmap.createBitmap(bmp, x, y, width, width);
        }
        return null;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The varargs are cast to String[]; datos[0] fills the URL placeholder and datos[1] is the
        // image URI string, which may be null or empty.
        String[] datos = (String[]) params;
        Context context = this.activity;
        ApiResponse obRestServiceResult = null;
        String url = "";
        HttpURLConnection connection = null;
        // Any other argument count skips the request and passes the default response to
        // handleResponse.
        if (datos.length == 2) {
            try {
                url = ApiUrlProvider.getSecureBaseUrl() + context.getString(R.string.url_put_datos_registro_editar_avatar, new Object[]{datos[0]});
                // The URL passes through ServerSettings.resolve before opening, and the connection
                // is wrapped by Firebase Performance instrumentation.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServerSettings.resolve(url)).openConnection());
                connection.setRequestMethod("PUT");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                // Both read and connect timeouts are 120000 ms, two minutes.
                connection.setReadTimeout(120000);
                connection.setConnectTimeout(120000);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("ENCTYPE", "multipart/form-data");
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=gc0p4Jq0M2Yt08jU534c0p");
                // Accept-Language carries the display name of the device locale's language rather
                // than a language tag.
                connection.setRequestProperty("Accept-Language", Locale.getDefault().getDisplayLanguage());
                OutputStream outputStream = connection.getOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
                dataOutputStream.writeBytes("");
                // The only form field is the stored session token; a null name or value is written
                // as an empty string.
                HashMap<String, String> formFields = new HashMap<>();
                UERegistroManager.getInstance();
                formFields.put("token", UERegistroManager.getToken(context));
                String valorCampo;
                for (String nombreCampo : formFields.keySet()) {
                    valorCampo = formFields.get(nombreCampo);
                    if (nombreCampo == null) {
                        nombreCampo = "";
                    }
                    if (valorCampo == null) {
                        valorCampo = "";
                    }
                    dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + nombreCampo + "\"\r\n");
                    dataOutputStream.writeBytes("\r\n");
                    dataOutputStream.writeBytes(valorCampo);
                    dataOutputStream.writeBytes("\r\n");
                    dataOutputStream.writeBytes("");
                }
                String imagen = datos[1];
                // With no image, an avatar part is sent with an empty filename (or the text
                // "null") and no content.
                if (imagen == null || imagen.equals("")) {
                    dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"avatar\";filename=\"" + imagen + "\"\r\n");
                    dataOutputStream.writeBytes("\r\n");
                } else {
                    Log.v("PP_CORE", "Enviando tu nueva imagen de perfil...");
                    dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"avatar\";filename=\"avatar.jpeg\"\r\n");
                    dataOutputStream.writeBytes("Content-Type: image/jpeg\r\n");
                    dataOutputStream.writeBytes("\r\n");
                    // The picked image is decoded, square-cropped and compressed as JPEG at
                    // quality 75 straight into the request body. If decoding returns null, the
                    // part is sent with no image bytes.
                    Bitmap bitmap = loadSquareBitmap(context, Uri.parse(imagen));
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, dataOutputStream);
                    }
                    dataOutputStream.writeBytes("\r\n");
                }
                dataOutputStream.writeBytes("");
                dataOutputStream.flush();
                dataOutputStream.close();
                // The response is read only after the body stream is closed. A returned token
                // replaces the stored one under pref_registro_token in UERegistroPreferences.
                obRestServiceResult = SdkUtils.parseResponseStream(connection.getInputStream());
                if (obRestServiceResult.token != null) {
                    SharedPreferences.Editor spEditor = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE).edit();
                    spEditor.putString("pref_registro_token", obRestServiceResult.token);
                    spEditor.apply();
                    Log.v("UERegistro", "Token recibido");
                } else {
                    Log.e("UERegistro", "datos Usuarios personales avatar No se ha recibido ningun token para estar logado...");
                }
            } catch (Exception e) {
                Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            } finally {
                // Runs on both success and failure, so the connection is always released.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return handleResponse(obRestServiceResult);
        }
        obRestServiceResult = BaseRegistroTask.defaultResponse();
        return handleResponse(obRestServiceResult);
    }

    @Override
    public final void onPostExecute(Object result) {
        ApiResponse response = (ApiResponse) result;
        // finishTask runs before any result handling, whichever branch follows.
        super.finishTask();
        RegistroActivity registroActivity = this.activity;
        ModalDialog modalDialog;
        // Status OK saves the returned personal data and pops one back-stack entry. A null
        // response or any status other than NOK shows the generic error dialog, and NOK shows the
        // server's own description.
        if (response != null && "OK".equals(response.status)) {
            SdkUtils.saveUserPersonalData(registroActivity, response);
            registroActivity.getSupportFragmentManager().popBackStack();
        } else if (response == null || !"NOK".equals(response.status)) {
            modalDialog = new ModalDialog(registroActivity);
            modalDialog.setTitleText(registroActivity.getResources().getString(R.string.mensaje_titulo_error_generico));
            modalDialog.setBodyText(registroActivity.getResources().getString(R.string.mensaje_error_generico));
            modalDialog.show();
        } else {
            modalDialog = new ModalDialog(registroActivity);
            modalDialog.setTitleText("Aviso de error");
            try {
                String descripcion = response.data.getString("descripcion");
                // Code 401 keeps the server description even when it is empty and attaches a
                // listener that acts when the dialog is dismissed. Other codes fall back to a
                // fixed message when the description is empty.
                if (response.data.getInt("codigo") != 401) {
                    if (TextUtils.isEmpty(descripcion)) {
                        descripcion = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                    }
                } else {
                    modalDialog.setOnDismissListener(new DismissFinishListener(this, 0));
                }
                modalDialog.setBodyText(descripcion);
            } catch (Exception exc) {
                Log.e("UERegistro", "Error al parsear la respuesta de la edición de la password");
            }
            modalDialog.show();
        }
    }
}
