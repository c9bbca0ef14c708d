package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Receives the number of events that are live now.
 */
public interface UEAgendaCountResultadosListener {

    void updateCountResultadosEnDirecto(int count);
}
