package com.cyratra.android.plus.core;

/**
 * A feature of SDK Plus that is set up after the core, and that tells whether that has happened.
 */
public interface IFeatureModule {

    boolean isInitialized();
}
