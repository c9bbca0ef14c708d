/*
 * A web view screen whose address comes from the launching intent's "ajustes_url" extra. Tablets
 * may follow the sensor in any orientation, while phones stay in the portrait orientations.
 */
package com.gi.elmundo.main.activities;

import android.content.pm.ActivityInfo;

import com.gi.elmundo.main.R;
import unnamed.BaseWebViewActivity;

public class AjustesWebViewActivity extends BaseWebViewActivity {

    @Override
    protected String getLoadUrl() {
        // Falls back to an empty string when there is no intent or no extras. A missing key still
        // gives null.
        return (getIntent() != null && getIntent().getExtras()!= null) ? getIntent().getExtras().getString("ajustes_url") : "";
    }

    @Override
    public int getLayoutId() {
        if (getResources().getBoolean(R.bool.device_is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        return R.layout.activity_ajustes;
    }
}
