/*
 * Fills one news row with a title, an optional cintillo, a point coloured for premium items and a
 * background, and passes a tap on the whole row to the adapter's callback with the bound item.
 * Views are looked up lazily and may be missing, so every write uses a safe call. The adapter
 * chooses selection styling through setBgSelectedColor and setBgNotSelectedColor.
 */
package com.gi.elmundo.main.retux.adapters.holders

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.setSafeOnClickListener
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem
import android.view.View

class RetuxNoticiaViewHolder(itemView: View, private val onClickListener : (NoticiaItem) -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * findViewById runs on first access and the result is cached. It can be null if the layout
     * lacks this id.
     */
    private val mTitle by lazy {
        itemView.findViewById<TextView?>(R.id.titulo_noticia_retux_txt)
    }

    private val mCintillo by lazy {
        itemView.findViewById<TextView?>(R.id.cintillo_noticia_retux_txt)
    }

    private val mPoint by lazy {
        itemView.findViewById<TextView?>(R.id.row_abbonati__img__product)
    }

    private val mLayout by lazy {
        itemView.findViewById<LinearLayout?>(R.id.element_retux_layout)
    }

    fun bind(item: NoticiaItem) {
            mTitle?.text = item.titulo
            // With a null or empty cintillo, the TextView keeps whatever text it already showed.
            if(!item.cintillo.isNullOrEmpty()){
                mCintillo?.text = item.cintillo
            }
            // The listener is replaced on every bind, so a recycled view reports the item it was
            // most recently bound to.
            itemView.setSafeOnClickListener {
                onClickListener(item)
            }
            // Non-premium items leave the point's current text colour unchanged.
            if(item.isPremium){
                mPoint?.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        R.color.retux_premium_news_point
                    )
                )
            }

        // This reads the view's own selected state, not the adapter's selected id.
        // onBindViewHolder sets the background again right after bind returns.
        if(this.itemView.isSelected){
                mLayout?.setBackgroundResource(R.drawable.background_retux_element_selected)
        }

    }

    fun onClick() {
        setBgSelectedColor()
    }

    fun setBgNotSelectedColor(){
        // A transparent colour removes the selected drawable set by setBgSelectedColor.
        mLayout?.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.transparent
            )
        )
    }

    fun setBgSelectedColor(){
        mLayout?.setBackgroundResource(R.drawable.background_retux_element_selected)
    }

}
