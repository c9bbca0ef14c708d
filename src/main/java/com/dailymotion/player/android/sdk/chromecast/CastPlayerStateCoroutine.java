package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.PlayerEventSink;
import com.dailymotion.player.android.sdk.webview.PlayerWebViewCore;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Continues the cast set-up once the player state has arrived: the cast media of the video is
 * built from that state with the session's cast config and loaded (CastLoadCoroutine), on the
 * dispatcher this coroutine runs on (the main one, as the controls are views).
 */
public final class CastPlayerStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CastWrapper session;
   public final PlayerEvent.PlayerState state;
   public final String tag;
   public final String id;
   public final PlayerEventSink eventSink;
   public final PlayerView playerView;
   public final PlayerWebViewCore player;

   public CastPlayerStateCoroutine(CastWrapper session, PlayerEvent.PlayerState state, String tag, String id, PlayerEventSink eventSink, PlayerView playerView, PlayerWebViewCore player, Continuation continuation) {
      super(2, continuation);
      this.session = session;
      this.state = state;
      this.tag = tag;
      this.id = id;
      this.eventSink = eventSink;
      this.playerView = playerView;
      this.player = player;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CastPlayerStateCoroutine(session, state, tag, id, eventSink, playerView, player, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CastPlayerStateCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      PlayerLogger.ignore("==> " + tag + " Loading cast media of " + id);
      // The load never suspends, so it runs here to its end.
      return new CastLoadCoroutine(session, playerView, id, state, session.castConfig, eventSink, tag, player, this).invokeSuspend(Unit.INSTANCE);
   }
}
