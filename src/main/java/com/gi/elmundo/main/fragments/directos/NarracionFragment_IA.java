/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.gi.elmundo.main.fragments.directos;

public final class NarracionFragment_IA {
}
