/*
 * Immutable set of job conditions with value semantics: network type and request, charging, idle,
 * battery, storage, and content URI triggers with their delays. Instances come from the full
 * constructor, the copy constructor, or the no-argument defaults shared through
 * DEFAULT_CONSTRAINTS. equals, hashCode and toString cover every field except that toString leaves
 * out the network request, and the request is always compared through getNetworkRequest rather
 * than through the holder object.
 */
package unnamed;

import kotlin.collections.EmptySet;

import android.net.NetworkRequest;

import java.util.Set;

public final class Constraints {

    public final NetworkRequestHolder networkRequestHolder;

    public final int requiredNetworkType;

    public final boolean requiresCharging;

    public final boolean requiresDeviceIdle;

    public final boolean requiresBatteryNotLow;

    public final boolean requiresStorageNotLow;

    public final long contentTriggerUpdateDelayMillis;

    public final long contentTriggerMaxDelayMillis;

    /**
     * Raw Set compared with its own equals, so two sets holding the same members match whatever
     * their iteration order.
     */
    public final Set contentUriTriggers;

    /**
     * Every field is final, so this one default instance is shared rather than rebuilt.
     */
    public static final Constraints DEFAULT_CONSTRAINTS = new Constraints();

    /**
     * Copy constructor.
     * @param other The other {@link Constraints}.
     */
    public Constraints(Constraints other) {
        requiresCharging = other.requiresCharging;
        requiresDeviceIdle = other.requiresDeviceIdle;
        networkRequestHolder = other.networkRequestHolder;
        requiredNetworkType = other.requiredNetworkType;
        requiresBatteryNotLow = other.requiresBatteryNotLow;
        requiresStorageNotLow = other.requiresStorageNotLow;
        // The holder and the trigger set are shared by reference, so the copy and the original
        // point at the same objects.
        contentUriTriggers = other.contentUriTriggers;
        contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }

    public Constraints(NetworkRequestHolder requiredNetworkRequestCompat,
            int requiredNetworkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.networkRequestHolder = requiredNetworkRequestCompat;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    // Defaults: network type 1, no other requirement, no content trigger delays, no content URI triggers.
    public Constraints() {
        networkRequestHolder = new NetworkRequestHolder(null);
        requiredNetworkType = 1;
        requiresCharging = false;
        requiresDeviceIdle = false;
        requiresBatteryNotLow = false;
        requiresStorageNotLow = false;
        contentTriggerUpdateDelayMillis = -1L;
        contentTriggerMaxDelayMillis = -1L;
        contentUriTriggers = EmptySet.INSTANCE;
    }

    public final NetworkRequest getNetworkRequest() {
        // Casts whatever the holder stores, so a holder whose networkRequest is not a
        // NetworkRequest throws ClassCastException here and in equals and hashCode.
        return (NetworkRequest) networkRequestHolder.networkRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match rather than instanceof, and null is rejected before getClass is
        // called.
        if (o == null || !Constraints.class.equals(o.getClass())) return false;

        Constraints other = (Constraints) o;

        if (requiresCharging != other.requiresCharging) return false;

        if (requiresDeviceIdle != other.requiresDeviceIdle) return false;

        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false;

        if (requiresStorageNotLow != other.requiresStorageNotLow) return false;

        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis)
            return false;

        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false;

        // Compares the unwrapped requests rather than the holders, so two separate holders can
        // still count as equal.
        if (!StringUtils3.areEqual(this.getNetworkRequest(), other.getNetworkRequest())) return false;

        if (requiredNetworkType != other.requiredNetworkType) return false;

        return contentUriTriggers.equals(other.contentUriTriggers);
    }

    @Override
    public int hashCode() {
        int result;

        // Each step multiplies the running result by 31 and adds the next field, booleans as 1 or
        // 0. Example: with hashOf(requiredNetworkType) = h, charging true and idle false give (h *
        // 31 + 1) * 31 + 0.
        result = (ErrorLogger2.hashOf(requiredNetworkType) * 31
                + (requiresCharging ? 1 : 0)) * 31
                + (requiresDeviceIdle ? 1 : 0);

        result = result * 31 + (requiresBatteryNotLow ? 1 : 0);
        result = result * 31 + (requiresStorageNotLow ? 1 : 0);

        // Folds each 64-bit delay into 32 bits by XOR of its halves. Example: the default -1 gives
        // 0xFFFFFFFF00000000, whose int cast is 0.
        result = result * 31 + (int) (contentTriggerUpdateDelayMillis ^ (contentTriggerUpdateDelayMillis >>> 32));
        result = result * 31 + (int) (contentTriggerMaxDelayMillis ^ (contentTriggerMaxDelayMillis >>> 32));

        // The set's contribution comes from ParcelUtils2.addHash, given the result already
        // multiplied by 31.
        result = ParcelUtils2.addHash(contentUriTriggers, result * 31, 31);

        NetworkRequest request = getNetworkRequest();
        // The request is added last with no further multiply; a null request adds 0.
        result = result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Constraints{requiredNetworkType=");
        // The network type is written through describeNetworkType rather than as the raw int.
        sb.append(CommonHelpers2.describeNetworkType(requiredNetworkType));
        sb.append(", requiresCharging=");
        sb.append(requiresCharging);
        sb.append(", requiresDeviceIdle=");
        LogUtils.appendBools(sb, requiresDeviceIdle, ", requiresBatteryNotLow=", requiresBatteryNotLow, ", requiresStorageNotLow=");
        sb.append(requiresStorageNotLow);
        sb.append(", contentTriggerUpdateDelayMillis=");
        sb.append(contentTriggerUpdateDelayMillis);
        StringBuilderHelper.appendLong(sb, ", contentTriggerMaxDelayMillis=", contentTriggerMaxDelayMillis, ", contentUriTriggers=");
        return sb.append(contentUriTriggers).append(", }").toString();
    }
}
