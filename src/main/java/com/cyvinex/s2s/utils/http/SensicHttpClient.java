/*
 * Creates and keeps two OkHttp client builders, one with a disk cache and one without, each with
 * 150 second connect, read and write timeouts. HTTP.getSharedClient calls these getters and builds
 * its shared clients from the returned builders.
 */
package com.cyvinex.s2s.utils.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class SensicHttpClient {
  private static OkHttpClient.Builder sharedClientWithCacheBuilder;
  private static OkHttpClient.Builder sharedClientNoCacheBuilder;

  /**
   * Every call needs both context and cache, or it throws IllegalStateException. The builder is
   * created on the first valid call, and later calls return that same builder, ignoring the cache
   * passed in.
   */
  public static OkHttpClient.Builder getSharedClientWithCacheBuilder(Context context, Cache cache) {
    if (sharedClientWithCacheBuilder == null && context != null && cache != null) {
      sharedClientWithCacheBuilder = new OkHttpClient.Builder()
          .connectTimeout(150, TimeUnit.SECONDS)
          .readTimeout(150, TimeUnit.SECONDS)
          .writeTimeout(150, TimeUnit.SECONDS)
          .cache(cache);
    } else if (cache == null) {
      throw new IllegalStateException("Cache must be provided to initialize the client with cache builder.");
    } else if (context == null) {
      throw new IllegalStateException("Context must be provided to initialize the client with cache builder.");
    }

    return sharedClientWithCacheBuilder;
  }

  /**
   * Every call needs a context, or it throws IllegalStateException. The builder is created once
   * and returned unchanged afterwards.
   */
  public static OkHttpClient.Builder getSharedClientWithoutCacheBuilder(Context context) {
    if (sharedClientNoCacheBuilder == null && context != null) {
      sharedClientNoCacheBuilder = new OkHttpClient.Builder()
          .connectTimeout(150, TimeUnit.SECONDS)
          .readTimeout(150, TimeUnit.SECONDS)
          .writeTimeout(150, TimeUnit.SECONDS);
    } else if (context == null) {
      throw new IllegalStateException("Context must be provided to initialize the client with cache builder.");
    }

    return sharedClientNoCacheBuilder;
  }
}
