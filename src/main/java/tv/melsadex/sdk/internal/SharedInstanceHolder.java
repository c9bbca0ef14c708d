/*
 * Static slot holding one SharedInstance that is shared across the whole process.
 */
package tv.melsadex.sdk.internal;

import unnamed.SharedInstance;

public abstract class SharedInstanceHolder {
    public static SharedInstance advertisingIdInfo;
}
