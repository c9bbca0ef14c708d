package com.dailymotion.player.android.sdk.ads.ima

import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEventParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns a message of the web player into its event, as the player's bridge does: "event" (or
 * "type") names the event, "id" the player, and the values sit in "payload" or, when there is
 * no "payload" object, in the message itself. Unreadable or unknown messages give null.
 */
internal class EventFactory {
    fun toEvent(payload: String): PlayerEvent? {
        return try {
            val json = JSONObject(payload)
            val type = json.optString("event", json.optString("type"))
            val id = if (json.has("id")) json.optString("id") else null
            val data = json.optJSONObject("payload") ?: json
            PlayerEventParser.parseEvent(type, id, data)
        } catch (e: JSONException) {
            null
        } catch (e: NumberFormatException) {
            null
        }
    }
}
