/*
 * Parcelable model of one sports match: two Team2 sides, main and sub scores, date and time
 * strings, status, TV channel, odds and several URLs, filled through setters or three
 * constructors. writeToParcel and the Parcel constructor move the fields in one fixed order, and
 * CREATOR rebuilds instances through that constructor. equals compares a chosen subset of fields
 * and needs both teams on this side to be non-null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SportsMatch implements Parcelable {

    /**
     * Used when a SportsMatch is read back from a Parcel; newArray only allocates an array of
     * nulls of the given length.
     */
    public static final Parcelable.Creator<SportsMatch> CREATOR = new Parcelable.Creator<SportsMatch>() {
        public SportsMatch createFromParcel(Parcel parcel) {
            return new SportsMatch(parcel);
        }

        public SportsMatch[] newArray(int size) {
            return new SportsMatch[size];
        }
    };
    /**
     * Returned by getCanalTv, compared in equals and parcelled right after hora.
     */
    private String canalTv;
    /**
     * Has no setter or getter; it is filled only by the Parcel constructor, stays null otherwise
     * and is written last.
     */
    private String classname;
    /**
     * Starts at -1 instead of Java's default 0, so a match built without setCodigoDeporteUnificado
     * reports -1; the Parcel constructor overwrites it with the parcelled int.
     */
    private int codigoDeporteUnificado = -1;
    /**
     * The three odds strings and cuotasLink all take part in equals and are parcelled right after
     * numPartes.
     */
    private String cuotaEmpate;
    private String cuotaLocal;
    private String cuotaVisitante;
    private String cuotasLink;
    private String encuentroId;
    private String estadoId;
    private String estadoName;
    private String eventoIdApi;
    private String fecha;
    private String hora;
    /**
     * Home side; equals needs it non-null, so a match without one equals only itself.
     */
    private Team2 local;
    private String nombre;
    /**
     * Defaults to 0; compared by value in equals and written as an int between estadoName and
     * cuotaLocal.
     */
    private int numPartes;
    private String periodo;
    private String resultadoLocal;
    private String resultadoVisitante;
    /**
     * The sub-scores are parcelled next to their main scores but are ignored by equals.
     */
    private String subResultadoLocal;
    private String subResultadoVisitante;
    private String url;
    private String urlCronica;
    private String urlDirecto;
    private String urlPrevia;
    private Team2 visitante;

    /**
     * Setters store the value as given, with no trimming, null check or format check.
     */
    public final void setCuotaEmpate(String cuotaEmpate) {
        this.cuotaEmpate = cuotaEmpate;
    }

    public final void setCuotaLocal(String cuotaLocal) {
        this.cuotaLocal = cuotaLocal;
    }

    public final void setCuotaVisitante(String cuotaVisitante) {
        this.cuotaVisitante = cuotaVisitante;
    }

    public final void setCuotasLink(String cuotasLink) {
        this.cuotasLink = cuotasLink;
    }

    public final void setEncuentroId(String encuentroId) {
        this.encuentroId = encuentroId;
    }

    public final void setEstadoId(String estadoId) {
        this.estadoId = estadoId;
    }

    public final void setEstadoName(String estadoName) {
        this.estadoName = estadoName;
    }

    public final void setEventoIdApi(String eventoIdApi) {
        this.eventoIdApi = eventoIdApi;
    }

    public final void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public final void setHora(String hora) {
        this.hora = hora;
    }

    public final void setLocal(Team2 local) {
        this.local = local;
    }

    public final void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Any int is accepted, including 0 and negatives.
     */
    public final void setNumPartes(int numPartes) {
        this.numPartes = numPartes;
    }

    public final void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public final void setResultadoLocal(String resultadoLocal) {
        this.resultadoLocal = resultadoLocal;
    }

    public final void setResultadoVisitante(String resultadoVisitante) {
        this.resultadoVisitante = resultadoVisitante;
    }

    public final void setSubResultadoLocal(String subResultadoLocal) {
        this.subResultadoLocal = subResultadoLocal;
    }

    public final void setSubResultadoVisitante(String subResultadoVisitante) {
        this.subResultadoVisitante = subResultadoVisitante;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUrlCronica(String urlCronica) {
        this.urlCronica = urlCronica;
    }

    public final void setUrlDirecto(String urlDirecto) {
        this.urlDirecto = urlDirecto;
    }

    public final void setUrlPrevia(String urlPrevia) {
        this.urlPrevia = urlPrevia;
    }

    public final void setVisitante(Team2 visitante) {
        this.visitante = visitante;
    }

    public final String getCanalTv() {
        return this.canalTv;
    }

    /**
     * Returns -1 when the code was never set and no parcel supplied one.
     */
    public final int getCodigoDeporteUnificado() {
        return this.codigoDeporteUnificado;
    }

    /**
     * Returning 0 flags no special content such as file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Equal when it is the same object, or when the other is a SportsMatch whose compared fields
     * match: strings by TextUtils.equals, where two nulls count as equal, ints by value and teams
     * by Team2.equals. encuentroId, eventoIdApi, periodo, the sub-scores, urlCronica, urlDirecto,
     * urlPrevia and classname are ignored. Example: two matches with the same scores, date,
     * status, teams and odds but encuentroId "1" and "2" compare equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SportsMatch) {
            SportsMatch other = (SportsMatch) obj;
            Team2 team;
            // The reused team variable null-checks this side before each Team2.equals call; a null
            // local or visitante here ends the chain with false even when the other match's team
            // is null too.
            return TextUtils.equals(this.resultadoLocal, other.resultadoLocal) && TextUtils.equals(this.resultadoVisitante, other.resultadoVisitante) && TextUtils.equals(this.fecha, other.fecha) && TextUtils.equals(this.hora, other.hora) && other.codigoDeporteUnificado == this.codigoDeporteUnificado && TextUtils.equals(this.canalTv, other.canalTv) && TextUtils.equals(this.nombre, other.nombre) && TextUtils.equals(this.url, other.url) && TextUtils.equals(this.estadoId, other.estadoId) && TextUtils.equals(this.estadoName, other.estadoName) && this.numPartes == other.numPartes && (team = this.local) != null && team.equals(other.local) && (team = this.visitante) != null && team.equals(other.visitante) && TextUtils.equals(this.cuotaLocal, other.cuotaLocal) && TextUtils.equals(this.cuotaEmpate, other.cuotaEmpate) && TextUtils.equals(this.cuotaVisitante, other.cuotaVisitante) && TextUtils.equals(this.cuotasLink, other.cuotasLink);
        }
        // Null and any object that is not a SportsMatch compare unequal.
        return false;
    }

    public final String getEncuentroId() {
        return this.encuentroId;
    }

    public final String getEstadoId() {
        return this.estadoId;
    }

    public final String getEstadoName() {
        return this.estadoName;
    }

    public final String getEventoIdApi() {
        return this.eventoIdApi;
    }

    public final String getFecha() {
        return this.fecha;
    }

    public final String getHora() {
        return this.hora;
    }

    public final Team2 getLocal() {
        return this.local;
    }

    public final String getNombre() {
        return this.nombre;
    }

    public final int getNumPartes() {
        return this.numPartes;
    }

    public final String getPeriodo() {
        return this.periodo;
    }

    public final String getResultadoLocal() {
        return this.resultadoLocal;
    }

    public final String getResultadoVisitante() {
        return this.resultadoVisitante;
    }

    public final String getSubResultadoLocal() {
        return this.subResultadoLocal;
    }

    public final String getSubResultadoVisitante() {
        return this.subResultadoVisitante;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUrlCronica() {
        return this.urlCronica;
    }

    public final String getUrlPrevia() {
        return this.urlPrevia;
    }

    /**
     * Writes in a fixed order that the Parcel constructor reads back one for one; adding, removing
     * or moving a write without the same change there shifts every later field.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.encuentroId);
        parcel.writeString(this.eventoIdApi);
        // writeParcelable records each team's class so it can be rebuilt, and writes a null team
        // as a null entry.
        parcel.writeParcelable(this.local, flags);
        parcel.writeParcelable(this.visitante, flags);
        parcel.writeString(this.resultadoLocal);
        parcel.writeString(this.subResultadoLocal);
        parcel.writeString(this.resultadoVisitante);
        parcel.writeString(this.subResultadoVisitante);
        parcel.writeString(this.fecha);
        parcel.writeString(this.hora);
        parcel.writeString(this.canalTv);
        parcel.writeString(this.periodo);
        parcel.writeString(this.nombre);
        parcel.writeString(this.url);
        parcel.writeString(this.urlCronica);
        parcel.writeString(this.urlPrevia);
        parcel.writeString(this.estadoId);
        parcel.writeString(this.estadoName);
        // numPartes and codigoDeporteUnificado are the only ints; each is written at its own place
        // in the sequence.
        parcel.writeInt(this.numPartes);
        parcel.writeString(this.cuotaLocal);
        parcel.writeString(this.cuotaEmpate);
        parcel.writeString(this.cuotaVisitante);
        parcel.writeString(this.cuotasLink);
        parcel.writeInt(this.codigoDeporteUnificado);
        // classname goes last, so the reader must consume it last as well.
        parcel.writeString(this.classname);
    }

    public final Team2 getVisitante() {
        return this.visitante;
    }

    public final void setCanalTv(String canalTv) {
        this.canalTv = canalTv;
    }

    public final void setCodigoDeporteUnificado(int codigoDeporteUnificado) {
        this.codigoDeporteUnificado = codigoDeporteUnificado;
    }

    /**
     * Other strings stay null, numPartes 0 and codigoDeporteUnificado -1.
     */
    public SportsMatch(String encuentroId, Team2 local, Team2 visitante) {
        this.encuentroId = encuentroId;
        this.local = local;
        this.visitante = visitante;
    }

    /**
     * Leaves every string and team null, numPartes 0 and codigoDeporteUnificado -1.
     */
    public SportsMatch() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public SportsMatch(Parcel parcel) {
        this.encuentroId = parcel.readString();
        this.eventoIdApi = parcel.readString();
        // Team2's class loader is used to find the class recorded for each team; a team written as
        // null reads back as null.
        this.local = (Team2) parcel.readParcelable(Team2.class.getClassLoader());
        this.visitante = (Team2) parcel.readParcelable(Team2.class.getClassLoader());
        this.resultadoLocal = parcel.readString();
        this.subResultadoLocal = parcel.readString();
        this.resultadoVisitante = parcel.readString();
        this.subResultadoVisitante = parcel.readString();
        this.fecha = parcel.readString();
        this.hora = parcel.readString();
        this.canalTv = parcel.readString();
        this.periodo = parcel.readString();
        this.nombre = parcel.readString();
        this.url = parcel.readString();
        this.urlCronica = parcel.readString();
        this.urlPrevia = parcel.readString();
        this.estadoId = parcel.readString();
        this.estadoName = parcel.readString();
        this.numPartes = parcel.readInt();
        this.cuotaLocal = parcel.readString();
        this.cuotaEmpate = parcel.readString();
        this.cuotaVisitante = parcel.readString();
        this.cuotasLink = parcel.readString();
        // Replaces the -1 default with the parcelled value, which is -1 again when the sender
        // never set it.
        this.codigoDeporteUnificado = parcel.readInt();
        this.classname = parcel.readString();
    }
}
