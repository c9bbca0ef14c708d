package com.cyvinex.s2s.builder.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tracking request of a given type. Its fields keep the order in which they were added; the
 * string form is the URL-encoded query "key=value&key=value".
 */
public class RequestCommon implements IRequest {
  protected final Map<String, String> fields = new LinkedHashMap<>();
  private final String requestType;

  public RequestCommon(String requestType) {
    this.requestType = requestType;
  }

  public String getRequestType() {
    return requestType;
  }

  /**
   * A null value removes the field.
   */
  public void setField(String key, String value) {
    if (value == null) {
      fields.remove(key);
    } else {
      fields.put(key, value);
    }
  }

  @Override
  public Map<String, String> getFields() {
    return fields;
  }

  @Override
  public String getRequestFieldsString() {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> entry : fields.entrySet()) {
      if (sb.length() > 0) {
        sb.append('&');
      }
      sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
    }
    return sb.toString();
  }

  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return value;
    }
  }
}
