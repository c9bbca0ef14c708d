/*
 * Exposes a request's fields as a name-to-value map and as one combined string.
 */
package com.cyvinex.s2s.builder.request;

import java.util.Map;

public interface IRequest {
  Map<String, String> getFields();

  String getRequestFieldsString();
}
