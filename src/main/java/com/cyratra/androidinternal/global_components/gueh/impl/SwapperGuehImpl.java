package com.cyratra.androidinternal.global_components.gueh.impl;

import android.content.Context;

import com.cyratra.androidinternal.global_components.network.NetworkManager;

/**
 * GUEH variant that does not return the exception to the prior handler; the process exits after handling.
 */
public class SwapperGuehImpl extends BaseGuehImpl {
    public SwapperGuehImpl(NetworkManager networkManager, Context context) {
        super(networkManager, context);
    }

    /**
     * The process exits with status 0, so the prior handler never sees the event.
     */
    @Override
    public boolean shouldReturnEventToSystem() {
        return false;
    }
}
