/*
 * Shared Piano gating and setup. Two predicates decide whether a cell should load and whether
 * subscribers should have it hidden. safePianoCall makes sure the library is initialised before it
 * runs a call. initPiano passes the current login state and JWT from UERegistroManager into
 * PianoManager.initLibrary.
 */
package com.gi.elmundo.main.utils.piano

import android.content.Context
import android.text.TextUtils
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.piano.PianoManager
import com.ue.projects.framework.ueregistro.UERegistroManager
import io.piano.android.composer.Composer

object PianoUtils {
    /**
     * Determina si se debe cargar Piano basado en las condiciones comunes
     */
    fun shouldLoadPiano(
        context: Context?,
        cmsItem: CMSItem?,
        fragmentActive: Boolean,
        isPianoLoaded: Boolean
    ): Boolean {
        // For example, a non-premium "opinion" item in an active fragment, with Piano allowed and
        // not yet loaded, gives true; a premium item gives false whatever its type.
        return fragmentActive && !isPianoLoaded && context != null && cmsItem != null &&
                UEMaster.isPianoAllowed(context) && !cmsItem.isPremium && (cmsItem.isNewsType() ||
                TextUtils.equals(cmsItem.type, "opinion"))
    }

    /**
     * Verifica si el contenido debe ocultarse para usuarios premium según configuración
     */
    fun shouldHideTemplateForSubscribers(context: Context?): Boolean {
        // A null context counts as "hide", so callers without a context never show the template.
        return if (context == null) {
            true
        } else {
            Utils.checkIsPremiumUser(context) && UEMaster.forceHiddePianoSuscriptor(context)
        }
    }

    /**
     * Ejecuta una llamada a Piano, inicializando la librería si aún no lo está
     */
    fun safePianoCall(context: Context?, pianoCall: () -> Unit) {
        if (context == null) return

        // If getInstance throws any Exception, the library is treated as uninitialised and
        // initPiano runs; pianoCall runs in either case.
        try {
            Composer.getInstance()
        } catch (e: Exception) {
            initPiano(context)
        }

        pianoCall()
    }

    fun initPiano(context: Context?) {
        if (context == null) return

        // Login state and JWT are read once here, at initialisation time.
        PianoManager.initLibrary(
            context,
            "YOUR_PIANO_AID",
            UERegistroManager.getInstance().isUsuarioLogado(context),
            UERegistroManager.getInstance().getJwtLogin(context)
        )
    }
}
