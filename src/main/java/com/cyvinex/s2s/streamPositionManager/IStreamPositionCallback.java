package com.cyvinex.s2s.streamPositionManager;

/**
 * Gives the current stream position in milliseconds.
 */
public interface IStreamPositionCallback {
  long getStreamPosition();
}
