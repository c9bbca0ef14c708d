package com.cyvinex.s2s.transmitter;

import com.cyvinex.s2s.builder.request.IRequest;

/**
 * Sends tracking requests to the tracking server.
 */
public interface ITransmitter {
  void sendRequest(IRequest request);
}
