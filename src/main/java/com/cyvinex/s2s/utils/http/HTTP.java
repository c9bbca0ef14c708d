/*
 * Sends GET and POST requests through lazily created, shared OkHttp clients and turns the replies
 * into HttpResponseData or exceptions. setContext must run before any request: without a context
 * getOkHttpCache returns null, and SensicHttpClient then throws IllegalStateException. setContext
 * also rebuilds the User-Agent from the app label, version and device build values. Every request
 * carries that User-Agent and is executed through FirebasePerfOkHttpClient. The two clients, the
 * disk cache and the User-Agent are static state shared by all calls.
 */
package com.cyvinex.s2s.utils.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.cyvinex.s2s.utils.SensicLogger;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ValueProvider;

public class HTTP {
  private static final int HTTP_OK = 200;
  private static final int HTTP_NO_CONTENT = 204;

  /**
   * Supplies the server time when the Date header is missing or cannot be parsed;
   * getResponseCalendar casts its result to Date, so a replacement must return a Date.
   */
  static ValueProvider dateProvider = () -> new Date();

  private static Context context;
  /**
   * Computed when the class loads, before any context exists, so it first starts with the VM name
   * and version; setContext recomputes it.
   */
  private static String userAgent = getDefaultUserAgent();

  private static Cache okHttpCache;

  /**
   * Filled once by getSharedClient and reused for every later request of the same kind.
   */
  private static OkHttpClient sharedClientWithCache;
  private static OkHttpClient sharedClientNoCache;

  private HTTP() {}

  /**
   * Returns server time and x-location for 200 and 204, and the body only for 200; other codes
   * throw IOException unless the URL matches the developer host below.
   */
  public static HttpResponseData get(URL url, boolean shouldUseCache) throws IOException {
    Request.Builder builder = new Request.Builder()
        .header("User-Agent", userAgent)
        .url(url);

    // Besides picking the client without a disk cache, this tells any cache on the path not to
    // serve or store the reply.
    if (!shouldUseCache) {
      builder.cacheControl(new CacheControl.Builder()
          .noCache()
          .noStore()
          .build());
    }

    OkHttpClient client = getSharedClient(shouldUseCache);

    Call call = client.newCall(builder.get().build());
    Response response = FirebasePerfOkHttpClient.execute(call);

    try {
      HttpResponseData ret = new HttpResponseData();
      String xLocation = response.header("x-location");
      Calendar serverTime;

      // Never null: a missing or unreadable Date header falls back to dateProvider.
      serverTime = getResponseCalendar(response.headers());
      ret.serverTime = serverTime;
      ret.xLocation = xLocation;

      switch (response.code()) {
        case HTTP_OK:
          ret.body = getResponseAsString(response);
          return ret;

        case HTTP_NO_CONTENT:
          return ret;

        default:
          // for local developer server always return OK response
          if (url.toString().contains("localhost.tracker.example")) {
            return ret;
          }

          throw new IOException("Response code " + response.code() + " is not 200");
      }
    } finally {
      response.close();
    }
  }

  /**
   * Null when setContext has not run or when the label lookup throws.
   */
  public static String getAppName() {
    if (context == null){
      return null;
    }

    try {
      return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    } catch (Exception ignored) {
    }

    return null;
  }

  /**
   * Gives "label/versionName", or "package/versionName" when the label is null or empty. Any
   * exception, including the NullPointerException when context is still unset, yields
   * "vmName/vmVersion" from system properties.
   */
  private static String getApplicationName(){
    try{
      String packageName = context.getPackageName();
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0 /*flags*/);
      String versionName = packageInfo.versionName;
      String appName = HTTP.getAppName();
      if (appName == null || appName.isEmpty()) {
        return packageName + '/' + versionName;
      }
      return appName + '/' + versionName;
    } catch (Exception e){
      String platform;
      try {
        String vmName = System.getProperty("java.vm.name");
        String vmVersion = System.getProperty("java.vm.version");
        platform = vmName + '/' + vmVersion;
      } catch (Exception ignored) {
        platform = "Dalvik/UNKNOWN";
      }

      return platform;
    }
  }

  /**
   * Produces "<app>/<version> (Linux; U; Android <release>; <manufacturer> <brand> <model>
   * Build/<id>)", then forces it to printable ASCII so it can go into a header.
   */
  private static String getDefaultUserAgent (){
    String platform = "Linux; U; " ;
    String release = "Android " + Build.VERSION.RELEASE;
    String model = Build.MANUFACTURER + ' ' + Build.BRAND + ' ' + Build.MODEL;
    String id = Build.ID;

    StringBuilder defaultUserAgent = new StringBuilder();
    defaultUserAgent.append(getApplicationName());
    defaultUserAgent.append(" (")
        .append(platform)
        .append(release)
        .append("; ")
        .append(model)
        .append(" Build/")
        .append(id)
        .append(')');

    String userAgent = HTTP.sanitizeValueToAscii(defaultUserAgent.toString());

    return userAgent;
  }

  /**
   * Creates one 10 MiB cache under the app cache directory on first call with a context; stays
   * null while context is unset.
   */
  private static Cache getOkHttpCache() {
    if (okHttpCache == null && context != null) {
      File cacheDir = new File(context.getCacheDir(), "s2s-http");
      long maxCacheSize = 10 * 1024 * 1024; // 10 MiB

      okHttpCache = new Cache(cacheDir, maxCacheSize);

      return okHttpCache;
    }
    else {
      return  okHttpCache;
    }
  }

  /**
   * body.string() reads the whole body into memory; an absent body gives "".
   */
  private static String getResponseAsString(Response response) throws IOException {
    ResponseBody body = response.body();

    if (body == null) {
      return "";
    }

    return body.string();
  }

  private static Calendar getResponseCalendar(Headers headers) {
    String headerValue = headers.get("Date");
    Locale defaultLocale = Locale.US;
    // Parses RFC 1123 style values such as "Tue, 15 Nov ...", with US locale so day and month
    // names match whatever the device language is.
    SimpleDateFormat df = new SimpleDateFormat("EEE',' dd MMM yyyy HH':'mm':'ss Z", defaultLocale);

    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), defaultLocale);

    try {
      if (headerValue == null || headerValue.isEmpty()) {
        // Throwing here sends a missing header down the same fallback path as an unparseable one.
        throw new ParseException("Date header is missing", 0);
      }

      Date responseTime = df.parse(headerValue);

      if (responseTime != null) {
        calendar.setTime(responseTime);
      }
      else {
        calendar.setTime((Date) dateProvider.get());
      }
    } catch(ParseException | NullPointerException ignored) {
      calendar.setTime((Date) dateProvider.get());
    }
    return calendar;
  }

  /**
   * Synchronized so two threads cannot both build a client for the same empty slot.
   */
  private static synchronized OkHttpClient getSharedClient(boolean useCache) {
    OkHttpClient ret;
    if (useCache) {
      ret = sharedClientWithCache;
      if (ret == null) {
        sharedClientWithCache = SensicHttpClient.getSharedClientWithCacheBuilder(context, getOkHttpCache()).build();
        ret = sharedClientWithCache;
      }
    }
    else {
      ret = sharedClientNoCache;

      if (ret == null) {
        sharedClientNoCache = SensicHttpClient.getSharedClientWithoutCacheBuilder(context).build();
        ret = sharedClientNoCache;
      }
    }

    return ret;
  }

  /**
   * Entries with a null or empty key or value are dropped; a null or empty map still posts an
   * empty form body.
   */
  public static void post(URL url, Map<String, String> params) throws IOException {
    FormBody.Builder builder = new FormBody.Builder();

    if (params != null && !params.isEmpty()) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();

        if (key == null || key.isEmpty() || value == null || value.isEmpty()) {
          continue;
        }

        builder.add(key, value);
      }
    }

    RequestBody requestBody = builder.build();
    String urlString = url.toString();

    postData(urlString, requestBody);
  }

  /**
   * Always uses the caching client and accepts only a 204 reply; anything else, even 200, throws
   * IOException.
   */
  private static void postData(String urlString, RequestBody requestBody) throws IOException {
    Request request = new Request.Builder()
        .url(urlString)
        .post(requestBody)
        .header("User-Agent", userAgent)
        .build();

    OkHttpClient client = getSharedClient(true);

    Call call = client.newCall(request);
    Response response = FirebasePerfOkHttpClient.execute(call);

    try {
      // isSuccessful covers 200 to 299, so together the two tests accept 204 alone.
      if (!response.isSuccessful() || response.code() != 204) {
        throw new IOException("HTTP " + response.code() + ' ' + response.message());
      }

      ResponseBody responseBody = response.body();
      // contentLength is -1 when unknown, so only a known positive length is logged.
      if (responseBody != null && responseBody.contentLength() > 0) {
        SensicLogger logger = new SensicLogger();
        logger.logD("Received non-empty HTTP response body (" + responseBody.contentLength() + " bytes)");
      }
    } finally {
      response.close();
    }
  }

  public static void postJSON(URL url, String json) throws IOException{
    // The JSON string is sent as a UTF-8 body.
    RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    String urlString = url.toString();

    postData(urlString, requestBody);
  }

  /**
   * Example: "Café\n" becomes "Cafe?": NFD splits é into e plus a combining mark, the mark is
   * removed, and the newline is outside the kept range.
   */
  public static String sanitizeValueToAscii(String value) {
    if (value == null) {
      return "";
    }
    String norm = Normalizer.normalize(value, Normalizer.Form.NFD);
    norm = norm.replaceAll("\\p{M}", "");

    StringBuilder sb = new StringBuilder(norm.length());
    for (int i=0;i<norm.length();i++) {
      char ch = norm.charAt(i);
      // Keeps tab and the printable ASCII range 32 to 126.
      if (ch == '\t' || ch >= 32 && ch <= 126) {
        sb.append(ch);
      } else {
        sb.append('?');
      }
    }
    return sb.toString();
  }

  /**
   * Stores the application context rather than the given one; a null argument throws
   * NullPointerException.
   */
  public static void setContext(Context context) {
    HTTP.context = context.getApplicationContext();
    HTTP.userAgent = getDefaultUserAgent();
  }
}
