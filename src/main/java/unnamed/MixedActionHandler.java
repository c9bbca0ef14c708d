/*
 * One callback object serves several listener interfaces. Its behaviour is chosen by kind and by
 * three untyped slots, source, extra and holder, which each constructor fills differently. Every
 * callback casts these slots to the types its branch expects, so an instance must be built with
 * matching objects for the callbacks it will receive. The static helper appends encoded query
 * parameters to a URL, and the URL constructor keeps a header map in holder that addHeader fills.
 */
package unnamed;

import com.google.android.exoplayer2.util.ListenerSet;

import com.android.volley.VolleyError;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

public final class MixedActionHandler implements LoadListener, ResultCallback12, RequestCallback, ResultCallback8 {
    /**
     * kind 6 and kind 12 have their own branches in onFailure2 and onSuccess(String), and any
     * other value takes the default branch; the no-arg constructor sets 0 and the URL constructor
     * sets 4.
     */
    public final int kind;

    public Object source;

    public Object extra;

    public Object holder;

    public MixedActionHandler() {this.kind = 0; }

    /**
     * Values are URL-encoded as UTF-8 and null values become empty, but keys are appended as
     * given; parameter order follows the map's iteration order.
     */
    public static String buildQueryUrl(String url, HashMap<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        // The first element won't have the "&" at the beggining
        if (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            queryBuilder.append(param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            queryBuilder.append("&").append(param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }
        String query = queryBuilder.toString();
        // With an empty map the URL is returned unchanged.
        if (query.isEmpty()) {
            return url;
        }
        // For params {b="c d"}, "a" becomes "a?b=c+d", "a?x=1" becomes "a?x=1&b=c+d", and "a?x=1&"
        // becomes "a?x=1&b=c+d" without a doubled "&".
        if (url.contains("?")) {
            return url.concat(url.endsWith("&") ? query : "&".concat(query));
        }
        return url + "?" + query;
    }
    public Object getEntry() {
        return ((Pair2)this.source);
    }

    @Override
    public void onCancel() {
        // holder must be the fragment, source the ImageView and extra the CotosPerfil; the image
        // is hidden until a reload or the fallback drawable shows it.
        CotosFichaPerfilFragment fragment = ((CotosFichaPerfilFragment) this.holder);
        ImageView imageView = ((ImageView) this.source);
        imageView.setVisibility(View.INVISIBLE);
        CotosPerfil cotosPerfil = ((CotosPerfil) this.extra);
        if (cotosPerfil.getImgJpgMedium() != null) {
            String image = String.valueOf(cotosPerfil.getImgJpgMedium());
            SpanishTextUtils.loadImageWithDefault(fragment.getContext(), image, imageView, null, new HolderObject(1, imageView, fragment));
        } else {
            // requireNonNull throws if the fragment currently has no context.
            Drawable drawable = Objects.requireNonNull(fragment.getContext()).getDrawable(R.drawable.cotos_circle_red);
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure2(VolleyError callback){
        // For kind 6 the URL in extra is opened externally, but only while the fragment is
        // attached to an activity; the default branch expects an Intent in source, a
        // MultimediaVideo in extra and a Context in holder.
        switch (kind) {
            case 6:
                Fragment mAvisameGolFragment = ((LiveHeaderHolder) this.holder).fragment;
                if (mAvisameGolFragment.getActivity() != null) {
                    Utils.openExternally(mAvisameGolFragment.getActivity(), ((String) this.extra), null);
                }
                break;
            default:
                Intent intent = ((Intent) this.source);
                com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo sportEvent = ((com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo) this.extra);
                // For a video id "123" the title becomes "error-sin-titulo-123".
                intent.putExtra("arg_title", "error-sin-titulo" + "-" + sportEvent.getId());
                com.gi.elmundo.main.utils.Utils.playVideo(((Context) this.holder), intent, sportEvent.getId());
        }
    }

    @Override
    public void onError(String errorMessage) {
        // source must be the RegistroActivity; its loading indicator is hidden before the generic
        // error dialog is shown.
        RegistroActivity mRegistroActivity = (RegistroActivity)this.source;
        mRegistroActivity.hideLoading();
        String title = mRegistroActivity.getResources().getString(R.string.mensaje_titulo_error_generico);
        String message = mRegistroActivity.getResources().getString(R.string.mensaje_error_generico);
        ModalDialog dialog = new ModalDialog(mRegistroActivity);
        dialog.setTitleText(title);
        dialog.setBodyText(message);
        dialog.show();
    }

    @Override
    public void onSuccess(String source){
        switch (kind) {
            case 6:
                Fragment mAvisameGolFragment = ((LiveHeaderHolder) this.holder).fragment;
                // The comment id is the text between data-commentId=" and the next quote, so for
                // <div data-commentId="abc"> the split yields "abc">, and splitting on the quote
                // gives "abc".
                String[] urlStringArray = source.split("data-commentId=\"");
                if (urlStringArray.length > 1) {
                    String pageurl = urlStringArray[1];
                    String[] commentIdArray = pageurl.split("\"");
                    String commentId = commentIdArray[0];
                    if (mAvisameGolFragment.getActivity() != null) {
                        // An empty id, as from data-commentId="", falls back to opening the URL in
                        // extra.
                        if (!TextUtils.isEmpty(commentId)) {
                            SportEvent2 sportEvent = (SportEvent2) this.source;
                            Intent intentDetail = new Intent(mAvisameGolFragment.getActivity(), ComentariosDetailActivity.class);
                            // A match gets the subtitle "Local - Visitante" only when both teams
                            // are present, and otherwise has none; any other event uses its sport
                            // name.
                            if (sportEvent instanceof MatchDetails) {
                                MatchDetails matchDetails = (MatchDetails) sportEvent;
                                if (matchDetails.getLocal() != null && matchDetails.getVisitante() != null) {
                                    String subTitle = matchDetails.getLocal().getName() + " - " + matchDetails.getVisitante().getName();
                                    intentDetail.putExtra("toolbar_subtitle_key", subTitle);
                                }
                            } else {
                                intentDetail.putExtra("toolbar_subtitle_key", ((SportEvent2) this.source).getSportName());
                            }
                            intentDetail.putExtra("comments_id_key", commentId);
                            mAvisameGolFragment.startActivity(intentDetail);
                        } else {
                            Utils.openExternally(mAvisameGolFragment.getActivity(), ((String) this.extra), null);
                        }
                    }
                } else if (mAvisameGolFragment.getActivity() != null) {
                    Utils.openExternally(mAvisameGolFragment.getActivity(), ((String) this.extra), null);
                }
                break;
            case 12:
                // For kind 12 the response string is passed on to a kind-13 MultiTypeHandler4,
                // whose SessionDeleteCallback is built from the three slots.
                MultiTypeHandler4 task = new MultiTypeHandler4(13, new SessionDeleteCallback((RegistroActivity) this.source, (ResultCallback) this.extra, (ActiveSessionUi) this.holder));
                task.launchRequest(source);
                break;
            default:
                // The default branch hands the response to a RankingHelper that reports back
                // through a listener wrapping this handler.
                RankingHelper rankingTask = new RankingHelper(new LinkingPreferencesListener(this));
                rankingTask.execute(new String[]{ source });
        }
    }

    /**
     * holder must be the HashMap set by the URL constructor, or the cast or put fails.
     */
    public void addHeader(String key, String value) {
        ((HashMap) this.holder).put(key, value);
    }

    public MixedActionHandler(int kind, Object source, Object extra, Object holder) {this.kind = kind; this.source = source; this.extra = extra; this.holder = holder;}

    /**
     * The first argument goes to holder and the second to source, in the reverse of the four-slot
     * constructor's order.
     */
    public MixedActionHandler(Object o2, Comparable o1, Serializable serializable, int k) {this.kind = k; this.holder = o2; this.source = o1; this.extra = serializable;}

    /**
     * holder starts as an empty map that addHeader fills with request headers.
     */
    public MixedActionHandler(String url, HashMap queryParams) {this.kind = 4; this.source = url; this.extra = queryParams; this.holder = new HashMap();}

    @Override
    public void onSuccess(){
        ((ImageView) this.source).setVisibility(View.VISIBLE);
    }

}
