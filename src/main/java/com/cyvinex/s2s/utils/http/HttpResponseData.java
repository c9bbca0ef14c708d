/*
 * Result of HTTP.get: body only for 200, plus x-location header and server time.
 */
package com.cyvinex.s2s.utils.http;

import java.util.Calendar;

public class HttpResponseData {
  public String body;
  public String xLocation;
  public Calendar serverTime;
}
