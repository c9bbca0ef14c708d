/*
 * Sends a load command whose JSON payload names a video, a playlist and a start time. Each is
 * included only when non-null.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CollectionUtils2;

public final class LoadCommand extends BridgeCommand {
    public final String playlistId;
    public final Long startTime;
    public final String videoId;

    public LoadCommand(String str, String str2, Long l) {
        super("load", JsonPayloadType.INSTANCE, null, null, null, null, 60);
        this.videoId = str;
        this.playlistId = str2;
        this.startTime = l;
    }

    @Override // com.dailymotion.player.android.sdk.webview.bridge.BridgeCommand
    public final String payload() {
        // The JSON is built by hand in the fixed order video, playlist, start. Strings are escaped
        // with JSONObject.quote and start is written as a bare number. For example, video x1, no
        // playlist and start 30 give {"video":"x1","start":30}; all null gives {}.
        List list = new ArrayList();
        String str = this.videoId;
        if (str != null) {
            list.add("\"video\":" + JSONObject.quote(str));
        }
        String str2 = this.playlistId;
        if (str2 != null) {
            list.add("\"playlist\":" + JSONObject.quote(str2));
        }
        Long l = this.startTime;
        if (l != null) {
            list.add("\"start\":" + l);
        }
        // Limit -1 means no truncation, so the "..." marker never appears.
        return "{" + CollectionsKt.joinToString(list, ",", "", "", -1, "...", null) + "}";
    }
}
