package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Click on a link of the agenda (a section header or a competition link).
 */
public interface UEAgendaEnlaceClickListener {

    void onEnlaceClickListener(String url, String title, String trackingUrl);
}
