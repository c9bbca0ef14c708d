/*
 * Parcelable record of a competition round: ids, name, season, the linked group, round and phase
 * objects, URLs and event counters. Fields are filled by setters, partly from a map keyed by the
 * string constants, or from a Parcel whose read order must mirror writeToParcel. equals compares
 * only a subset of the fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

public class MatchRoundInfo implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<MatchRoundInfo> CREATOR = new Creator() {
        @Override
        public MatchRoundInfo createFromParcel(Parcel in) {
            return new MatchRoundInfo(in);
        }

        @Override
        public MatchRoundInfo[] newArray(int size) {
            return new MatchRoundInfo[size];
        }
    };
    /**
     * Of these keys, updateFromMap reads only nombre, temporada, fase, grupo and jornada.
     */
    public static final String API_ID = "apiId";
    public static final String COMPETICION = "competicion";
    public static final String COMPETICIONES = "competiciones";
    public static final String COMPETITORS = "competitors";
    public static final String DATA = "data";
    public static final String EQUIPOS = "equipos";
    public static final String FASE = "fase";
    public static final String GRUPO = "grupo";
    public static final String ID = "id";
    public static final String ID_ANALITICA = "id_analitica";
    public static final String ID_PARENT = "idParent";
    public static final String JORNADA = "jornada";
    public static final String MODELO_DFP = "modelo_dfp";
    public static final String NOMBRE = "nombre";
    public static final String TEMPORADA = "temporada";
    public static final String URL_ACTUAL = "url_jornada_actual";
    public static final String URL_CLASIFICACION = "url_clasificacion";
    public static final String URL_DESCRIPCION = "json";
    public static final String URL_JORNADA = "patron_url_eventos";
    protected String apiID;
    /**
     * Both counters start at 0 and are carried through the Parcel.
     */
    protected int currentEvent = 0;
    protected Team grupo;
    protected Classification fase;
    protected Classification subfase;
    protected Jornada jornada;
    protected String id;
    protected String idAnalitica;
    protected String idParent;
    protected String modeloDfp;
    protected String nombre;
    protected int numTotalEventos = 0;
    protected String temporada;
    protected String urlActual;
    protected String urlClasificacion;
    protected String urlJornada;
    protected String urlDescripcion;

    /**
     * Only id is set; the other strings stay null and both counters stay 0 until setters or
     * updateFromMap fill them.
     */
    public MatchRoundInfo(String id) {
        this.id = id;
    }

    /**
     * Reads three strings, four nested Parcelables, eight strings and two ints, in the order
     * writeToParcel writes them; moving any one read shifts every later value into the wrong
     * field.
     */
    public MatchRoundInfo(Parcel in) {
        this.id = in.readString();
        this.apiID = in.readString();
        this.nombre = in.readString();
        // Each nested object is read with its own class's loader so that its class can be loaded.
        this.grupo = (Team) in.readParcelable(Team.class.getClassLoader());
        this.jornada = (Jornada) in.readParcelable(Jornada.class.getClassLoader());
        this.fase = (Classification) in.readParcelable(Classification.class.getClassLoader());
        this.subfase = (Classification) in.readParcelable(Classification.class.getClassLoader());
        this.temporada = in.readString();
        this.urlJornada = in.readString();
        this.urlActual = in.readString();
        this.urlClasificacion = in.readString();
        this.urlDescripcion = in.readString();
        this.idAnalitica = in.readString();
        this.idParent = in.readString();
        this.modeloDfp = in.readString();
        this.numTotalEventos = in.readInt();
        this.currentEvent = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Compares id, nombre, temporada, urlJornada, urlActual, urlClasificacion, urlDescripcion,
     * grupo, jornada and fase, and ignores apiID, subfase, idAnalitica, idParent, modeloDfp and
     * both counters. TextUtils.equals treats two null strings as equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof MatchRoundInfo) {
            MatchRoundInfo otherInfo = (MatchRoundInfo) obj;
            // Nested objects match when both are null, or when this side's equals accepts the
            // other.
            if (TextUtils.equals(this.id, otherInfo.id) && TextUtils.equals(this.nombre, otherInfo.nombre) && TextUtils.equals(this.temporada, otherInfo.temporada) && TextUtils.equals(this.urlJornada, otherInfo.urlJornada) && TextUtils.equals(this.urlActual, otherInfo.urlActual) && TextUtils.equals(this.urlClasificacion, otherInfo.urlClasificacion) && TextUtils.equals(this.urlDescripcion, otherInfo.urlDescripcion) && ((this.grupo == null && otherInfo.grupo == null) || (this.grupo != null && this.grupo.equals(otherInfo.grupo)))) {
                // Example: a null jornada here against a non-null one in the other object gives
                // false.
                if (!(this.jornada == null && otherInfo.jornada == null) && (this.jornada == null || !this.jornada.equals(otherInfo.jornada))) {
                    result = false;
                } else if (!((this.fase == null && otherInfo.fase == null) || (this.fase != null && this.fase.equals(otherInfo.fase)))) {
                    result = false;
                }
                return result;
            }
        }
        // An object of another type, or null, is never equal.
        return false;
    }

    public final Classification getFase() {
        return this.fase;
    }

    public final Jornada getJornada() {
        return this.jornada;
    }

    public final String getNombre() {
        return this.nombre;
    }

    public final String getId() {
        return this.id;
    }

    public final int getNumTotalEventos() {
        return this.numTotalEventos;
    }

    public final String getUrlActual() {
        return this.urlActual;
    }

    public final String getUrlClasificacion() {
        return this.urlClasificacion;
    }

    public final String getUrlJornada() {
        return this.urlJornada;
    }

    public final void setFase(Classification fase) {
        this.fase = fase;
    }

    public final void setGrupo(Team grupo) {
        this.grupo = grupo;
    }

    public final void setJornada(Jornada jornada) {
        this.jornada = jornada;
    }

    public final void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public final void setCurrentEvent(int currentEvent) {
        this.currentEvent = currentEvent;
    }

    public final void setNumTotalEventos(int numTotalEventos) {
        this.numTotalEventos = numTotalEventos;
    }

    public final void setTemporada(String temporada) {
        this.temporada = temporada;
    }

    public final void setUrlActual(String urlActual) {
        this.urlActual = urlActual;
    }

    public final void setUrlClasificacion(String urlClasificacion) {
        this.urlClasificacion = urlClasificacion;
    }

    public final void setUrlJornada(String urlJornada) {
        this.urlJornada = urlJornada;
    }

    // The JSON competition parser's names for the same fields: patron_url_eventos, the current
    // round or event url, url_clasificacion and numTotalEventos.
    public final void setEventUrlPattern(String eventUrlPattern) {
        this.urlJornada = eventUrlPattern;
    }

    public final void setCurrentUrl(String currentUrl) {
        this.urlActual = currentUrl;
    }

    public final void setStandingsUrl(String standingsUrl) {
        this.urlClasificacion = standingsUrl;
    }

    public final void setTotalEvents(int totalEvents) {
        this.numTotalEventos = totalEvents;
    }

    /**
     * containsKey decides, not the value: a key mapped to null, such as nombre to null, clears the
     * field, while an absent key leaves it unchanged. Values are cast, so a value of the wrong
     * type throws ClassCastException.
     */
    public final void updateFromMap(HashMap map) {
        if (map.containsKey(NOMBRE)) {
            this.nombre = (String) map.get(NOMBRE);
        }
        if (map.containsKey(TEMPORADA)) {
            this.temporada = (String) map.get(TEMPORADA);
        }
        if (map.containsKey(FASE)) {
            this.fase = (Classification) map.get(FASE);
        }
        if (map.containsKey(GRUPO)) {
            this.grupo = (Team) map.get(GRUPO);
        }
        if (map.containsKey(JORNADA)) {
            this.jornada = (Jornada) map.get(JORNADA);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.apiID);
        out.writeString(this.nombre);
        out.writeParcelable(this.grupo, flags);
        out.writeParcelable(this.jornada, flags);
        out.writeParcelable(this.fase, flags);
        out.writeParcelable(this.subfase, flags);
        out.writeString(this.temporada);
        out.writeString(this.urlJornada);
        out.writeString(this.urlActual);
        out.writeString(this.urlClasificacion);
        out.writeString(this.urlDescripcion);
        out.writeString(this.idAnalitica);
        out.writeString(this.idParent);
        out.writeString(this.modeloDfp);
        out.writeInt(this.numTotalEventos);
        out.writeInt(this.currentEvent);
    }
}
