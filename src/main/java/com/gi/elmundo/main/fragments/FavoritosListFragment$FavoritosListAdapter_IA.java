/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.gi.elmundo.main.fragments;

public final class FavoritosListFragment$FavoritosListAdapter_IA {}
