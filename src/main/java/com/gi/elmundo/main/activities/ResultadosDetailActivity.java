/*
 * Hosts one results screen chosen from a MenuItem passed in the launching intent's extras.
 * onCreate sets the orientation, toolbar and title, then builds the content fragment from the
 * item's action type only when no fragment is already registered under the content tag. After
 * recreation the fragment manager restores the old fragment, so none is rebuilt. An unknown action
 * type, or one that is null, shows the error view instead. The tennis rounds listener callbacks
 * are accepted but do nothing here.
 */
package com.gi.elmundo.main.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.marcadores.fragment.ResultadosTenisFragment;
import com.gi.elmundo.main.fragments.marcadores.fragment.ResultadosTenisRondasFragment;
import com.gi.elmundo.main.fragments.marcadores.fragment.ResultsFootballFragment;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.utils.Utils;

public class ResultadosDetailActivity extends BaseActivity implements ResultadosTenisRondasFragment.OnResultadosInteractionListener{

    /**
     * Tag used both to add the content fragment and to look it up again after recreation; both
     * uses must stay the same value or a second fragment would be stacked on the restored one.
     */
    private static final String TAG_CONTENT_FRAGMENT = "resultadodetailtag";
    public static final String ARG_MENU_ITEM = "arg_menu_item";
    public static final String ADMODEL_MARCADOR= "marcador";
    private MenuItem mMenuItem;
    private View mErrorView;
    private View mContainerView;


    /* ***************************************
    * * BASE ACTIVITY IMPLEMENTATION *********
    *****************************************/


    @Override
    protected int getMainLayout() {
        return R.layout.activity_resultados_detalle;
    }


    /* ****************************************
	* * LIFE CYCLE **************************
	*******************************************/


    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The boolean resource is chosen by resource qualifiers, so the orientation rule switches
        // by device class with no code check of screen size.
        if (getResources().getBoolean(R.bool.device_is_tablet)){
            //tablets follow the sensor orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        else{
            //phones stay in portrait, following the sensor
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        setContentView(getMainLayout());

        // mToolbar is an inherited field, so setting it here lets the base activity reach the same
        // toolbar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);

        mErrorView = findViewById(R.id.activity_resultados_detail_error);
        mContainerView = findViewById(R.id.activity_resultados_detail_container);

        //check if a fragment was restored
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);

        // Extras are read even when a fragment was restored, because the title below still needs
        // the MenuItem.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mMenuItem = bundle.getParcelable(ARG_MENU_ITEM);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            // The nav title wins only when non-empty; a missing item or an empty title falls back
            // to the generic results string.
            if (mMenuItem != null && !TextUtils.isEmpty(mMenuItem.getTitleNav())) {
                actionBar.setTitle(mMenuItem.getTitleNav());
            }
            else {
                actionBar.setTitle(getString(R.string.title_resultados));
            }
        }

        //no restored fragment, create the content one
        if (fragment == null){
            // With no MenuItem nothing is added and the error view is not shown either, so the
            // container stays empty.
            if (mMenuItem != null){

                // A default ad model is filled in before the item is handed to a fragment, so the
                // fragments always get a non-null ad model.
                if (mMenuItem.getAdModel() == null) {
                    mMenuItem.setAdModel(ADMODEL_MARCADOR);
                }

                // A null action type is switched as an empty string and falls to the error view.
                switch (mMenuItem.getActionType() != null ? mMenuItem.getActionType() : "") {
                    // Football and basketball share one fragment, which is built with the same
                    // item and the flag set to true.
                    case "resultadosFutbol"
                            :
                    case "resultadosBaloncesto" :

                        replaceFragment(ResultsFootballFragment.newInstance(mMenuItem, true));
                        break;

                    case "resultadosTenisRondas" :

                        replaceFragment(ResultadosTenisFragment.newInstance(mMenuItem, true));
                        break;

                    case "resultadosTenis":

                        replaceFragment(ResultadosTenisRondasFragment.newInstance(mMenuItem));
                        break;

                    default:
                        showErrorView();
                }//si se necesita para otros deportes se hace el switch
            }
        }

    }


    /* ************************************
     * * RESULTADOS INTERACTION LISTENER **
     **************************************/


    @Override
    public void onResultadosFragmentAttached(MenuItem menuItem) {
    }

    @Override
    public void refreshData() {
    }

    /* ***********************************
     * * PRIVATE AUXILIAR METHODS
     *************************************/


    private void replaceFragment(Fragment fragment){
        // commitAllowingStateLoss lets the transaction go through even if state was already saved,
        // at the cost of the change possibly being lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_resultados_detail_container, fragment, TAG_CONTENT_FRAGMENT)
                .commitAllowingStateLoss();
    }


    private void showErrorView(){
        // Passes the error view first and the container second to the helper.
        Utils.changeVisibility(getApplicationContext(), mErrorView, mContainerView);
    }
}
