package com.ue.projects.framework.uecoreeditorial.holders.portadillas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.UEBlock
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.interfaces.OnUEBlockItemClickListener

/**
 * Shows a block's items (UEBlock) as a horizontal carousel of CarouselItemPortadillaViewHolder
 * rows; a tap on an item goes to the listener.
 */
open class CarouselPortadillaViewHolder(
    itemView: View,
    private val mListener: OnUEBlockItemClickListener?
) : RecyclerView.ViewHolder(itemView) {

    private val rvHzt: RecyclerView? = itemView.findViewById(R.id.carousel__rw__content)

    /**
     * Other CMSItem kinds bind nothing, so the holder keeps what it showed before.
     */
    open fun onBindViewHolder(block: CMSItem?) {
        if (block is UEBlock) {
            // A new adapter on each bind, so the items always come from the current block.
            rvHzt?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvHzt?.adapter = CarouselAdapter(block.items, block.assignedBlock, mListener)
        }
    }

    /**
     * The items of a block; the block's assigned block picks the item layout (see
     * CarouselItemPortadillaViewHolder.onCreate).
     */
    class CarouselAdapter(
        private val items: List<CMSItem>?,
        private val assignedBlock: String?,
        private val listener: OnUEBlockItemClickListener?
    ) : RecyclerView.Adapter<NoticiaViewHolder>() {

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticiaViewHolder =
            CarouselItemPortadillaViewHolder.onCreate(parent, viewType, assignedBlock)

        override fun onBindViewHolder(holder: NoticiaViewHolder, position: Int) {
            holder.onBind(position, items?.get(position), listener)
        }
    }

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, listener: OnUEBlockItemClickListener?): CarouselPortadillaViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself.
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.portadilla_block_hzt, viewGroup, false)
            return CarouselPortadillaViewHolder(view, listener)
        }
    }
}
