/*
 * Runs one of several actions, chosen by the int kind given at construction, on a target object
 * with a payload argument. Each kind casts target and payload to its own types. The actions are:
 * passing an exception or decoder counters to a listener, and merging a batch of events into
 * stored payloads. Others react to a game description string inside JuegoActivity, fill the "nw"
 * section of a JSON object with network signals, or hand off to static helpers. Nothing is
 * returned; results land in the target objects, storage or the JSON.
 */
package unnamed;


import com.gi.elmundo.main.utils.JuegosManager;
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType;
import com.gi.elmundo.main.datatypes.juegos.JuegoData;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.gi.elmundo.main.activities.JuegoActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import io.piano.android.cxense.model.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); values 2, 7, 10, 14, 15, 16 and 17 have their own cases and any
     * other value takes the default branch.
     */
    public final int kind;
    /**
     * Object the action works on; its expected type depends on kind, and a mismatch fails with
     * ClassCastException inside run().
     */
    public final Object target;
    /**
     * Argument for the action, such as an exception, an event array, a JSON object or a string,
     * also typed by kind.
     */
    public final Object payload;

    public DispatchRunnable2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        JuegoNavigationType option = null;
        // Set to 1 in case 14 only when ACCESS_NETWORK_STATE is granted.
        int hasPermission = 0;
        boolean z = true;
        switch (kind) {
            case 2:
                // Forwards the exception to the primary listener held by the target.
                DispatchHolder2 dispatchHolder2 = (DispatchHolder2) this.target;
                Exception exc = (Exception) this.payload;
                EventListener3 errorSink = (EventListener3) dispatchHolder2.primary;
                int i = com.google.android.exoplayer2.util.Util.SDK_INT;
                errorSink.onError(exc);
                break;
            case 7:
                CxenseEventQueue clickHandler = (CxenseEventQueue) this.target;
                Event[] eventArr = (Event[]) this.payload;
                CxenseEventQueue.Repository eventDispatcher = clickHandler.dispatcher;
                // getClass() only forces a NullPointerException when the dispatcher is null,
                // before any event is handled.
                eventDispatcher.getClass();
                // Each event is handled on its own: a failure is caught below, so later events in
                // the array are still processed.
                for (Event event : eventArr) {
                    try {
                        Iterator it = eventDispatcher.processors.iterator();
                        Object obj;
                        // first processor that accepts the event, or null
                        do {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                        } while (!((EventProcessor) obj).isSupported(event));
                        EventProcessor eventProcessor = (EventProcessor) obj;
                        // A null processor means none supports this event, and the event is
                        // dropped.
                        if (eventProcessor != null) {
                            String[] strArr = new String[2];
                            strArr[0] = String.valueOf(event.getMergeKey());
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            eventDispatcher.clock.getClass();
                            strArr[1] = String.valueOf(jCurrentTimeMillis2);
                            // Looks up stored payloads that are not yet sent, have the same merge
                            // key and carry a time no later than now, and keeps the first one, if
                            // any.
                            EventPayload eventState = (EventPayload) CollectionsKt.firstOrNull(eventDispatcher.query("isSent = 0 AND mergeKey = ? AND time <= ?", "1", strArr));
                            // A matching payload is updated with the event; otherwise the
                            // processor creates a new one. If the first of two events with the
                            // same merge key was stored as unsent, the second merges into it
                            // instead of starting a new payload.
                            EventPayload eventStateC = eventState != null ? eventProcessor.applyEvent(eventState, event) : eventProcessor.createPayload(event);
                            // A processor may return null, and then nothing is persisted.
                            if (eventStateC != null) {
                                eventDispatcher.persist(eventStateC);
                            }
                        }
                    } catch (Exception unused) {
                        // The Cxense SDK logs through Timber.
                        timber.log.Timber.e(unused);
                    }
                }
                // Only a null check on the callback; nothing is called on it.
                clickHandler.callback.getClass();
                break;
            case 10:
                // Here target is the game JSON string and payload is the activity that receives
                // it.
                String str = (String) this.target;
                JuegoActivity juegoActivity = (JuegoActivity) this.payload;
                int i4 = JuegoActivity.INITIAL_COUNT;
                // Parsed with the activity's menuItem; a null result leaves option null and so
                // takes the -1 path.
                JuegoData gameItem2ParseGameInfo = JuegosManager.INSTANCE.mapJsonToJuegoData(str, juegoActivity.menuItem);
                if (gameItem2ParseGameInfo != null) {
                    option = gameItem2ParseGameInfo.getType();
                }
                // -1 means no menu option could be parsed, and then nothing happens.
                // The map is indexed by ordinal; JuegoNavigationType has MainMenuOption's order.
                int iOrdinal = option == null ? -1 : ModeSwitchMap2.$EnumSwitchMapping$0[option.ordinal()];
                if (iOrdinal != -1) {
                    // Mapped value 1: if the game already loaded is ARCHIVO, viewMode switches to
                    // ARCHIVO before the extras are written, so the reload sees the new mode;
                    // otherwise viewMode is kept.
                    if (iOrdinal == 1) {
                        JuegoData gameItem2 = juegoActivity.juego;
                        if ((gameItem2 != null ? gameItem2.getType() : null) == JuegoNavigationType.ARCHIVO) {
                            juegoActivity.viewMode = ContentType.ARCHIVO;
                        }
                        ApiUrlProvider.putGameExtras(juegoActivity.getIntent(), gameItem2ParseGameInfo, juegoActivity.menuItem, juegoActivity.viewMode);
                        juegoActivity.loadJuegoFromIntent();
                    } else if (iOrdinal == 2) {
                        // Mapped value 2 writes the parsed game into the intent with the current
                        // viewMode and reloads, leaving viewMode as it is.
                        ApiUrlProvider.putGameExtras(juegoActivity.getIntent(), gameItem2ParseGameInfo, juegoActivity.menuItem, juegoActivity.viewMode);
                        juegoActivity.loadJuegoFromIntent();
                    } else if (iOrdinal != 3) {
                        // Any mapped value other than 1, 2 or 3 is treated as impossible.
                        Assertions.unreachable();
                    } else {
                        // Mapped value 3 closes the activity and reports result code 999 to its
                        // caller.
                        juegoActivity.setResult(999);
                        juegoActivity.finish();
                    }
                }
                break;
            case 14:
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.target;
                JSONObject jSONObject = (JSONObject) this.payload;
                Context context = deviceSignalCollector.context;
                // An existing "nw" section is reused so its earlier keys are kept; otherwise an
                // empty one is started.
                JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("nw");
                if (jSONObjectOptJSONObject == null) {
                    jSONObjectOptJSONObject = new JSONObject();
                }
                int myPid = android.os.Process.myPid();
                int myUid = android.os.Process.myUid();
                // A result of 0 is PackageManager.PERMISSION_GRANTED for this process.
                if (context.checkPermission("android.permission.ACCESS_NETWORK_STATE", myPid, myUid) == 0) {
                    hasPermission = 1;
                }
                if (hasPermission != 0) {
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (connectivityManager == null) {
                            DeviceSignalCollector.logSkipped("nw.caps", "ConnectivityManager unavailable");
                        } else {
                            Network activeNetwork = connectivityManager.getActiveNetwork();
                            // With no active network, vpn and bw are left out, but the data saver
                            // state below is still recorded.
                            if (activeNetwork != null) {
                                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                                if (networkCapabilities != null) {
                                    // Transport 4 is NetworkCapabilities.TRANSPORT_VPN.
                                    jSONObjectOptJSONObject.put("vpn", networkCapabilities.hasTransport(4));
                                    int linkDownstreamBandwidthKbps = networkCapabilities.getLinkDownstreamBandwidthKbps();
                                    // Bandwidth is recorded only when positive; 0 or a negative
                                    // value leaves bw absent.
                                    if (linkDownstreamBandwidthKbps > 0) {
                                        jSONObjectOptJSONObject.put("bw", linkDownstreamBandwidthKbps);
                                    }
                                }
                            }
                            int restrictBackgroundStatus = connectivityManager.getRestrictBackgroundStatus();
                            int collectorVersion = android.os.Build.VERSION.SDK_INT;
                            // Maps restrict-background status 1 to "disabled", 2 to "whitelisted",
                            // 3 to "enabled" and any other value to "unknown".
                            jSONObjectOptJSONObject.put("ds", restrictBackgroundStatus != 1 ? restrictBackgroundStatus != 2 ? restrictBackgroundStatus != 3 ? "unknown" : "enabled" : "whitelisted" : "disabled");
                        }
                    } catch (Exception e) {
                        // A failure is logged, and the keys already written to the section stay
                        // there.
                        DeviceSignalCollector.logError("network: VPN transport / bandwidth / data saver", e);
                    }
                } else if (!(hasPermission == 0)) {
                    DeviceSignalCollector.logSkipped("nw.caps", "requires API 23+");
                } else {
                    DeviceSignalCollector.logSkipped("nw.caps", "ACCESS_NETWORK_STATE not granted by host app");
                }
                // Roaming runs in its own try block outside the permission check, so it is still
                // attempted when network capabilities were skipped or failed.
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        jSONObjectOptJSONObject.put("ro", telephonyManager.isNetworkRoaming());
                    }
                } catch (Exception e2) {
                    DeviceSignalCollector.logError("network: roaming flag", e2);
                }
                // Writes the section back into the payload, which is needed when the section was
                // newly created rather than taken from it.
                DeviceSignalCollector.putSection(jSONObject, "nw", jSONObjectOptJSONObject);
                break;
            case 15:
                ServiceHub serviceHub = (ServiceHub) this.target;
                com.google.android.exoplayer2.decoder.DecoderCounters counters = (com.google.android.exoplayer2.decoder.DecoderCounters) this.payload;
                // Taking and releasing the counters' monitor makes writes that another thread made
                // while holding the same lock visible before onEnd reads them.
                synchronized (counters) {
                }
                EventListener3 eventListener3 = (EventListener3) serviceHub.secondary;
                int i6 = com.google.android.exoplayer2.util.Util.SDK_INT;
                // Passes the counters to the secondary listener held by the target.
                eventListener3.onEnd(counters);
                break;
            // Kinds 16 and 17 and the default case pass target and payload straight to a static
            // method of another class.
            case 16:
                io.didomi.sdk.dj.R0((RecyclerView) this.target, (io.didomi.sdk.dj) this.payload);
                break;
            case 17:
                io.didomi.sdk.ng.b((io.didomi.sdk.x6) this.target, (String) this.payload);
                break;
            default:
                io.didomi.sdk.ug.b((LinearLayout) this.target, (String) this.payload);
                break;
        }
    }
}
