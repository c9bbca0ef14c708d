/*
 * Holds every value known about one event and merges partial loads of it: copyEventValues fills
 * only this event's empty fields from another instance, leaving set ones alone. Ordering parses
 * the date text on each comparison, through CalendarUtils when it supplies a format and a
 * day/month pattern otherwise, and falls back to the ids when parsing fails. Unset markers differ
 * by type: null or empty for text, null for objects and lists, 0 for tipoDeporte and periodoId, -1
 * for codigoDeporteUnificado.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos;

import android.text.TextUtils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.sustituciones.Substitution;
import com.ue.projects.framework.ueeventosdeportivos.utils.CalendarUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A sports event of the results and live feeds: ids, date, sport codes, competition, state, links of
 * the editorial pages (preview, chronicle, live), TV channel and the live narration. Matches
 * (Encuentro) and races (GranPremio, Etapa) extend it. Events sort by date.
 */
public class EventoDeportivo implements Comparable<EventoDeportivo> {

    private String id;
    private String eventoIdApi;
    /**
     * Date kept as text; it is parsed only when events are compared, so a malformed value shows up
     * there and not on set.
     */
    private String fecha;
    /**
     * False until set; a merge can turn it on but never off.
     */
    private boolean isDateConfirmed;
    private String nombre;
    private String marcador;
    private String url;
    private String urlWeb;
    private String clima;
    private String pais;
    private String place;
    private String matchDay;
    private int tipoDeporte;
    /**
     * Starts at -1, a code no EventType family lists, so an event whose code was never set matches
     * none of them.
     */
    private int codigoDeporteUnificado = -1;
    private Competicion competicion;
    private EstadoEvento estado;
    private Narracion narracion;
    private String editorialInfoUrlPrevia;
    private String editorialInfoUrlCronica;
    private String editorialInfoUrlDirecto;
    private String canalTv;
    private String periodo;
    private int periodoId;
    private String season;
    private String phase;
    /**
     * Not touched by copyEventValues, so a merge keeps this event's value.
     */
    private long dateUpdatedLocally;
    private ArrayList<Substitution> substitutionsHome;
    private ArrayList<Substitution> substitutionsAway;
    /**
     * Also left out of the merge; it keeps this event's pin state.
     */
    private boolean isPinned;

    /**
     * Leaves narracion null, unlike the id constructor, so callers must check it before use.
     */
    public EventoDeportivo() {
    }

    /**
     * An event known only by its id; it starts with an empty narration.
     */
    public EventoDeportivo(String id) {
        this.id = id;
        this.narracion = new Narracion();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventoIdApi() {
        return eventoIdApi;
    }

    public void setEventoIdApi(String eventoIdApi) {
        this.eventoIdApi = eventoIdApi;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public boolean isDateConfirmed() {
        return isDateConfirmed;
    }

    public void setDateConfirmed(boolean isDateConfirmed) {
        this.isDateConfirmed = isDateConfirmed;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getMarcador() {
        return marcador;
    }

    public void setMarcador(String marcador) {
        this.marcador = marcador;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlWeb() {
        return urlWeb;
    }

    public void setUrlWeb(String urlWeb) {
        this.urlWeb = urlWeb;
    }

    public String getClima() {
        return clima;
    }

    public void setClima(String clima) {
        this.clima = clima;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getMatchDay() {
        return matchDay;
    }

    public void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

    public int getTipoDeporte() {
        return tipoDeporte;
    }

    public void setTipoDeporte(int tipoDeporte) {
        this.tipoDeporte = tipoDeporte;
    }

    public int getCodigoDeporteUnificado() {
        return codigoDeporteUnificado;
    }

    public void setCodigoDeporteUnificado(int codigoDeporteUnificado) {
        this.codigoDeporteUnificado = codigoDeporteUnificado;
    }

    public Competicion getCompeticion() {
        return competicion;
    }

    public void setCompeticion(Competicion competicion) {
        this.competicion = competicion;
    }

    public EstadoEvento getEstado() {
        return estado;
    }

    public void setEstado(EstadoEvento estado) {
        this.estado = estado;
    }

    public Narracion getNarracion() {
        return narracion;
    }

    public void setNarracion(Narracion narracion) {
        this.narracion = narracion;
    }

    public String getEditorialInfoUrlPrevia() {
        return editorialInfoUrlPrevia;
    }

    public void setEditorialInfoUrlPrevia(String editorialInfoUrlPrevia) {
        this.editorialInfoUrlPrevia = editorialInfoUrlPrevia;
    }

    public String getEditorialInfoUrlCronica() {
        return editorialInfoUrlCronica;
    }

    public void setEditorialInfoUrlCronica(String editorialInfoUrlCronica) {
        this.editorialInfoUrlCronica = editorialInfoUrlCronica;
    }

    public String getEditorialInfoUrlDirecto() {
        return editorialInfoUrlDirecto;
    }

    public void setEditorialInfoUrlDirecto(String editorialInfoUrlDirecto) {
        this.editorialInfoUrlDirecto = editorialInfoUrlDirecto;
    }

    public String getCanalTv() {
        return canalTv;
    }

    public void setCanalTv(String canalTv) {
        this.canalTv = canalTv;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public int getPeriodoId() {
        return periodoId;
    }

    public void setPeriodoId(int periodoId) {
        this.periodoId = periodoId;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public long getDateUpdatedLocally() {
        return dateUpdatedLocally;
    }

    public void setDateUpdatedLocally(long dateUpdatedLocally) {
        this.dateUpdatedLocally = dateUpdatedLocally;
    }

    public ArrayList<Substitution> getSubstitutionsHome() {
        return substitutionsHome;
    }

    public void setSubstitutionsHome(ArrayList<Substitution> substitutionsHome) {
        this.substitutionsHome = substitutionsHome;
    }

    public ArrayList<Substitution> getSubstitutionsAway() {
        return substitutionsAway;
    }

    public void setSubstitutionsAway(ArrayList<Substitution> substitutionsAway) {
        this.substitutionsAway = substitutionsAway;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }

    /**
     * Fills the fields that are still empty with the values of [other] (a later load of the same
     * event); what this event already holds is kept.
     */
    protected void copyEventValues(EventoDeportivo other) {
        // A null source leaves the event as it is.
        if (other == null) {
            return;
        }
        // TextUtils.isEmpty counts null and the empty string alike, so either one is taken as
        // unset and replaced.
        if (TextUtils.isEmpty(id)) id = other.id;
        if (TextUtils.isEmpty(eventoIdApi)) eventoIdApi = other.eventoIdApi;
        // Example: fecha "" with other.fecha "15/03 20:45" ends as "15/03 20:45"; had fecha been
        // "14/03 18:00" it would stay.
        if (TextUtils.isEmpty(fecha)) fecha = other.fecha;
        // A boolean has no unset state, so only a false is replaced: true here stays true, false
        // takes other's value.
        if (!isDateConfirmed) isDateConfirmed = other.isDateConfirmed;
        if (TextUtils.isEmpty(nombre)) nombre = other.nombre;
        if (TextUtils.isEmpty(marcador)) marcador = other.marcador;
        if (TextUtils.isEmpty(url)) url = other.url;
        if (TextUtils.isEmpty(urlWeb)) urlWeb = other.urlWeb;
        if (TextUtils.isEmpty(clima)) clima = other.clima;
        if (TextUtils.isEmpty(pais)) pais = other.pais;
        if (TextUtils.isEmpty(place)) place = other.place;
        if (TextUtils.isEmpty(matchDay)) matchDay = other.matchDay;
        // 0 marks tipoDeporte as unset, -1 codigoDeporteUnificado.
        if (tipoDeporte == 0) tipoDeporte = other.tipoDeporte;
        // With -1 here and 13 in other, the code becomes 13; any other value here is kept, even 0.
        if (codigoDeporteUnificado == -1) codigoDeporteUnificado = other.codigoDeporteUnificado;
        // Objects are shared, not copied: after the merge both events point to the same
        // competition, state and narration, so a change through one shows in the other.
        if (competicion == null) competicion = other.competicion;
        if (estado == null) estado = other.estado;
        if (narracion == null) narracion = other.narracion;
        if (TextUtils.isEmpty(editorialInfoUrlPrevia)) editorialInfoUrlPrevia = other.editorialInfoUrlPrevia;
        if (TextUtils.isEmpty(editorialInfoUrlCronica)) editorialInfoUrlCronica = other.editorialInfoUrlCronica;
        if (TextUtils.isEmpty(editorialInfoUrlDirecto)) editorialInfoUrlDirecto = other.editorialInfoUrlDirecto;
        if (TextUtils.isEmpty(canalTv)) canalTv = other.canalTv;
        if (TextUtils.isEmpty(periodo)) periodo = other.periodo;
        // 0 counts as unset, so a period id of 0 in this event is overwritten by other's.
        if (periodoId == 0) periodoId = other.periodoId;
        if (TextUtils.isEmpty(season)) season = other.season;
        if (TextUtils.isEmpty(phase)) phase = other.phase;
        // Only null lists are taken; an empty list here is kept even when other has substitutions,
        // and a taken list is the same object as other's.
        if (substitutionsHome == null) substitutionsHome = other.substitutionsHome;
        if (substitutionsAway == null) substitutionsAway = other.substitutionsAway;
    }

    /**
     * Null is less than any event, events without date come first and dated events compare by
     * their parsed date; dates that cannot be parsed compare by id.
     */
    @Override
    public int compareTo(EventoDeportivo other) {
        if (other == null) {
            return 1;
        }
        // Same instance is equal without parsing.
        if (this == other) {
            return 0;
        }
        // Two undated events compare as equal, whatever their ids.
        if (fecha == null && other.fecha == null) {
            return 0;
        }
        if (fecha == null) {
            return -1;
        }
        if (other.fecha == null) {
            return 1;
        }
        // Both texts are parsed afresh on every comparison; nothing is cached between calls.
        try {
            Date date = parseFecha(fecha);
            Date otherDate = parseFecha(other.fecha);
            // Date.compareTo gives the sign of the time difference: 14/03 18:00 against 15/03
            // 20:45 gives a negative value, so the earlier event sorts first.
            return date.compareTo(otherDate);
        } catch (Exception e) {
            // Any exception, such as a ParseException from either date, switches to comparing ids
            // as text, with null as the empty string: "a12" against "a9" is negative because '1'
            // comes before '9'.
            return (id != null ? id : "").compareTo(other.id != null ? other.id : "");
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls or threads.
     */
    private static Date parseFecha(String fecha) throws java.text.ParseException {
        // The text and the default locale are passed to CalendarUtils; when it gives back null the
        // fixed pattern below is used.
        SimpleDateFormat format = CalendarUtils.getDateFormat(fecha, Locale.getDefault());
        if (format == null) {
            // This pattern has no year, so SimpleDateFormat sets 1970: "15/03 20:45" becomes 15
            // March 1970, 20:45 in the default time zone, and events of different years order by
            // day and month only.
            format = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
        }
        // parse(String) reads from the start of the text and throws ParseException when that start
        // does not match; text left after a match is ignored.
        return format.parse(fecha);
    }
}
