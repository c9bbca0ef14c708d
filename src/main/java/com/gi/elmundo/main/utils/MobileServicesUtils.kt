/*
 * Wraps Firebase messaging and Play in-app updates. init starts Firebase, getMessagingToken passes
 * the FCM token to FCMServer, and checkAvailableUpdate reads the update state from Play. A
 * downloaded update gets the restart Snackbar, a developer-triggered update already in progress is
 * resumed as IMMEDIATE, and an available update goes to requestUpdate on the shared instance.
 * requestUpdate ties an install listener to the calling Activity's lifetime, so a finished
 * flexible download also leads to the Snackbar. The update paths act only when the Context is an
 * Activity.
 */
package com.gi.elmundo.main.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentSender
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.interfaces.MessagingCallback
import com.gi.elmundo.main.notifications.FCMServer
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class MobileServicesUtils {

    companion object {
        /**
         * Passed to both startUpdateFlowForResult calls so the host Activity can recognise the
         * result of the update flow.
         */
        const val UPDATE_REQUEST_CODE = 1245

        @Volatile
        private var instance: MobileServicesUtils = MobileServicesUtils()

        fun nativeUpdateEnabled(): Boolean {
            return true
        }

        fun init(context: Context) {
            FirebaseApp.initializeApp(context)
        }

        /**
         * Does nothing for a null context. Only a successful task is handled: a non-empty token
         * goes to FCMServer. The callback still fires for an empty token or a caught
         * RuntimeExecutionException, but never when the task fails.
         */
        fun getMessagingToken(context: Context?, callback: MessagingCallback? = null) {
            if (null != context) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
                    if (task.isComplete && task.isSuccessful) {
                        try {
                            val result = task.result
                            if (!TextUtils.isEmpty(result)) {
                                FCMServer.fcmRegister(context, result)
                            }
                        } catch (e: RuntimeExecutionException) {
                            e.printStackTrace()
                        }
                        callback?.onComplete()
                    }
                }
            }
        }

        fun getInstance(): MobileServicesUtils {
            return instance
        }

        fun isHmsAvailable(context: Context?): Boolean {
            return false
        }

        /**
         * A new AppUpdateManager is made on each call. The checks run in order, so a finished
         * download wins over an in-progress or available update. A failed info task has no
         * listener, so its failure is ignored.
         */
        fun checkAvailableUpdate(context: Context, immediate: Boolean) {
            val manager = AppUpdateManagerFactory.create(context)
            val appUpdateInfo = manager.appUpdateInfo
            appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    getInstance().popupSnackBarForCompleteUpdate(context, manager)
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Resume an immediate update that is already in progress
                    if (context is Activity) {
                        // Resuming needs an Activity to host the flow; with any other context the
                        // in-progress update is left as it is.
                        manager.startUpdateFlowForResult(
                            info,
                            AppUpdateType.IMMEDIATE,
                            context,
                            UPDATE_REQUEST_CODE
                        )
                    }
                } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    getInstance().requestUpdate(
                        context,
                        manager,
                        info,
                        if (immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                    )
                }
            }
        }
    }

    /**
     * Does nothing for a non-Activity context; the declared SendIntentException would come from
     * startUpdateFlowForResult.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun requestUpdate(
        context: Context,
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        type: Int
    ) {
        if (context is Activity) {
            // Reacts only for FLEXIBLE, when the status reaches DOWNLOADED; for IMMEDIATE it stays
            // registered but shows nothing.
            val listener = InstallStateUpdatedListener { state: InstallState ->
                if (type == AppUpdateType.FLEXIBLE && state.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdate(context, appUpdateManager)
                }
            }
            // Registered before the flow starts so that early install states reach it.
            appUpdateManager.registerListener(listener)
            // The listener is removed when this Activity is destroyed.
            context.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityDestroyed(activity: Activity) {
                    // Each requestUpdate call adds its own lifecycle callback. It matches only its
                    // own Activity, then removes both itself and the install listener, so the
                    // manager stops referencing the destroyed Activity.
                    if (activity === context) {
                        appUpdateManager.unregisterListener(listener)
                        activity.application.unregisterActivityLifecycleCallbacks(this)
                    }
                }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            })
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                type,
                context,
                UPDATE_REQUEST_CODE
            )
        }
    }

    private fun popupSnackBarForCompleteUpdate(context: Context, appUpdateManager: AppUpdateManager) {
        if (context is Activity) {
            // Anchors the Snackbar on the Activity's root content view.
            val view = context.findViewById<View>(android.R.id.content)!!
            // Indefinite, so the prompt stays until the user taps restart, which calls
            // completeUpdate to install the downloaded update.
            val snackbar = Snackbar.make(
                view,
                R.string.update_downloaded,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.restart) { appUpdateManager.completeUpdate() }
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            snackbar.customEMStyle()
            snackbar.show()
        }
    }
}
