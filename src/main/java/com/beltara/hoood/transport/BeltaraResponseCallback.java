package com.beltara.hoood.transport;

/**
 * Result of a request sent through {@link BeltaraCreateRequest}: the status code and body, or the
 * exception that stopped it.
 */
public interface BeltaraResponseCallback {
    void onFailure(Exception e);

    void onResponse(int statusCode, String response);
}
