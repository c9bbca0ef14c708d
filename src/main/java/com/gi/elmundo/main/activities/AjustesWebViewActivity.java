package com.gi.elmundo.main.activities;

import android.content.pm.ActivityInfo;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.activities.UEWebViewActivity;

public class AjustesWebViewActivity extends UEWebViewActivity {

    @Override
    protected String getLoadUrl() {
        // Falls back to an empty URL when the launching intent has no extras; a missing
        // "ajustes_url" key with extras present gives null.
        return (getIntent() != null && getIntent().getExtras()!= null) ? getIntent().getExtras().getString("ajustes_url") : "";
    }

    @Override
    protected int getMainLayout() {
        // Tablets follow the sensor in any orientation; phones rotate only between portrait and
        // reverse portrait.
        if (getResources().getBoolean(R.bool.device_is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        return R.layout.activity_ajustes;
    }
}
