package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Tells a child list whether its parent screen is the one the user sees.
 */
public interface UEAgendaVisibleHintListener {

    boolean getUserVisibleHint();
}
