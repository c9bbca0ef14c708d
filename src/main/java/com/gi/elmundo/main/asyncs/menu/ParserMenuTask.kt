/*
 * Parses a JSON menu in a background task and reports the outcome to an optional listener. When
 * asked to, doInBackground first evaluates a version rule for the installed app version and SDK
 * level and refreshes the push-messaging token. Failures in that step are printed and ignored, so
 * parsing still runs. onPostExecute reports any rule that was found. Unless that rule is fatal, it
 * also pushes the parsed configuration's params into the shared Configuration and hands the menu,
 * possibly null, to the listener. A companion helper strips out items hidden for subscribers.
 */
package com.gi.elmundo.main.asyncs.menu

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.gi.elmundo.main.configuration.Configuration
import com.gi.elmundo.main.notifications.FCMServer
import com.gi.elmundo.main.notifications.PrivateServer
import com.gi.elmundo.main.utils.MobileServicesUtils
import com.gi.elmundo.main.utils.Utils
import com.google.firebase.messaging.FirebaseMessaging
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.parser.MenuParser
import unnamed.VersionGate
import unnamed.MenuError

class ParserMenuTask(private val mJsonMenu: String,
                     private val mWhiteList :ArrayList<String>,
                     private val mNoSelectableList :ArrayList<String>,
                     private val mPremium: Boolean,
                     private val mCheckVersionControl: Boolean,
                     private val mListener: OnGetMenuTaskListener?) : CoroutinesTask<Context, Void, MenuConfiguration>("TaskParseMenu") {

    /**
     * Set in doInBackground and read in onPostExecute. It stays null when the version check is off
     * or throws, and a fatal rule keeps the menu from being delivered.
     */
    private var mRule: MenuError? = null

    override fun doInBackground(vararg params: Context): MenuConfiguration? {
        try {
            val context = params[0]
            if (mCheckVersionControl) {
                val versionCode = Utils.getAppVersionCode(context)
                checkControlVersion(versionCode, context)
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        val menuConfiguration = try {
            MenuParser.getMenuFromJSON(mJsonMenu, mWhiteList, mNoSelectableList)
        } catch (ex : Exception) {
            ex.printStackTrace()
            // A parse failure yields null, which onPostExecute still passes to the listener unless
            // a fatal rule blocks it.
            return null
        }

        return menuConfiguration
    }

    override fun onPreExecute() {
        mListener?.onMenuTaskPreExecute()
    }

    override fun onPostExecute(menuConfiguration: MenuConfiguration?) {
        if (mListener != null) {
            if (mRule != null) {
                mListener.onVersionControlMatch(mRule!!)
            }
            // Example: with a non-fatal rule, the listener gets onVersionControlMatch and then
            // onMenuTaskPostExecute. With a fatal rule it gets only onVersionControlMatch, and
            // with no rule only onMenuTaskPostExecute.
            if (mRule == null || !mRule!!.fatal) {
                if (menuConfiguration != null) {
                    // Params are copied only for a non-null menu and only when a Configuration
                    // instance exists.
                    if (Configuration.getInstance() != null)
                        Configuration.getInstance().setParams(menuConfiguration.conf)
                }
                mListener.onMenuTaskPostExecute(menuConfiguration)
            }
        }
    }

    private fun checkControlVersion(versionCode: Int, context: Context) {
        try {
            var url : String?= null
            val gms = Utils.isGmsAvailable(context)
            val huawei = Utils.isHmsAvailable(context)
            // The Huawei choice applies only when HMS is present and GMS is absent; a device with
            // both counts as Android, and the same test picks the platform passed to VersionGate.
            if (!gms && huawei)
                url = "https://versions.example/control-versiones/huawei/com.gi.elmundo.main/version.json"
            if (url == null)
                url = "https://versions.example/control-versiones/android/com.gi.elmundo.main/version.json"
            val manufacturer = Build.MANUFACTURER
            val sdkInt = Build.VERSION.SDK_INT

            // VersionGate reads the same two version files by platform: "4" Huawei, "1" Android.
            mRule = VersionGate(if (!gms && huawei) 4 else 1).evaluate(versionCode, sdkInt)
            // The token refresh runs only after evaluate returns; if evaluate throws, the catch
            // skips it.
            getMessageToken(context, gms, huawei)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when neither service is available. A stored registration id is reused and sent
     * through fcmUpdate. Otherwise a new token is requested, and on GMS an
     * IllegalThreadStateException from that request falls back to reading the Firebase token
     * directly and registering it if it is not empty.
     */
    private fun getMessageToken(context: Context, gmsAvailable : Boolean, hmsAvailable : Boolean) {
        if (gmsAvailable || hmsAvailable) {
            val gcmToken = PrivateServer.getRegistrationId(context)
            if (!TextUtils.isEmpty(gcmToken)) {
                FCMServer.fcmUpdate(context, gcmToken, gcmToken)
            } else {
                if (gmsAvailable) {
                    try {
                        MobileServicesUtils.getMessagingToken(context, null)
                    } catch (e: IllegalThreadStateException) {
                        Log.d("ParserMenuTask", e.toString())
                        val token = FirebaseMessaging.getInstance().token.result
                        if (!TextUtils.isEmpty(token))
                            FCMServer.fcmRegister(context, token)
                    }
                } else
                    MobileServicesUtils.getMessagingToken(context, null)
            }
        }
    }

    /**
     * onMenuTaskPreExecute is called from onPreExecute, and the other two are called from
     * onPostExecute. onVersionControlMatch comes before onMenuTaskPostExecute when both fire.
     */
    interface OnGetMenuTaskListener {
        fun onMenuTaskPreExecute()
        fun onMenuTaskPostExecute(menuConfiguration: MenuConfiguration?)
        fun onVersionControlMatch(rule: MenuError)
    }

    companion object {
        private const val TAG = "TaskParseMenu"

        /**
         * Changes and returns the same MenuConfiguration, replacing its items with those not
         * marked isHideForSubscriptor. A null or empty list is left as it is. Example: items A, B
         * (hidden) and C become A and C.
         */
        fun getMenuItemsForPremium(menuConfiguration: MenuConfiguration): MenuConfiguration {
            val items = menuConfiguration.items
            if (items != null && items!!.isNotEmpty()) {
                val validItems = ArrayList<MenuItem>()
                for (item in items) {
                    if (!item.isHideForSubscriptor) {
                        validItems.add(item)
                    }
                }
                menuConfiguration.items = ArrayList(validItems)
            }

            return menuConfiguration
        }
    }
}
