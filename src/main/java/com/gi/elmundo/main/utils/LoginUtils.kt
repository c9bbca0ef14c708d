/*
 * Opens EMRegistroActivity for a result, with request code 1000 for plain login and 1010 for
 * purchase login so the result handler can tell them apart. Both share getIntent, which adds
 * registration params and the GO_CREAR_CUENTA flag.
 */
package com.gi.elmundo.main.utils

import android.app.Activity
import android.content.Intent
import com.gi.elmundo.main.activities.EMRegistroActivity

object LoginUtils {

    fun Activity.goToLogin(goToCreateAccount: Boolean) {
        startActivityForResult(getIntent(this, goToCreateAccount), 1000)
    }

    fun Activity.goToPurchaseLogin(goToCreateAccount: Boolean) {
        startActivityForResult(getIntent(this, goToCreateAccount), 1010)
    }

    fun getIntent(activity: Activity, goToCreateAccount: Boolean): Intent {
        val intent = Intent(activity, EMRegistroActivity::class.java)
        Utils.addParamsRegisterIntent(activity, intent)
        intent.putExtra("GO_CREAR_CUENTA", goToCreateAccount)
        return intent
    }

}
