/*
 * Holds the footer row of the school ranking and makes its map container open a map when tapped.
 * The URL comes from the master config param, with the built-in default as fallback, and is sent
 * as an ACTION_VIEW intent limited to a single maps app package.
 */
package com.gi.elmundo.main.fragments.rating.school.viewholder

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster

class RatingSchoolFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val DEFAULT_URL_MAP_CRITERIA = "https://www.google.com/maps/d/viewer?mid=1DE8WAAAikkLZ8dE9-9Y3UDV3IKa9pC05&ll=35.6903813938121%2C-3.86609843609358&z=5"
    /**
     * The config key looked up in UEMaster each time the map container is tapped.
     */
    private val KEY_MASTER_URL_MAP = "colegios_ranking_mapa"

    companion object {

        fun onCreate(viewGroup: ViewGroup): RatingSchoolFooterViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.clasificacion_colegios_footer, viewGroup, false)
            return RatingSchoolFooterViewHolder(view)
        }

    }

    private val containerInfo = itemView.findViewById<LinearLayout>(R.id.info_edicion_colegio)
    private val containerMap = itemView.findViewById<LinearLayout>(R.id.localizacion_colegio)

    fun onBind(){
        // The URL is read at tap time rather than at bind time; a null container leaves the row
        // without a listener, and the info container gets no action here.
        containerMap?.setOnClickListener({
            val master = UEMaster.getMaster(itemView.context)
            val url = master.getConfigExtraParam(KEY_MASTER_URL_MAP)?: DEFAULT_URL_MAP_CRITERIA
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            itemView.context.startActivity(intent)
        })
    }

}
