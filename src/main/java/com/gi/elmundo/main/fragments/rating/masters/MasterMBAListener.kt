/*
 * Callback contract for an MBA ranking list: one method handles an item tap and one reloads an ad
 * slot view.
 */
package com.gi.elmundo.main.fragments.rating.masters

import android.view.ViewGroup
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem

interface MasterMBAListener {
    fun onItemClick(item: MasterMBAItem?)
    fun onReloadHoleAdapter(holeView: ViewGroup?, holeItem: UEAdItem?)
}
