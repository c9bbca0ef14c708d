/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyratra.android;

public final class TBLWebView_IA {
}
