/*
 * Cancellable that unregisters the TrimMemoryCallbacks stored in a CallbackHolder's buffers from
 * the Application held in that same holder's payload.
 */
package unnamed;

import android.app.Application;

import io.reactivex.functions.Cancellable;

public final class ComponentCallbacksCanceller implements Cancellable {
    public final CallbackHolder holder;

    public ComponentCallbacksCanceller(CallbackHolder callbackHolder) {
        this.holder = callbackHolder;
    }

    @Override
    public final void cancel() {
        // Both casts are unchecked, so a holder whose payload isn't an Application fails here with
        // ClassCastException.
        CallbackHolder callbackHolder = this.holder;
        ((Application) callbackHolder.payload).unregisterComponentCallbacks((TrimMemoryCallbacks) callbackHolder.buffers);
    }
}
