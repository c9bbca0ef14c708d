/*
 * A single class that serves many unrelated roles. The int kind, fixed at construction, decides
 * what the two untyped slots primary and secondary hold: a task state and its scheduled future,
 * colors and their stop positions, a linked multimap head and a map, or a wrapped listener and a
 * Context. Each method casts those slots to the types its own role expects, so calling it on an
 * instance built for another role fails with a ClassCastException or NullPointerException. The
 * tracker callbacks record the outcome in shared preferences and forward it to an optional wrapped
 * listener. On failure they schedule a unique background retry worker, and on success they cancel
 * it.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;

import kotlin.jvm.functions.Function2;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.gi.elmundo.main.R;
import com.beltara.hoood.util.BeltaraPendingDataWorker;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import io.grpc.Status;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

public class HtmlSerializer implements LoadListener, com.beltara.hoood.transport.BeltaraResponseCallback, PlayerController {
    /**
     * Set once by each constructor, but only toString branches on it; the other methods trust the
     * caller to use an instance of the right role.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * The switch has only a default branch, so every kind passed here gets a LinkedEntry sentinel
     * head and an empty HashMap, which is the layout the kind 16 toString walks.
     */
    public HtmlSerializer(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap<>();
                break;
        }
    }

    /**
     * The three-argument constructor takes secondary before primary, so the template ends up in
     * secondary and the byte form of its type URL ends up in primary.
     */
    public static HtmlSerializer create(com.google.crypto.tink.proto.KeyTemplate data) {
        return new HtmlSerializer(0, data, com.google.crypto.tink.internal.Util.toBytesFromPrintableAscii(data.getTypeUrl()));
    }

    /**
     * A cancelled task counts as not done, as does a running one; only a task that is neither
     * running nor cancelled reports true.
     */
    public boolean isDone() {
        TaskState state = (TaskState)this.primary;
        return !state.running && !state.cancelled;
    }

    @Override
    public void onSuccess(String oAuthToken) {
        // The fragment may have been detached while the token request was in flight, so the page
        // task starts only while it is still added; the token and the map in secondary go to that
        // task.
        Fragment fragment = (RankingsFragment)this.primary;
        if (fragment.isAdded()) {
            new PageTask(new ServiceHub((RankingsFragment)fragment, (HashMap)this.secondary)).execute(new String[]{oAuthToken});
        }
    }

    @Override
    public void onFailure2(com.android.volley.VolleyError post) {
        ((RankingsFragment)this.primary).showError();
    }

    /**
     * The flag is set before the future is cancelled, and cancel(false) does not interrupt a run
     * already in progress. That run can therefore check the flag, and isDone returns false from
     * then on.
     */
    public void cancelFuture() {
        ((TaskState)this.primary).cancelled = true;
        ((ScheduledFuture)this.secondary).cancel(false);
    }

    @Override
    public void onFailure(Exception e) {
        Objects.toString(e);
        // The preferences may be unavailable, so recording the failure flag is skipped when they
        // are null; forwarding and worker scheduling still happen.
        SharedPreferences preferences = com.beltara.hoood.BeltaraPrefManager.getPreferences();
        if (preferences != null) {
            ErrorLogger2.putBoolean(preferences, "beltara_tracker_success", false);
        }
        e.printStackTrace();
        com.beltara.hoood.transport.BeltaraResponseCallback listener = (com.beltara.hoood.transport.BeltaraResponseCallback)this.primary;
        if (listener != null) {
            listener.onFailure(e);
        }
        Context context = (Context)this.secondary;
        // Same work as BeltaraRequest.enqueueDataWorker: a one-time worker needing a connected network,
        // unique name "beltara_data_worker", REPLACE policy.
        androidx.work.Constraints constraints = new androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build();
        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(BeltaraPendingDataWorker.class).setConstraints(constraints).build();
        // With REPLACE, repeated failures keep only one pending worker under this name instead of
        // queueing several, and the worker runs only once a connected network exists.
        androidx.work.WorkManager.getInstance(context).enqueueUniqueWork("beltara_data_worker", androidx.work.ExistingWorkPolicy.REPLACE, request);
    }

    @Override
    public void onResponse(int responseCode, String message) {
        // Success counterpart of onFailure: it flips the flag to true, forwards to the wrapped
        // listener, then cancels any retry worker queued by an earlier failure so it does not run
        // needlessly.
        SharedPreferences preferences = com.beltara.hoood.BeltaraPrefManager.getPreferences();
        if (preferences != null) {
            ErrorLogger2.putBoolean(preferences, "beltara_tracker_success", true);
        }
        com.beltara.hoood.transport.BeltaraResponseCallback listener = (com.beltara.hoood.transport.BeltaraResponseCallback)this.primary;
        if (listener != null) {
            listener.onResponse(responseCode, message);
        }
        androidx.work.WorkManager.getInstance(((Context)this.secondary).getApplicationContext()).cancelUniqueWork("beltara_data_worker");
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // The entries form a ring that starts and ends at the sentinel head, printed as key
            // and value count. For example, entries a with two values and b with null values give
            // "LinkedMultimap( {a:2}, {b:0} )". If head.next is the head itself, only the brackets
            // with two spaces are printed.
            case 16: {
                StringBuilder result = new StringBuilder("LinkedMultimap( ");
                LinkedEntry head = (LinkedEntry)this.primary;
                LinkedEntry entry = head.next;
                while (!kotlin.jvm.internal.Intrinsics.areEqual(entry, head)) {
                    result.append('{');
                    result.append(entry.key);
                    result.append(':');
                    ArrayList values = entry.values;
                    result.append(values == null ? 0 : values.size());
                    result.append('}');
                    entry = entry.next;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(entry, head)) {
                        result.append(", ");
                    }
                }
                return result.append(" )").toString();
            }
        }
        return super.toString();
    }

    /**
     * Indent strings are cached by level: level 0 is empty and each deeper level adds one tab.
     * With an empty cache, level 2 appends "", "\t" and "\t\t" and returns "\t\t". Being
     * synchronized keeps concurrent callers from appending the same level twice. A negative level
     * throws an IndexOutOfBoundsException.
     */
    public synchronized String getIndent(int level) {
        ArrayList indents = (ArrayList)this.secondary;
        int size = indents.size();
        if (size <= level) {
            String indent;
            if (size == 0) {
                indent = null;
            } else {
                indent = (String)indents.get(size - 1);
            }
            for (; size <= level; size++) {
                if (indent == null) {
                    indent = "";
                } else {
                    indent = indent + "\t";
                }
                indents.add(indent);
            }
        }
        return (String)indents.get(level);
    }

    /**
     * The boolean is ignored; it only separates this signature from the three-argument one, whose
     * slot order is reversed.
     */
    public HtmlSerializer(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both slots stay null, so any method that casts them will fail until they are set.
     */
    public HtmlSerializer(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 5 (a video cell's lifecycle controller): the screen holding the cell is gone, so its
     * playback tracking stops with the time actually watched, under the cell's resolved video id.
     */
    @Override
    public void release() {
        ((DailymotionViewHolder) this.primary).trackStop(((DailymotionViewHolder) this.primary).videoId, false);
    }

    /**
     * Note the order: secondary comes before primary, unlike the four-argument constructor.
     */
    public HtmlSerializer(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public HtmlSerializer(EventDispatcher dispatcher) {
        this.kind = 21;
        // Wrapped in a synchronized map so that threads sharing this dispatcher entry can update
        // it without corrupting the map.
        this.secondary = Collections.synchronizedMap(new HashMap<>());
        this.primary = dispatcher;
    }

    public HtmlSerializer(Function2 descMethod) {
        this.kind = 3;
        this.primary = descMethod;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 9 holds either a view Animation in primary or an AnimatorSet in secondary; the other
     * slot stays null.
     */
    public HtmlSerializer(Animation animation) {
        this.kind = 9;
        this.primary = animation;
        this.secondary = null;
    }

    public HtmlSerializer(Animator animator) {
        this.kind = 9;
        this.primary = null;
        AnimatorSet set = new AnimatorSet();
        this.secondary = set;
        set.play(animator);
    }

    /**
     * The two lists become parallel arrays of colors and stop positions. A null element fails on
     * unboxing, and a second list shorter than the first throws an IndexOutOfBoundsException.
     */
    public HtmlSerializer(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 12;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[])this.primary)[i] = (Integer)arrayList.get(i);
            ((float[])this.secondary)[i] = ((Float)arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Two colors spread evenly, with stops at 0 and 1.
     */
    public HtmlSerializer(int startColor, int endColor) {
        this.kind = 12;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colors, with the center one at the halfway stop 0.5.
     */
    public HtmlSerializer(int startColor, int centerColor, int endColor) {
        this.kind = 12;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public HtmlSerializer(TaskState state, ScheduledFuture scheduledFuture) {
        this.kind = 24;
        this.primary = state;
        // The future is required, and a null one throws a NullPointerException mentioning "future"
        // before any assignment. The state is not checked, so a null state only fails later in
        // isDone or cancelFuture.
        com.google.common.base.Preconditions.checkNotNull(scheduledFuture, "future");
        this.secondary = scheduledFuture;
    }
}
