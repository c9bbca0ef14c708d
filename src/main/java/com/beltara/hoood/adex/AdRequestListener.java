package com.beltara.hoood.adex;

/**
 * Result of an ad request: the parsed response, or a failure.
 */
public interface AdRequestListener {
    void onRequestSuccess(BeltaraAdex beltaraAdex);

    void onRequestFail();
}
