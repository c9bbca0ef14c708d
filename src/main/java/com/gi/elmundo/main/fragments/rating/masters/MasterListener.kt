/*
 * Callback contract for a masters list: one method handles an item click and one reloads an ad
 * slot view.
 */
package com.gi.elmundo.main.fragments.rating.masters

import android.view.ViewGroup
import com.gi.elmundo.main.datatypes.MasterItem
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem

interface MasterListener {
    fun onMasterItemClick(item: MasterItem?)
    fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?)
}
