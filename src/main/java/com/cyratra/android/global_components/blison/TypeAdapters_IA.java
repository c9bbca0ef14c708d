/*
 * Declares an empty final class that has no fields or methods.
 */
package com.cyratra.android.global_components.blison;

public final class TypeAdapters_IA {
}
