package tv.melsadex.sdk.internal;

import java.util.HashMap;

/**
 * Holds a static raw HashMap shared across the whole process.
 */
public abstract class SharedCache {

    public static final HashMap entries = new HashMap<>();
}
