package com.ue.projects.framework.ueregistro.listener;

/**
 * Receives the single value a registration request gives back (a token, for instance); null when
 * the request gave none.
 */
public interface UESimpleDataInterface {

    void onResult(String data);
}
