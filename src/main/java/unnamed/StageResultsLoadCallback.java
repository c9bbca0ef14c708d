package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

/**
 * Reply to the request ResultsSectionAdapter makes for one stage of a cycling race the first time its row
 * is bound (the stage's XML marcador). The parsed stage is merged into the placeholder at that index and
 * the row refreshed, as the named ResultadosCiclismoFragment's per-stage task does (mergeStage: the fill that
 * R8 had merged into a shared range-set class as one of its roles).
 * A reply that does not parse, or a failed request, leaves the placeholder as it is and marks the stage
 * finished (rawItems holds those "finished" flags), so the row shows "no data" instead of loading.
 */
public final class StageResultsLoadCallback implements LoadListener {
    public final int index;
    public final CyclingResultsFragment fragment;
    // The lists of the request's time, so a reload that replaces them is not indexed
    private final java.util.ArrayList results;
    private final java.util.ArrayList rawItems;

    public StageResultsLoadCallback(int index, CyclingResultsFragment fragment) {
        this.index = index;
        this.fragment = fragment;
        this.results = fragment.getResults();
        this.rawItems = fragment.getRawItems();
    }

    @Override
    public void onSuccess(String result) {
        StageResults stage = new SportsXmlParser().getFallbackProvider(result);
        if (stage == null) {
            markFinished();
            return;
        }
        mergeStage(stage);
        markFinished();
    }

    /**
     * Fills what the placeholder at index still lacks with the parsed stage: each field that is still
     * empty, null or at its sentinel (-1 for codigoDeporteUnificado, 0 for tipoDeporte) takes the
     * incoming value; narracion is merged when already present. No placeholder, nothing to fill.
     */
    private void mergeStage(StageResults incoming) {
        java.util.ArrayList results = this.results;
        if (results == null || results.get(this.index) == null) {
            return;
        }
        StageResults target = (StageResults) results.get(this.index);
        target.mergeMissing(incoming);
        if (TextUtils.isEmpty(target.getSportName())) {
            target.setSportName(incoming.getSportName());
        }
        if (TextUtils.isEmpty(target.getId())) {
            target.setId(incoming.getId());
        }
        if (TextUtils.isEmpty(target.getFecha())) {
            target.setFecha(incoming.getFecha());
        }
        if (TextUtils.isEmpty(target.getPais())) {
            target.setPais(incoming.getPais());
        }
        if (target.getClasificacionGeneral() == null || target.getClasificacionGeneral().isEmpty()) {
            target.setClasificacionGeneral(incoming.getClasificacionGeneral());
        }
        if (target.getResultados() == null || target.getResultados().isEmpty()) {
            target.setResultados(incoming.getResultados());
        }
        if (TextUtils.isEmpty(target.getClima())) {
            target.setClima(incoming.getClima());
        }
        if (target.getCodigoDeporteUnificado() != null && target.getCodigoDeporteUnificado() == -1) {
            target.setCodigoDeporteUnificado(incoming.getCodigoDeporteUnificado());
        }
        if (target.getEstado() == null) {
            target.setEstado(incoming.getEstado());
        }
        if (TextUtils.isEmpty(target.getMarcador())) {
            target.setMarcador(incoming.getMarcador());
        }
        if (target.getNarracion() == null) {
            target.setNarracion(incoming.getNarracion());
        } else {
            target.getNarracion().mergeFrom(incoming.getNarracion());
        }
        if (target.getTipoDeporte() != null && target.getTipoDeporte() == 0) {
            target.setTipoDeporte(incoming.getTipoDeporte());
        }
        if (TextUtils.isEmpty(target.getUrl())) {
            target.setUrl(incoming.getUrl());
        }
        if (TextUtils.isEmpty(target.getUrlWeb())) {
            target.setUrlWeb(incoming.getUrlWeb());
        }
    }

    @Override
    public void onFailure2(VolleyError error) {
        markFinished();
    }

    private void markFinished() {
        CyclingResultsFragment fragment = this.fragment;
        if (this.index >= 0 && this.index < this.rawItems.size()) {
            this.rawItems.set(this.index, Boolean.TRUE);
        }
        if (fragment.isAdded() && fragment.getTracker() != null) {
            fragment.getTracker().notifyDataSetChanged();
        }
    }
}
