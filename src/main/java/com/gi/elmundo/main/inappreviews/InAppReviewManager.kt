package com.gi.elmundo.main.inappreviews

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewManager {

    private object HOLDER {
        val INSTANCE = InAppReviewManager()
    }

    companion object {
        /**
         * The instance is created on first access. Kotlin's default lazy is synchronized, so
         * threads share one instance.
         */
        val instance: InAppReviewManager by lazy { HOLDER.INSTANCE }

        private const val TAG = "InAppReviewManager"
    }

    fun reviewApp(context: Context) {
        // Only an Activity can launch the review flow. Any other context does nothing.
        if (context is Activity) {
            try{
                val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                // The flag stays false until a flow completes. Once true, later calls never
                // request a review again.
                val validarApp: Boolean = pref.getBoolean("_valorar_app_key", false)

                if (!validarApp) {

                    val manager = ReviewManagerFactory.create(context)
                    val request = manager.requestReviewFlow()
                    // The listeners run asynchronously, so the surrounding catch does not cover
                    // them. On request failure the flag is reset to false, so a later call
                    // retries.
                    request.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            // Getting the ReviewInfo object
                            val reviewInfo = request.result
                            val flow = manager.launchReviewFlow(context, reviewInfo)
                            // The flag is set to true whatever the outcome, so the prompt is
                            // attempted only once.
                            flow.addOnCompleteListener { _ ->
                                // The flow has finished. The API does not indicate whether the user
                                // reviewed or not, or even whether the review dialog was shown. Thus, no
                                // matter the result, we continue our app flow.
                                pref.edit().putBoolean("_valorar_app_key", true).apply()
                            }
                        } else {
                            // There was some problem, continue regardless of the result.
                            pref.edit().putBoolean("_valorar_app_key", false).apply()
                        }
                    }
                }
            }catch (e:Exception){
                // This catches only exceptions thrown while setting up the request.
                Log.d(TAG, "InAppReviewManager no available")
            }
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {

    }

}
