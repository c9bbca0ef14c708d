/*
 * Acts as a general callback holder: the int kind picks the behaviour, and the untyped primary and
 * secondary slots hold the objects that behaviour needs. Constructors fill the slots in different
 * layouts, one of them reversed, and each method casts the slots without checking, so the kind and
 * slot contents must match the method that will be called. The work covers parsing colour strings,
 * building a cache directory lazily, merging timestamped maps, handling network responses and
 * errors per kind, checking decode errors, and toggling list-item badges.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaPeriodId;

import com.android.volley.VolleyError;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;

public final class DispatchHolder2 implements ConnectionCallback, LoadListener, FunctionScope, Source3, Downsampler.DecodeCallbacks, ResultCallback8 {
    public static final Object bindLock;
    /**
     * Chooses the branch in onError, onSuccess(String), toString and the Context constructor; the
     * constructor and these methods read no other field to decide.
     */
    public final int kind;
    /**
     * What primary and secondary hold depends entirely on kind and on which interface method is
     * called, so both are cast at each use.
     */
    public Object primary;
    public Object secondary;

    static {
        bindLock = new Object();
    }

    public DispatchHolder2(int kind, Object first, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Only the signature of the boolean matters and its value is never read; first is stored in
     * secondary and second in primary, the reverse of the three-argument constructor.
     */
    public DispatchHolder2(int kind, Object first, Object second, boolean swapped) {
        this.kind = kind;
        secondary = first;
        primary = second;
    }

    /**
     * Leaves secondary null, so only behaviours that read primary alone suit this constructor.
     */
    public DispatchHolder2(int kind, Object object) {
        this.kind = kind;
        primary = object;
    }

    public DispatchHolder2(Context context, int type) {
        kind = type;
        // Kind 25 leaves primary null, which is the state getCacheDirectory expects before its
        // first call. Every other kind gets the direct executor (DirectExecutor.INSTANCE) that startMessagingService uses as
        // its executor.
        type = kind;
        if (type != 25) {
            secondary = context;
            primary = DirectExecutor.INSTANCE;
            return;
        }
        secondary = context;
        primary = null;
    }

    public DispatchHolder2(Activity activity) {
        kind = 6;
        secondary = activity;
        primary = new AppCodecHelper(21);
    }

    /**
     * Leaves both slots null.
     */
    public DispatchHolder2(int kind) {
        this.kind = kind;
    }

    /**
     * The unchecked cast to T lets a checked exception escape a method that does not declare it.
     * The RuntimeException return type only allows callers to write "throw rethrow(t)", and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Accepts "#" hex, "rgb(r,g,b)" and CSS colour names, and returns null instead of throwing for
     * null or unparseable input.
     */
    public static Integer parseColor(String string) {
        if (string == null) {
            return null;
        }
        if (string.startsWith("#")) {
            try {
                return Color.parseColor(string);
            } catch (IllegalArgumentException illegalArgumentException) {
                return null;
            }
        }
        if (!string.startsWith("rgb(") || !string.endsWith(")")) {
            // A named colour from the CSS colour table; an unknown name gives null.
            try {
                return com.google.android.exoplayer2.util.ColorParser.parseCssColor(string);
            } catch (IllegalArgumentException illegalArgumentException) {
                return null;
            }
        }
        // Strips "rgb(" and ")" and splits on commas without trimming, so a plain integer with a
        // space such as "rgb(1, 2, 3)" fails in Integer.parseInt and gives null. Components past
        // the third are ignored, and fewer than three give null through the array index exception.
        String[] components = string.substring(4, string.length() - 1).split(",");
        try {
            int red = parseColorComponent(components[0]);
            int green = parseColorComponent(components[1]);
            // Each component is masked to 8 bits and alpha is set to opaque, so "rgb(255,0,0)"
            // gives 0xFFFF0000, the same as "#FF0000" on the "#" path.
            return 0xFF000000 | parseColorComponent(components[2]) & 255 | ((red & 255) << 16 | (green & 255) << 8);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException exception) {
            return null;
        }
    }

    private final void noOp(String value) {}

    /**
     * A percentage is scaled to 0 to 255 and rounded, so "50%" gives 50/100*255 = 127.5, rounded
     * to 128. Nothing is clamped, so "300" returns 300, which the caller's mask turns into 44.
     */
    public static int parseColorComponent(String string) {
        if (string.endsWith("%")) {
            return Math.round(Float.parseFloat(string.substring(0, string.length() - 1)) / 100.0f * 255.0f);
        }
        return Integer.parseInt(string);
    }

    @Override
    public Object identity() {
        // The value in secondary serves as the merge identity; combine treats element values equal
        // to an element identity as absent.
        return (TimestampedValues) secondary;
    }

    /**
     * The first call builds a "volley" File under the app cache directory and stores it in
     * primary, and later calls return that same File. Only the path is made here; no directory is
     * created on disk.
     */
    public File getCacheDirectory() {
        File file = (File) primary;
        if (file == null) {
            file = new File(((Context) secondary).getCacheDir(), "volley");
            primary = file;
        }
        return file;
    }

    /** Reads a program association table and registers a reader for each program map PID. */
    @Override
    public Object combine(Object first, Object second) {
        TrackedKey merger = (TrackedKey) primary;
        TimestampedValues right = (TimestampedValues) second;
        TimestampedValues left = (TimestampedValues) first;
        Long leftCutoff = left.cutoff;
        Map leftEntries = left.entries;
        long cutoff = Long.MIN_VALUE;
        // The cutoff is the larger of the two cutoffs, or the only one present, or Long.MIN_VALUE
        // when neither side has one, which keeps every key. For example, left 5 and right 8 give
        // 8, so a key 3 is dropped and a key 9 is kept.
        if (leftCutoff != null || right.cutoff != null) {
            Long rightCutoff;
            if (leftCutoff == null && (rightCutoff = right.cutoff) != null) {
                cutoff = rightCutoff;
            } else if (leftCutoff != null && right.cutoff == null) {
                cutoff = leftCutoff;
            } else if (leftCutoff != null && right.cutoff != null) {
                cutoff = Math.max(leftCutoff.longValue(), right.cutoff.longValue());
            }
        }
        Iterable leftKeySet = (Iterable) leftEntries.keySet();
        LinkedHashSet leftKeys = new LinkedHashSet<>();
        for (Object key : leftKeySet) {
            if (((Number) key).longValue() >= cutoff) {
                leftKeys.add(key);
            }
        }
        Iterable rightKeySet = (Iterable) right.entries.keySet();
        Collection rightKeys = new LinkedHashSet<>();
        for (Object key : rightKeySet) {
            if (((Number) key).longValue() >= cutoff) {
                rightKeys.add(key);
            }
        }
        // The union keeps the order of the left keys, then adds right-only keys in right order,
        // and the LinkedHashMap below preserves that order.
        Iterable keys = kotlin.collections.CollectionsKt.union(leftKeys, rightKeys);
        Map merged = new LinkedHashMap<>();
        for (Number number : (Iterable<Number>) keys) {
            long longValue = number.longValue();
            FunctionScope elementMerger = merger.getElementMerger();
            // The lookup uses a boxed Long, so entries stored under another Number type such as
            // Integer are not found and fall back to the identity.
            Object leftValue = leftEntries.get(longValue);
            // A missing value on either side is replaced by the element identity, so the element
            // merger always receives two values.
            if (leftValue == null) {
                leftValue = merger.getElementMerger().identity();
            }
            Object rightValue = right.entries.get(longValue);
            if (rightValue == null) {
                rightValue = merger.getElementMerger().identity();
            }
            Object value = elementMerger.combine(leftValue, rightValue);
            // Merged results equal to the identity are dropped, so the output map holds only
            // entries that carry information.
            if (!value.equals(merger.getElementMerger().identity())) {
                merged.put(longValue, value);
            }
        }
        return new TimestampedValues(cutoff, merged);
    }

    @Override
    public void onFailure2(VolleyError callback) {
        ((CmsItemDetailFragment2) primary).handleFailure((String) secondary);
    }

    @Override
    public void onObtainBounds() {
        // Holds the stream's own monitor while the mark limit is changed.
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) secondary;
        synchronized (stream) {
            stream.fixMarkLimit();
        }
    }

    /**
     * Kind 9 counts the failed section, so the last answer shows the loaded ones, and kind 22 ignores
     * errors. All other kinds report null to the entitlements callback.
     */
    @Override
    public void onError(String string) {
        switch (kind) {
            case 9:
                ForYouFragment fragment = (ForYouFragment) secondary;
                fragment.scrollPosition++;
                // The equality test fires the final display only once, when the counter reaches
                // the number of items; counts past that never match again.
                if (fragment.scrollPosition == fragment.getItems().size()) {
                    new SectionResultJob(fragment, null, 0, null, null).showData(fragment.getCache());
                }
                return;
            case 22:
                break;
            default:
                {
                    // Subscription checks that fail still complete, by reporting null so the
                    // caller is not left waiting.
                    Log.e("AppRegistroSocial", "SwG: check_entitlements onError: ".concat(string));
                    ((EntitlementCallback) primary).onResult(null);
                    break;
                }
        }
    }

    @Override
    public void onSuccess(String string) {
        int kind = this.kind;
        String productId = null;
        int i = 0;
        switch (kind) {
            case 9:
                {
                    String sectionId = ((com.gi.elmundo.main.database.room.entity.MySection) primary).getIdSection();
                    ForYouFragment fragment = (ForYouFragment) secondary;
                    NewsSectionSettings config = fragment.getCallback();
                    // With no settings object the row count falls back to 5, and a matching entry
                    // below can override it.
                    int count = config != null ? config.defaultCount : 5;
                    ParcelPairItem match;
                    // Finds the first item whose key equals the section id; StringUtils3.areEqual
                    // is used for the comparison, so null keys and ids are passed to it directly.
                    if (config != null) {
                        Iterator iterator = config.items.iterator();
                        while (true) {
                            Object item;
                            if (iterator.hasNext()) {
                                item = iterator.next();
                                if (!StringUtils3.areEqual(((ParcelPairItem) item).key, sectionId)) {
                                    continue;
                                }
                            } else {
                                item = null;
                            }
                            match = (ParcelPairItem) item;
                            break;
                        }
                    } else {
                        match = null;
                    }
                    // Repeats the same search, so a non-null match always gives a non-null found,
                    // and count takes its value. For example, items [("a",3),("b",7)] with id "b"
                    // give 7, and an unknown id keeps the default count.
                    if (match != null) {
                        Iterator iterator = config.items.iterator();
                        Object item;
                        do {
                            if (!iterator.hasNext()) {
                                item = null;
                                break;
                            }
                            item = iterator.next();
                        } while (!StringUtils3.areEqual(((ParcelPairItem) item).key, sectionId));
                        ParcelPairItem found = (ParcelPairItem) item;
                        if (found != null) {
                            count = found.value;
                        }
                    }
                    // A null section id becomes the empty key handed to the job.
                    String key = sectionId == null ? "" : sectionId;
                    kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    // The job runs in a new Main-dispatcher scope and receives the response body,
                    // the resolved count and the key.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SectionResultJob(fragment, string, count, key, null));
                    return;
                }
            case 14:
                {
                    Fragment fragment = (CmsItemDetailFragment2) primary;
                    String url = (String) secondary;
                    // getContext returns null once the fragment is detached, so the response is
                    // then dropped instead of parsed.
                    if (fragment.getContext() != null) {
                        new ParseCmsAsyncTask(new DetailParseCallback((CmsItemDetailFragment2) fragment), fragment.getContext(), string, url).start(new Void[0]);
                    }
                    return;
                }
            case 22:
                ((CmsListFragment2) ((MultiHolder) primary).secondary).loadNextPage((String) secondary, string);
                return;
            default:
                {
                    try {
                        JSONArray entitlements = new JSONObject(string).optJSONArray("entitlements");
                        if (entitlements != null && entitlements.length() > 0) {
                            int length = entitlements.length();
                            for (; i < length; i++) {
                                JSONObject entitlement = entitlements.optJSONObject(i);
                                // The token may come as a nested object or as a JSON string, and
                                // the string form is parsed again when optJSONObject returns null.
                                JSONObject token = entitlement.optJSONObject("subscriptionToken");
                                if (token == null) {
                                    token = new JSONObject(entitlement.optString("subscriptionToken"));
                                }
                                String orderId = token.optString("orderId");
                                // optString gives "" instead of null for a missing productId, so
                                // such an entitlement clears the stored subscription keys and the
                                // callback receives "" rather than null.
                                productId = token.optString("productId");
                                // Each entitlement rewrites the same preference keys, so the last
                                // one in the array decides what stays stored and which productId
                                // is reported.
                                SharedPreferences.Editor editor = android.preference.PreferenceManager.getDefaultSharedPreferences((Context) secondary).edit();
                                if (productId != null && productId.length() != 0) {
                                    editor.putString("pref_registro_suscr_SWG_product", productId);
                                    editor.putString("pref_registro_suscr_SWG_order_id", orderId);
                                } else {
                                    editor.remove("pref_registro_suscr_SWG_product");
                                    editor.remove("pref_registro_suscr_SWG_title");
                                    editor.remove("pref_registro_suscr_SWG_order_id");
                                }
                                editor.apply();
                            }
                        }
                    } catch (JSONException e) {
                        // After a JSON error the callback still runs with the productId read so
                        // far, which is null if the failure came before any token.
                        e.printStackTrace();
                    }
                    Log.d("AppRegistroSocial", "SwG: check_entitlements onSuccess");
                    ((EntitlementCallback) primary).onResult(productId);
                    return;
                }
        }
    }

    @Override
    public void onDecodeComplete(BitmapPool recycler, Bitmap bitmap) {
        try {
            // The stream in primary keeps the last IOException raised while reading. When one is
            // present, the decoded bitmap goes back to the pool so it can be reused, and then the
            // error is thrown through rethrow despite the callback signature.
            IOException error = ((ErrorTrackingInputStream) primary).lastError;
            if (error != null) {
                if (bitmap != null) {
                    recycler.put(bitmap);
                }
                throw error;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 10:
                // Kind 10 uses the string in secondary as its text, which is null if none was
                // given; other kinds use Object's default form.
                return (String) secondary;
            default:
                return super.toString();
        }
    }

    @Override
    public void onSuccess() {
        PortadillaItemHolder holder = (PortadillaItemHolder) primary;
        ImageView videoIcon = holder.iconView;
        View albumBadge = holder.albumIcon;
        ArticleItem article = (ArticleItem) secondary;
        // Video takes precedence over album. The type comparison ignores case, so "Album" also
        // shows the album badge, and null views are simply skipped.
        if (article.hasVideo()) {
            if (videoIcon != null) {
                videoIcon.setVisibility(View.VISIBLE);
            }
            if (albumBadge != null) {
                albumBadge.setVisibility(View.GONE);
                return;
            }
        } else if (StringsKt.equals(article.getType(), "album", true)) {
            if (videoIcon != null) {
                videoIcon.setVisibility(View.GONE);
            }
            if (albumBadge != null) {
                albumBadge.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (videoIcon != null) {
                videoIcon.setVisibility(View.GONE);
            }
            if (albumBadge != null) {
                albumBadge.setVisibility(View.GONE);
            }
        }
    }
}
