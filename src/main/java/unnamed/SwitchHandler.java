/*
 * Bundles many unrelated callback roles into one class: Glide asset loading and bitmap wrapping,
 * an HTTP/2 frame listener, Retrofit and Volley-style result handlers, analytics and ad logging,
 * and tag-filtered logging. Each instance stores an int kind and a single payload object. The
 * methods cast the payload to whatever type their role needs and switch on kind where one
 * interface method serves several roles. For HTTP/2, onSettingsRead installs a MultiTypeHandler as
 * the reader's callback. Most other frame methods refuse to run until that callback is in place,
 * so a settings frame has to arrive first.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.utils.MCResultsManager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http2.Http2Error;
import io.netty.handler.codec.http2.Http2Exception;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2FrameListener;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The interfaces share the one payload field, so an instance should only receive calls for the
 * role its constructor set up.
 */
public final class SwitchHandler implements com.bumptech.glide.load.model.ModelLoaderFactory, com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory, AppEventHandler, Transformer2, Source3, AnalyticsEventLogger, LoaderCallback, Http2FrameListener, Callback, LoadListener, ResultCallback8, EventCallback2, ConnectionCallback {
    /**
     * Chooses the branch in onFailure, onFailure2, onResponse, onError and onSuccess: kinds 17,
     * 18, 22, 25 and 28 have their own cases and any other value takes the default branch.
     */
    public final int kind;
    /**
     * Holds the object a method acts on; a payload of the wrong type fails with ClassCastException
     * at that method's cast.
     */
    public Object payload;

    private void discard(final String error) {
    }

    public void logMessage(final int n, final String anObject, final String s) {
        final HashSet set;
        // The payload is read as a set of tags; a null set turns tag filtering off.
        set = (HashSet)this.payload;
        // A message passes only if its level's ordinal is at least that of level 2. The tag set
        // filters only messages whose ordinal is not above 0. For example, with the set {"Net"},
        // an ordinal-0 message under tag "UI" is dropped and one under "Net" is kept, provided
        // ordinal 0 passes the first test.
        if (ErrorLogger2.ordinalOf(n) >= ErrorLogger2.ordinalOf(2)
                && (set == null || ErrorLogger2.ordinalOf(n) > 0 || set.contains(anObject))) {
            // Ordinals 3, 2, 1 and 0 go to Log.e, Log.w, Log.i and Log.d; any other ordinal that
            // got past the gate falls to the default branch.
            switch (ErrorLogger2.ordinalOf(n)) {
                default: {
                    ErrorLogger.throwIllegalState("Should not reach here!");
                    return;
                }
                case 3: {
                    Log.e(anObject, s);
                    return;
                }
                case 2: {
                    Log.w(anObject, s);
                    return;
                }
                case 1: {
                    Log.i(anObject, s);
                    return;
                }
                case 0: {
                    Log.d(anObject, s);
                }
            }
        }
    }

    /**
     * Ignores its argument and always writes the same debug line.
     */
    @Override
    public void onEvent(final String s) {
        Log.d("LOADING_INIT_CONF", "Error loading MASTER");
    }

    /**
     * The payload must be the main container activity: the initial load is finished first and the
     * content refreshed after it.
     */
    @Override
    public void onDone() {
        final MainContainerActivity mainContainerActivity;
        mainContainerActivity = (MainContainerActivity)this.payload;
        mainContainerActivity.finishInitialLoad();
        mainContainerActivity.refreshContent();
    }

    /**
     * Compares exact classes, so any callback that is not precisely a MultiTypeHandler, subclasses
     * included, is replaced by one bound to this reader before the settings are forwarded to it.
     */
    @Override
    public void onSettingsRead(final ChannelHandlerContext sink2, final Http2Settings settings) throws Http2Exception {
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        if (MultiTypeHandler.class != http2Reader.callback.getClass()) {
            http2Reader.callback = new MultiTypeHandler(0, http2Reader);
        }
        http2Reader.callback.onSettingsRead(sink2, settings);
    }

    /**
     * Gate for the frame methods below: it throws a PROTOCOL_ERROR connection error until
     * onSettingsRead has installed the MultiTypeHandler callback.
     */
    public void requireSettingsFrame() throws Http2Exception {
        if (MultiTypeHandler.class != ((Http2Reader)this.payload).callback.getClass()) {
            throw Http2Exception.connectionError(Http2Error.PROTOCOL_ERROR, "Received non-SETTINGS as first frame.");
        }
    }

    /**
     * With kind 18 the payload is a LoadCallback and the failure is reported without the error
     * itself; every other kind treats the payload as a lottery detail fragment.
     */
    @Override
    public void onFailure2(final VolleyError error) {
        switch (this.kind) {
            case 18: {
                LoadCallback fVar = (LoadCallback) payload;
                if (error.getMessage() != null) {
                    error.getMessage();
                }
                fVar.onFailure3();
                return;
            }
            default:
                ((LotteryDetailFragment) payload).showErrorState();
                return;
        }
    }

    /**
     * Passes this object as the fetcher factory, so the loader's fetchers come from buildFetcher
     * below; the factory argument is not used.
     */
    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory topicSubscriber) {
        return new com.bumptech.glide.load.model.AssetUriLoader((AssetManager)this.payload, this);
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    /**
     * Forwards the bundle unchanged as an event named "_ae" with origin "clx".
     */
    @Override
    public void logAdEvent(final Bundle bundle) {
        ((com.google.firebase.analytics.connector.AnalyticsConnector)this.payload).logEvent("clx", "_ae", bundle);
    }

    /**
     * The default branch expects a MultiTypeHolder2 whose target is a PurchaseTokenCallback, the
     * same as the default branch of onResponse.
     */
    @Override
    public void onFailure(final Call call, final Throwable t) {
        switch (this.kind) {
            case 17:
                // With kind 17, a failure with no message is reported with the throwable's
                // description.
                ((ResultCallback8) payload).onError(t.getMessage() != null ? t.getMessage() : String.valueOf(t));
                return;
            default:
                // Zero is Toast.LENGTH_SHORT.
                Toast.makeText(((PurchaseTokenCallback) ((MultiTypeHolder2) payload).target).context, "error conexión", 0).show();
                return;
        }
    }

    /**
     * Only kind 22 reacts; every other kind ignores the error.
     */
    @Override
    public void onError(final String s) {
        switch (this.kind) {
            case 22: {
                final RegisterFragment registerFragment = (RegisterFragment)this.payload;
                final androidx.fragment.app.DialogFragment loadingDialog = registerFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // If the error text does not parse into a response (null), a generic error is
                // shown; otherwise the parsed response is handled like any other register answer.
                final ApiResponse parseResponse = SdkUtils.parseResponse(s);
                if (parseResponse != null) {
                    registerFragment.handleRegisterResponse(parseResponse);
                } else {
                    ApiUrlProvider.showGenericError(registerFragment.getContext());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        switch(this.kind) {
            case 17: {
                final ResultCallback8 g;
                g = (ResultCallback8)this.payload;
                try {
                    // A missing body or a read failure lands in the catch and is reported as an
                    // error.
                    g.onSuccess(((ResponseBody) response.body()).string());
                } catch (final Exception ex) {
                    g.onError(ex.getMessage() != null ? ex.getMessage() : String.valueOf(ex));
                }
                return;
            }
            default: {
                final PurchaseTokenCallback purchaseTokenCallback;
                // Default branch: the answer to sending a purchase token.
                purchaseTokenCallback = (PurchaseTokenCallback) ((MultiTypeHolder2) this.payload).target;
                // The last-sent time is reset on every response, whether it succeeded or not.
                PurchaseManager.lastTokenSentMillis = 0L;
                final boolean successful = response.isSuccessful();
                // n = 1 means "store the order id as sent". A successful response keeps it at 1. A
                // failed one keeps it only in one case: the error body has code 400 and a message
                // containing one of the two phrases checked below.
                int n = 1;
                if (!successful) {
                    try {
                        String string = "";
                        if (response.errorBody() != null) {
                            string = response.errorBody().string();
                        }
                        if (!TextUtils.isEmpty((CharSequence)string)) {
                            Log.d("PurchaseManager", "onResponse: " + string);
                            final JSONObject jsonObject = new JSONObject(string);
                            final int optInt = jsonObject.optInt("code", 0);
                            final String s = jsonObject.optString("message");
                            // Example: {"code":400,"message":"Customer has already this
                            // subscription"} keeps n = 1, so the token is recorded as sent.
                            // {"code":500} sets n = 0.
                            if (optInt == 400 && !TextUtils.isEmpty((CharSequence)s)) {
                                if (!s.contains("Ya dispone de una") && !s.contains("Customer has already this subscription")) {
                                    n = 0;
                                }
                            }
                            else {
                                n = 0;
                            }
                            // A non-empty error body that sets n to 0 returns here, so the
                            // subscription refresh below is skipped.
                            if (n == 0) {
                                return;
                            }
                        }
                        else {
                            // An empty or missing error body sets n = 0 but does not return, so
                            // the subscriptions are still fetched; the same holds for the parse
                            // and read failures caught below.
                            n = 0;
                        }
                    }
                    catch (JSONException | IOException ex2) {
                        Log.d("PurchaseManager", "onResponse: " + ex2.getMessage());
                        n = 0;
                    }
                }
                if (n != 0) {
                    final Context context = purchaseTokenCallback.context;
                    String string2;
                    // Subscriptions and one-off purchases are recorded under different keys, and
                    // the stored value is the order id.
                    if (purchaseTokenCallback.isSubscription) {
                        string2 = "purchase_token_sent_consent";
                    } else {
                        string2 = "purchase_token_sent";
                    }
                    final String userId = purchaseTokenCallback.orderId;
                    if (context != null) {
                        // "<package>_preferences" is the file Android uses for default shared
                        // preferences. Mode 0 is MODE_PRIVATE, and apply() writes in the
                        // background. A null context skips the write.
                        final SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit();
                        edit.putString(string2, userId);
                        edit.apply();
                    }
                }
                // Reached on success and on every failure that did not return early above.
                UERegistroManager.getInstance().fetchSubscriptions(purchaseTokenCallback.context, null);
                return;
            }
        }
    }

    @Override
    public void onSuccess(final String s) {
        switch(this.kind) {
            // Kind 18 passes the body straight to the LoadCallback payload.
            case 18:
                ((LoadCallback)this.payload).onSuccess(s);
                return;
            case 22: {
                final RegisterFragment registerFragment;
                androidx.fragment.app.DialogFragment j;
                registerFragment = (RegisterFragment)this.payload;
                j = registerFragment.loadingDialog;
                if (j != null) {
                    j.dismiss();
                }
                final ApiResponse parseResponse;
                parseResponse = SdkUtils.parseResponse(s);
                // An unparseable answer is handled as a no-connection response, not as a generic
                // error.
                if (parseResponse == null) {
                    registerFragment.handleRegisterResponse(ApiUrlProvider.buildNoConnectionResponse(registerFragment.getContext()));
                }
                else if ("OK".equals(parseResponse.status)) {
                    // The first loading dialog was dismissed above; this one stays up during the
                    // registration post.
                    registerFragment.showLoadingDialog();
                    final String string2;
                    string2 = StringJoiner2.join(ApiUrlProvider.getSecureBaseUrl(), registerFragment.getString(R.string.url_post_registro_usuario));
                    final UEEditMailLayout emailLayout = registerFragment.emailLayout;
                    String password = null;
                    final String string;
                    if (emailLayout != null) {
                        string = emailLayout.getText();
                    }
                    else {
                        string = null;
                    }
                    final String portal = UERegistroManager.getInstance().portal;
                    final String userId = UERegistroManager.getInstance().userId;
                    final JSONObject requestBody = new JSONObject();
                    try {
                        final JSONArray jsonArray = new JSONArray();
                        final RadioGroup termsGroup = registerFragment.termsGroup;
                        // Each integer in the numbers_1_11 resource is added only when the "yes"
                        // button is checked; otherwise an empty array is sent.
                        if (termsGroup != null && termsGroup.getCheckedRadioButtonId() == R.id.ue_register__rb__yes) {
                            final int[] intArray = registerFragment.getResources().getIntArray(R.array.numbers_1_11);
                            for (final int value : intArray) {
                                jsonArray.put(value);
                            }
                        }
                        // With org.json, putting a null value removes the key, so a missing email
                        // layout means no "email" field is sent.
                        requestBody.put("email", (Object)string);
                        final UEEditPasswordLayout passwordLayout = registerFragment.passwordLayout;
                        if (passwordLayout != null) {
                            password = passwordLayout.getText();
                        }
                        // A missing password is sent as an empty string rather than left out.
                        requestBody.put("pass", (Object)(password == null ? "" : password));
                        // portal has to be a decimal integer string. NumberFormatException is not
                        // a JSONException, so the catch below does not handle it.
                        requestBody.put("portal", Integer.valueOf(portal).intValue());
                        requestBody.put("aceptaCondicionesLegales", true);
                        requestBody.put("aceptaEsMayorDeDieciseis", true);
                        requestBody.put("comunicacionesComerciales", (Object)jsonArray);
                        // Only for portal "2", and the value is the string "false", not a boolean.
                        if ("2".equals(UERegistroManager.getInstance().portal)) {
                            requestBody.put("aceptaSuscripcionMasMarca", (Object)"false");
                        }
                        // "csp" is added only for a non-empty user id, parsed as an int.
                        if (!TextUtils.isEmpty((CharSequence)userId)) {
                            userId.getClass();
                            requestBody.put("csp", Integer.parseInt(userId));
                        }
                    }
                    catch (JSONException ex) {
                        // On a JSON failure the dialog is closed, a generic error is shown, and no
                        // request is sent.
                        final androidx.fragment.app.DialogFragment loadingDialog = registerFragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ex.printStackTrace();
                        ApiUrlProvider.showGenericError(registerFragment.getContext());
                        return;
                    }
                    UERegistroManager.getInstance().getClass();
                    // Posts to the secure base URL joined with the registration path; the fragment
                    // and the entered email go to the ComponentBuilder that receives the answer.
                    UERegistroManager.httpClient.post(string2, requestBody, true, new ComponentBuilder(16, registerFragment, string, false));
                }
                else {
                    registerFragment.handleRegisterResponse(parseResponse);
                }
                return;
            }
            // Kind 25 hands the raw answer to a LotteryResultTask for the fragment.
            case 25: {
                final LotteryDetailFragment lotteryDetailFragment;
                lotteryDetailFragment = (LotteryDetailFragment)this.payload;
                new LotteryResultTask(lotteryDetailFragment).start(new String[] { s });
                return;
            }
            case 28: {
                // The draw-date service answer (JSON) for a shown draw: RankingHelper copies its extra
                // fields into the fragment's current draw and shows it again.
                new RankingHelper((LotteryDetailFragment)this.payload).start(new String[] { s });
                return;
            }
            default:
                try {
                    // Default branch: the payload is an MCResultsManager. Input such as
                    // {"competiciones":[{"id-competicion":"x","sustituciones":[{"original":"A","modificado":"B"}]}]}
                    // adds one DateName("x","A","B") to getNames().
                    final JSONArray optJSONArray = new JSONObject(s).optJSONArray("competiciones");
                    if (optJSONArray != null) {
                        final int length2 = optJSONArray.length();
                        for (int i = 0; i < length2; ++i) {
                            // Each array element has to be a JSON object, because optJSONObject
                            // returns null for anything else.
                            final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            // optString returns an empty string, not null, for a missing key, so
                            // the requireNonNull below passes.
                            final String optString = optJSONObject.optString("id-competicion");
                            final JSONArray optJSONArray2 = optJSONObject.optJSONArray("sustituciones");
                            if (optJSONArray2 != null) {
                                final int length3 = optJSONArray2.length();
                                for (int j = 0; j < length3; ++j) {
                                    final JSONObject optJSONObject2 = optJSONArray2.optJSONObject(j);
                                    final MCResultsManager.DateName substitution = new MCResultsManager.DateName(Objects.requireNonNull(optString), optJSONObject2.optString("original"), optJSONObject2.optString("modificado"));
                                    ((MCResultsManager)this.payload).getNames().add(substitution);
                                }
                            }
                        }
                    }
                }
                catch (JSONException e) {
                    // Malformed JSON is only logged, and entries added before the error stay in
                    // the list.
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Writes one debug line made from the ad slot's primary id and the two event strings.
     */
    @Override
    public void logAppEvent(final String s, final String s2) {
        final StringBuilder sb;
        sb = new StringBuilder();
        sb.append("onAppEvent: ");
        StringBuilderHelper.appendAll(sb, ((AdSlotConfig)this.payload).primaryId,
            " -> ('", s, "', '");
        sb.append(s2);
        sb.append("')");
        Log.d("BannerDFPView", sb.toString());
    }

    /**
     * Unknown and GOAWAY frames go to the reader itself, not to its callback, and skip the
     * settings check.
     */
    @Override
    public void onUnknownFrame(final ChannelHandlerContext sink2, final byte b, final int n, final Http2Flags flags, final ByteBuf nettyByteBuf) {
        ((Http2Reader)this.payload).onUnknownFrame(sink2, b, n, flags, nettyByteBuf);
    }

    /**
     * Called by the AssetUriLoader built above for each asset path it has to open.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(final AssetManager assetManager, final String s) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, s);
    }

    /**
     * Returns the callback's count of processed bytes, which Netty uses for flow control.
     */
    @Override
    public int onDataRead(final ChannelHandlerContext sink2, final int n, final ByteBuf nettyByteBuf, final int n2, final boolean b) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        return http2Reader.callback.onDataRead(sink2, n, nettyByteBuf, n2, b);
    }

    /**
     * Like every frame method below except onGoAwayRead: check the settings gate, then forward to
     * the reader's current callback.
     */
    @Override
    public void onPriorityRead(final ChannelHandlerContext sink2, final int n, final int n2, final short n3, final boolean b) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onPriorityRead(sink2, n, n2, n3, b);
    }

    @Override
    public void onRstStreamRead(final ChannelHandlerContext sink2, final int n, final long n2) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onRstStreamRead(sink2, n, n2);
    }

    @Override
    public void onSettingsAckRead(final ChannelHandlerContext sink2) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onSettingsAckRead(sink2);
    }

    @Override
    public void onWindowUpdateRead(final ChannelHandlerContext sink2, final int n, final int n2) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onWindowUpdateRead(sink2, n, n2);
    }

    @Override
    public void onGoAwayRead(final ChannelHandlerContext sink2, final int n, final long n2, final ByteBuf nettyByteBuf) throws Http2Exception {
        ((Http2Reader)this.payload).onGoAwayRead(sink2, n, n2, nettyByteBuf);
    }

    @Override
    public void onHeadersRead(final ChannelHandlerContext sink2, final int n, final Http2Headers headers, final int n2, final boolean b) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onHeadersRead(sink2, n, headers, n2, b);
    }

    @Override
    public void onPingRead(final ChannelHandlerContext sink2, final long n) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onPingRead(sink2, n);
    }

    @Override
    public void onPushPromiseRead(final ChannelHandlerContext sink2, final int n, final int n2, final Http2Headers headers, final int n3) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onPushPromiseRead(sink2, n, n2, headers, n3);
    }

    /**
     * A null resource gives null; otherwise the bitmap resource is wrapped with the payload
     * Resources.
     */
    @Override
    public com.bumptech.glide.load.engine.Resource transform(final com.bumptech.glide.load.engine.Resource value3, final com.bumptech.glide.load.Options options) {
        final Resources resources;
        resources = (Resources)this.payload;
        if (value3 == null) {
            return null;
        }
        return com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, value3);
    }

    @Override
    public void onHeadersRead(final ChannelHandlerContext sink2, final int n, final Http2Headers headers, final int n2, final short n3, final boolean b, final int n4, final boolean b2) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onHeadersRead(sink2, n, headers, n2, n3, b, n4, b2);
    }

    @Override
    public void onPingAckRead(final ChannelHandlerContext sink2, final long n) throws Http2Exception {
        this.requireSettingsFrame();
        final Http2Reader http2Reader;
        http2Reader = (Http2Reader)this.payload;
        http2Reader.callback.onPingAckRead(sink2, n);
    }

    /**
     * kind 2 starts with a zero counter for incrementCounter. Every other kind has no payload
     * until one is assigned.
     */
    public SwitchHandler(final int kind) {
        this.kind = kind;
        switch (kind) {
        	case 2:
        		this.payload = new AtomicLong();
        	break;

        	default:
        		payload = null;
        }
    }

    /**
     * The boolean is ignored and the payload stays null until assigned.
     */
    public SwitchHandler(final int kind, final boolean b) {
        this.kind = kind;
    }

    public SwitchHandler(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The no-argument success callback does nothing, whatever the kind.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked throwable can be thrown
     * without being declared; the return type only lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
