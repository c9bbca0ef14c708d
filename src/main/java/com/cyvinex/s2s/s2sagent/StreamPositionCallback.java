package com.cyvinex.s2s.s2sagent;

/**
 * Supplied by the player: returns its current position in milliseconds.
 */
public interface StreamPositionCallback {
  Integer onCallback();
}
