/*
 * Callback for a user action, given an integer action type and a data string.
 */
package com.cyratra.androidinternal.listeners;

import androidx.annotation.Keep;

@Keep
public interface TaboolaUserActionListener {
    void clickedOnAction(int actionType, String actionData);
}
