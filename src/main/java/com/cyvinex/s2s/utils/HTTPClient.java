/*
 * Sends HTTP GET and POST requests on one shared single-thread executor and reports outcomes
 * through callbacks instead of thrown exceptions. POSTs run sendPost, then the executor, then
 * performPost, which picks a JSON or form body and reports true or false. GETs that fail are
 * retried after 20 seconds on a shared daemon timer, and each retry submits a fresh task. Because
 * the executor has a single thread, requests from this class run one at a time in the order they
 * were submitted.
 */
package com.cyvinex.s2s.utils;

import com.cyvinex.s2s.utils.http.HTTP;
import com.cyvinex.s2s.utils.http.HttpResponseData;

import java.net.ConnectException;
import java.net.URL;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HTTPClient {

  private HTTPClient() {
    throw new IllegalStateException("Utility class");
  }

  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  /**
   * One daemon timer shared by all retries.
   */
  private static final Timer retryTimer = new Timer("HTTPClient-retry", true);

  public static void performPost(String jsonBody, URL url, Map<String, String> fields, IHttpClientCallback callback) {
    try {
      // A non-empty JSON body takes priority over fields. When both are null or empty, the
      // IllegalArgumentException is caught below and reported as a failure.
      if (jsonBody != null && !jsonBody.isEmpty()) {
        HTTP.postJSON(url, jsonBody);
      } else if (fields != null && !fields.isEmpty()) {
        HTTP.post(url, fields);
      } else {
        throw new IllegalArgumentException("Data must be provided.");
      }
      // Reached only when the HTTP call returned without throwing.
      callback.onCompletion(true);
    } catch (Exception e) {
      new SensicLogger().logException(e);
      callback.onCompletion(false);
    }
  }

  public static void get(String url, Integer retry, boolean useCache, IHttpClientFullCallback<HttpResponseData> callback) {
    try {
      URL urlString = new URL(url);
      executor.execute(() -> {
        try {
          HttpResponseData response = HTTP.get(urlString, useCache);
          callback.onCompletion(response);
        } catch (Exception e) {
          if ((e instanceof ConnectException) && "agent.example".equalsIgnoreCase(urlString.getHost())) {
            new SensicLogger().logError("Error connecting to agent.example. This is expected if the local tracker is off.");
          } else {
            new SensicLogger().logException(e);
          }
          // retry counts total attempts. For example, retry 3 gives the first try plus two more 20
          // s apart, and then the callback receives null.
          if (retry > 1) {
            // Each retry is scheduled on the shared timer, and the retry resubmits to the executor
            // through get.
            retryTimer.schedule(new TimerTask() {
              @Override
              public void run() {
                HTTPClient.get(url, retry - 1, useCache, callback);
              }
            }, 20000L);
          } else {
            callback.onCompletion(null);
          }
        }
      });
    } catch (Exception e) {
      new SensicLogger().logException(e);
      callback.onCompletion(null);
    }
  }

  public static void post(String url, Map<String, String> fields, IHttpClientCallback callback) {
    sendPost(url, null, fields, callback);
  }

  public static void postJSON(String url, String jsonBody, IHttpClientCallback callback) {
    sendPost(url, jsonBody, null, callback);
  }

  public static void sendPost(String urlString, String jsonBody, Map<String, String> fields, IHttpClientCallback callback) {
    try {
      URL url = new URL(urlString);
      executor.execute(() -> performPost(jsonBody, url, fields, callback));
    } catch (Exception e) {
      new SensicLogger().logException(e);
      callback.onCompletion(false);
    }
  }

  /**
   * Instance wrapper over the static post. Holding it as an object lets it be replaced, for
   * example through ExpBackoffTransmitter.setHttpClient.
   */
  public static class Instantiable {
    public void post(String url, Map<String, String> fields, IHttpClientCallback callback) {
      HTTPClient.post(url, fields, callback);
    }
  }
}
