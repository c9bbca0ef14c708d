package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Clicks on a match of the agenda: the match itself, its betting odds and its links.
 */
public interface UEAgendaEncuentroClickListener extends UEAgendaEnlaceClickListener {

    void onEventClickListener(String eventId, String competitionName, String homeTeamName, String visitorTeamName,
                              String url, String urlCronica, String urlPrevia, Integer deporte, String encuentroId);

    void onCuotaClickListener(String competitionName, String homeTeamName, String visitorTeamName, String cuotasLink);
}
