/*
 * Carries on cast setup once the player's state has been fetched. onPlayerStateReceived logs the
 * success and launches a CastPlayerStateCoroutine in a new scope on the main dispatcher. The
 * coroutine gets the session, the received state and view, the tag, the id, the event sink and the
 * player core. The listener holds only these captured values and does nothing on the calling
 * thread beyond the launch.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.PlayerEventSink;
import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.PlayerWebViewCore;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * When the player state arrives, cast setup continues in a coroutine started on the main dispatcher.
 */
public final class CastPlayerStateListener implements PlayerStateListener {
   /**
    * Values captured at construction and passed unchanged to the coroutine on each state received.
    */
   public final String tag;
   public final CastWrapper session;
   public final String id;
   public final PlayerEventSink playerEventSink;
   public final PlayerWebViewCore player;

   public CastPlayerStateListener(String tag, CastWrapper session, String id, PlayerEventSink playerEventSink, PlayerWebViewCore player) {
      this.tag = tag;
      this.session = session;
      this.id = id;
      this.playerEventSink = playerEventSink;
      this.player = player;
   }

   @Override
   public void onPlayerStateReceived(final PlayerView playerView, final PlayerEvent.PlayerState playerState) {
      Set logLevels = PlayerLogger.logLevels;
      PlayerLogger.ignore("==> " + this.tag + " Retrieving player state SUCCESS");
      CoroutineContext dispatcher = Dispatchers.getDefault();
      // launch returns at once. With CoroutineStart.DEFAULT the coroutine is dispatched on the
      // main dispatcher instead of running inline, and the returned Job is not kept.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new CastPlayerStateCoroutine(this.session, playerState, this.tag, this.id, this.playerEventSink, playerView, this.player, null));
   }

}
