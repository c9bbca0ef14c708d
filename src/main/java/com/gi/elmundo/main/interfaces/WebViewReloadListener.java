package com.gi.elmundo.main.interfaces;

/**
 * Implemented by hosts of an embedded webview that must report manual reloads to analytics.
 */
public interface WebViewReloadListener {

    /**
     * Indica que se va a enviar información a analytics cuando se produce una recarga manual
     * desde un webview embebido
     */
    void sendReloadAnalytics();
}
