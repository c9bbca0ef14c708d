package com.gi.elmundo.main.holders.resultados.motor;

/**
 * Listener para la pulsación del botón de mostrar más.
 */

public interface OnShowMorePilotosClickListener {

    /**
     * Receives the bound item position and the holder's absolute adapter position.
     */
    void onShowMorePilotosClick(int position, int recyclerviewPosition);

}
