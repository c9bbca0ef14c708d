/*
 * Registration screen that always shows its close button and also clears PurchaseFlowHelper's Swg
 * state whenever credentials are cleared. When it is started for result by OnBoardingActivity, the
 * close button is relabelled as skip.
 */
package com.gi.elmundo.main.activities

import android.os.Bundle
import android.widget.Button
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import unnamed.ClickHandler9
import unnamed.PurchaseFlowHelper

class EMRegistroActivity : RegistroActivity() {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    override fun updateBackButton() {
        // 0 is View.VISIBLE.
        closeButton?.visibility = DEFAULT_RESULT
        closeButton?.setOnClickListener(ClickHandler9(5, this))
    }

    override fun clearCredentials() {
        super.clearCredentials()
        PurchaseFlowHelper.getInstance(this).clearSwgState(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // callingActivity is null unless this screen was started for a result.
        val className = callingActivity?.className

        emActivity = this

        if (className != null && className == OnBoardingActivity::class.java.name) {
            (closeButton as? Button)?.setText(getString(com.gi.elmundo.main.R.string.skip))
        }
    }
}
