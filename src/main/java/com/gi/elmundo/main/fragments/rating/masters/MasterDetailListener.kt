/*
 * Callback contract for reloading an ad slot view with its ad item.
 */
package com.gi.elmundo.main.fragments.rating.masters

import android.view.ViewGroup
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem

interface MasterDetailListener {
    fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?)
}
