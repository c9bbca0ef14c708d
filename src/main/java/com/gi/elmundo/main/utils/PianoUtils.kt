/*
 * Decides whether the current user counts as premium and whether a content item should get the
 * Piano paywall flow. It also initialises the Piano library and runs Piano calls so that they
 * never hit an uninitialised library. Premium status combines an in-app subscription with web
 * premium from the registration manager.
 */
package com.gi.elmundo.main.utils

import android.content.Context
import android.text.TextUtils

import com.gi.elmundo.main.purchases.PurchaseManager
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.piano.PianoManager
import com.ue.projects.framework.ueregistro.UERegistroManager

import io.piano.android.composer.Composer

object PianoUtils {

    /**
     * A null context counts as not premium; otherwise either source is enough.
     */
    fun isPremium(context: Context?): Boolean {
        if (context == null) return false
        return isPremiumApp(context) || UERegistroManager.getInstance().isPremiumWeb(context)
    }

    fun isPremiumApp(context: Context): Boolean {
        return PurchaseManager.get(context).isSubscribed()
    }

    fun shouldLoadPiano(
        context: Context?,
        cmsItem: CMSItem?,
        fragmentActive: Boolean,
        isPianoLoaded: Boolean
    ): Boolean {
        // Every condition must hold: e.g. an active fragment, Piano not yet loaded, and a
        // non-premium item of type "opinion" gives true. The null checks come before the calls
        // that use context and cmsItem.
        return fragmentActive &&
                !isPianoLoaded &&
                context != null &&
                cmsItem != null &&
                UEMaster.isPianoAllowed(context) &&
                !cmsItem.isPremium &&
                (cmsItem.isNewsType() || (TextUtils.equals(cmsItem.type, "opinion")))
    }

    fun shouldHideTemplateForSubscribers(context: Context?): Boolean {
        // With no context the template is hidden.
        if (context == null) return true
        return isPremium(context) && UEMaster.forceHiddePianoSuscriptor(context)
    }

    fun safePianoCall(context: Context?, pianoCall: () -> Unit) {
        if (context == null) return
        // Composer throws if the library has not been initialised yet
        try {
            Composer.getInstance()
        } catch (e: Exception) {
            initPiano(context)
        }
        // Runs after the probe, so when the library was missing it has already been initialised;
        // an exception from initPiano propagates and skips the call.
        pianoCall.invoke()
    }

    fun initPiano(context: Context?) {
        if (context == null) return
        // Login state and the JWT are read at initialisation time.
        PianoManager.initLibrary(
            context,
            "YOUR_PIANO_AID",
            UERegistroManager.getInstance().isUsuarioLogado(context),
            UERegistroManager.getInstance().getJwtLogin(context)
        )
    }
}
