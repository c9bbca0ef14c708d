/*
 * Holds a match as a results row shows it, with every displayed value already a string, plus the
 * two Competidor objects, a part count and a unified sport code. Fields are filled through the
 * setters; the two-argument constructor sets only the id and both competitors. equals compares the
 * fields that affect what the row shows, and hashCode mixes six of them, so two snapshots of the
 * same row can be compared. Because equals needs local and visitante to be non-null, a row without
 * competitors equals only the very same reference.
 */
package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas;

import android.text.TextUtils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import java.util.Objects;

/**
 * A match as a results row shows it: teams, scores, date and hour already formatted, state, number of
 * parts of the sport, the links of the match and the betting odds.
 */
public class EncuentroVista {

    private String encuentroId;
    /**
     * A second id next to encuentroId; equals ignores both, so rows for different matches with
     * identical displayed data compare equal.
     */
    private String eventoIdApi;
    private String nombre;
    private Competidor local;
    private Competidor visitante;
    private String resultadoLocal;
    private String resultadoVisitante;
    private String subResultadoLocal;
    private String subResultadoVisitante;
    private String fecha;
    private String hora;
    private String canalTv;
    private String estadoId;
    private String estadoName;
    private String periodo;
    /**
     * Primitive, so 0 when never set; equals compares it directly with ==.
     */
    private int numPartes;
    /**
     * Starts at -1 rather than 0, so in equals a row whose sport code was never set differs from
     * one set to 0.
     */
    private int codigoDeporteUnificado = -1;
    private String url;
    private String urlCronica;
    private String urlDirecto;
    private String urlPrevia;
    private String cuotaLocal;
    private String cuotaEmpate;
    private String cuotaVisitante;
    private String cuotasLink;

    public EncuentroVista() {
    }

    /**
     * Sets only the id and the two competitors; every other string stays null, numPartes stays 0
     * and codigoDeporteUnificado stays -1.
     */
    public EncuentroVista(String encuentroId, Competidor local, Competidor visitante) {
        this.encuentroId = encuentroId;
        this.local = local;
        this.visitante = visitante;
    }

    public String getEncuentroId() {
        return encuentroId;
    }

    public void setEncuentroId(String encuentroId) {
        this.encuentroId = encuentroId;
    }

    public String getEventoIdApi() {
        return eventoIdApi;
    }

    public void setEventoIdApi(String eventoIdApi) {
        this.eventoIdApi = eventoIdApi;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Competidor getLocal() {
        return local;
    }

    public void setLocal(Competidor local) {
        this.local = local;
    }

    public Competidor getVisitante() {
        return visitante;
    }

    public void setVisitante(Competidor visitante) {
        this.visitante = visitante;
    }

    public String getResultadoLocal() {
        return resultadoLocal;
    }

    public void setResultadoLocal(String resultadoLocal) {
        this.resultadoLocal = resultadoLocal;
    }

    public String getResultadoVisitante() {
        return resultadoVisitante;
    }

    public void setResultadoVisitante(String resultadoVisitante) {
        this.resultadoVisitante = resultadoVisitante;
    }

    public String getSubResultadoLocal() {
        return subResultadoLocal;
    }

    public void setSubResultadoLocal(String subResultadoLocal) {
        this.subResultadoLocal = subResultadoLocal;
    }

    public String getSubResultadoVisitante() {
        return subResultadoVisitante;
    }

    public void setSubResultadoVisitante(String subResultadoVisitante) {
        this.subResultadoVisitante = subResultadoVisitante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getCanalTv() {
        return canalTv;
    }

    public void setCanalTv(String canalTv) {
        this.canalTv = canalTv;
    }

    public String getEstadoId() {
        return estadoId;
    }

    public void setEstadoId(String estadoId) {
        this.estadoId = estadoId;
    }

    public String getEstadoName() {
        return estadoName;
    }

    public void setEstadoName(String estadoName) {
        this.estadoName = estadoName;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public int getNumPartes() {
        return numPartes;
    }

    public void setNumPartes(int numPartes) {
        this.numPartes = numPartes;
    }

    public int getCodigoDeporteUnificado() {
        return codigoDeporteUnificado;
    }

    public void setCodigoDeporteUnificado(int codigoDeporteUnificado) {
        this.codigoDeporteUnificado = codigoDeporteUnificado;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlCronica() {
        return urlCronica;
    }

    public void setUrlCronica(String urlCronica) {
        this.urlCronica = urlCronica;
    }

    public String getUrlDirecto() {
        return urlDirecto;
    }

    public void setUrlDirecto(String urlDirecto) {
        this.urlDirecto = urlDirecto;
    }

    public String getUrlPrevia() {
        return urlPrevia;
    }

    public void setUrlPrevia(String urlPrevia) {
        this.urlPrevia = urlPrevia;
    }

    public String getCuotaLocal() {
        return cuotaLocal;
    }

    public void setCuotaLocal(String cuotaLocal) {
        this.cuotaLocal = cuotaLocal;
    }

    public String getCuotaEmpate() {
        return cuotaEmpate;
    }

    public void setCuotaEmpate(String cuotaEmpate) {
        this.cuotaEmpate = cuotaEmpate;
    }

    public String getCuotaVisitante() {
        return cuotaVisitante;
    }

    public void setCuotaVisitante(String cuotaVisitante) {
        this.cuotaVisitante = cuotaVisitante;
    }

    public String getCuotasLink() {
        return cuotasLink;
    }

    public void setCuotasLink(String cuotasLink) {
        this.cuotasLink = cuotasLink;
    }

    /**
     * Two rows are equal when everything they show is equal (the ids and the links to the
     * chronicle, preview and live pages play no part).
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check comes first because it is the only way a row with a null local or
        // visitante can be equal to anything: the competitor checks below fail on null.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false; instances of subclasses
        // pass this check.
        if (!(obj instanceof EncuentroVista)) {
            return false;
        }
        EncuentroVista other = (EncuentroVista) obj;
        // TextUtils.equals treats two nulls as equal and otherwise compares the content, so an
        // unset field matches an unset field but not an empty string. Each competitor is compared
        // through Competidor.equals only after this side is checked for null; a null on the other
        // side is passed into that call. Because the odds, the period and the partial scores are
        // also compared, a change in any one of them makes the rows differ.
        return TextUtils.equals(resultadoLocal, other.resultadoLocal) && TextUtils.equals(resultadoVisitante, other.resultadoVisitante)
                && TextUtils.equals(fecha, other.fecha) && TextUtils.equals(hora, other.hora)
                && codigoDeporteUnificado == other.codigoDeporteUnificado && TextUtils.equals(canalTv, other.canalTv)
                && TextUtils.equals(nombre, other.nombre) && TextUtils.equals(url, other.url)
                && TextUtils.equals(estadoId, other.estadoId) && TextUtils.equals(estadoName, other.estadoName)
                && numPartes == other.numPartes && local != null && local.equals(other.local)
                && visitante != null && visitante.equals(other.visitante)
                && TextUtils.equals(cuotaLocal, other.cuotaLocal) && TextUtils.equals(cuotaEmpate, other.cuotaEmpate)
                && TextUtils.equals(cuotaVisitante, other.cuotaVisitante) && TextUtils.equals(cuotasLink, other.cuotasLink)
                && TextUtils.equals(periodo, other.periodo) && TextUtils.equals(subResultadoLocal, other.subResultadoLocal)
                && TextUtils.equals(subResultadoVisitante, other.subResultadoVisitante);
    }

    /**
     * Hashes only six of the fields that equals compares, which keeps the contract: rows that are
     * equal share these six values and so share the hash. Example: two rows with scores "2" and
     * "1", the same date, hour, state and url but a different cuotaLocal get the same hash while
     * equals returns false.
     */
    @Override
    public int hashCode() {
        return Objects.hash(resultadoLocal, resultadoVisitante, fecha, hora, estadoId, url);
    }
}
