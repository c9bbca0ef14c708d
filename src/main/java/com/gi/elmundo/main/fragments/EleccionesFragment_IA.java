/*
 * Declares an empty final class with no members.
 */
package com.gi.elmundo.main.fragments;

public final class EleccionesFragment_IA {
}
