package com.cyvinex.s2s.itemValidator;

/**
 * Thrown by {@link HeartbeatValidator} when a position fails validation and the event is to be
 * skipped.
 */
public class HeartbeatValidatorException extends Exception {
  public HeartbeatValidatorException(String message) {
    super(message);
  }
}
