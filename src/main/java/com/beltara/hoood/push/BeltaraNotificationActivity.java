/*
 * Trampoline screen that sets its layout, hands the launching intent to the shared
 * notification-action parser, and then calls finish() at once.
 */
package com.beltara.hoood.push;

import android.os.Bundle;

import com.gi.elmundo.main.R;

import com.beltara.hoood.util.BeltaraUtils;
import androidx.activity.ComponentActivity;

public class BeltaraNotificationActivity extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beltara_notification);

        BeltaraUtils.parseNotificationActionIntent(this, getIntent());

        finish();
    }
}
