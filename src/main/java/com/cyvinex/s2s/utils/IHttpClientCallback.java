package com.cyvinex.s2s.utils;

/**
 * Told whether a request sent through {@link HTTPClient} succeeded.
 */
public interface IHttpClientCallback {
  void onCompletion(boolean success);
}
