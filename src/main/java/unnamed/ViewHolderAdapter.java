/*
 * Bundles many small callbacks and adapters into one class. kind records which role an instance
 * was built for, and target holds the object that role works on: Glide resources, an SVG input
 * stream, fragments, a spring interpolator or a long list. Each method casts target to the type it
 * needs, so an instance works only with the methods that match how it was built. readSvg is the
 * only method that reassigns target, swapping in buffered and GZIP streams before parsing and
 * closing whichever stream it ends with.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;

public final class ViewHolderAdapter implements com.bumptech.glide.load.model.ModelLoaderFactory, androidx.compose.animation.core.Animations, PredicateCallback, ResultCallback8, LoadCallback, com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper.CustomTabFallback {
    /**
     * Records the role of this instance. onSuccess branches on it (15 or anything else), and the
     * typed constructors set fixed kinds 6, 7 and 18.
     */
    public final int kind;
    /**
     * Role-specific object that each method casts to its own type, so a mismatched target fails
     * with ClassCastException.
     */
    public Object target;

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory subscriber) {
        // target must be Resources here. Resource models are delegated to the Uri-to-InputStream
        // loader that the MultiModelLoaderFactory builds.
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) this.target, subscriber.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public void onFailure3() {
        ((ResultsCalendarFragment) this.target).setEvents(new ArrayList());
    }

    /**
     * Removes hyphens before matching Android's Patterns.PHONE, so 600-123-456 is checked as
     * 600123456.
     */
    @Override
    public boolean matches2(UEInputLayout field) {
        Pattern compile = Patterns.PHONE;
        String text = field.getText();
        if (compile.matcher(String.valueOf(text != null ? StringsKt.replace(text, "-", "", false) : null)).matches()) {
            return true;
        }
        // On a mismatch the field shows the error message held by the UEEditMobileLayout in
        // target.
        field.setError(((UEEditMobileLayout) this.target).errorMessage);
        return false;
    }

    public Pair2 readSvg() {
        if (this.target != null) {
            Pair2 parse;
            try {
                SvgHandler handler = new SvgHandler();
                handler.state = null;
                // mark and reset below need a stream that supports marking, so any other stream is
                // first wrapped in a BufferedInputStream.
                if (!((InputStream) this.target).markSupported()) {
                    this.target = new BufferedInputStream((InputStream) this.target);
                }
                try {
                    ((InputStream) this.target).mark(4);
                    byte[] bArr = new byte[2];
                    int bytesRead = ((InputStream) this.target).read(bArr, 0, 2);
                    // Because + binds before &, the mask applies to the whole sum. For bytes 0x1f
                    // and 0x8b the sign-extended sum is 31 + (-117 << 8) = -29921, which masks to
                    // 35615.
                    int magic = 0xffff & bArr[0] + (bArr[1] << 8);
                    ((InputStream) this.target).reset();
                    // 35615 is the GZIP magic number
                    if (bytesRead == 2 && magic == 35615) {
                        this.target = new GZIPInputStream((InputStream) this.target);
                    }
                } catch (IOException e) {
                    throw new SvgParseException(e);
                }
                parse = SvgReader.parse(new InputSource((InputStream) this.target), handler);
            } catch (Throwable e) {
                // Any failure, including the SvgParseException from the peek, closes the current
                // stream before rethrowing. A failed close is only logged, so the original error
                // is the one that propagates.
                try {
                    ((InputStream) this.target).close();
                } catch (IOException e1) {
                    Log.e("SVGAndroid", "Error closing SVG input stream.", e1);
                }
                throw e;
            }
            // On success the stream is closed too. A failed close is logged and the parsed result
            // is still returned.
            try {
                ((InputStream) this.target).close();
                return parse;
            } catch (IOException e) {
                Log.e("SVGAndroid", "Error closing SVG input stream.", e);
                return parse;
            }
        }
        // Reached when target is null, as it is for kinds built through the int-only constructor
        // other than 5 and 17.
        SwitchAdapter.throwIllegalState("SVG input not specified. Call one of the readFrom...() methods first.");
        return null;
    }

    @Override
    public androidx.compose.animation.core.FloatAnimationSpec get(int position) {
        // Returns the single interpolator in target for every position.
        return (SpringInterpolator) this.target;
    }

    @Override
    public void onError(String error) {
        // Errors deliver null, the same result as a response without usable data.
        Logger3.log("onError: ", error, "RegistroActivity");
        ((DataCallback) this.target).deliver(null);
    }

    @Override
    public void onSuccess(String response) {
        switch (this.kind) {
            // Kind 15 reads JSON, and any other kind treats target as a ResultsCalendarFragment.
            case 15:
                DataCallback callback = (DataCallback) this.target;
                Logger3.log("onSuccess: ", response, "RegistroActivity");
                try {
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    if (data != null) {
                        JSONObject extraData = data.optJSONObject("datosAdicionales");
                        // Delivers the datosAdicionales object as JSON text. A missing data
                        // object, a missing datosAdicionales or a JSONException each deliver null
                        // instead.
                        if (extraData != null && !TextUtils.isEmpty(extraData.toString())) {
                            callback.deliver(extraData.toString());
                        } else {
                            callback.deliver(null);
                        }
                    } else {
                        callback.deliver(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.deliver(null);
                }
                break;
            default:
                ResultsCalendarFragment resultsCalendarFragment = (ResultsCalendarFragment) this.target;
                // Parsing starts only while the fragment is added and has a non-empty events list;
                // otherwise the response is dropped.
                if (resultsCalendarFragment.isAdded() && resultsCalendarFragment.events != null && !resultsCalendarFragment.events.isEmpty()) {
                    new ParseEventsTask(resultsCalendarFragment.requireContext(), resultsCalendarFragment.events, new CalendarEventsDelivery(resultsCalendarFragment)).start(response); // start(): executeOnExecutor on the shared THREAD_POOL_EXECUTOR
                    break;
                }
                break;
        }
    }

    @Override
    public void openUri(Activity activity, Uri uri) {
        // Falls back to a plain ACTION_VIEW intent for the URI, started from the CmsListFragment2
        // in target.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        ((CmsListFragment2) this.target).startActivity(intent);
    }

    /**
     * The Custom Tabs service action looked for before falling back to openUri, as in the other
     * CustomTabFallback implementations (AlbumDetailFragment, NoticiaDetailFragment).
     */
    @Override
    public String getCustomAction() {
        return "android.support.customtabs.action.CustomTabsService";
    }

    public ViewHolderAdapter(WebView webView, TypedHelper typedHelper) {
        this.kind = 18;
        // checkArgument throws IllegalArgumentException("WebView is null") for a null view, so
        // kind 18 never has a null target.
        com.google.common.base.Preconditions.checkArgument(webView != null, "WebView is null");
        this.target = webView;
    }

    public ViewHolderAdapter(View view) {
        this.kind = 7;
        // On API 30 and above the keyboard controller wraps the view. Older versions get a
        // CallbackDispatcher3 built from 15 and the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            androidx.core.view.SoftwareKeyboardControllerCompat insetsHelper = new androidx.core.view.SoftwareKeyboardControllerCompat(view);
            this.target = insetsHelper;
        } else {
            this.target = new CallbackDispatcher3(15, view);
        }
    }

    /**
     * The caller must pass a target of the type that the methods used with this kind cast to.
     */
    public ViewHolderAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kinds 5 and 17 get a fresh LinkedHashMap or a SpringInterpolator(0.01f). Any other kind
     * leaves target null.
     */
    public ViewHolderAdapter(int element) {
        this.kind = element;
        switch (element) {
            case 5:
                this.target = new LinkedHashMap();
                return;
            case 17:
                this.target = new SpringInterpolator(0.01f);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 6. A null array gives an empty list with capacity 16; otherwise the list is sized to
     * values.length.
     */
    public ViewHolderAdapter(long[] values) {
        this.kind = 6;
        if (values != null) {
            // androidx.collection's own list (mutableLongListOf): addAll copies the values.
            androidx.collection.MutableLongList list = new androidx.collection.MutableLongList(values.length);
            list.addAll(values);
            this.target = list;
        } else {
            this.target = new androidx.collection.MutableLongList(16);
        }
    }
}
