/*
 * Declares one callback, goToLogin, taking a single boolean.
 */
package com.gi.elmundo.main.fragments;

public interface RegistroNewsInterface {

    void goToLogin(final boolean registro);

}
