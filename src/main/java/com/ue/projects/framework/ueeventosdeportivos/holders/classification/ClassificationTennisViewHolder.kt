/*
 * Binds one tennis player ranking row from a JugadorTenis. onCreate inflates the row, and init
 * looks up its views. onBind shows and stripes the container, writes the position and name,
 * requests a country flag, and fills country and points. The flag is loaded through
 * UEDeportivosManager's connectionsDataInterface, whose callback sets the flag's visibility once
 * loading ends; with no nationality the flag is hidden at once.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.classification

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener

class ClassificationTennisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val competitorContainer: View?
    private val lbPosition: TextView?
    private val lbPoints: TextView?
    private val imgFlag: ImageView?
    private val lbCountry: TextView?
    private val lbName: TextView?
    fun onBind(position: Int, player: JugadorTenis) {
        // The container is made visible on each bind and is the view that receives the striped
        // colour, not itemView.
        if (competitorContainer != null) {
            competitorContainer.visibility = View.VISIBLE
        }
        competitorContainer?.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (position % 2 == 0) R.color.item_classification_bg1 else R.color.item_classification_bg2
            )
        )
        // The row shows the position passed in by the caller, not a rank stored on the player.
        lbPosition?.text = position.toString()
        lbName?.text = player.nombre
        if (!TextUtils.isEmpty(player.nacionalidad)) {
            // Nationalities longer than three characters are cut to their first three, uppercased
            // and written back into the player, so "Spain" becomes "SPA" for both the image path
            // and the country label. Shorter values stay as given.
            if (player.nacionalidad.length > 3) {
                val country = player.nacionalidad.substring(0, 3).uppercase()
                player.nacionalidad = country
            }
            val connectionsDataInterface = UEDeportivosManager.instance.connectionsDataInterface
            // Without a connections interface no image is requested, and the flag's visibility is
            // left as it was.
            if (connectionsDataInterface != null) {
                val url = String.format(
                    "https://static.sports.example/assets/sports/flags/png/144x144/%s.png",
                    player.nacionalidad
                )
                // The callback hides the view on RESULT_FAIL and shows it for any other result.
                connectionsDataInterface.loadImage(
                    url,
                    imgFlag
                ) { view, loadResult ->
                    view?.visibility = if (loadResult == ResultListener.LoadResult.RESULT_FAIL)
                        View.GONE
                    else View.VISIBLE
                }
            }
        } else {
            imgFlag?.visibility = View.GONE
        }
        lbCountry?.text = player.nacionalidad
        lbPoints?.text = player.estadisticasTenis.puntos
    }

    companion object {
        fun onCreate(viewGroup: ViewGroup): ClassificationTennisViewHolder {
            return ClassificationTennisViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.clasificacion_tenis_item, viewGroup, false)
            )
        }
    }

    init {
        competitorContainer = itemView.findViewById(R.id.clasificacion_tenis_item_container)
        lbPosition = itemView.findViewById(R.id.clasificacion_tenis_item_puesto)
        lbPoints = itemView.findViewById(R.id.clasificacion_tenis_item_puntos)
        imgFlag = itemView.findViewById(R.id.clasificacion_tenis_item_bandera)
        lbCountry = itemView.findViewById(R.id.clasificacion_tenis_item_pais)
        lbName = itemView.findViewById(R.id.clasificacion_tenis_item_nombre)
    }
}
