package com.cyratra.android.plus.core;

/**
 * The features a publisher can activate in SDK Plus.
 */
public enum PlusFeature {
    PUSH_NOTIFICATIONS
}
