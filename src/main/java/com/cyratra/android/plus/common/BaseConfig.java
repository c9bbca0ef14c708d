package com.cyratra.android.plus.common;

/**
 * The common type of the SDK Plus configuration sections (core, push notifications,
 * interstitial, ...), which the config validators parse from the remote configuration with
 * Blison.
 */
public abstract class BaseConfig {
}
