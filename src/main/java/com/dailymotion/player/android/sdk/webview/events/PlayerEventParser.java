/*
 * Turns one message from the web player, given as a type string, a player id and a JSON payload,
 * into a typed PlayerEvent. A single static method switches on the type, and each case reads the
 * fields it needs from the payload and passes them, with the id, to one event class. Fields read
 * with get methods are required and make the call throw JSONException when missing or unusable.
 * Reads through opt methods and JsonUtils.optString fall back to defaults instead. An unrecognised
 * type gives null rather than an exception, so callers must check the result.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dailymotion.player.android.sdk.utils.JsonUtils;

import unnamed.CollectionUtils2;

public final class PlayerEventParser {

    /**
     * Maps the type to one event. Data may be null only for types whose case never reads it, such
     * as play, end or apiready, because every other case calls a method on it. A null type makes
     * the string switch throw NullPointerException.
     */
    public static PlayerEvent parseEvent(
        String type,
        String id,
        JSONObject data
    ) throws JSONException {
        switch (type) {
            case "ad_start": {
                JSONObject adData = data.optJSONObject("adData");
                // The ad data values are read but not passed on to the event.
                if (adData != null) {
                    if (adData.has("adDuration")) {
                        Object raw = adData.get("adDuration");
                        if (raw instanceof Integer) {
                            ((Number) raw).intValue();
                        } else if (raw instanceof Double) {
                            ((Number) raw).doubleValue();
                        } else if (raw instanceof Long) {
                            ((Number) raw).longValue();
                        }
                    }
                    if (adData.has("vastDuration")) {
                        Object raw = adData.get("vastDuration");
                        if (raw instanceof Integer) {
                            ((Number) raw).intValue();
                        } else if (raw instanceof Double) {
                            ((Number) raw).doubleValue();
                        } else if (raw instanceof Long) {
                            ((Number) raw).longValue();
                        }
                    }
                    adData.optString("advertiserName");
                    adData.optString("adDataDescription");
                    adData.optString("title");
                    adData.optString("creativeId");
                    adData.optString("id");
                }
                // Both fields come back as empty strings, not null, when the payload lacks them.
                // The ad type is taken from the "type" key.
                String position = data.optString("position");
                String adType = data.optString("type");

                return new AdStartEvent(id, adType, position);
            }


            case "ad_end": {
                // All four ad_end fields are optional, and optString yields an empty string for
                // any absent key, so an ad that ended without an error gets an empty error string.
                String reason = data.optString("reason");
                String error = data.optString("error");
                String position = data.optString("position");
                String adType = data.optString("type");
                return new PlayerEvent.AdEnd(id, adType, position, reason, error);
            }


            case "ad_timeupdate":
                // The time is fetched as text and then parsed, so a time of "12.5" gives 12.5. A
                // value that is not numeric text throws NumberFormatException rather than
                // JSONException.
                return new AdTimeUpdateEvent(id, Double.parseDouble(data.getString("time")));
            case "playback_resolution": {
                // Both status and reason are required; if either is missing, JSONException is
                // thrown and no event is built.
                String status = data.getString("status");
                String reason = data.getString("reason");
                return new PlayerEvent.PlaybackPermission(id, status, reason);
            }

            case "qualitychange":
                return new QualityChangeEvent(id, data.getString("quality"));
            case "playerstate": {
                PlayerEvent.PlayerState.Error playerError;
                // An absent key, a JSON null or a non-object value all leave playerError null.
                // Only an object produces an Error, built from its title and message.
                if (data.has("playerError") && !data.isNull("playerError")) {
                    Object obj = data.get("playerError");
                    JSONObject playerErrorJsonObject = obj instanceof JSONObject ? (JSONObject) obj : null;
                    if (playerErrorJsonObject != null) {
                        String title = JsonUtils.optString(playerErrorJsonObject, "title");
                        String message = JsonUtils.optString(playerErrorJsonObject, "message");
                        playerError = new PlayerEvent.PlayerState.Error(title, message);
                    } else {
                        playerError = null;
                    }
                } else {
                    playerError = null;
                }

                PlayerEvent.PlayerState.AdCompanion adCompanion;
                // Same rule as playerError: only an actual JSON object produces an AdCompanion,
                // and every other form gives null.
                if (data.has("adCompanion") && !data.isNull("adCompanion")) {
                    Object obj = data.get("adCompanion");
                    JSONObject adCompanionJsonObject = obj instanceof JSONObject ? (JSONObject) obj : null;
                    if (adCompanionJsonObject != null) {
                        String companionId = JsonUtils.optString(adCompanionJsonObject, "id");
                        String adId = JsonUtils.optString(adCompanionJsonObject, "adId");
                        String sequence = JsonUtils.optString(adCompanionJsonObject, "sequence");
                        String apiFramework = JsonUtils.optString(adCompanionJsonObject, "apiFramework");
                        String companionType = JsonUtils.optString(adCompanionJsonObject, "type");
                        // optBoolean gives false when the flag is missing, so adCompanionRequired
                        // is never null here despite its boxed type.
                        Boolean adCompanionRequired = adCompanionJsonObject.optBoolean("adCompanionRequired");
                        adCompanion = new PlayerEvent.PlayerState.AdCompanion(
                            companionId,
                            adId,
                            sequence,
                            apiFramework,
                            companionType,
                            adCompanionRequired
                        );
                    } else {
                        adCompanion = null;
                    }
                } else {
                    adCompanion = null;
                }

                Map<Integer, String> videoPosters;
                if (data.has("videoPosters") && !data.isNull("videoPosters")) {
                    // The map is created before the type check. An empty object still yields an
                    // empty map, while a missing, null or non-object value yields null.
                    // LinkedHashMap keeps entries in the order the key iterator returned them.
                    videoPosters = new LinkedHashMap<>();
                    Object obj = data.get("videoPosters");
                    JSONObject videoPostersJsonObject = obj instanceof JSONObject ? (JSONObject) obj : null;
                    if (videoPostersJsonObject != null) {
                        Iterator<String> keys = videoPostersJsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Keys must be integer text: {"240": "a", "720": "b"} gives {240=a,
                            // 720=b}. A key such as "hd" throws NumberFormatException out of the
                            // method.
                            int intKey = Integer.parseInt(key);
                            String value = JsonUtils.optString(videoPostersJsonObject, key);
                            // Entries whose value JsonUtils.optString returns as null are left out
                            // of the map.
                            if (value != null) {
                                videoPosters.put(intKey, value);
                            }
                        }
                    } else {
                        videoPosters = null;
                    }
                } else {
                    videoPosters = null;
                }

                String adDescription = JsonUtils.optString(data, "adDescription");
                String adAdvertiserName = JsonUtils.optString(data, "adAdvertiserName");
                String adCreativeAdId = JsonUtils.optString(data, "adCreativeAdId");
                String adCreativeId = JsonUtils.optString(data, "adCreativeId");
                String adEndedReason = JsonUtils.optString(data, "adEndedReason");
                String adError = JsonUtils.optString(data, "adError");
                String adId = JsonUtils.optString(data, "adId");
                // These Boolean fields are boxed from primitives, so they are never null: a
                // missing flag reads as false, just like an explicit false.
                Boolean adIsPlaying = data.optBoolean("adIsPlaying");
                Boolean adIsSkippable = data.optBoolean("adIsSkippable");
                String adPosition = JsonUtils.optString(data, "adPosition");
                // optLong gives 0 when adSkipOffset is absent, so a missing offset cannot be told
                // apart from a zero offset.
                Long adSkipOffset = data.optLong("adSkipOffset");
                String adTitle = JsonUtils.optString(data, "adTitle");
                String playerAspectRatio = JsonUtils.optString(data, "playerAspectRatio");
                Boolean playerIsCriticalPathReady = data.optBoolean("playerIsCriticalPathReady");
                Boolean playerIsPlaybackAllowed = data.optBoolean("playerIsPlaybackAllowed");
                String playerPlaybackPermissionReason =
                    JsonUtils.optString(data, "playerPlaybackPermissionReason");
                String playerPresentationMode = JsonUtils.optString(data, "playerPresentationMode");
                String playerScaleMode = JsonUtils.optString(data, "playerScaleMode");
                Boolean videoIsCreatedForKids = data.optBoolean("videoIsCreatedForKids");
                Boolean playerAreControlsEnabled = data.optBoolean("playerAreControlsEnabled");
                Boolean playerIsMuted = data.optBoolean("playerIsMuted");
                Boolean playerIsPlaying = data.optBoolean("playerIsPlaying");
                Boolean playerIsBuffering = data.optBoolean("playerIsBuffering");
                // optDouble returns NaN, not zero, when playerPlaybackSpeed is missing or not
                // numeric.
                Double playbackSpeed = data.optDouble("playerPlaybackSpeed");
                Boolean playerIsNavigationEnabled = data.optBoolean("playerIsNavigationEnabled");
                Boolean playerIsReplayScreen = data.optBoolean("playerIsReplayScreen");
                Boolean videoIsPasswordRequired = data.optBoolean("videoIsPasswordRequired");
                Boolean playerIsStartScreen = data.optBoolean("playerIsStartScreen");
                Boolean playerIsAlertDialogDisplayed = data.optBoolean("playerIsAlertDialogDisplayed");
                String playerPrevVideo = JsonUtils.optString(data, "playerPrevVideo");
                String playerNextVideo = JsonUtils.optString(data, "playerNextVideo");
                String videoOwnerId = JsonUtils.optString(data, "videoOwnerId");
                String videoOwnerUserName = JsonUtils.optString(data, "videoOwnerUsername");
                String videoOwnerScreenName = JsonUtils.optString(data, "videoOwnerScreenname");
                JSONArray qualitiesArray = data.optJSONArray("videoQualitiesList");
                List<String> parsedQualitiesList;
                // The list is null when the array is missing, empty or holds no strings.
                // Non-string entries are dropped, so ["auto", 720, "1080"] gives [auto, 1080].
                if (qualitiesArray != null && qualitiesArray.length() != 0) {
                    ArrayList<String> list = new ArrayList<>();
                    int length = qualitiesArray.length();
                    for (int index = 0; index < length; index++) {
                        Object element = qualitiesArray.get(index);
                        if (element instanceof String) {
                            list.add((String) element);
                        }
                    }
                    parsedQualitiesList = list.isEmpty() ? null : list;
                } else {
                    parsedQualitiesList = null;
                }
                String videoQuality = JsonUtils.optString(data, "videoQuality");
                JSONArray subtitlesArray = data.optJSONArray("videoSubtitlesList");
                List<String> parsedSubtitlesList = null;
                // Same filtering as the quality list. The variable starts as null and is assigned
                // only when at least one string survives.
                if (subtitlesArray != null && subtitlesArray.length() != 0) {
                    ArrayList<String> list = new ArrayList<>();
                    int length = subtitlesArray.length();
                    for (int index = 0; index < length; index++) {
                        Object element = subtitlesArray.get(index);
                        if (element instanceof String) {
                            list.add((String) element);
                        }
                    }
                    if (!list.isEmpty()) {
                        parsedSubtitlesList = list;
                    }
                }
                String videoSubtitles = JsonUtils.optString(data, "videoSubtitles");
                String videoId = JsonUtils.optString(data, "videoId");
                String videoTitle = JsonUtils.optString(data, "videoTitle");
                // These doubles are NaN when absent, so a check against zero will not detect a
                // missing time, volume or duration.
                Double videoCreatedTime = data.optDouble("videoCreatedTime");
                Double playerVolume = data.optDouble("playerVolume");
                Double adTime = data.optDouble("adTime");
                Double adDuration = data.optDouble("adDuration");
                Double videoTime = data.optDouble("videoTime");
                Double videoDuration = data.optDouble("videoDuration");
                // Plain optString is used here, so a missing stream URL becomes an empty string.
                String videoStreamUrl = data.optString("videoStreamUrl");

                // The arguments are positional and many share a type, so their order must match
                // the PlayerState constructor exactly. Swapping two String or Boolean arguments
                // would still compile.
                return new PlayerEvent.PlayerState(
                    id,
                    adDescription,
                    adAdvertiserName,
                    adCreativeAdId,
                    adCreativeId,
                    adEndedReason,
                    adError,
                    adId,
                    adIsPlaying,
                    adIsSkippable,
                    adPosition,
                    adSkipOffset,
                    adTitle,
                    playerAspectRatio,
                    playerIsCriticalPathReady,
                    playerIsPlaybackAllowed,
                    playerPlaybackPermissionReason,
                    playerPresentationMode,
                    playerScaleMode,
                    videoIsCreatedForKids,
                    playerAreControlsEnabled,
                    playerIsMuted,
                    playerIsPlaying,
                    playerIsBuffering,
                    playbackSpeed,
                    playerIsNavigationEnabled,
                    playerIsReplayScreen,
                    videoIsPasswordRequired,
                    playerIsStartScreen,
                    playerIsAlertDialogDisplayed,
                    playerPrevVideo,
                    playerNextVideo,
                    videoOwnerId,
                    videoOwnerUserName,
                    videoOwnerScreenName,
                    parsedQualitiesList,
                    videoQuality,
                    parsedSubtitlesList,
                    videoSubtitles,
                    videoId,
                    videoTitle,
                    videoCreatedTime,
                    playerVolume,
                    adTime,
                    adDuration,
                    videoTime,
                    videoDuration,
                    playerError,
                    adCompanion,
                    videoStreamUrl,
                    videoPosters
                );
            }

            case "videochange": {
                String videoId = JsonUtils.optString(data, "videoId");
                String title = JsonUtils.optString(data, "title");
                // createdTime and duration read as 0 when absent. The string fields go through
                // JsonUtils.optString.
                Long createdTime = data.optLong("createdTime");
                String ownerId = JsonUtils.optString(data, "ownerId");
                String ownerUsername = JsonUtils.optString(data, "ownerUsername");
                String ownerScreenName = JsonUtils.optString(data, "ownerScreenname");
                Long duration = data.optLong("duration");

                return new PlayerEvent.VideoChange(
                    id,
                    videoId,
                    title,
                    createdTime,
                    ownerId,
                    ownerUsername,
                    ownerScreenName,
                    duration
                );
            }


            case "seeking":
                // getLong throws when time is missing and truncates a fractional number, so 12.9
                // becomes 12. The seeked case below follows the same rule.
                return new SeekingEvent(id, data.getLong("time"));
            case "seeked":
                return new SeekedEvent(id, data.getLong("time"));
            // The cases from here to ad_click carry no payload, so data is never read.
            case "apiready":
                return new ApiReadyEvent(id);
            case "play":
                return new PlayEvent(id);
            case "pause":
                return new PauseEvent(id);
            case "end":
                return new EndEvent(id);
            case "ima_ad_stopped":
                return new ImaAdStoppedEvent(id);
            case "ad_pause":
                return new AdPauseEvent(id);

            case "ad_play":
                return new AdPlayEvent(id);
            case "ad_impression":
                return new AdImpressionEvent(id);
            case "ad_click":
                return new AdClickEvent(id);
            case "ima_ad_requested": {
                // adTagUrl is required; a missing value throws JSONException before the event is
                // created.
                String adTagUrl = data.getString("adTagUrl");
                // The timeout is required in the payload but not kept.
                data.getLong("vastLoadTimeout");
                return new ImaAdRequestedEvent(id, adTagUrl);
            }

            case "fullscreen_toggle_requested":
                return new FullscreenToggleRequestedEvent(id);
            case "playback_ready":
                return new PlaybackReadyEvent(id);
            case "fullscreenchange":
                // fullscreen must be present and readable as a boolean, or getBoolean throws.
                return new FullscreenChangeEvent(
                    id,
                    data.getBoolean("fullscreen")
                );

            case "subtitlechange":
                return new SubtitleChangeEvent(
                    id,
                    data.getString("subtitle")
                );

            case "qualitiesavailable": {
                ArrayList<String> qualities = new ArrayList<>();
                // Unlike the playerstate lists, an empty or all-non-string qualities array gives
                // an empty list rather than null. A missing array throws from getJSONArray.
                JSONArray qualitiesJsonArray = data.getJSONArray("qualities");
                if (qualitiesJsonArray != null && qualitiesJsonArray.length() != 0) {
                    int length = qualitiesJsonArray.length();
                    for (int i = 0; i < length; i++) {
                        Object string = qualitiesJsonArray.get(i);
                        if (string instanceof String) {
                            qualities.add((String) string);
                        }
                    }
                }
                return new QualitiesAvailableEvent(id, CollectionsKt.toList(qualities));
            }

            case "subtitlesavailable": {
                ArrayList<String> subtitles = new ArrayList<>();
                // Same rules as qualitiesavailable: a missing subtitles key throws, non-string
                // entries are skipped, and the result may be empty.
                JSONArray subtitlesJsonArray = data.getJSONArray("subtitles");
                if (subtitlesJsonArray != null && subtitlesJsonArray.length() != 0) {
                    int length = subtitlesJsonArray.length();
                    for (int i = 0; i < length; i++) {
                        Object string = subtitlesJsonArray.get(i);
                        if (string instanceof String) {
                            subtitles.add((String) string);
                        }
                    }
                }
                return new SubtitlesAvailableEvent(id, CollectionsKt.toList(subtitles));
            }

            case "presentationmodechange":
                return new PresentationModeChangeEvent(
                    id,
                    data.getString("mode")
                );

            case "error": {
                // All three error fields are required; any missing one aborts the parse with
                // JSONException.
                String code = data.getString("code");
                String title = data.getString("title");
                String message = data.getString("message");
                return new ErrorEvent(id, code, title, message);
            }

            case "playing":
                return new PlayingEvent(id);
            case "waiting":
                return new WaitingEvent(id);

            case "progress":
                // Like seeking, time is required and read as a whole long.
                return new ProgressEvent(id, data.getLong("time"));
            case "timeupdate":
                return new TimeUpdateEvent(id, data.getLong("time"));

            case "volumechange": {
                // Both volume and muted are required; the volume is kept as a double.
                double volume = data.getDouble("volume");
                boolean muted = data.getBoolean("muted");
                return new VolumeChangeEvent(id, volume, muted);
            }


            // The start, video_start and video_end cases carry no payload.
            case "start":
                return new StartEvent(id);
            case "video_start":
                return new VideoStartEvent(id);
            case "video_end":
                return new VideoEndEvent(id);


            case "ad_durationchange":
                // duration is required and truncated to a long; the video_durationchange case
                // below follows the same rule.
                return new AdDurationChangeEvent(id, data.getLong("duration"));
            case "video_durationchange":
                return new VideoDurationChangeEvent(id, data.getLong("duration"));
            case "playbackspeedchange":
                // speed is required and kept as a double, so a value of 1.5 is preserved.
                return new PlayerEvent.PlaybackSpeedChange(
                    id, data.getDouble("speed")
                );

            case "scalemodechange":
                return new ScaleModeChangeEvent(
                    id,
                    data.getString("scaleMode")
                );

            case "ad_readytofetch": {
                String position = JsonUtils.optString(data, "position");
                // position is optional here, and a null from JsonUtils.optString is passed on as
                // an empty string, so AdReadyToFetch never receives null.
                return new PlayerEvent.AdReadyToFetch(id, position == null ? "" : position);
            }
            case "ad_companions":
                return new AdCompanionsEvent(id);
            case "ad_loaded": {
                // position, skipOffset, autoplay and skippable are required. skipOffset is read as
                // text and parsed, so "5" gives 5, while "5.0" throws NumberFormatException.
                String position = data.getString("position");
                int skipOffset = Integer.parseInt(data.getString("skipOffset"));
                boolean autoplay = data.getBoolean("autoplay");
                boolean skippable = data.getBoolean("skippable");
                ArrayList<PlayerEvent.AdLoaded.VerificationScript> verificationScripts = new ArrayList<>();
                // Verification scripts are optional: a missing key or non-array value leaves the
                // list empty, and entries that are not objects are skipped. Each script field
                // defaults to an empty string.
                JSONArray scriptsArray = data.optJSONArray("verificationScripts");
                if (scriptsArray != null) {
                    int size = scriptsArray.length();

                    for (int i = 0; i < size; i++) {
                        Object any = scriptsArray.get(i);
                        JSONObject obj = any instanceof JSONObject ? (JSONObject) any : null;

                        if (obj != null) {
                            verificationScripts.add(
                                new PlayerEvent.AdLoaded.VerificationScript(
                                    obj.optString("resource"),
                                    obj.optString("vendor"),
                                    obj.optString("parameters")
                                )
                            );
                        }
                    }
                }

                // skippable is passed before autoplay, the reverse of the order in which they were
                // read.
                return new PlayerEvent.AdLoaded(
                    id,
                    position,
                    skipOffset,
                    skippable,
                    autoplay,
                    verificationScripts
                );
            }

            // Any type without a case yields null, so the caller gets no event and no exception.
            default:
                return null;
        }
    }
}
