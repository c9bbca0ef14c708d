/*
 * Declares an empty final class with no fields or methods.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

public final class ResultadosTenisRondasFragment_IA {
}
