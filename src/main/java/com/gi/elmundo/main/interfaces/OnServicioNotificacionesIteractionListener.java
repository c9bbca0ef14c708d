/*
 * Callback receiving a notification service item, its new checked state and the SwitchCompat that
 * was toggled.
 */
package com.gi.elmundo.main.interfaces;

import androidx.appcompat.widget.SwitchCompat;

import com.gi.elmundo.main.datatypes.ajustes.ItemNotificationService;

public interface OnServicioNotificacionesIteractionListener {
    void onServicioNotificacionesSwitchChange(ItemNotificationService item, boolean isChecked, SwitchCompat switchComp);
}
