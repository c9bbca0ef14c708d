package unnamed;

/**
 * Sport of an agenda, chosen by AgendaFragment from the first two digits of the section's
 * display name ("01" FUTBOL ... "16" HOCKEY_HIELO); any other prefix is OTHER.
 */
public enum AgendaMode {
    FUTBOL,
    BASKET,
    BALONMANO,
    TENIS,
    MOTOR,
    CICLISMO,
    FUTBOL_SALA,
    NFL,
    VOLLEY,
    RUGBY,
    BASEBALL,
    WATERPOLO,
    HOCKEY_PATINES,
    HOCKEY_HIERBA,
    TENIS_MESA,
    HOCKEY_HIELO,
    OTHER
}
