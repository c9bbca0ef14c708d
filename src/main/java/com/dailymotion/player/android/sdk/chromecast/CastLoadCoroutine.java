/*
 * Builds the CastMedia for the current video from the player state and the cast config, then wires
 * that media into the cast controls. Media is built only when the session has a cast context and
 * the state holds a stream URL, a title, an owner screen name and a duration. Any missing value
 * logs an error and ends in notifyCastError on the event sink. On success the media becomes the
 * session's currentMedia, and the controls view and the session's controller are each reused or
 * created. The controller is then rebound to the media, given a CastCallback and asked to start
 * casting, and notifyCastReady follows. The body has no suspending calls, so it runs to the end in
 * a single invokeSuspend call.
 */
package com.dailymotion.player.android.sdk.chromecast;

import kotlin.ResultKt;
import android.content.Context;

import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.DependencyManager;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.webview.PlayerEventSink;
import com.dailymotion.player.android.sdk.webview.PlayerWebViewCore;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionChecks;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import unnamed.ResultUtils;
import unnamed.StringUtils3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CastLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CastWrapper session;
   public final PlayerView playerView;
   public final String videoId;
   public final PlayerEvent.PlayerState state;
   public final CastConfig config;
   public final PlayerEventSink eventSink;
   public final String tag;
   public final PlayerWebViewCore player;

   public CastLoadCoroutine(CastWrapper session, PlayerView playerView, String videoId, PlayerEvent.PlayerState state, CastConfig config, PlayerEventSink eventSink, String tag, PlayerWebViewCore player, Continuation continuation) {
      // Arity 2 matches invoke's two arguments, the scope and the continuation.
      super(2, continuation);
      this.session = session;
      this.playerView = playerView;
      this.videoId = videoId;
      this.state = state;
      this.config = config;
      this.eventSink = eventSink;
      this.tag = tag;
      this.player = player;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Makes a new instance with the same captured values, bound to the given continuation.
      return new CastLoadCoroutine(session, playerView, videoId, state, config, eventSink, tag, player, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke makes a new instance and runs its body at once, with Unit as the resume value.
      return ((CastLoadCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      CastMedia media;
      // With no cast context, media stays null and the error branch further down runs.
      if(this.session.castContext == null) {
         media = null;
      } else {
         Context context = this.playerView.getContext();
         String videoId = this.videoId;
         PlayerEvent.PlayerState state = this.state;
         CastConfig config = this.config;
         // The required state fields are checked one at a time. The first missing one names itself
         // in the error log and stops the build, so a null title logs only the title error, even
         // if the owner name is missing too.
         if(state.getVideoStreamUrl$sdk_release() == null) {
            PlayerLogger.error("Cast media url is null");
            media = null;
         } else {
            String streamUrl = state.getVideoStreamUrl$sdk_release();
            if(state.getVideoTitle() == null) {
               PlayerLogger.error("Cast media video title is null");
               media = null;
            } else {
               String videoTitle = state.getVideoTitle();
               if(state.getVideoOwnerScreenName() == null) {
                  PlayerLogger.error("Cast media channel name is null");
                  media = null;
               } else {
                  String ownerScreenName = state.getVideoOwnerScreenName();
                  if(state.getVideoDuration() == null) {
                     PlayerLogger.error("Cast media video duration is null");
                     media = null;
                  } else {
                     Double videoDuration = state.getVideoDuration();
                     double durationValue = videoDuration;
                     String posterUrl;
                     Map<Integer, String> posters = state.getVideoPosters$sdk_release();
                     if(posters != null && !posters.isEmpty()) {
                        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
                        // The smaller screen side is the target size. On a 1080x2340 display,
                        // minSide is 1080, so with posters keyed 720, 1080 and 1440 only 1440 is
                        // strictly larger, and it is the one picked.
                        int minSide = Math.min(context.getResources().getDisplayMetrics().widthPixels, heightPixels);
                        // poster sizes above the smaller screen side; the smallest of them is used
                        ArrayList<Integer> largerSizes = new ArrayList<>();
                        for(Integer size : posters.keySet()) {
                           if(size.intValue() > minSide) {
                              largerSizes.add(size);
                           }
                        }

                        if(!largerSizes.isEmpty()) {
                           Iterator<Integer> iterator = largerSizes.iterator();
                           if(!iterator.hasNext()) {
                              CollectionChecks.reportEmpty();
                              return null;
                           }

                           Integer smallest = iterator.next();

                           // A linear scan keeps the smallest key found so far.
                           while(iterator.hasNext()) {
                              Integer next = iterator.next();
                              if(smallest.compareTo(next) > 0) {
                                 smallest = next;
                              }
                           }

                           posterUrl = posters.get(smallest);
                        } else {
                           // When no key exceeds minSide, the largest key is used.
                           posterUrl = posters.get(CollectionsKt.maxOrThrow(posters.keySet()));
                        }

                        // A key whose poster URL is null, or a state with no posters at all, falls
                        // back to the fixed 120x120 poster URL.
                        if(posterUrl == null) {
                           posterUrl = "https://cdn.example/poster/120x120";
                        }
                     } else {
                        posterUrl = "https://cdn.example/poster/120x120";
                     }

                     // The duration is cut down to whole seconds, so 125.9 becomes 125.
                     long durationSec = (long)durationValue;
                     // streamType must equal "live" exactly for the media to count as live, and
                     // any mediaType other than "audio" counts as video.
                     boolean live = StringUtils3.areEqual(config.streamType, "live");
                     boolean isVideo = !StringUtils3.areEqual(config.mediaType, "audio");
                     media = new CastMedia(videoId, videoTitle, ownerScreenName, posterUrl, streamUrl, live, isVideo, durationSec, 0L);
                  }
               }
            }
         }
      }

      CastWrapper session = this.session;
      if(media == null) {
         // Every failure above arrives here as a null media and is reported once, under this tag.
         CastWrapper.notifyCastError(session, this.eventSink, "Could create CastMedia", this.tag);
      } else {
         // The session's currentMedia is set before the controls are prepared.
         session.currentMedia = media;
         PlayerWebViewCore player = this.player;
         PlayerView playerView = this.playerView;
         PlayerEventSink eventSink = this.eventSink;
         String tag = this.tag;
         Set logLevels = PlayerLogger.logLevels;
         PlayerLogger.ignore("==> " + tag + " Preparing CastControlsView ...");
         CastControlsView controlsView = playerView.getRegisteredCastControlsView$sdk_release();
         // A controls view already registered on the player view is reused. Otherwise a new one is
         // made through DependencyManager and registered on the view, so later loads can reuse it.
         if(controlsView != null) {
            PlayerLogger.ignore("==> " + tag + " Re-using existing CastControlsView");
         } else {
            PlayerLogger.ignore("==> " + tag + " Creating new CastControlsView");
            controlsView = DependencyManager.INSTANCE.createCastControlsView(playerView.getContext());
            playerView.registerCastControlsView$sdk_release(controlsView);
         }

         CastControlsViewController controller = session.controlsController;
         // The controller is kept on the session, so it lasts across loads, and only a load that
         // finds none creates one.
         if(controller == null) {
            controller = DependencyManager.INSTANCE.createCastControlsViewController(playerView.getContext());
            session.controlsController = controller;
         }

         // The controller is detached from the controls view before it is attached again with the
         // new media. This covers the case where both were reused from an earlier load.
         controller.detachFromControlsView(controlsView);
         controller.attachToControlsView(controlsView, media);
         // A new CastCallback is set on each load, so the controller's events reach the callback
         // built for this media, player and view.
         controller.setCallback(new CastCallback(tag, player, playerView, media, session));
         controller.startCastIfNeeded();
         PlayerLogger.ignore("==> " + tag + " Preparing CastControlsView SUCCESS");
         // notifyCastReady is sent only after the controller has been asked to start casting.
         session.notifyCastReady(eventSink, tag);
      }

      return Unit.INSTANCE;
   }
}
