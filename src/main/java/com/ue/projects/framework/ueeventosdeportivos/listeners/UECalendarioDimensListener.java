package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Gives the calendar the width it can take, in pixels.
 */
public interface UECalendarioDimensListener {

    int getCalendarioWidth();
}
