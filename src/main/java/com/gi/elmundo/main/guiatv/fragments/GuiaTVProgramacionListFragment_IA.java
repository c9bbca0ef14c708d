/*
 * Declares an empty final class with no fields or methods.
 */
package com.gi.elmundo.main.guiatv.fragments;

public final class GuiaTVProgramacionListFragment_IA {
}
