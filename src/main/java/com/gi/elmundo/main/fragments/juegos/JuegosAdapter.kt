/*
 * Binds a list of Juego items to a RecyclerView and reports taps through two callbacks, one for
 * play and one for archive. Each item's type string picks one of two layouts. Both layouts are
 * bound by a shared base holder that sets the title, the image loaded by Glide, an optional
 * background colour and the click listeners. The play and archive buttons appear only when the
 * matching link is present. After layout, their padding and height are adjusted depending on
 * whether the label wraps.
 */
package com.gi.elmundo.main.fragments.juegos

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.juegos.Juego
import com.gi.elmundo.main.utils.Utils

class JuegosAdapter(
    private val juegos: List<Juego>,
    private val onJugarClick: (Juego) -> Unit,
    private val onArchivoClick: (Juego) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type numbers. getItemViewType maps the string values of Juego.type onto them.
         */
        const val TYPE_ONE_COLUMN = 0
        const val TYPE_TWO_COLUMNS = 1

        const val STRING_ONE_COLUMN = "full_size"
        const val STRING_TWO_COLUMNS = "two_columns"
    }

    override fun getItemViewType(position: Int): Int {
        val juego = juegos[position]
        // "full_size" gives 0 and "two_columns" gives 1. A null or unknown value such as "grid"
        // also gives 1.
        return when (juego.type) {
            STRING_ONE_COLUMN -> TYPE_ONE_COLUMN
            STRING_TWO_COLUMNS -> TYPE_TWO_COLUMNS
            else -> TYPE_TWO_COLUMNS // Default
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than TYPE_ONE_COLUMN gets the two-column layout, matching the
            // fallback in getItemViewType.
            TYPE_ONE_COLUMN -> FullSizeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_juego_full_size,
                    parent,
                    false
                )
            )

            else -> TwoColumnsViewHolder( // Maneja TYPE_TWO_COLUMNS y cualquier tipo no previsto
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_juego_two_columns,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val juego = juegos[position]
        // onCreateViewHolder returns only these two holder classes, so one branch always runs.
        when (holder) {
            is FullSizeViewHolder -> holder.bind(juego)
            is TwoColumnsViewHolder -> holder.bind(juego)
            // No es necesario un 'else' aquí si todos los viewTypes siguen uno de los dos bloques
        }
    }

    override fun getItemCount(): Int = juegos.size

    // ViewHolder para el item de 1 columna
    inner class FullSizeViewHolder(itemView: View) : ItemViewHolder(itemView, TYPE_ONE_COLUMN)
    
    // ViewHolder para el item de 2 columnas
    inner class TwoColumnsViewHolder(itemView: View) : ItemViewHolder(itemView, TYPE_TWO_COLUMNS)

    // Clase base para los ViewHolders para reutilizar el código de binding
    open inner class ItemViewHolder(itemView: View, val type: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * All views are looked up as nullable, so a layout that lacks one of these ids simply
         * skips that part of the binding.
         */
        private val container: ConstraintLayout? = itemView.findViewById(R.id.item_juego_container)
        private val containerClickable: ConstraintLayout? = itemView.findViewById(R.id.item_juego_container_clickable)
        private val image: ImageView? = itemView.findViewById(R.id.item_juego_image)
        private val title: TextView? = itemView.findViewById(R.id.item_juego_title)
        private val btnPlay: Button? = itemView.findViewById(R.id.item_juego_btn_play)   // Botón "JUGAR"
        private val btnArchive: Button? = itemView.findViewById(R.id.item_juego_btn_archive) // Botón "ARCHIVO"
        /**
         * Captured once per holder, so every bind can restore the layout's original background.
         */
        private val defaultBackgroundState = container?.background?.constantState

        open fun bind(juego: Juego) {
            title?.text = juego.nombre
            image?.let {
                Glide.with(itemView.context)
                    .load(juego.imagen)
                    .into(it)
            }


            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The
            // exception is caught and the layout's default background is kept.
            container?.background = defaultBackgroundState?.newDrawable(itemView.resources)
            juego.backgroundColor?.let { colorString ->
                try {
                    container?.setBackgroundColor(Color.parseColor(colorString))
                } catch (e: Exception) {
                    // Un color no válido se ignora
                }
            }


            // The full-size layout makes its whole container tappable, while the two-column layout
            // uses an inner clickable area. Both call onJugarClick.
            if(type == TYPE_ONE_COLUMN) {
                container?.setOnClickListener { onJugarClick(juego) }
            } else {
                containerClickable?.setOnClickListener { onJugarClick(juego) }
            }


            // Lógica para el botón de Jugar
            btnPlay?.apply {
                // Hidden when jugarLink is null or empty. The click listener is attached either
                // way.
                setVisibility(if (juego.jugarLink.isNullOrEmpty()) View.GONE else View.VISIBLE)
                setOnClickListener { onJugarClick(juego) }
                updateMultilineButtonPadding(this)
            }

            // Lógica para el botón de Archivo
            btnArchive?.apply {
                // Same rule as above, based on archivoLink, and it calls onArchivoClick.
                setVisibility(if (juego.archivoLink.isNullOrEmpty()) View.GONE else View.VISIBLE)
                setOnClickListener { onArchivoClick(juego) }
                updateMultilineButtonPadding(this)
            }

        }

        private fun updateMultilineButtonPadding(button: Button?) {
            // Posted so that the code runs after the button is laid out and the layout reflects
            // the wrapped text. A null layout counts as one line. For example, a label that wraps
            // to 2 lines gets 10dp of top and bottom padding and a height of WRAP_CONTENT. A
            // one-line label gets zero vertical padding and the fixed juegos_button_height.
            button?.post {
                val isMultiline = button.layout?.lineCount?.let { it > 1 } ?: false
                val verticalPadding = if (isMultiline) {
                    Utils.dpToPx(itemView.context, multilineVerticalPaddingDp)
                } else {
                    0
                }
                button.setPaddingRelative(
                    button.paddingStart,
                    verticalPadding,
                    button.paddingEnd,
                    verticalPadding
                )

                val layoutParams = button.layoutParams
                layoutParams.height = if (isMultiline) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    itemView.context.resources
                        .getDimension(R.dimen.juegos_button_height)
                        .toInt()
                }
                // Reassigning the params applies the height change computed above.
                button.layoutParams = layoutParams
            }
        }
    }

    /**
     * Given in dp and converted to pixels with Utils.dpToPx each time a multiline button is
     * adjusted.
     */
    private val multilineVerticalPaddingDp = 10
}
