package tv.melsadex.sdk.internal;

import java.util.HashMap;

public class WidgetCache {

    /**
     * Raw map owned by one dispatcher and kept apart from SharedCache; keys and values are
     * untyped.
     */
    public final HashMap entries = new HashMap<>();
}
