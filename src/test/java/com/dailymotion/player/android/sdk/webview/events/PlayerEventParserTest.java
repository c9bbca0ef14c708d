/*
 * Passes a message type, a player id and a JSON payload to PlayerEventParser.parseEvent and checks
 * the type and fields of the event that comes back. Unknown types give null, and an error payload
 * without all of its fields throws JSONException.
 */
package com.dailymotion.player.android.sdk.webview.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Video player job: the messages of the web player become typed events, as the player's web view
 * (PlayerWebViewCore.handle) hands each message's type, id and payload over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class PlayerEventParserTest {

    @Test
    public void playerMessagesBecomeEvents() throws Exception {
        TimeUpdateEvent time = (TimeUpdateEvent) PlayerEventParser.parseEvent("timeupdate", "p1", new JSONObject("{\"time\":12.7}"));
        VolumeChangeEvent volume = (VolumeChangeEvent) PlayerEventParser.parseEvent("volumechange", "p1",
                new JSONObject("{\"volume\":0.5,\"muted\":true}"));
        ErrorEvent error = (ErrorEvent) PlayerEventParser.parseEvent("error", "p1",
                new JSONObject("{\"code\":\"DM007\",\"title\":\"t\",\"message\":\"m\"}"));

        // The payload time 12.7 comes back as offset 12, so the fraction is dropped.
        assertEquals(12, time.offset);
        assertEquals("p1", time.getId());
        assertEquals(0.5, volume.volume, 0.0);
        assertTrue(volume.muted);
        assertEquals("DM007", error.code);
        // A play message needs no payload; null is accepted here.
        assertTrue(PlayerEventParser.parseEvent("play", "p1", null) instanceof PlayEvent);
    }

    @Test
    public void unknownMessagesAreIgnoredAndIncompleteOnesRefused() throws Exception {
        // An unknown type returns null instead of throwing.
        assertNull(PlayerEventParser.parseEvent("unknown_event", "p1", new JSONObject()));
        try {
            // Only code is given; the missing title makes the parser throw JSONException.
            PlayerEventParser.parseEvent("error", "p1", new JSONObject("{\"code\":\"DM007\"}"));
            fail("an error event needs its title and message");
        } catch (JSONException expected) {
        }
    }
}
