package com.cyratra.androidinternal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.BundleKt;

import com.cyratra.androidinternal.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import kotlin.Pair;

import unnamed.ParcelUtils2;

/**
 * Manager for the SDK Monitor application.
 * For any passed Messages containing Strings or identifiers which uniquely identify
 * an implementation - a newly added constant should be included to the class
 */
public class MonitorManager {
    private static final String TAG = MonitorManager.class.getSimpleName();
    /**
     * Lazily created singleton. Access is not synchronized, so creation is only single-instance
     * when calls come from one thread.
     */
    private static MonitorManager ourInstance;
    private Messenger mServiceMessenger = null;

    /**
     * Holds messages sent while not bound. They are delivered in order once the service connects.
     */
    private Queue<Message> mPendingMessages = new LinkedList<>();
    /**
     * Becomes true only in onServiceConnected, not when bindService is called.
     */
    private boolean mIsBound = false;
    /**
     * True from the bindService call until unbindService, whether or not the service is connected.
     */
    private boolean mBindRequested = false;
    private String mApplicationName;

    /**
     * The HTML is always split into exactly this many chunks, the last possibly empty.
     */
    public static final int WEB_PLACEMENT_HTML_CHUNK_AMOUNT = 10;
    public static final String SDK_DETAILS = "SDK_DETAILS";


    // Define the Bundle and keys for Messages/Bundle we send to the Service (Monitor)
    public static final String APPLICATION_NAME_BUNDLE_KEY = "APPLICATION_NAME_BUNDLE_KEY";
    public static final String PLACEMENT_ID_BUNDLE_KEY = "PLACEMENT_ID_BUNDLE_KEY";
    public static final String NETWORK_CALL_URL = "NETWORK_CALL_URL";
    public static final String PLACEMENT_TYPE_BUNDLE_KEY = "PLACEMENT_TYPE_BUNDLE_KEY";
    public static final String PLACEMENT_NAME_BUNDLE_KEY = "PLACEMENT_NAME_BUNDLE_KEY";
    public static final String WEB_PLACEMENT_DATA_JSON_BUNDLE_KEY = "WEB_PLACEMENT_DATA_JSON_BUNDLE_KEY";
    public static final String WEB_NEW_PROPERTIES_JSON_BUNDLE_KEY = "WEB_NEW_PROPERTIES_JSON_BUNDLE_KEY";
    public static final String PLACEMENT_PROPERTIES_BUNDLE_KEY = "PLACEMENT_PROPERTIES_BUNDLE_KEY";
    public static final String LOG_MESSAGE_BUNDLE_KEY = "LOG_MESSAGE_BUNDLE_KEY";
    public static final String NETWORK_CALL_TIMESTAMP = "NETWORK_CALL_TIMESTAMP";
    public static final String WEB_PLACEMENT_HTML_CHUNK_BUNDLE_KEY = "WEB_PLACEMENT_HTML_CHUNK_BUNDLE_KEY";
    public static final String WEB_PLACEMENT_HTML_CHUNK_ID_BUNDLE_KEY = "WEB_PLACEMENT_HTML_CHUNK_ID_BUNDLE_KEY";
    public static final String MONITOR_FEATURE_SET_LIST = "MONITOR_FEATURE_SET_LIST";

    public static final int MSG_API_PLACEMENT_RECEIVED = 121;
    public static final int MSG_API_PLACEMENT_AVAILABLE = 122;
    public static final int MSG_API_PLACEMENT_VISIBLE = 123;
    public static final int MSG_API_PLACEMENT_CLICKED = 124;
    public static final int MSG_API_PROPERTIES = 128;
    public static final int MSG_WEB_RENDER_SUCCESSFUL = 131;
    public static final int MSG_WEB_RENDER_FAILED = 132;
    public static final int MSG_WEB_PLACEMENT_CLICKED = 133;
    public static final int MSG_WEB_PLACEMENT_FETCH = 134;
    public static final int MSG_WEB_PLACEMENT_DATA = 138;
    public static final int MSG_WEB_PLACEMENT_HTML = 139;

    public static final int MSG_LOG = 190;
    public static final int MSG_HIGHLIGHT_PLACEMENT = 291;
    public static final int MSG_GET_FEATURE_SET = 232;
    public static final int MSG_NETWORK_CALL_CALLS = 233;
    public static final int MSG_WEB_EDIT_PROPERTIES = 231;

    /**
     * Connection shared by bindService and unbindService; unbinding must pass this same instance.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mServiceMessenger = new Messenger(service);
            Logger.d(TAG, "onServiceConnected");

            // The queue is drained before mIsBound turns true, so messages sent until then keep
            // going into the queue instead of to a messenger still being set.
            sendPendingMessages();
            mIsBound = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            Logger.d(TAG, "onServiceDisconnected");
            mServiceMessenger = null;
            // After a disconnect, new messages are queued again until the next connect.
            mIsBound = false;
        }
    };

    public static MonitorManager getInstance(final String applicationName) {
        // Only the first applicationName is kept; later calls return the existing instance and
        // ignore their argument.
        if (ourInstance == null) {
            ourInstance = new MonitorManager(applicationName);
        }
        return ourInstance;
    }

    private MonitorManager(String applicationName) {
        mApplicationName = applicationName;
    }

    /**
     * bindService binds the SdkMonitor Service into the client so that communication can
     * be formed between the client and the service
     * For this case the Taboola SDK (client) and the Sdk Monitor (service)
     *
     * @param context The Context which is calling to bindService
     **/
    public void bindService(Context context) {
        if (!mIsBound) {
            // Explicit intent: the action and package must match the monitor app, otherwise the
            // bind fails and messages stay queued.
            Intent intent = new Intent("com.cyratra.taboolasdkmonitor.ACTION_BIND");
            intent.setPackage("com.cyratra.taboolasdkmonitor");
            // Binding on the application context ties the connection to the app, not the caller's
            // lifecycle. Until onServiceConnected runs, repeated calls bind again.
            context.getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            mBindRequested = true;
        }
    }

    /**
     * unbindService unbinds the SdkMonitor service from the client
     *
     * @param context The Context which is calling to unbindService
     **/
    public void unbindService(Context context) {
        if (mBindRequested) {
            context.getApplicationContext().unbindService(mConnection);
            mBindRequested = false;
            // Set here as well, because onServiceDisconnected is not called for an unbind the
            // client asked for.
            mIsBound = false;
        }
    }

    /**
     * sendMessage sends the message with the context in a Bundle format
     * If we are currently not connected to the service, the messages will be stacked into
     * a queue so when we are re-connected we can still send those messages
     *
     * @param what   The message type ID (numeric) which is being sent
     * @param bundle The wrapper of the information we want to send to the service
     **/
    private void sendMessage(int what, Bundle bundle) {
        sendMessage(what, bundle, null);
    }

    /**
     * sendMessage sends the message with the context in a Bundle format
     * If we are currently not connected to the service, the messages will be stacked into
     * a queue so when we are re-connected we can still send those message
     * replyTo is an optional param for replying to the message
     *
     * @param what    The message type ID (numeric) which is being sent
     * @param bundle  The wrapper of the information we want to send to the service
     * @param replyTo The Messenger we want to reply to
     **/
    private void sendMessage(int what, Bundle bundle, Messenger replyTo) {
        // Every message carries the application name. Any value the caller put under this key is
        // overwritten, and the bundle must be non-null.
        bundle.putString(APPLICATION_NAME_BUNDLE_KEY, mApplicationName);

        // arg1 and arg2 are unused and always 0; the payload travels only in the data bundle.
        Message message = Message.obtain(null, what, 0, 0);
        message.replyTo = replyTo;
        message.setData(bundle);
        if (!mIsBound) {
            mPendingMessages.add(message);
        } else {
            try {
                // A failed send is logged and the message is dropped, not queued again.
                mServiceMessenger.send(message);
            } catch (RemoteException e) {
                Log.e(TAG, "sendMessage", e);
            }
        }
    }

    /**
     * sendPendingMessages sends the pending messages from the buffer
     * This method is helpful when we are trying to send messages when we are not connected yet
     * to the SdkMonitor service
     **/
    private void sendPendingMessages() {
        // Messages that fail to send are logged and lost; the loop still empties the queue.
        while (mPendingMessages.size() > 0) {
            Message message = mPendingMessages.poll();
            try {
                mServiceMessenger.send(message);
            } catch (RemoteException e) {
                Log.e(TAG, "sendPendingMessage", e);
            }
        }
    }

    /**
     * sendApiClicked sends message ID MSG_API_PLACEMENT_CLICKED to the SdkMonitor service
     *
     * @param placementID The ID of the placement for this Bundle
     **/
    public void sendApiClicked(String placementID) {
        sendMessage(MSG_API_PLACEMENT_CLICKED, BundleKt.bundleOf(new Pair<>(PLACEMENT_ID_BUNDLE_KEY, placementID)));
    }

    /**
     * sendApiReceived sends message ID MSG_API_PLACEMENT_RECEIVED to the SdkMonitor service
     *
     * @param placementId   The ID of the placement for this Bundle
     * @param placementName The name of the placement for this Bundle
     **/
    public void sendApiReceived(String placementId, String placementName, Messenger replyTo) {
        // The placement type is fixed for API placements; the name is added separately.
        Bundle placementApiReceiveBundle = ParcelUtils2.bundleOf(
                PLACEMENT_ID_BUNDLE_KEY, placementId,
                PLACEMENT_TYPE_BUNDLE_KEY, "Taboola Android SDK - API");

        placementApiReceiveBundle.putString(PLACEMENT_NAME_BUNDLE_KEY, placementName);
        sendMessage(MSG_API_PLACEMENT_RECEIVED, placementApiReceiveBundle, replyTo);
    }

    /**
     * sendApiProperties sends message ID MSG_API_PROPERTIES to the SdkMonitor service
     *
     * @param placementID         The ID of the placement for this Bundle
     * @param placementProperties The placement properties we want to relate for request bundle
     **/
    public void sendApiProperties(String placementID, HashMap<String, String> placementProperties) {
        Bundle bundle = new Bundle();
        bundle.putString(PLACEMENT_ID_BUNDLE_KEY, placementID);
        // The map is stored as a Serializable, so the receiver must read it back with the same key
        // and type.
        bundle.putSerializable(PLACEMENT_PROPERTIES_BUNDLE_KEY, placementProperties);
        sendMessage(MSG_API_PROPERTIES, bundle);
    }


    /**
     * sendApiVisible sends message ID MSG_API_PLACEMENT_VISIBLE to the SdkMonitor service
     *
     * @param placementID The ID of the placement for this Bundle
     **/
    public void sendApiVisible(String placementID) {
        sendMessage(MSG_API_PLACEMENT_VISIBLE, BundleKt.bundleOf(new Pair<>(PLACEMENT_ID_BUNDLE_KEY, placementID)));
    }

    /**
     * sendApiAvailable sends message ID MSG_API_PLACEMENT_AVAILABLE to the SdkMonitor service
     *
     * @param placementID The ID of the placement for this Bundle
     **/
    public void sendApiAvailable(String placementID) {
        sendMessage(MSG_API_PLACEMENT_AVAILABLE, BundleKt.bundleOf(new Pair<>(PLACEMENT_ID_BUNDLE_KEY, placementID)));
    }

    /**
     * sendWebPlacementClicked sends message ID MSG_WEB_PLACEMENT_CLICKED to the SdkMonitor service
     *
     * @param placementID The ID of the placement for this Bundle
     **/
    public void sendWebPlacementClicked(String placementID) {
        sendMessage(MSG_WEB_PLACEMENT_CLICKED, BundleKt.bundleOf(new Pair<>(PLACEMENT_ID_BUNDLE_KEY, placementID)));
    }

    /**
     * sendWebPlacementFetchContent sends message ID MSG_WEB_PLACEMENT_FETCH to the SdkMonitor service
     *
     * @param placementID          The ID of the placement for this Bundle
     * @param placementType        The type of placement
     * @param placementName        The name of the placement
     * @param placementNewProperty The new properties which the Publisher changes for the placement for this fetch request
     **/
    public void sendWebPlacementFetchContent(String placementID, String placementType, String placementName, HashMap<String, String> placementNewProperty) {
        Bundle bundle = ParcelUtils2.bundleOf(PLACEMENT_ID_BUNDLE_KEY, placementID,
                PLACEMENT_TYPE_BUNDLE_KEY, placementType);
        bundle.putString(PLACEMENT_NAME_BUNDLE_KEY, placementName);
        bundle.putSerializable(PLACEMENT_PROPERTIES_BUNDLE_KEY, placementNewProperty);
        sendMessage(MSG_WEB_PLACEMENT_FETCH, bundle);
    }

    /**
     * sendWebPlacementRenderSuccess sends message ID MSG_WEB_RENDER_SUCCESSFUL to the SdkMonitor service
     *
     * @param placementId   The ID of the placement for this Bundle
     * @param placementType The placement type of this Web placement
     * @param placementName The placement name of this Web placement
     * @param replyTo       The Messenger we want to reply to for this message
     **/
    public void sendWebPlacementRenderSuccess(String placementId, String placementType, String placementName, Messenger replyTo) {
        Bundle webRenderSuccessfulBundle = ParcelUtils2.bundleOf(PLACEMENT_ID_BUNDLE_KEY, placementId,
                PLACEMENT_TYPE_BUNDLE_KEY, placementType);

        webRenderSuccessfulBundle.putString(PLACEMENT_NAME_BUNDLE_KEY, placementName);
        sendMessage(MSG_WEB_RENDER_SUCCESSFUL, webRenderSuccessfulBundle, replyTo);
    }

    /**
     * sendWebPlacementRenderFailed sends message ID MSG_WEB_RENDER_FAILED to the SdkMonitor service
     *
     * @param placementId   The ID of the placement for this Bundle
     * @param placementType The placement type of this Web placement
     * @param placementName The placement name of this Web placement
     * @param replyTo       The Messenger we want to reply to for this message
     **/
    public void sendWebPlacementRenderFailed(String placementId, String placementType, String placementName, Messenger replyTo) {
        Bundle webRenderFailedBundle = ParcelUtils2.bundleOf(PLACEMENT_ID_BUNDLE_KEY, placementId,
                PLACEMENT_TYPE_BUNDLE_KEY, placementType);

        webRenderFailedBundle.putString(PLACEMENT_NAME_BUNDLE_KEY, placementName);
        sendMessage(MSG_WEB_RENDER_FAILED, webRenderFailedBundle, replyTo);
    }

    /**
     * sendLogMessage sends message ID MSG_LOG to the SdkMonitor service
     *
     * @param msg The message which we want to send
     **/
    public void sendLogMessage(String msg) {
        sendMessage(MSG_LOG, BundleKt.bundleOf(new Pair<>(LOG_MESSAGE_BUNDLE_KEY, msg)));
    }

    /**
     * sendNetworkCall sends message ID MSG_NETWORK_CALL_CALLS to the SdkMonitor service
     *
     * @param timestamp The timestamp of the network call
     * @param url       The url of the network call
     **/
    public void sendNetworkCall(long timestamp, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(NETWORK_CALL_URL, url);
        bundle.putLong(NETWORK_CALL_TIMESTAMP, timestamp);
        sendMessage(MSG_NETWORK_CALL_CALLS, bundle);
    }

    /**
     * sendWebPlacementData sends message ID MSG_WEB_PLACEMENT_DATA to the SdkMonitor service
     *
     * @param placementID           The ID of the placement for this Bundle
     * @param placementDataJsonData The Json data of the placement
     **/
    private void sendWebPlacementData(String placementID, String placementDataJsonData) {
        sendMessage(MSG_WEB_PLACEMENT_DATA, ParcelUtils2.bundleOf(PLACEMENT_ID_BUNDLE_KEY, placementID,
                WEB_PLACEMENT_DATA_JSON_BUNDLE_KEY, placementDataJsonData));
    }

    /**
     * sendWebPlacementDataInChunks sends one MSG_WEB_PLACEMENT_HTML message per chunk to the SdkMonitor service
     *
     * @param placementID The ID of the placement for this Bundle
     * @param chunks      The HTML chunks, sent with their index
     **/
    private void sendWebPlacementDataInChunks(String placementID, List<String> chunks) {
        // The chunk index i goes with each chunk so the receiver can reassemble them in order.
        for (int i = 0; i < chunks.size(); i++) {
            Bundle bundle = BundleKt.bundleOf(new Pair<>(PLACEMENT_ID_BUNDLE_KEY, placementID));
            bundle.putString(WEB_PLACEMENT_HTML_CHUNK_BUNDLE_KEY, chunks.get(i));
            bundle.putInt(WEB_PLACEMENT_HTML_CHUNK_ID_BUNDLE_KEY, i);
            sendMessage(MSG_WEB_PLACEMENT_HTML, bundle);
        }
    }


    /**
     * sendWebPlacementHtml splits the HTML into WEB_PLACEMENT_HTML_CHUNK_AMOUNT chunks
     * and sends them as MSG_WEB_PLACEMENT_HTML messages to the SdkMonitor service
     *
     * @param placementID       The ID of the placement for this Bundle
     * @param placementDataHtml The HTML of the placement
     **/
    private void sendWebPlacementHtml(String placementID, String placementDataHtml) {
        List<String> chunks = new ArrayList<>(WEB_PLACEMENT_HTML_CHUNK_AMOUNT);
        // Chunk length is length/10 rounded down plus 1. For 100 chars that is 11: chunks 0 to 8
        // cover 0 to 99, and the last chunk holds the remaining 1 char.
        int length = placementDataHtml.length() / WEB_PLACEMENT_HTML_CHUNK_AMOUNT;
        length++;
        int start = 0;
        int end = 0;
        // Only 9 chunks are cut here; the tenth takes everything after the last end.
        for (int i = 0; i < WEB_PLACEMENT_HTML_CHUNK_AMOUNT - 1; i++) {
            // chunk bounds are clamped to the text length so short texts do not overflow
            start = Math.min(i * length, placementDataHtml.length());
            // For 25 chars the chunk length is 3: chunk 8 is clamped to [24,25) and the tenth
            // chunk is empty. An empty text gives ten empty chunks.
            end = Math.min((i + 1) * length, placementDataHtml.length());
            chunks.add(placementDataHtml.substring(start, end));
        }

        // The text must be non-null. The tail after the ninth chunk goes in whole, whatever its
        // size.
        chunks.add(placementDataHtml.substring(end));
        sendWebPlacementDataInChunks(placementID, chunks);
    }

    /**
     * The data message is always queued or sent before the HTML chunks.
     */
    public void sendWebPlacementMonitorData(String placementID, String placementDataJsonData, String placementDataHtml) {
        sendWebPlacementData(placementID, placementDataJsonData);
        sendWebPlacementHtml(placementID, placementDataHtml);
    }


    /**
     * sendGetFeatureSet sends message ID MSG_GET_FEATURE_SET to the SdkMonitor service
     * replyTo is an optional param for replying to the message
     *
     * @param replyTo    The Messenger we want to reply to for this message
     * @param sdkDetails SDK details, added only when not empty
     **/
    public void sendGetFeatureSet(Messenger replyTo, String sdkDetails) {
        // The bundle is never empty: sendMessage always adds the application name.
        Bundle sdkDetailsBundle = new Bundle();
        if (!TextUtils.isEmpty(sdkDetails)) {
            sdkDetailsBundle.putString(SDK_DETAILS, sdkDetails);
        }
        sendMessage(MSG_GET_FEATURE_SET, sdkDetailsBundle, replyTo);

    }
}
