/*
 * Value key pairing an OnBackPressedCallback with its LifecycleProvider owner, so two keys built
 * from the same callback and owner compare equal and hash alike.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallbackKey extends CallbackInfo {

    public final OnBackPressedCallback callback;
    public final LifecycleProvider owner;

    public BackPressedCallbackKey(LifecycleProvider owner, OnBackPressedCallback callback) {

        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackPressedCallbackKey)) return false;
        BackPressedCallbackKey backPressedCallback = (BackPressedCallbackKey) other;
        return StringUtils3.areEqual(this.callback, backPressedCallback.callback) && StringUtils3.areEqual(this.owner, backPressedCallback.owner);
    }

    @Override
    public final int hashCode() {
        // The callback must be non-null or this throws, while a null owner counts as 0; a callback
        // hash of 2 with no owner gives 2*31+0 = 62.
        int result = this.callback.hashCode();
        int ownerHashCode = 0;
        if (this.owner != null) {
            ownerHashCode = this.owner.hashCode();
        }
        return (result * 31) + ownerHashCode;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ')';
    }
}
