package com.gi.elmundo.main.fragments;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.colegios.SchoolRanking;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.parser.loterias.LoteriasParser;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one lottery draw. There are two data paths: a JSON list parsed into
 * LoteriaGanador, and an XML list of Once games filtered by tipoLoteria into LoteriaOnceGanador.
 */
public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private TextView mNombreSorteo;
    private LinearLayout mSorteosContent;

    private ParseLoteriaEstadoAsynctask mParseLoteriaEstadoAsynctask = null;
    private ParseLoteriasOnceAsynctask mParseLoteriaOnceAsynctask = null;
    private ParseLoteriaActualizarAsynctask mParseLoteriaActualizarAsynctask = null;
    /**
     * Holds the last draw from the estado task; the refresh task edits this same object in place.
     */
    private LoteriaGanador mLoteria = null;
    private boolean loaded = false;
    private String tipoLoteria;
    private View view;

    private boolean mIsVisibleToUser = true;

    /**
     * Ad unit ids passed to loadPubli, one for each Once game branch.
     */
    private String idAdUnitCuponDiario = "cupon-diario";
    private String idAdUnitCuponazo = "cuponazo";
    private String idAdUnitSueldazoFinde = "sueldazo-fin-de-semana";
    private String idAdUnitEurojackpot = "eurojackpot";
    private String idAdUnitSuperOnce = "super-once";
    private String idAdUnitTriplex = "triplex";

    /**
     * Parses the draw JSON, stores it in mLoteria and draws it. Any parse failure ends in the
     * error view.
     */
    private class ParseLoteriaEstadoAsynctask extends CoroutinesTask<String, Void, LoteriaGanador> {
        private static final String TAG = "ParseLoteriasTask";

        public ParseLoteriaEstadoAsynctask() {
            super(TAG);
        }

        @Override
        public LoteriaGanador doInBackground(String... params) {
            JSONArray json;
            LoteriaGanador loteria = null;
            JSONObject object;
            String jsonString = params[0];

            jsonString = replaceAcutesHTML(jsonString);
            // A body that mentions "error" anywhere, in any case, is not parsed and ends as a null
            // result, which shows the error view.
            if ( (jsonString != null) && (!jsonString.toLowerCase().contains("error"))) {
                try {
                    json = new JSONArray(jsonString);
                    // Only the last entry of the array is kept
                    for (int i=0;i<json.length();i++) {
                        object = json.getJSONObject(i);
                        loteria = LoteriasParser.getInstance( LoteriasParser.TypeService.JSON ).parseTodasLoteriasList(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            return loteria;
        }

        @Override
        public void onPostExecute(LoteriaGanador result) {
            if (isCancelled())
                return;

            if (null != result) {
                mLoteria = result;
                populateDataSorteo(mLoteria);
            } else {
                showErrorView();
            }
        }
    }

    /**
     * Builds the result and prize views for one Once game and appends them to mSorteosContent. It
     * only adds views, so a second call shows the game twice.
     */
    private void populateLoteriaOnce(LoteriaOnceGanador result) {

        // A detached fragment returns here, before loaded is set.
        if (getContext() == null) return;

        View loteriaCuponazoResultadosView = null;
        View loteriaCuponazoPremiosView = null;
        View loteriaCuponazoPremiosAdicView = null;
        String idAdUnit = "";
        String tipo = null;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Index 0 is the padding for the results view and index 1 the padding for the prize views.
        // setPadding takes pixels, so 16 and 6 are raw pixels, not dp.
        int[] topMargins = {16, 0};
        int[] bottomMargins = {6, 0};
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        tipo = result.getTipo();

        // Branch order matters: a tipo holding several keywords takes the first branch tested. An
        // unknown or empty tipo adds no views, but still reaches the ads call with an empty ad
        // unit and marks the fragment loaded.
        if ((tipo != null) && (!tipo.isEmpty())) {
            if (tipo.toLowerCase().contains("diario")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_cupondiario));
                // The title text is set but the view is hidden, as in every branch, so it never
                // shows on this path.
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_cupon_diario_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);
                loteriaCuponazoPremiosAdicView = inflater.inflate(R.layout.loteria_once_premios_2, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update
                loteriaCuponazoPremiosAdicView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosAdicView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateLoteriaJuegoOrdinario(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, loteriaCuponazoPremiosAdicView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);
                mSorteosContent.addView(loteriaCuponazoPremiosAdicView);

                idAdUnit = idAdUnitCuponDiario;

            } else if (tipo.toLowerCase().contains("triplex")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_triplex));
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_triplex_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_3, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, 0, 0, 0); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, 0, 0, 0); //causes layout update

                inflateTriplex(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);

                idAdUnit = idAdUnitTriplex;

            } else if (tipo.toLowerCase().contains("eurojackpot")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_eurojack));
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_2, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateJackpot(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);

                idAdUnit = idAdUnitEurojackpot;

            } else if (tipo.toLowerCase().contains("cuponazo")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_cuponazo));
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);
                loteriaCuponazoPremiosAdicView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update
                loteriaCuponazoPremiosAdicView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosAdicView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateLoteriaCuponazo(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, loteriaCuponazoPremiosAdicView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);
                mSorteosContent.addView(loteriaCuponazoPremiosAdicView);

                idAdUnit = idAdUnitCuponazo;

            } else if (tipo.toLowerCase().contains("super once")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_superonce));
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_superonce, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateSuperOnce(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);

                idAdUnit = idAdUnitSuperOnce;

            } else if (tipo.toLowerCase().contains("semana")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_sueldazo));
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);
                loteriaCuponazoPremiosAdicView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, 0, 0, 0); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, 0, 0, 0); //causes layout update
                loteriaCuponazoPremiosAdicView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosAdicView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateLoteriaSueldazo(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, loteriaCuponazoPremiosAdicView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);
                mSorteosContent.addView(loteriaCuponazoPremiosAdicView);

                idAdUnit = idAdUnitSueldazoFinde;

            }
        }

        // Analytics and ads start only while the fragment is visible. Showing the content and
        // setting loaded happen either way.
        if (mIsVisibleToUser) {
            analiticaStart();
            loadPubli(idAdUnit);
        }
        showContentView();
        this.loaded = true;
    }

    /**
     * Fetches url and passes the body to ParseLoteriaActualizarAsynctask, which merges it into
     * mLoteria.
     */
    private void actualizarInfoSorteo(String url) {
        VolleyConnection volleyConnection = VolleyConnection.Companion.getInstance(getContext());
        volleyConnection.createGetRequest(url, true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(@NonNull String response) {
                mParseLoteriaActualizarAsynctask = new ParseLoteriaActualizarAsynctask();
                mParseLoteriaActualizarAsynctask.executeOnExecutor(response);
            }

            @Override
            public void onError(@Nullable VolleyError error) {
                // Any network error shows the error view, even when a draw is already on screen.
                showErrorView();
            }
        });
    }


    /**
     * Parses the body fetched by actualizarInfoSorteo and merges it into mLoteria. It has no
     * "error" check, so only a JSONException or an empty array gives null.
     */
    private class ParseLoteriaActualizarAsynctask extends CoroutinesTask<String, Void, LoteriaGanador> {
        private static final String TAG = "ParseLotUpdatetask";

        public ParseLoteriaActualizarAsynctask() {
            super(TAG);
        }

        @Override
        public LoteriaGanador doInBackground(String... params) {
            JSONArray json;
            LoteriaGanador loteria = null;
            JSONObject object;
            String jsonString = params[0];

            try {
                jsonString = replaceAcutesHTML(jsonString);
                json = new JSONArray(jsonString);
                // Each parse overwrites loteria, so the last array element wins and an empty array
                // returns null.
                for (int i=0;i<json.length();i++) {
                    object = json.getJSONObject(i);
                    loteria = LoteriasParser.getInstance( LoteriasParser.TypeService.JSON ).parseTodasLoteriasList(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            return loteria;
        }

        @Override
        public void onPostExecute(LoteriaGanador result) {
            if (isCancelled())
                return;

            if (null != result) {
                // Copies only a few fields of the refreshed draw into the draw already held in
                // mLoteria, so mLoteria must already have been set by the estado task. Only
                // gameIds "LNAC" and "EMIL" take anything; every other gameId keeps its earlier
                // values.
                if (mLoteria.getGameId().equals("LNAC")) {
                    mLoteria.setReintegroPremio(result.getReintegroPremio());
                } else if (mLoteria.getGameId().equals("EMIL")) {
                    mLoteria.setMillonEuromillones(result.getMillonEuromillones());
                    mLoteria.setEscrutinioMillonEuromillones(result.getEscrutinioMillonEuromillones());
                    mLoteria.setLluviaEuromillones(result.getLluviaEuromillones());
                    mLoteria.setEscrutinioLluviaEuromillones(result.getEscrutinioLluviaEuromillones());
                }
            }

            // This runs even when the refresh result is null, so a failed or empty refresh redraws
            // the earlier data instead of showing the error view.
            populateDataSorteo(mLoteria);
        }
    }

    @Override
    protected boolean isTheSameSection(SchoolRanking schoolRankingFromNote) {
        return true;
    }

    @Override
    protected int getDividerHeight() {
        return 0;
    }
    /**
     * Parses the Once XML and picks the entry whose tipo matches tipoLoteria.
     */
    private class ParseLoteriasOnceAsynctask extends CoroutinesTask<String, Void, List<LoteriaOnceGanador>> {
        private static final String TAG = "ParseLotOnceTask";

        public ParseLoteriasOnceAsynctask() {
            super(TAG);
        }

        @SuppressLint("NewApi")
        @Override
        public List<LoteriaOnceGanador> doInBackground(String... params) {
            String jsonString = params[0];
            List<LoteriaOnceGanador> listLoteria = new ArrayList<>();

            // The XML parser needs API 26; older devices get an empty list
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listLoteria = LoteriasParser.getInstance(LoteriasParser.TypeService.XML).parseLoteriasOnceList(jsonString);
            }

            return listLoteria;
        }

        @Override
        public void onPostExecute(List<LoteriaOnceGanador> result) {
            if (isCancelled())
                return;

            if (result != null) {
                LoteriaOnceGanador resultTypeone = null;
                // The loop does not stop at a match, so when several entries match, the last one
                // is shown. The case labels are exact and case-sensitive, so any other tipoLoteria
                // value matches nothing.
                for (int i=0;i<result.size();i++) {
                    switch (tipoLoteria) {

                        case "CUPONDIARIO":
                            if (result.get(i).getTipo().toLowerCase().contains("diario")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "TRIPLEX":
                            if (result.get(i).getTipo().toLowerCase().contains("triplex")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "EUROJACKPOT":
                            if (result.get(i).getTipo().toLowerCase().contains("eurojackpot")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "CUPONAZO":
                            if (result.get(i).getTipo().toLowerCase().contains("cuponazo")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "SUPERONCE":
                            if (result.get(i).getTipo().toLowerCase().contains("super once")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "SUELDAZO":
                            // This tests "fin de semana", while populateLoteriaOnce tests only
                            // "semana". Any tipo passing here reaches the sueldazo branch there,
                            // unless an earlier keyword matches first.
                            if (result.get(i).getTipo().toLowerCase().contains("fin de semana")) {
                                resultTypeone = result.get(i);
                            }
                            break;
                    }
                }

                // With no matching entry, nothing is drawn and loaded keeps its earlier value.
                if (resultTypeone != null) {
                    populateLoteriaOnce(resultTypeone);
                }

            }
        }
    }

    /**
     * Replaces the twelve accented-vowel and eñe HTML entities with their characters; any other
     * entity stays as it is. The patterns hold no regex metacharacters, so replaceAll matches them
     * literally. A null input throws NullPointerException.
     */
    public String replaceAcutesHTML(String jsonString) {

        jsonString = jsonString.replaceAll("&aacute;", "á");
        jsonString = jsonString.replaceAll("&eacute;", "é");
        jsonString = jsonString.replaceAll("&iacute;", "í");
        jsonString = jsonString.replaceAll("&oacute;", "ó");
        jsonString = jsonString.replaceAll("&uacute;", "ú");
        jsonString = jsonString.replaceAll("&Aacute;", "Á");
        jsonString = jsonString.replaceAll("&Eacute;", "É");
        jsonString = jsonString.replaceAll("&Iacute;", "Í");
        jsonString = jsonString.replaceAll("&Oacute;", "Ó");
        jsonString = jsonString.replaceAll("&Uacute;", "Ú");
        jsonString = jsonString.replaceAll("&ntilde;", "ñ");
        jsonString = jsonString.replaceAll("&Ntilde;", "Ñ");

        return jsonString;
    }
}
