/*
 * Opens and looks up Comscore StreamingAnalytics playback sessions, kept in a shared static map
 * keyed by app id. createPlaybackInfo packs playback fields into a SessionRecord, startSession
 * turns that record into a session whose ContentMetadata comes from buildContentMetadata, and
 * withSession runs a callback on a stored session. In buildContentMetadata each builder call
 * catches UnsatisfiedLinkError and passes it to recordError, so the remaining fields are still
 * attempted.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import android.util.Log;

import com.comscore.streaming.ContentMetadata;
import com.ue.projects.framework.ueanalitica.utils.MaxSizeHashMap;
import com.comscore.streaming.StreamingAnalytics;

import java.util.Locale;

public abstract class ComscoreSessions {
    /**
     * Keys are app ids; startSession stores a session with a null app id under the empty string.
     */
    public static final MaxSizeHashMap<String, ComscoreSession> sessions = new MaxSizeHashMap<>(1);

    /**
     * A new session is created only when nothing is stored for the key or the stored session is in
     * state 1 or 8; in any other state the call returns without change.
     */
    public static void startSession(SessionRecord sessionInfo) {
        String str = sessionInfo.appId;
        String str2 = str == null ? "" : str;
        ComscoreSession comscoreSession = sessions.get(str2);
        if (comscoreSession == null || comscoreSession.state == 1 || comscoreSession.state == 8) {
            Log.d("Analitica", "Comscore inicializado, video " + str + ", proveedor " + sessionInfo.sessionId);
            Log.d("Analitica[ " + str + " ]", "Nueva sesión createPlaybackSession()");
            StreamingAnalytics streamingAnalytics = new StreamingAnalytics();
            ComscoreSession comscoreSession2 = new ComscoreSession();
            comscoreSession2.adapter = sessionInfo;
            comscoreSession2.analytics = streamingAnalytics;
            comscoreSession2.state = 1;
            comscoreSession2.metadata = null;
            // Metadata is built before createPlaybackSession() is called. The state moves from 1 to 2 only after it
            // returns.
            comscoreSession2.metadata = buildContentMetadata(sessionInfo);
            streamingAnalytics.createPlaybackSession();
            comscoreSession2.state = 2;
            // Replaces any earlier session stored under the same key.
            sessions.put(str == null ? "" : str, comscoreSession2);
        }
    }

    public static ContentMetadata buildContentMetadata(SessionRecord sessionInfo) {
        String comscoreDeviceId = sessionInfo.deviceModel;
        String contentClassifier = sessionInfo.sdkVersion;
        if (comscoreDeviceId == null) {
            comscoreDeviceId = "";
        }
        // Maps three known deviceModel values to upper-case labels, testing hashCode first and
        // confirming with equals: "elmundo" gives "ELMUNDO", "expansion" gives "EXPANSION" and
        // "app-marca" gives "MARCA"; anything else, including the empty fallback for null, is used
        // unchanged.
        String outerDeviceId = comscoreDeviceId.hashCode() != -1655202166 ? comscoreDeviceId.hashCode() != 17878207 ? (comscoreDeviceId.hashCode() == 404980624 && comscoreDeviceId.equals("app-marca")) ? "MARCA" : comscoreDeviceId : comscoreDeviceId.equals("expansion") ? "EXPANSION" : comscoreDeviceId : comscoreDeviceId.equals("elmundo") ? "ELMUNDO" : comscoreDeviceId;
        Long l = sessionInfo.timestamp;
        long j = l != null ? l.longValue() : 0L;
        // Media type code: 113 when enabled, otherwise 111 for a timestamp below 600000 and 112
        // from there on; a null timestamp counts as 0, so enabled false with no timestamp gives
        // 111.
        int tierForDevice = sessionInfo.enabled ? 113 : j < 600000 ? 111 : 112;
        MetadataBuilder metadataBuilder = new MetadataBuilder();
        try {
            metadataBuilder.contentMetadata = new com.comscore.streaming.ContentMetadata.Builder();
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        // mediaType is set only if the code matches one of the first eight entries of
        // ConstantIds.codes; otherwise it stays unset.
        for (int i = 0; i < 8; i++) {
            if (ConstantIds.codes[i] == tierForDevice) {
                try {
                    metadataBuilder.contentMetadata.mediaType(tierForDevice);
                } catch (UnsatisfiedLinkError e) {
                    metadataBuilder.recordError(e);
                }
                break;
            }
        }
        String str3 = sessionInfo.appVersion;
        if (str3 != null) {
            try {
                metadataBuilder.contentMetadata.uniqueId(str3);
            } catch (UnsatisfiedLinkError e) {
                metadataBuilder.recordError(e);
            }
        }
        Long l2 = sessionInfo.timestamp;
        // The same timestamp, 0 when null, is sent as the content length.
        long longValue = l2 != null ? l2.longValue() : 0L;
        try {
            metadataBuilder.contentMetadata.length(longValue);
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        try {
            metadataBuilder.contentMetadata.dictionaryClassificationC3(outerDeviceId);
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        // C4 falls back to "*null" when sdkVersion is null, empty or contains the text "null"
        // anywhere, case-sensitively, so "null" and "v-null" both become "*null".
        String outerDeviceId2 = (contentClassifier == null || contentClassifier.length() == 0 || StringsKt.contains(contentClassifier, "null", false)) ? "*null" : contentClassifier;
        try {
            metadataBuilder.contentMetadata.dictionaryClassificationC4(outerDeviceId2);
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        try {
            metadataBuilder.contentMetadata.dictionaryClassificationC6("*null");
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        try {
            // The deviceModel label from above also fills the station, publisher and program
            // titles.
            metadataBuilder.contentMetadata.stationTitle(outerDeviceId);
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        try {
            metadataBuilder.contentMetadata.publisherName(outerDeviceId);
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        try {
            metadataBuilder.contentMetadata.programTitle(outerDeviceId);
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        String str4 = sessionInfo.osVersion;
        if (str4 != null) {
            try {
                metadataBuilder.contentMetadata.episodeTitle(str4);
            } catch (UnsatisfiedLinkError e) {
                metadataBuilder.recordError(e);
            }
        }
        try {
            metadataBuilder.contentMetadata.genreName("News");
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        try {
            metadataBuilder.contentMetadata.classifyAsCompleteEpisode(true);
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
        }
        com.comscore.streaming.ContentMetadata build;
        try {
            // If the final build fails, an empty ContentMetadata is returned instead of
            // throwing.
            build = metadataBuilder.contentMetadata.build();
        } catch (UnsatisfiedLinkError e) {
            metadataBuilder.recordError(e);
            build = new com.comscore.streaming.ContentMetadata();
        }
        return build;
    }

    /**
     * appVersion is built by passing the provider, lower-cased in the default locale, then ":" and
     * appId to LogUtils.concat3Builder; str2 and str3 default to empty strings, while deviceModel
     * and appId are kept as given. l and proveedor must be non-null, since both are dereferenced.
     */
    public static SessionRecord createPlaybackInfo(String appId, String str, String str2, String str3, Long l, String proveedor, boolean z) {
        String appVersion = LogUtils.concat3Builder(proveedor.toLowerCase(Locale.getDefault()), ":", appId);
        String osVersion = str2 == null ? "" : str2;
        String sdkVersion = str3 == null ? "" : str3;
        Long timestamp = l.longValue();
        SessionRecord sessionRecord = new SessionRecord();
        sessionRecord.appId = appId;
        sessionRecord.appVersion = appVersion;
        sessionRecord.deviceModel = str;
        sessionRecord.osVersion = osVersion;
        sessionRecord.sdkVersion = sdkVersion;
        sessionRecord.timestamp = timestamp;
        sessionRecord.sessionId = proveedor;
        sessionRecord.enabled = z;
        return sessionRecord;
    }

    /**
     * The key is used as passed, without the null-to-empty mapping of startSession, and f is
     * skipped when nothing is stored under it.
     */
    public static void withSession(String str, Function1 f) {
        ComscoreSession comscoreSession = sessions.get(str);
        if (comscoreSession != null) {
            f.invoke(comscoreSession);
        }
    }
}
