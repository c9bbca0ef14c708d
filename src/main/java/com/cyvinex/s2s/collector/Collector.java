package com.cyvinex.s2s.collector;

import android.content.Context;

import com.cyvinex.s2s.builder.request.RequestCommon;
import com.cyvinex.s2s.collector.utils.CollectorSharedPrefs;
import com.cyvinex.s2s.heartbeat.HeartbeatSettings;
import com.cyvinex.s2s.s2sagent.S2SConfig;
import com.cyvinex.s2s.tcf.PrivacyDecisionEngine;
import com.cyvinex.s2s.tcf.Tcf23ConsentParams;
import com.cyvinex.s2s.transmitter.ExpBackoffTransmitter;
import com.cyvinex.s2s.transmitter.ITransmitter;
import com.cyvinex.s2s.utils.HTTPClient;
import com.cyvinex.s2s.utils.IDGen;
import com.cyvinex.s2s.utils.SensicLogger;
import com.cyvinex.s2s.utils.http.HttpResponseData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Collects the agent's requests and hands them to the transmitter. The tracking URL and the
 * heartbeat settings come from the configuration at the config URL; requests made before it is
 * loaded wait in the event storage. Each request gets the common fields: media id, time, opt-in,
 * the TCF consent and, where the privacy decision allows it, the device id and external ids.
 */
public class Collector {
  private static final int CONFIG_RETRIES = 3;
  private static final int MAX_STORED_EVENTS = 100;

  private final Context context;
  private final S2SConfig config;
  private final List<RequestCommon> storedEvents = new ArrayList<>();
  private final SensicLogger logger = new SensicLogger();
  private volatile ITransmitter transmitter;
  private volatile HeartbeatSettings heartbeatSettings =
      new HeartbeatSettings(true, new Long[] {5L, 15L, 30L, 60L}, 0);

  /** Live streams: the wall-clock time that position 0 of the stream stands for. */
  private volatile long liveStreamOrigin = -1L;

  public Collector(Context context, S2SConfig config) {
    this.context = context.getApplicationContext();
    this.config = config;
    loadConfig();
  }

  private void loadConfig() {
    HTTPClient.get(config.getUrl(), CONFIG_RETRIES, true, this::onConfig);
  }

  private void onConfig(HttpResponseData response) {
    if (response == null || response.body == null) {
      logger.logError("could not load the configuration from " + config.getUrl());
      return;
    }
    try {
      JSONObject json = new JSONObject(response.body);
      String trackingUrl = json.optString("trackingUrl", json.optString("url", null));
      if (trackingUrl == null || trackingUrl.isEmpty()) {
        logger.logError("configuration without tracking URL");
        return;
      }
      JSONObject heartbeat = json.optJSONObject("heartbeat");
      if (heartbeat != null) {
        JSONArray intervals = heartbeat.optJSONArray("interval");
        Long[] interval = new Long[intervals != null ? intervals.length() : 0];
        for (int i = 0; i < interval.length; i++) {
          interval[i] = intervals.optLong(i);
        }
        heartbeatSettings = new HeartbeatSettings(heartbeat.optBoolean("enabled", true), interval,
            heartbeat.optInt("maximum", 0));
      }
      List<RequestCommon> waiting;
      synchronized (storedEvents) {
        transmitter = new ExpBackoffTransmitter(trackingUrl);
        waiting = new ArrayList<>(storedEvents);
        storedEvents.clear();
      }
      for (RequestCommon request : waiting) {
        transmitter.sendRequest(request);
      }
    } catch (Exception e) {
      logger.logException(e);
    }
  }

  public HeartbeatSettings getHeartbeatSettings() {
    return heartbeatSettings;
  }

  public S2SConfig getConfig() {
    return config;
  }

  /** Adds the common fields and sends the request, or stores it until the configuration is loaded. */
  public void track(RequestCommon request) {
    addCommonFields(request);
    ITransmitter current;
    synchronized (storedEvents) {
      current = transmitter;
      if (current == null) {
        if (storedEvents.size() >= MAX_STORED_EVENTS) {
          storedEvents.remove(0);
        }
        storedEvents.add(request);
        return;
      }
    }
    current.sendRequest(request);
  }

  /** Drops the requests still waiting for the configuration. */
  public void flushEventStorage() {
    synchronized (storedEvents) {
      storedEvents.clear();
    }
  }

  /**
   * Starts the clock of a live stream: streamStart is its start as epoch milliseconds (empty or
   * unreadable means now), streamOffset the seconds the player is behind live.
   */
  public void startLiveStream(String streamStart, int streamOffset) {
    long start = System.currentTimeMillis();
    if (streamStart != null && !streamStart.isEmpty()) {
      try {
        start = Long.parseLong(streamStart);
      } catch (NumberFormatException e) {
        logger.logW("unreadable stream start: " + streamStart);
      }
    }
    liveStreamOrigin = start + streamOffset * 1000L;
  }

  /** Milliseconds played of the live stream (0 before it starts). */
  public long getLiveStreamPosition() {
    long origin = liveStreamOrigin;
    return origin < 0 ? 0 : Math.max(0, System.currentTimeMillis() - origin);
  }

  private void addCommonFields(RequestCommon request) {
    request.setField("type", request.getRequestType());
    request.setField("mediaId", config.getMediaId());
    request.setField("ts", String.valueOf(IDGen.getCurrentDate().getTime()));
    Boolean optin = config.getOptin();
    if (optin != null) {
      request.setField("optin", String.valueOf(optin));
    }
    Tcf23ConsentParams tcf = config.getTcf23ConsentParams();
    Map<String, String> consent = tcf != null ? tcf.getConsentParams() : Collections.emptyMap();
    for (Map.Entry<String, String> entry : consent.entrySet()) {
      request.setField(entry.getKey(), entry.getValue());
    }
    PrivacyDecisionEngine.Decision decision = PrivacyDecisionEngine.decide(optin, null,
        consent.get("IABTCF_gdprApplies"), consent.get("IABTCF_TCString"));
    if (decision.sendSuiId) {
      request.setField("sui", CollectorSharedPrefs.Companion.getCachedIDOrCreateNew(context));
    }
    Map<String, String> extIds = config.getExtID();
    if (decision.sendExternalIds && extIds != null) {
      for (Map.Entry<String, String> entry : extIds.entrySet()) {
        request.setField("ext_" + entry.getKey(), entry.getValue());
      }
    }
  }
}
