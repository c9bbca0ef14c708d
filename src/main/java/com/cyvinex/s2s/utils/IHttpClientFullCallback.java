package com.cyvinex.s2s.utils;

/**
 * Receives the response of a request sent through {@link HTTPClient}, or null when it failed.
 */
public interface IHttpClientFullCallback<T> {
  void onCompletion(T response);
}
