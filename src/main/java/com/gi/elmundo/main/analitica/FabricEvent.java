/*
 * Lists the app's custom analytics events, each with an event name and an optional attribute and
 * value. Unused parts are left null by the shorter constructors, so callers must check attribute
 * and value before using them.
 */
package com.gi.elmundo.main.analitica;

public enum FabricEvent {
    /**
     * getName() returns the field, which differs from Enum.name(): for this constant getName()
     * gives "main_menu_button" while name() gives "MAIN_MENU_BUTTON".
     */
    MAIN_MENU_BUTTON("main_menu_button", "type", "v6"),
    SWIPE_NOTICIAS("swipe_noticias", "type", "v6"),
    APUESTA_MARCADOR("apuestaMarcador"),
    APUESTA_DIRECTO("apuestaDirecto"),
    APUESTA_AGENDA("apuestaAgenda"),
    /**
     * Both directory events share the name "listadoDirectos" and differ only in the attribute,
     * "yes" or "no".
     */
    LISTADO_DIRECTOS_YES("listadoDirectos", "yes"),
    LISTADO_DIRECTOS_NO("listadoDirectos", "no"),
    WIDGET_OPTA_OPEN("widget-opta-abrir"),
    WIDGET_OPTA_CLOSE("widget-opta-cerrar");

    FabricEvent(String name) {
        this.name = name;
        this.attribute = null;
        this.value = null;
    }

    FabricEvent(String name, String attribute) {
        this.name = name;
        this.attribute = attribute;
        this.value = null;
    }

    FabricEvent(String name, String attribute, String value) {
        this.name = name;
        this.attribute = attribute;
        this.value = value;
    }

    /**
     * The fields are public and not final, so code can read or reassign them directly as well as
     * through the getters.
     */
    public String name;
    public String attribute;
    public String value;

    public String getName() {
        return this.name;
    }

    public String getAttribute() {
        return this.attribute;
    }

    public String getValue() {
        return this.value;
    }
}
