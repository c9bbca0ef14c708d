/*
 * Serializable class with no state; its only member is a nested marker.
 */
package tv.melsadex.sdk.internal;

import java.io.Serializable;

public final class SerializableHolder implements Serializable {
    public static final class SerializableMarker {
        private SerializableMarker() {}
    }
}
