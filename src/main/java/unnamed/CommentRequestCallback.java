/*
 * Handles the two outcomes of a comment request on the comments screen, with mode choosing what
 * each callback does. In onStateChanged, mode 1 stores any Set-Cookie values in a static field of
 * ComentariosDetailActivity and appends that field to the activity's cookie. It then loads a new
 * captcha image with a one-off Picasso instance and swaps the comment form for the captcha form.
 * Any other mode resets both forms, shows the success view and sends an analytics event. In
 * onRelease, mode 2 shows the captcha error state, and any other mode posts an error message to
 * the activity's handler and tracks an error event.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public final class CommentRequestCallback implements PlayerListener3 {
    /**
     * Selects the branch in both callbacks: 1 takes the captcha path in onStateChanged, 2 takes
     * the captcha-error path in onRelease, and every other value takes the remaining branch of
     * each method.
     */
    public final int mode;

    public final ComentariosDetailActivity activity;

    public CommentRequestCallback(ComentariosDetailActivity activity,
                                  int variant) {
        this.activity = activity;
        this.mode = variant;

    }

    @Override
    public final void onStateChanged(HttpResult state) {
        ComentariosDetailActivity activity;

        activity = this.activity;

        String captchaUrl,
                cookies;
        List cookieList;
        if (mode == 1) {
            // The header map is used through raw casts, and the Set-Cookie values are joined with
            // "; ", so the values a=1 and b=2 become "a=1; b=2"; when the header is absent or its
            // list is empty, the static value from an earlier response is left as it was.
            if (state.headers != null && ((Map) state.headers).containsKey("Set-Cookie") && (cookieList = (List) ((Map) state.headers).get("Set-Cookie")) != null && cookieList.size() > 0) {
                ComentariosDetailActivity.commentsTitle = TextUtils.join("; ", cookieList);
            }

            // The static value is appended even when this response set none, so a value kept from
            // an earlier call is added to the activity's cookie again.
            if (!TextUtils.isEmpty(ComentariosDetailActivity.commentsTitle)) {
                activity.cookie += ComentariosDetailActivity.commentsTitle;
            }
            // The query is the current time in whole seconds (5,999 ms gives 5), so the URL
            // changes once per second.
            captchaUrl = ServerSettings.resolve("https://www.newsdaily.example/servicios/noticias/scroll/comentarios/comunidad/captcha.jpg?" + String.valueOf(System.currentTimeMillis() / 1000));
            // A new client and a new Picasso are built for every captcha load, and the interceptor
            // is given this callback.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CookieStoringInterceptor(this)).build();
            Picasso.Builder loader = new Picasso.Builder(activity.getApplicationContext());
            OkHttp3Downloader downloader = new OkHttp3Downloader(client);
            // A fresh builder has no downloader yet, so downloader() does not throw
            // "Downloader already set." here.
            loader.downloader(downloader);
            final Picasso picasso = loader.build();
            // Both callbacks shut the one-off Picasso down once its single load ends, on success
            // or failure, so the instance does not outlive this request.
            picasso.load(captchaUrl).into(activity.captchaImage, new Callback() {
                @Override
                public void onSuccess() {
                    picasso.shutdown();
                }

                @Override
                public void onError(Exception e) {
                    picasso.shutdown();
                }
            });
            // The flag 1 passed to showSoftInput is
            // SHOW_IMPLICIT.
            activity.captchaView.setVisibility(View.VISIBLE);
            activity.captchaErrorView.setVisibility(View.GONE);
            activity.captchaEditText.setBackgroundResource(R.drawable.edittext_border);
            // Focus is requested before showSoftInput so that the keyboard opens for the captcha
            // field.
            activity.captchaEditText.requestFocus();
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.captchaEditText, 1);
            activity.commentView.setVisibility(View.GONE);
            // Returning here stops the captcha path from running the success steps below.
            return;
        }

        cookies = ComentariosDetailActivity.commentsTitle;
        activity.updateCookie();
        // Both inputs are cleared so that the next comment starts from empty fields.
        activity.commentEditText.setText("");
        activity.captchaEditText.setText("");
        activity.successView.setVisibility(View.VISIBLE);

        View currentFocus = activity.getCurrentFocus();
        // hideKeyboard gets the focused view, or a new View that is not attached to anything when
        // nothing has focus, so it never receives null.
        ColorUtils2.hideKeyboard(activity, currentFocus == null ? new View(activity) : currentFocus);
        activity.captchaView.setVisibility(View.GONE);
        activity.captchaErrorView.setVisibility(View.GONE);
        activity.captchaProgress.setVisibility(View.GONE);
        activity.captchaEditText.setBackgroundResource(R.drawable.edittext_border);

        // captchaUrl is reused here to hold the activity's commentsId, which the analytics event
        // sends under the key noticia.
        captchaUrl = activity.commentsId;
        HashMap analyticsParams = AnalyticsTracker.productConversionParams;
        HashMap<String, Object> eventParams = new HashMap<String, Object>();
        eventParams.put("noticia", captchaUrl);
        AnalyticsTracker.sendAnalyticsEvent(activity, "enviarComentario", eventParams, false);

    }

    @Override
    public final void onRelease() {
        ComentariosDetailActivity activity;
        Message errorMessage;

        activity = this.activity;
        // Mode 2 keeps the captcha form on screen and marks it: the error view is shown, the
        // progress view is hidden and the input gets the error border.
        if (this.mode == 2) {
            activity.captchaErrorView.setVisibility(View.VISIBLE);
            activity.captchaProgress.setVisibility(View.GONE);
            activity.captchaEditText.setBackgroundResource(R.drawable.edittext_border_error);
        } else {
            // Any other mode sends a plain Message whose obj is the fixed user-facing error text
            // and whose what stays 0, leaves its display to the activity's handler, and then
            // tracks errorComentarios.
            errorMessage = new Message();
            errorMessage.obj = "Ooops algo a salido mal, int\u00e9ntelo de nuevo m\u00e1s tarde";
            activity.handler.sendMessage(errorMessage);
            AnalyticsTracker.trackEvent(activity, "errorComentarios");
        }
    }
}
