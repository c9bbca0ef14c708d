package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A round scoreboard: the round info read from the marcador header, plus its events
 * (MatchDetails2 or TennisStats, as the parser read them).
 */
public class CalendarData extends MatchRoundInfo {
    private ArrayList<? extends SportEvent2> events;

    /**
     * Only id is set; events stay null until setEvents.
     */
    public CalendarData(String id) {
        super(id);
    }

    /**
     * Applies the header entries read by the parser (nombre, temporada, fase, grupo, jornada);
     * other keys are ignored.
     */
    public final void setEntries(HashMap map) {
        updateFromMap(map);
    }

    public final ArrayList<? extends SportEvent2> getEvents() {
        return this.events;
    }

    /**
     * Stores the caller's list itself, replacing any earlier events.
     */
    public final void setEvents(ArrayList<? extends SportEvent2> events) {
        this.events = events;
    }

    /**
     * A motor competition's events are its races (one per grand prix), so they are stored as the
     * events.
     */
    public final void setRaces(ArrayList<? extends SportEvent2> races) {
        setEvents(races);
    }
}
