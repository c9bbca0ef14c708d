/*
 * Shows or hides a RecyclerView item view, collapsing the row to zero size when it is gone.
 */
package com.ue.projects.framework.ueeventosdeportivos.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun View?.setVisibilityItemRecyclerView(state:Int){
    this?.visibility = state
    // Any state other than GONE, including INVISIBLE, restores full width and wrapped height.
    this?.layoutParams = if(state == View.GONE)
        RecyclerView.LayoutParams(0,0) else RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
}
