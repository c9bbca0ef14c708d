/*
 * Turns the app's calls into tracking requests and hands each to one Collector. Playing a stream
 * stores its ids, options, custom parameters and position source, sends a "PL" request, then gives
 * sendHeartbeat to a new Heartbeat as its callback. Each heartbeat position must pass a
 * HeartbeatValidator before an "HB" request goes out. stop sends "ST" and clears the heartbeat,
 * validator and position source, and a new play first stops the stream still running. Every public
 * method but flushEventStorage, and sendHeartbeat too, locks the agent, so timer callbacks and app
 * calls run one at a time.
 */
package com.cyvinex.s2s.s2sagent;

import android.content.Context;

import com.cyvinex.s2s.builder.request.RequestCommon;
import com.cyvinex.s2s.builder.request.RequestHeartbeat;
import com.cyvinex.s2s.collector.Collector;
import com.cyvinex.s2s.heartbeat.Heartbeat;
import com.cyvinex.s2s.itemValidator.HeartbeatValidator;
import com.cyvinex.s2s.itemValidator.HeartbeatValidatorException;
import com.cyvinex.s2s.streamPositionManager.IStreamPositionCallback;
import com.cyvinex.s2s.streamPositionManager.StreamPositionManager;
import com.cyvinex.s2s.utils.SensicLogger;

import java.util.Map;

/**
 * The measurement agent: sends impressions of content and the playback of streams (play, stop,
 * volume and, while a stream plays, heartbeats with its position) through a {@link Collector}.
 * Positions of on-demand streams come from the player's StreamPositionCallback; live streams count
 * from their start.
 */
public class S2SAgent {
  private final Collector collector;
  private final StreamPositionManager streamPositionManager;
  private final StreamPositionCallback streamPositionCallback;
  private final SensicLogger logger = new SensicLogger();

  /**
   * Non-null exactly while a stream plays: play sets it, stop clears it, and both check it to know
   * whether a stream runs.
   */
  private Heartbeat heartbeat;
  private HeartbeatValidator validator;
  private IStreamPositionCallback positionCallback;
  private String contentId;
  private String streamId;
  private Map<String, String> options;
  private Map<String, String> customParams;
  /**
   * Kept across streams; while null, fillStream's setField removes the vol field instead of
   * sending it.
   */
  private String volume;

  /**
   * Without a position callback, this agent can still send impressions and live streams, but
   * playStreamOnDemand only logs an error.
   */
  public S2SAgent(String configUrl, String mediaId, Boolean optin, Context context) {
    this(new S2SConfig(mediaId, configUrl, optin), null, context);
  }

  public S2SAgent(String configUrl, String mediaId, Boolean optin, StreamPositionCallback streamPositionCallback,
      Context context) {
    this(new S2SConfig(mediaId, configUrl, optin), streamPositionCallback, context);
  }

  public S2SAgent(S2SConfig config, StreamPositionCallback streamPositionCallback, Context context) {
    this.collector = new Collector(context, config);
    this.streamPositionManager = new StreamPositionManager(collector);
    this.streamPositionCallback = streamPositionCallback;
  }

  /** An impression of a content (page view). */
  public synchronized void impression(String contentId, Map<String, String> customParams) {
    RequestCommon request = new RequestCommon("IM");
    request.setField("cId", contentId);
    // Custom parameters are set after cId, so a "cId" key among them replaces the content id.
    addAll(request, customParams);
    collector.track(request);
  }

  /** Play of an on-demand stream; its position comes from the player. */
  public synchronized void playStreamOnDemand(String contentId, String streamId, Map<String, String> options,
      Map<String, String> customParams) {
    if (streamPositionCallback == null) {
      logger.logError("playStreamOnDemand needs an agent made with a StreamPositionCallback");
      return;
    }
    play(contentId, streamId, options, customParams,
        streamPositionManager.getExtendedStreamPositionCallbackOnDemand(streamPositionCallback), "vod");
  }

  /** Play of a live stream that started at streamStart, streamOffset seconds behind live. */
  public synchronized void playStreamLive(String contentId, String streamStart, int streamOffset, String streamId,
      Map<String, String> options, Map<String, String> customParams) {
    // Example: streamStart "1000" and streamOffset 5 give the collector a live origin of 1000 + 5
    // * 1000 = 6000 ms.
    collector.startLiveStream(streamStart, streamOffset);
    play(contentId, streamId, options, customParams,
        streamPositionManager.getExtendedStreamPositionCallbackLive(), "live");
  }

  private void play(String contentId, String streamId, Map<String, String> options,
      Map<String, String> customParams, IStreamPositionCallback positionCallback, String streamType) {
    // The previous stream's "ST" goes out with its own ids and position before the fields below
    // are replaced.
    if (heartbeat != null) {
      stop();
    }
    this.contentId = contentId;
    this.streamId = streamId;
    this.options = options;
    this.customParams = customParams;
    this.positionCallback = positionCallback;

    // One reading serves both the "PL" request and the validator's starting point, so the two
    // agree.
    long position = positionCallback.getStreamPosition();
    RequestCommon request = streamRequest("PL", position);
    request.setField("streamType", streamType);
    collector.track(request);

    // Settings are read at each play: before the configuration loads this gets the collector's
    // defaults, and a loaded configuration applies from the next play on.
    heartbeat = new Heartbeat(this::sendHeartbeat, collector.getHeartbeatSettings());
    validator = new HeartbeatValidator(heartbeat);
    try {
      validator.start(position);
    } catch (HeartbeatValidatorException e) {
      logger.logException(e);
    }
    heartbeat.start();
  }

  private synchronized void sendHeartbeat() {
    // Returns when stop has already cleared the stream, for example for a timer that fires as
    // playback stops.
    if (positionCallback == null) {
      return;
    }
    long position = positionCallback.getStreamPosition();
    try {
      validator.validate(position);
    } catch (HeartbeatValidatorException e) {
      logger.logW(e.getMessage());
      return;
    }
    // Only accepted positions become the last position, so a skipped one doesn't shift the
    // reference for the next check.
    validator.updateLastPosition(position);
    RequestHeartbeat request = new RequestHeartbeat();
    fillStream(request, position);
    collector.track(request);
  }

  /** Stop (or pause) of the stream that plays; nothing when none plays. */
  public synchronized void stop() {
    if (heartbeat == null) {
      return;
    }
    heartbeat.stop();
    // The position is read before positionCallback is cleared below; reversing the order would
    // dereference null.
    collector.track(streamRequest("ST", positionCallback.getStreamPosition()));
    heartbeat = null;
    validator = null;
    positionCallback = null;
  }

  /** Volume of the player in percent; sent with the stream that plays. */
  public synchronized void volume(String volume) {
    this.volume = volume;
    if (positionCallback != null) {
      collector.track(streamRequest("VO", positionCallback.getStreamPosition()));
    }
  }

  /** Drops the events still waiting to be sent. */
  public void flushEventStorage() {
    collector.flushEventStorage();
  }

  private RequestCommon streamRequest(String type, long position) {
    RequestCommon request = new RequestCommon(type);
    fillStream(request, position);
    return request;
  }

  private void fillStream(RequestCommon request, long position) {
    request.setField("cId", contentId);
    request.setField("sId", streamId);
    request.setField("pst", String.valueOf(position));
    request.setField("vol", volume);
    // Options go in before custom parameters, so on a shared key the custom value wins.
    addAll(request, options);
    addAll(request, customParams);
  }

  /**
   * A null map adds nothing; a null value inside one removes that key from the request.
   */
  private static void addAll(RequestCommon request, Map<String, String> values) {
    if (values == null) {
      return;
    }
    for (Map.Entry<String, String> entry : values.entrySet()) {
      request.setField(entry.getKey(), entry.getValue());
    }
  }
}
