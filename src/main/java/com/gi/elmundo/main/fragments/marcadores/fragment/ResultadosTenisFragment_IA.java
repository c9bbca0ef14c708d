/*
 * Declares an empty final class with no members or behaviour.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

public final class ResultadosTenisFragment_IA {}
