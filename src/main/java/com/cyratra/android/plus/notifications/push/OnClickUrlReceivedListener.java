package com.cyratra.android.plus.notifications.push;

/**
 * Receives the URL of the push item the user tapped.
 */
public interface OnClickUrlReceivedListener {

    void onClickUrlReceived(String clickUrl);
}
