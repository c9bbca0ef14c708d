/*
 * Detail screen for election results: onCreate reads a district (Circunscripcion) or a city item,
 * plus chamber flags, from the intent and titles the action bar with its name. On first creation
 * only, it adds the matching detail fragment and sends one page-tracking event. When both a
 * district and a city arrive, the district wins for the title and the fragment.
 */
package com.gi.elmundo.main.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gi.elmundo.main.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseActivity;
import com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;
import unnamed.DidomiConsentHelper;
import unnamed.ElectionCityDetailFragment;
import unnamed.ElectionDistrictDetailFragment;
import unnamed.AppUtils5;

public class EleccionesDetailActivity extends BaseActivity {

    /**
     * Tracks a page whose path is chamber, level and section, with the chamber taken only from
     * isSenado, so any call with isSenado false is reported as congreso. Example: a city screen
     * named X with isSenado true gives senado, ciudad, X. The be_page_publi variable records sin
     * publi plus whether consent was denied.
     */
    public final void sendPageTracking(String section, boolean isSenado, boolean isCityFragment) {
        Map<String, String> customVars = new HashMap<>();
        customVars.put("be_page_publi", ("sin publi" + (DidomiConsentHelper.hasDisabledConsent(this) ? " - consent denied" : " - consent accept")));
        AppUtils5.sendTrackingEvent(this, new String[] { isSenado ? "senado" : "congreso", isCityFragment ? "ciudad" : "provincia", section}, null, null, null, null, "especial", null, null, null, null, null, null, false, AppUtils5.buildDefaultUrl(isSenado ? "senado" : "congreso"), customVars);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_elecciones_circunscripciones_detail;
    }

    @Override
    public final void setupViews() {
    	notifyMessagesChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Circunscripcion circunscripcion = null;
        Circunscripcion circunscripcionAnterior = null;
        CityDatabaseItem cityDatabaseArgs = null;
        boolean esCongreso = false;
        boolean esSenado = false;
        Intent intent = getIntent();
        if (intent != null) {
            circunscripcion = intent.getParcelableExtra("arg_circunscripcion");
            circunscripcionAnterior = intent.getParcelableExtra("arg_circunscripcion_anterior");
            cityDatabaseArgs = intent.getParcelableExtra("arg_city_database");
            esCongreso = intent.getBooleanExtra("arg_is_congreso", false);
            esSenado = intent.getBooleanExtra("arg_is_senado", false);
        }
        // The title needs one of the two items, and the conditional prefers the district name.
        if (circunscripcion != null || cityDatabaseArgs != null) {
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                String titulo = circunscripcion != null ? circunscripcion.getName() : cityDatabaseArgs.getNombre();
                actionBar.setTitle(titulo);
            }
        }

        // The tag lookup finds a fragment restored after recreation, so it is neither replaced nor
        // tracked again.
        Fragment content = getSupportFragmentManager().findFragmentByTag("tag_content_fragment");
        if (content == null) {
            // The city fragment is used only when no district is given.
            if (circunscripcion == null && cityDatabaseArgs != null) {
                Bundle args = new Bundle();
                content = new ElectionCityDetailFragment();
                args.putParcelable("arg_city_database", cityDatabaseArgs);
                content.setArguments(args);
                sendPageTracking(cityDatabaseArgs.getNombre(), esSenado, true);
            } else if (circunscripcion != null) {
                Bundle args = new Bundle();
                content = new ElectionDistrictDetailFragment();
                args.putParcelable("arg_circunscripcion", circunscripcion);
                args.putParcelable("arg_circunscripcion_anterior", circunscripcionAnterior);
                // The flags are passed on under keys spelled arg_ia_, which the fragment must read
                // with the same spelling.
                args.putBoolean("arg_ia_congreso", esCongreso);
                args.putBoolean("arg_ia_senado", esSenado);
                content.setArguments(args);
                sendPageTracking(circunscripcion.getName(), esSenado, false);
            }

            // content stays null when the intent carried neither item, and the container is then
            // left empty.
            if (content != null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.elecciones_detalle_content, content, "tag_content_fragment");
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, at the cost of possibly losing it on a later restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }
}
