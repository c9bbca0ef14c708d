/*
 * Holds one tournament of the agenda and gives it two separate notions of sameness: sorting looks
 * only at position, while equals and hashCode look only at id. Its lists are stored by reference
 * as the setters receive them, so changes made through a getter show in this object.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda;

import android.text.TextUtils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import java.util.List;

/**
 * A tournament of the agenda: id, name, sport, its place in the feed, its native ad units and the events of
 * the selected day. Tournaments sort by position; equal ids mean the same tournament.
 */
public class Tournament implements Comparable<Tournament> {

    private String id;
    private String name;
    private String sportId;
    private String sportName;
    /**
     * Place in the feed; it is the only key of compareTo and stays 0 when never set.
     */
    private int position;
    private List<NativeIds> nativeIds;
    private List<EventoDeportivo> eventosDeportivos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<NativeIds> getNativeIds() {
        return nativeIds;
    }

    public void setNativeIds(List<NativeIds> nativeIds) {
        this.nativeIds = nativeIds;
    }

    public List<EventoDeportivo> getEventosDeportivos() {
        return eventosDeportivos;
    }

    public void setEventosDeportivos(List<EventoDeportivo> eventosDeportivos) {
        this.eventosDeportivos = eventosDeportivos;
    }

    @Override
    public int compareTo(Tournament other) {
        // Lower position sorts first; for 2 against 5 Integer.compare gives a negative value
        // without the overflow a subtraction could hit at the int limits.
        return Integer.compare(position, other.position);
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals accepts nulls, so two tournaments without id are equal.
        return obj instanceof Tournament && TextUtils.equals(id, ((Tournament) obj).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
