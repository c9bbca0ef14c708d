/*
 * Reacts to cast controller events by moving the player between local and cast playback. When a
 * session starts, an EnterCastModeMessage goes over the bridge, and then the player core and the
 * view both switch into cast mode. When a session ends, an ExitCastModeMessage is sent and the
 * view leaves cast mode. Load failures and media errors go back to local playback, resume it and
 * show a long toast with the error type and code. When cast media is stopped or finished, local
 * playback resumes at the point reached. A successful load, and media that is already being cast
 * while the player is not held paused, are passed to CastWrapper.onCastStarted.
 */
package com.dailymotion.player.android.sdk.chromecast;

import android.content.Context;
import android.widget.Toast;

import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.SdkLogSink;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.ima.ImaController;
import com.dailymotion.player.android.sdk.webview.PlayerWebViewCore;
import com.dailymotion.player.android.sdk.webview.bridge.EnterCastModeMessage;
import com.dailymotion.player.android.sdk.webview.bridge.ExitCastModeMessage;
import com.dailymotion.player.android.sdk.webview.bridge.PauseMessage;

import java.util.Set;

public final class CastCallback implements CastControlsViewController.Callback {
   public final String tag;
   public final PlayerWebViewCore player;
   public final PlayerView playerView;
   public final CastMedia media;
   public final CastWrapper session;

   public CastCallback(String tag, PlayerWebViewCore player, PlayerView playerView, CastMedia media, CastWrapper session) {
      this.tag = tag;
      this.player = player;
      this.playerView = playerView;
      this.media = media;
      this.session = session;
   }

   public void onCastLoadFailure(String type, Integer detailedErrorCode) {
      Set logLevels = PlayerLogger.logLevels;
      SdkLogSink.log(new StringBuilder("==> ["), this.player.logTag, "] playThenPauseOnStart: not needed anymore");
      // Both playThenPauseOnStart flags are cleared before local playback resumes: the player
      // core's, and the IMA controller's when there is one.
      this.player.playThenPauseOnStart = false;
      ImaController imaController = this.player.imaController;
      if (imaController != null) {
         imaController.playThenPauseOnStart = false;
      }
      this.playerView.exitCastMode$sdk_release();
      this.playerView.play();
      Context context = this.playerView.getContext();
      // Builds a message such as "Received error from chromecast: type=LOAD_FAILED,
      // detailedErrorCode=2100". A null code prints as "null".
      StringBuilder builder = new StringBuilder("");
      builder.append("Received error from chromecast: ");
      builder.append("type=");
      builder.append(type);
      builder.append(", ");
      builder.append("detailedErrorCode=");
      builder.append(detailedErrorCode);
      String message = builder.toString();
      Toast.makeText(context, (CharSequence)message, Toast.LENGTH_LONG).show();
   }

   public void onCastLoadSuccess() {
      Set logLevels = PlayerLogger.logLevels;
      SdkLogSink.log(new StringBuilder("==> "), this.tag, " onCastLoadSuccess");
      // This is the same hand-off that onMediaAlreadyCasted makes when the player is not kept
      // paused.
      CastWrapper.onCastStarted(this.session, this.player);
   }

   public void onCastSessionEnded() {
      Set logLevels = PlayerLogger.logLevels;
      SdkLogSink.log(new StringBuilder("==> "), this.tag, " exitCastMode");
      this.player.bridge.send(new ExitCastModeMessage());
      this.playerView.exitCastMode$sdk_release();
   }

   public void onCastSessionStarted() {
      Set logLevels = PlayerLogger.logLevels;
      SdkLogSink.log(new StringBuilder("==> "), this.tag, " enterCastMode");
      // The order is the bridge message first, then the player core, then the view.
      this.player.bridge.send(new EnterCastModeMessage());
      this.player.enterCastMode();
      this.playerView.enterCastMode$sdk_release();
   }

   public void onMediaAlreadyCasted() {
      Set logLevels = PlayerLogger.logLevels;
      SdkLogSink.log(new StringBuilder("==> "), this.tag, " onMediaAlreadyPlaying");
      PlayerWebViewCore player = this.player;
      // When the player is kept paused, the web player only gets a PauseMessage, and cast start
      // handling is skipped.
      if(player.keepPaused) {
         player.bridge.send(new PauseMessage());
      } else {
         CastWrapper.onCastStarted(this.session, player);
      }
   }

   public void onMediaCastEnding(long streamPositionMs) {
      Set logLevels = PlayerLogger.logLevels;
      StringBuilder builder = new StringBuilder("==> ");
      builder.append(this.tag);
      builder.append(" onMediaCastSuspended streamPositionMs=");
      builder.append(streamPositionMs);
      String message = builder.toString();
      PlayerLogger.ignore(message);
      this.playerView.exitCastMode$sdk_release();
      // The cast position comes in milliseconds and is turned into whole seconds by integer
      // division, so 65432 ms seeks to 65. The view leaves cast mode before the seek, and play
      // comes last.
      this.playerView.seekTo(streamPositionMs / 1000);
      this.playerView.play();
   }

   public void onMediaCastFinished() {
      Set logLevels = PlayerLogger.logLevels;
      SdkLogSink.log(new StringBuilder("==> "), this.tag, " onMediaCastFinished");
      this.playerView.exitCastMode$sdk_release();
      // Local playback is moved to the media's full duration, so it picks up at the end of the
      // video.
      this.playerView.seekTo(this.media.getDurationSec());
      this.playerView.play();
      // With keepPaused set, the same seek to the end is made a second time, after play().
      if(this.player.keepPaused) {
         StringBuilder builder = new StringBuilder("==> ");
         builder.append(this.tag);
         builder.append(" onMediaCastFinished");
         builder.append(" seek to ");
         builder.append(this.media.getDurationSec());
         String message = builder.toString();
         PlayerLogger.ignore(message);
         this.playerView.seekTo(this.media.getDurationSec());
      }

   }

   public void onMediaError(CastMedia castMedia, String type, Integer detailedErrorCode) {
      // This is the same fallback to local playback and the same toast as onCastLoadFailure, but
      // the playThenPauseOnStart flags are left as they are.
      this.playerView.exitCastMode$sdk_release();
      this.playerView.play();
      Context context = this.playerView.getContext();
      StringBuilder builder = new StringBuilder("");
      builder.append("Received error from chromecast: ");
      builder.append("type=");
      builder.append(type);
      builder.append(", ");
      builder.append("detailedErrorCode=");
      builder.append(detailedErrorCode);
      String message = builder.toString();
      Toast.makeText(context, (CharSequence)message, Toast.LENGTH_LONG).show();
   }
}
