package com.gi.elmundo.main.interfaces;

/**
 * Implemented by screens that can swap their content for an error view, with or without a reload
 * button.
 */
public interface EmptyLayoutFragmentInterface {

    /**
     * Mostrar vista de error
     * @param showReloadButton true si se va a mostrar botón de recarga
     */
    void showEmptyLayout(boolean showReloadButton);
}
