/*
 * Maps each known event type name to one OmidEvent subclass and reads only the payload fields that
 * subclass keeps. The match on the name is exact and case-sensitive. Any other name yields null,
 * so callers must handle a null result. Fields read with get, getString or getBoolean throw
 * JSONException when they are absent, and that aborts the whole parse. ad_end's fields and
 * ad_start's durations fall back to defaults instead of throwing.
 */
package com.dailymotion.player.android.sdk.ads.omid;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * Converts an event type and its JSON payload into the corresponding OmidEvent.
 */
public final class OmidEventParser {

    public static OmidEvent parse(final String type, String adId, JSONObject eventData) throws JSONException {
        switch (type) {

            case "ad_start": {
                // adData is only read when it is a JSONObject
                final JSONObject adData;
                // get throws when adData is absent. A present value that is not an object, such as
                // JSON null or a string, leaves both durations at 0.
                final Object adDataObject = eventData.get("adData");
                if (adDataObject instanceof JSONObject) {
                    adData = (JSONObject) adDataObject;
                } else {
                    adData = null;
                }

                // Each duration stays 0 unless its key exists with an Integer, Double or Long
                // value. Anything else, for example a numeric string, is ignored.
                Float adDuration = 0f;
                Float vastDuration = 0f;

                if (adData != null) {
                    if (adData.has("adDuration")) {
                        Object duration = adData.get("adDuration");
                        // A parsed JSON number may come as an Integer, a Long or a Double, so all
                        // three are widened to float: 30 gives 30.0f and 12.5 gives 12.5f.
                        // vastDuration below follows the same rules.
                        if (duration instanceof Integer) {
                            adDuration = ((Integer) duration).floatValue();
                        } else if (duration instanceof Double) {
                            adDuration = ((Double) duration).floatValue();
                        } else if (duration instanceof Long) {
                            adDuration = ((Long) duration).floatValue();
                        }
                    }

                    if (adData.has("vastDuration")) {
                        Object duration = adData.get("vastDuration");
                        if (duration instanceof Integer) {
                            vastDuration = ((Integer) duration).floatValue();
                        } else if (duration instanceof Double) {
                            vastDuration = ((Double) duration).floatValue();
                        } else if (duration instanceof Long) {
                            vastDuration = ((Long) duration).floatValue();
                        }
                    }
                }

                return new AdStartEvent(adId, adDuration, vastDuration);
            }

            case "ad_click": {
                return new AdClickEvent(adId);
            }

            case "volumechange": {
                // A missing muted key throws JSONException.
                return new VolumeChangeEvent(adId,
                        eventData.getBoolean("muted"));
            }

            case "fullscreenchange": {
                return new FullscreenChangeEvent(adId,
                        eventData.getBoolean("fullscreen"));
            }

            case "ad_pause": {
                return new AdPauseEvent(adId);
            }

            case "ad_play": {
                return new AdPlayEvent(adId);
            }

            case "ad_timeupdate": {
                // The time goes on exactly as the payload's string, with no number parsing.
                return new AdTimeUpdateEvent(adId,
                        eventData.getString("time"));
            }

            case "ad_bufferStart": {
                return new AdBufferStartEvent(adId);
            }

            case "ad_bufferEnd": {
                return new AdBufferEndEvent(adId);
            }

            case "ad_loaded": {
                // an unparsable skip offset becomes 0
                Float skipOffset;
                // The arguments are read left to right, so a missing position throws before
                // skipOffset is looked at. A missing skipOffset key throws too, since getString
                // runs before the float parse. The string "5.5" gives 5.5f and "abc" gives 0.
                return new AdLoadedEvent(adId,
                        eventData.getString("position"),
                        (skipOffset = StringsKt.toFloatOrNull(eventData.getString("skipOffset"))) != null ? skipOffset : 0f,
                        eventData.getBoolean("autoplay"));
            }

            case "ad_end": {
                // optString gives an empty string for an absent key, so neither reason nor error
                // is null here.
                return new AdEndEvent(adId,
                        eventData.optString("reason"),
                        eventData.optString("error"));
            }

            default:
                // Unknown types are not an error here; the caller gets null.
                return null;
        }
    }

}
