/*
 * Declares an empty final class that has no fields or methods.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

public final class ResultadosMotorFragment_IA {
}
