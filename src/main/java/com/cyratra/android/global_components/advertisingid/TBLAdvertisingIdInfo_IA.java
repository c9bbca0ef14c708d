/*
 * Declares an empty final class; it holds no fields or methods.
 */
package com.cyratra.android.global_components.advertisingid;

public final class TBLAdvertisingIdInfo_IA {
}
