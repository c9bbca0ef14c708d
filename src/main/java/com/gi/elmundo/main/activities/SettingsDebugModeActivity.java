package com.gi.elmundo.main.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.DebugModeFragment;

/**
 * Actividad que aloja el fragment del modo debug.
 */
public class SettingsDebugModeActivity extends BaseActivity {

    public static final int REQUEST_CODE = 735;

    /**
     * Tag para retenr el fragmento de contenido a visualizar.
     */
    private static final String TAG_CONTENT_FRAGMENT = "contentfragmenttag";

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Tablets rotate freely with the sensor; other devices are kept to portrait, either way
        // up.
        if(getResources().getBoolean(R.bool.device_is_tablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // The layout must be set first so the toolbar lookup below can find its view.
        setContentView(getMainLayout());

        /* Inicializamos y configuramos la toolbar de la actividad */
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        final ActionBar mActionBar = getSupportActionBar();
        if(mActionBar != null){
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setTitle(getString(R.string.ajustes_debug));
        }

        // Si el fragment de contenido no existe (es la primera vez que se carga la actividad)
        if (getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT) == null) {
            // The tag lets the check above find the fragment restored after recreation, so it is
            // not added twice. If state was already saved, this commit does not throw, but the
            // transaction may be lost.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, DebugModeFragment.newInstance(), TAG_CONTENT_FRAGMENT).commitAllowingStateLoss();
        }
    }

    @Override
    public void refreshData() {}

    @Override
    protected int getMainLayout() {
        return R.layout.activity_servicios_notificaciones;
    }
}
