/*
 * Wraps the Didomi consent SDK for the app: it initializes the shared Didomi instance, decides
 * whether the consent screen must appear, shows it as a fragment and reacts to the user's choices.
 * Once Didomi is ready, consent changes flow into updateAnalyticsConsent, which reads the enabled
 * vendor ids, stores a "1" or "0" flag per vendor in PersistentData and passes the result to the
 * tracking SDKs. State lives in the companion object: the one registered event listener and the
 * cached flag for disabled consent. Status reads in updateAnalyticsConsent and haveConsentDisabled
 * check isReady, and the UI entry points defer their work through onReady.
 */
package com.gi.elmundo.main.utils

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MainContainerActivity
import com.gi.elmundo.main.analitica.WelredorTracker
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.fragments.didomi.DidomiFragment
import com.gi.elmundo.main.purchases.PurchaseManager
import com.ue.projects.framework.ueanalitica.gfk.UEGfkManager
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData
import com.ue.projects.framework.ueregistro.UERegistroManager
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent

class DidomiUtils {
    companion object {
        const val TAG = "DidomiUtils"
        private const val HAVE_CONSENT_DISABLE = "HaveConsentDisable"
        /**
         * Holds the listener installed by addEventListener so the next call can remove it first;
         * it is null until the first such call and is shared by every activity that calls in.
         */
        private var registeredEventListener: EventListener? = null

        /**
         * Lets the caller handle GFK consent outside this class; updateAnalyticsConsent calls
         * setGfkConsent only when the stored GFK flag changed or the GFK manager is not
         * initialized.
         */
        interface AnalyticsListener {

            fun setGfkConsent()

        }


        /**
         * Registers a listener that reruns updateAnalyticsConsent on every consent change, and
         * does nothing at all if UEMaster is not initialized.
         */
        fun initReadyProcess(application: Application, listener: AnalyticsListener) {

            if (!UEMaster.isInitialized()) return

            try {
                // The listener is added only after the SDK reports ready, so consent changes
                // before that point do not reach updateAnalyticsConsent.
                Didomi.getInstance().onReady {

                    Didomi.getInstance().addEventListener(object : EventListener() {
                        override fun consentChanged(event: ConsentChangedEvent) {
                            updateAnalyticsConsent(application, listener)
                        }
                    })
                }

            } catch (e: Exception) {
                Log.e("App", "Error while initializing the Didomi SDK", e)
            }

        }

        /**
         * Initializes the shared Didomi instance once; later calls see isInitialized as true and
         * have no effect.
         */
        fun initializeLibrary(application: Application) {
            if (!Didomi.getInstance().isInitialized()) {
                val apiKey = "YOUR_DIDOMI_API_KEY"

                val parameters = DidomiInitializeParameters(
                    apiKey,
                    null,
                    null,
                    null,
                    false
                )
                Didomi.getInstance().initialize(application, parameters)
            }
        }

        /**
         * Turns the current Didomi vendor consents into per-vendor flags: for each vendor id it
         * checks membership in the enabled set, writes "1" or "0" under VendorConsent plus the id,
         * and passes the result to the matching tracker. If Didomi is not ready nothing changes;
         * if an exception is thrown it is logged and the vendors after that point are not updated.
         */
        internal fun updateAnalyticsConsent(context: Context, listener: AnalyticsListener) {

            try {
                if (Didomi.getInstance().isReady) {
                    // Utiliza los consentimientos de los vendors
                    val enabledCnil =
                        Didomi.getInstance().userStatus.vendors.consent.enabled

                    //Comscore
                    val hasComscoreConsent = enabledCnil.contains("77")
                    // Example: with the enabled set {"77", "412"}, the 77 and 412 keys store "1"
                    // while the 758, 373 and 361 keys store "0".
                    val comscoreConsentToSave = if (hasComscoreConsent) {
                        "1"
                    } else {
                        "0"
                    }
                    PersistentData.setString(
                        context,
                        "VendorConsent77",
                        comscoreConsentToSave
                    )
                    // A Firebase event is sent only when Comscore consent is refused; granting it
                    // sends none.
                    if (!hasComscoreConsent) {
                        StatsTracker.trackFirebaseComscoreConsent0(context)
                    }
                    // With ?. the Comscore update is skipped when that tracker is null, while the
                    // flag above is still saved.
                    UETrackingManager.getInstance().comscoreTracker?.updateUserConsent(
                        comscoreConsentToSave
                    )

                    //Piano
                    val hasPianoConsent = enabledCnil.contains("412")
                    val pianoConsentToSave = if (hasPianoConsent) {
                        "1"
                    } else {
                        "0"
                    }
                    PersistentData.setString(
                        context,
                        "VendorConsent412",
                        pianoConsentToSave
                    )
                    // Unlike Comscore, the Piano tracker receives the Boolean rather than the "1"
                    // or "0" string.
                    UETrackingManager.getInstance().pianoTracker?.updateUserConsent(
                        hasPianoConsent
                    )

                    //GFK
                    val hasGfkConsent = enabledCnil.contains("758")
                    val gfkConsentToSave = if (hasGfkConsent) {
                        "1"
                    } else {
                        "0"
                    }
                    // The old value is read before it is overwritten so the check below can
                    // compare old and new; "0" is the default when nothing was stored.
                    val previousConsent = PersistentData.getString(
                        context,
                        "VendorConsent758",
                        "0"
                    )
                    //guardo el nuevo consentimiento
                    PersistentData.setString(
                        context,
                        "VendorConsent758",
                        gfkConsentToSave
                    )
                    // Example: stored "0" and now "1" triggers setGfkConsent; stored "1" and still
                    // "1" triggers it only if UEGfkManager is not initialized, so an uninitialized
                    // GFK manager is still set up when consent has not changed.
                    if (gfkConsentToSave != previousConsent || !UEGfkManager.instance
                            .isInitialized()
                    ) {

                        listener.setGfkConsent()

                    }

                    //Googledfp
                    val hasGoogledfpConsent = enabledCnil.contains("373")
                    // The Googledfp flag is only saved; no tracker is told about it here.
                    val googledfpConsentToSave = if (hasGoogledfpConsent) {
                        "1"
                    } else {
                        "0"
                    }

                    PersistentData.setString(
                        context,
                        "VendorConsent373",
                        googledfpConsentToSave
                    )

                    //Welredor
                    updateWelredorConsent(enabledCnil, context)
                }
            } catch (e: Exception) {

                Log.e("App", "Error while initializing the Didomi SDK", e)

            }

        }

        /**
         * Saves the flag for vendor 361 and starts or stops the Welredor tracker to match it.
         */
        private fun updateWelredorConsent(consentEnabled: Set<String>, context: Context) {
            val hasWelredorConsent =
                consentEnabled.contains("361")
            val welredorConsentToSave = if (hasWelredorConsent) "1" else "0"
            PersistentData.setString(
                context,
                "VendorConsent361",
                welredorConsentToSave
            )
            // Welredor starts only when consent exists and it is not running. It closes only when
            // consent is gone and it is running. Otherwise it is left as is.
            if (WelredorTracker.instance.welredor == null && hasWelredorConsent) {
                WelredorTracker.instance.initWelredor(context)
            } else if ((WelredorTracker.instance.welredor != null) && !hasWelredorConsent) {
                WelredorTracker.instance.close()
            }
        }


        /**
         * The request goes through onReady, so the preferences screen opens only once the SDK is
         * ready.
         */
        fun showPreferences(activity: AppCompatActivity) {
            Didomi.getInstance().onReady {
                // Permite mostrar las preferencias
                Didomi.getInstance().showPreferences(activity)
            }
        }

        /**
         * Both steps run inside onReady, after initialization, with the refusal recorded before
         * the notice is hidden.
         */
        fun disagreeToAllAndHideNotice() {

            Didomi.getInstance().onReady {
                // Registra como disgustado con todo
                Didomi.getInstance().setUserDisagreeToAll()
                // Oculta el aviso
                Didomi.getInstance().hideNotice()
            }
        }

        /**
         * Wraps shouldUserStatusBeCollected; it is one of the conditions in shouldConsentBeShowed.
         */
        private fun isConsentRequiredByDidomi(): Boolean {

            return Didomi.getInstance().shouldUserStatusBeCollected()

        }

        /**
         * El usuario tienen desactivado (no está en la lista) un "purpose" o "vendor"
         *
         */
        fun haveConsentDisabled(context: Context): Boolean {

            // Starts from the last cached value so callers still get an answer while Didomi is not
            // ready.
            var disabled = PersistentData.getBool(context, HAVE_CONSENT_DISABLE, false)

            if (Didomi.getInstance().isReady) {
                // True if any purpose or any vendor is in its disabled list; the result is cached
                // for calls made before the SDK is ready.
                disabled =
                    Didomi.getInstance().userStatus.purposes.consent.disabled.isNotEmpty() || Didomi.getInstance().userStatus.vendors.consent.disabled.isNotEmpty()
                PersistentData.setBool(context, HAVE_CONSENT_DISABLE, disabled)
            }

            return disabled
        }

        /**
         * True when the user bought the consent-less option in the app or has it on the web
         * account; either source stops the consent screen.
         */
        private fun isConsentPaid(context: Context?): Boolean {
            return PurchaseManager.get(context).isConsentLess || UERegistroManager.getInstance()
                .isConsentLessWeb(context)
        }

        /**
         * La logica de mostrado de consentimientos con sus variantes
         */
        fun shouldConsentBeShowed(context: Context?): Boolean {

            // Example: a non-paying user for whom Didomi wants status gets true; a non-paying,
            // non-premium user with something disabled also gets true even if Didomi wants
            // nothing; a paying user gets false. With a null context the premium and disabled
            // checks are skipped, leaving only the Didomi condition.
            return !isConsentPaid(context) && (isConsentRequiredByDidomi() || context != null && !Utils.checkIsPremiumUser(
                context
            ) && haveConsentDisabled(context))
        }

        /**
         * Once Didomi is ready, either calls onShowed and shows the consent fragment, or calls
         * onCompleted; users on the consent-less option are also recorded as disagreeing to all
         * before completion. When addListener is true it also installs the listener that reacts to
         * choices made in the shown screen.
         */
        fun showDidomiConsentRequired(
            activity: AppCompatActivity,
            listener: DidomiInterface? = null,
            addListener: Boolean,
            openScreenLock: Boolean = false,
            from: String
        ) {
            Didomi.getInstance().onReady {

                if (shouldConsentBeShowed(activity)) {
                    listener?.onShowed()
                    showDidomiFragment(activity, openScreenLock, from)
                } else {
                    if (isConsentPaid(activity)) Didomi.getInstance().setUserDisagreeToAll()
                    listener?.onCompleted()
                }

                // Each call with addListener set replaces the listener previously registered on
                // the shared Didomi instance.
                if (addListener) addEventListener(activity, listener)

            }
        }

        fun isPremium(context: Context): Boolean =
            PurchaseManager.get(context).isSubscribed() || UERegistroManager.getInstance()
                .isPremiumWeb(context)


        /**
         * Replaces any earlier listener with one that, after each way the notice or preferences
         * close, checks shouldConsentBeShowed again: if consent is still needed it reopens the
         * fragment, otherwise it removes the fragment and reports onCompleted.
         */
        private fun addEventListener(
            activity: AppCompatActivity,
            listener: DidomiInterface? = null
        ) {
            registeredEventListener?.let { Didomi.getInstance().removeEventListener(it) }
            val eventListener = object : EventListener() {
                override fun hideNotice(event: HideNoticeEvent) {
                    // Because of this check, a non-premium user who saves choices with something
                    // still disabled sees the fragment again.
                    val didomiConsentRequiredAfterClickInFragment = shouldConsentBeShowed(activity)

                    if (didomiConsentRequiredAfterClickInFragment) {
                        // The tag lookup keeps a second DidomiFragment from being stacked; a
                        // reopened fragment gets openScreenLock true and from "menu".
                        if (activity.supportFragmentManager.findFragmentByTag("DidomiFragment") == null) showDidomiFragment(
                            activity,
                            true,
                            "menu"
                        )

                    } else {
                        val fm: FragmentManager = activity.supportFragmentManager
                        val toBeRemove: Fragment? = fm.findFragmentByTag("DidomiFragment")
                        val ft: FragmentTransaction = fm.beginTransaction()
                        // onCompleted is reported only when a fragment was really removed, so a
                        // hideNotice with no fragment shown does not finish the flow.
                        if (toBeRemove != null) {
                            ft.remove(toBeRemove)
                            ft.commitAllowingStateLoss()
                            listener?.onCompleted()
                        }
                    }
                }

                // Each click override sends a HideNoticeEvent to hideNotice, so every way of
                // closing the notice or preferences reaches the same check.
                override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
                    super.noticeClickAgree(event)
                    hideNotice(HideNoticeEvent())
                }

                override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
                    super.preferencesClickAgreeToAll(event)
                    hideNotice(HideNoticeEvent())
                }

                override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
                    super.preferencesClickDisagreeToAll(event)
                    hideNotice(HideNoticeEvent())
                }

                override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
                    super.preferencesClickSaveChoices(event)
                    hideNotice(HideNoticeEvent())
                }

            }
            registeredEventListener = eventListener
            Didomi.getInstance().addEventListener(eventListener)
        }


        /**
         * Adds DidomiFragment to the drawer layout container under the tag the listener looks up,
         * then closes and locks the menu on MainContainerActivity. commitAllowingStateLoss lets
         * this run from SDK callbacks even after the activity state is saved, though the
         * transaction may then be lost on restore.
         */
        fun showDidomiFragment(
            activity: AppCompatActivity,
            openScreenLock: Boolean = false,
            from: String
        ) {

            val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()

            ft.add(
                R.id.em_drawer_layout,
                DidomiFragment.newInstance(openScreenLock, from),
                "DidomiFragment"
            )
            ft.commitAllowingStateLoss()

            // Only an IllegalArgumentException from closeAndLock is caught; the fragment
            // transaction above is already committed either way.
            if (activity is MainContainerActivity) {
                try {
                    activity.menuFragment?.closeAndLock()
                } catch (e: java.lang.IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Reads isConsentRequired directly, without the paid or premium checks that
         * shouldConsentBeShowed applies.
         */
        fun isDidomiConsentRequired(): Boolean {

            return Didomi.getInstance().isConsentRequired

        }
    }

    /**
     * Callbacks for the consent flow: onShowed just before the fragment appears, and onCompleted
     * when no consent screen is needed or when the fragment is removed after the user's choice.
     */
    interface DidomiInterface {
        fun onShowed()
        fun onCompleted()
    }

}
