package com.cyratra.android.utils;

import android.text.TextUtils;

import com.cyratra.android.TBLEid;
import com.cyratra.android.TBLEidUid;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the {@code eids} JSON value for the SDK install request.
 */
public final class TBLEidsHelper {

    /**
     * Key names of the eids JSON objects written below.
     */
    static final String KEY_SOURCE = "source";
    static final String KEY_UIDS   = "uids";
    static final String KEY_ID     = "id";
    static final String KEY_ATYPE  = "atype";
    static final String KEY_EXT    = "ext";

    private static final String TAG = "TBLEidsHelper";

    private TBLEidsHelper() {
        // static methods only — not instantiable
    }

    /**
     * Serializes the given list into the {@code eids} JSON array:
     * <pre>
     * [
     *   { "source": "[string]", "uids": [ { "id":"[string]", "atype": int, "ext":"[string]" } ] }
     * ]
     * </pre>
     *
     * <p>Filtering rules applied here:</p>
     * <ul>
     *   <li>Entries with an empty or {@code null} source, or with no usable uids, are dropped.</li>
     *   <li>Within kept entries, uids missing {@code id} or {@code ext} are dropped.</li>
     * </ul>
     *
     * <p>Returns {@code null} when no usable entry remains so callers can treat the value as optional.</p>
     *
     * @param eids the entries to serialize; may be {@code null} or empty, in which case {@code null} is returned
     * @return the {@code eids} JSON array, or {@code null} if there is nothing to send
     */
    public static JSONArray toJsonArray(List<TBLEid> eids) {
        if (eids == null || eids.isEmpty()) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (TBLEid eid : eids) {
            if (eid == null || TextUtils.isEmpty(eid.getSource())) {
                continue; // drop entries without a source
            }
            // Never null: an empty array comes back when the uid list is null or every uid is
            // filtered out, so the length check is enough.
            JSONArray uids = buildUidsArray(eid.getUids());
            if (uids.length() == 0) {
                continue; // drop entries with no meaningful uids
            }
            try {
                JSONObject entry = new JSONObject();
                entry.put(KEY_SOURCE, eid.getSource());
                entry.put(KEY_UIDS, uids);
                result.put(entry);
            } catch (JSONException e) {
                TBLLogger.e(TAG, "toJsonArray | failed to serialize eid entry: " + e.getMessage());
            }
        }
        // An array with every entry dropped is reported as null, the same as empty input, so
        // callers never get an empty array.
        return result.length() == 0 ? null : result;
    }

    private static JSONArray buildUidsArray(List<TBLEidUid> uids) {
        JSONArray array = new JSONArray();
        if (uids == null) {
            return array;
        }
        for (TBLEidUid uid : uids) {
            // Only id and ext must be non-empty; atype is written as-is, with no range check.
            if (uid == null || TextUtils.isEmpty(uid.getId()) || TextUtils.isEmpty(uid.getExt())) {
                continue;
            }
            try {
                JSONObject uidObject = new JSONObject();
                uidObject.put(KEY_ID, uid.getId());
                uidObject.put(KEY_ATYPE, uid.getAtype());
                uidObject.put(KEY_EXT, uid.getExt());
                array.put(uidObject);
            } catch (JSONException e) {
                TBLLogger.e(TAG, "buildUidsArray | failed to serialize uid: " + e.getMessage());
            }
        }
        return array;
    }
}
