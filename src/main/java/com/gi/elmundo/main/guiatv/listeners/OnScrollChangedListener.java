/*
 * Declares a single callback, onScrollChanged, which receives two ints named l and t.
 */
package com.gi.elmundo.main.guiatv.listeners;

public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t);
}
