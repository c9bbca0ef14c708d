/*
 * A final class with no members; it holds no state and has no behaviour.
 */
package com.gi.elmundo.main.fragments;

public final class ComentariosDetailFragment_IA
{
}
