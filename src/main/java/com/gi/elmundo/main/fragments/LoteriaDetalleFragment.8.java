package com.gi.elmundo.main.fragments;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.PremioLoteria;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoteriaDetalleFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout listContainer;
    private UEBannerView mBannerview;
    private View mErrorView;
    private View mProgressView;
    private View view;
    private TextView mNombreSorteo;
    private String tipoLoteria;
    private LinearLayout mSorteosContent;
    private MenuItem mMenuItem;
    private boolean mIsVisibleToUser = true; // view is visible by default
    List<PremioLoteria> loteriaPremioList = new ArrayList<>();
    private boolean loaded;
    private String idAdUnitNacional = "loteria-nacional";
    private String idAdUnitPrimitiva = "primitiva";
    private String idAdUnitEuromillones = "euromillones";
    private String idAdUnitBonoloto = "bonoloto";
    private String idAdUnitGordo = "gordo";
    private String idAdUnitQuinigol = "quinigol";
    private String idAdUnitQuintuple = "quintuple-plus";
    private int mTipoRanking = -1;

    // region View state
    protected void showErrorView() {
        // The first view passed is the one shown; the other two are the views it replaces.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, listContainer,
                mProgressView);
    }

    protected void showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mProgressView, listContainer,
                mErrorView);
    }
    // endregion

    // region Fragment lifecycle
    @Override
    public void onResume() {
        super.onResume();

        // The banner may not exist yet when resume runs. It is resumed and paused together with
        // the fragment.
        if ((mBannerview != null)) {
            mBannerview.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBannerview != null) {
            mBannerview.pause();
        }
    }
    // endregion

    // region BaseRecyclerViewAdapter implementation
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder,
                                        int position,
                                        PremioLoteria item) {

        // Needs at least two items in loteriaPremioList, or get(size - 2) throws. The match uses
        // equals(), so any item equal to the second-to-last one is also flagged as the last
        // reintegro.
        boolean isLastReintegro = item.equals(loteriaPremioList.get(loteriaPremioList.size() - 2));
        ((LoteriasPremiosViewHolder) holder).onBind(position, item, isLastReintegro);
    }

    protected LoteriasPremiosViewHolder onCreateViewHolderItem(ViewGroup parent) {

        // mMenuItem must be set before the adapter creates holders, or getTitleNav() throws.
        return LoteriasPremiosViewHolder.onCreate(parent, mTipoRanking, mMenuItem.getTitleNav());
    }
    // endregion

    // region Data loading
    private void launchGetData() {
        // Stops early when the fragment has no context, because VolleyConnection and the view
        // switching both need one.
        if (getContext() == null) {
            return;
        }

        showProgressView();

        // The XML branch needs a "?" in the URL: with none, indexOf returns -1 and substring(-1)
        // throws. For "base.xml?tipo=X", urlInicio is "base.xml", urlFinal is "?tipo=X" and tipo
        // is "X".
        if (mMenuItem.getUrlJSON().contains(".xml")) {
            String url = mMenuItem.getUrlJSON();
            int tipoUrl = url.indexOf("?");
            String urlFinal = url.substring(tipoUrl);
            String urlInicio = url.substring(0, tipoUrl);
            tipoUrl = urlFinal.indexOf("=");
            // Everything after the first "=" is kept, so any further query parameters end up
            // inside tipo.
            String tipo = urlFinal.substring(tipoUrl + 1);

            tipoLoteria = tipo;

            // Only the part before "?" is requested; the query string is used only to set
            // tipoLoteria.
            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlInicio, true, false, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String response) {
                    // Each response starts a new parse task, and the field keeps only the latest
                    // one.
                    mParseLoteriaOnceAsynctask = new ParseLoteriasOnceAsynctask();
                    mParseLoteriaOnceAsynctask.executeOnExecutor(response);
                }

                @Override
                public void onError(VolleyError error) {
                    showErrorView();
                }
            });
        } else {
            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mMenuItem.getUrlJSON(), true, false, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String response) {
                    mParseLoteriaEstadoAsynctask = new ParseLoteriaEstadoAsynctask();
                    mParseLoteriaEstadoAsynctask.executeOnExecutor(response);
                }

                @Override
                public void onError(VolleyError volleyError) {
                    showErrorView();
                }
            });
        }
    }
    // endregion

    // region Helper methods
    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" date into "yyyyMMdd", or "" when empty or unparseable.
     */
    private String getSorteoDate(String fechaInit) {
        // A null fechaInit throws here; only the empty string is handled.
        if (!fechaInit.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = format.parse(fechaInit);
                // The output pattern has no time fields, so the parsed time of day is dropped.
                return new SimpleDateFormat("yyyyMMdd").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    private void populateDataSorteo(LoteriaGanador sorteo) {
        if (getContext() == null) {
            return;
        }

        // The same LayoutParams instance is shared by every view added below.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        String adUnitId;

        // LAQU, LOTU and QGOL all use the quinigol ad unit.
        switch (sorteo.getGameId()) {
            case "BONO": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_bonoloto));
                // Inflated without attaching, with view cast to ViewGroup only for layout params.
                // Each view is added to mSorteosContent by hand, so attaching here would add it
                // twice.
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateBonoloto(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitBonoloto;
                break;
            }
            case "ELGR": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_gordo_primitiva));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateGordoPrimitiva(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitGordo;
                break;
            }
            case "EMIL": {
                // With both Euromillones extras missing, nothing is added here and the full draw
                // is fetched for that date. adUnitId is still set to the Euromillones unit, so the
                // ad loads before that data arrives.
                if (sorteo.getMillonEuromillones() == null && sorteo.getLluviaEuromillones() == null) {
                    // Incomplete draw data: request the full draw info for that date
                    actualizarInfoSorteo("https://www.loteriasyapuestas.es/servicios/fecha2?game_id=EMIL&fecha_sorteo="
                            + getSorteoDate(sorteo.getFechaSorteo()));
                } else {
                    mNombreSorteo.setText(getResources().getString(R.string.loteria_euromillon));
                    View resultadosView = inflater.inflate(R.layout.loteria_euromillon_resultado, (ViewGroup) view, false);
                    View premiosView = inflater.inflate(R.layout.loteria_euromillones_premios, (ViewGroup) view, false);
                    resultadosView.setLayoutParams(params);
                    // Padding values are raw pixels, not dp.
                    resultadosView.setPadding(0, 16, 0, 6);
                    premiosView.setLayoutParams(params);
                    premiosView.setPadding(0, 0, 0, 0);
                    inflateEuromillones(resultadosView, premiosView, sorteo);
                    mSorteosContent.addView(resultadosView);
                    mSorteosContent.addView(premiosView);
                }
                adUnitId = idAdUnitEuromillones;
                break;
            }
            case "LAPR": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_primitiva));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflatePrimitiva(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitPrimitiva;
                break;
            }
            case "LAQU": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_quiniela));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateQuiniela(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuinigol;
                break;
            }
            case "LNAC": {
                // An empty reintegro means the draw data is incomplete. getReintegroPremio() must
                // not return null here.
                if (!sorteo.getReintegroPremio().isEmpty()) {
                    mNombreSorteo.setText(getResources().getString(R.string.loteria_nacional));
                    View resultadosView = inflater.inflate(R.layout.loteria_nacional_resultado, (ViewGroup) view, false);
                    resultadosView.setLayoutParams(params);
                    resultadosView.setPadding(0, 16, 0, 6);
                    inflateLoteriaNacional(resultadosView, sorteo);
                    mSorteosContent.addView(resultadosView);
                    adUnitId = idAdUnitNacional;
                } else {
                    // Incomplete draw data: request the full draw info for that date
                    actualizarInfoSorteo("https://www.loteriasyapuestas.es/servicios/fecha2?game_id=LNAC&fecha_sorteo="
                            + getSorteoDate(sorteo.getFechaSorteo()));
                    // No ad unit until the fetched draw data is shown.
                    adUnitId = "";
                }
                break;
            }
            case "LOTU": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_lototurf));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateLotoTurf(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuinigol;
                break;
            }
            case "QGOL": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_quinigol));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateQuinigol(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuinigol;
                break;
            }
            case "QUPL": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_quintupleplus));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateQuintuplePlus(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuintuple;
                break;
            }
            // Unknown game ids add no views and pass an empty ad unit. The code after the switch
            // still shows the content view and marks the screen loaded.
            default:
                adUnitId = "";
                break;
        }

        // Analytics and ads start only while the fragment is visible. loaded is set either way,
        // including after the re-fetch branches.
        if (mIsVisibleToUser) {
            analiticaStart();
            loadPubli(adUnitId);
        }
        showContentView();
        loaded = true;
    }
    // endregion
}
