package com.ue.projects.framework.ueeventosdeportivos.listeners;

import java.util.Calendar;

/**
 * Events of the agenda calendar: a day selected or tapped, and a swipe between weeks.
 */
public interface UECalendarioListener {

    void onCalendarioDateSelected(Calendar date);

    void onCalendarioDateViewClicked(Calendar calendar);

    void onCalendarioSwipe(Calendar from, Calendar to, boolean right);
}
