package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Asked to count again the live events (after a refresh of the results).
 */
public interface UEDeportivosCountLivesListener {

    void loadResultCount();
}
