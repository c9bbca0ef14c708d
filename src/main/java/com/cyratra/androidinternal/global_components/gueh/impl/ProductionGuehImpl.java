/*
 * After the registered handlers run, passes each uncaught exception to the default handler saved
 * by start(), unless the base class already exited on a repeated message.
 */
package com.cyratra.androidinternal.global_components.gueh.impl;

import android.content.Context;

import com.cyratra.androidinternal.global_components.network.NetworkManager;

public class ProductionGuehImpl extends BaseGuehImpl {

    public ProductionGuehImpl(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        super(uncaughtExceptionHandler);
    }

    public ProductionGuehImpl(NetworkManager networkManager, Context context) {
        super(networkManager, context);
    }

    @Override
    public boolean shouldReturnEventToSystem() {
        return true;
    }
}
