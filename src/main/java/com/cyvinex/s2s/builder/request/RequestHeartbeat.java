package com.cyvinex.s2s.builder.request;

/**
 * A heartbeat request ("HB"). Only the most recent heartbeat is worth resending after a failure.
 */
public class RequestHeartbeat extends RequestCommon {
  public boolean isMostRecent = true;

  public RequestHeartbeat() {
    super("HB");
  }
}
