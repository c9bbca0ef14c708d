/*
 * Callback that reports either granted access, with a premium flag, or denied access.
 */
package com.gi.elmundodata.listener;

public interface OnAccessListener {

    void onAccessGranted(boolean isPremium);
    void onAccessDenied();
}
