/*
 * Shows a block of CMS items as a horizontal carousel inside a vertical list. The outer holder,
 * inflated by onCreate from portadilla_block_hzt, binds a UEBlock by giving its inner RecyclerView
 * a horizontal layout manager and a new EMCarouselAdapter over the block's items. The adapter maps
 * each item's type to one of three child holders and picks the item layout variant from the outer
 * viewType. It passes the favourites map and favourite listener to every child. For news items
 * that carry or link to a video, it swaps the block's click listener for one that opens the video
 * player.
 */
package com.gi.elmundo.main.holders.portadillas

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CMSSingleDetailActivity
import com.gi.elmundo.main.interfaces.OnFavInteractionListener
import com.gi.elmundo.main.utils.Utils
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.UEBlock
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener

/**
 * viewType is kept only to choose the child item layout inside the adapter. mListener goes to
 * every child unless a video override replaces it.
 */
class EMCarouselPortadillaViewHolder(
    itemView: View,
    private val viewType: Int,
    private val mListener: UECMSListInteractionListener?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are looked up once in init and are null if the inflated layout lacks the id, so
     * every use is null-checked.
     */
    private val rvHzt: RecyclerView?
    private val divider: View?
    private var adapter: EMCarouselAdapter? = null

    init {
        rvHzt =
            itemView.findViewById(R.id.carousel__rw__content)
        divider = itemView.findViewById(R.id.view__divider)
    }

    /**
     * Does nothing unless block is a UEBlock. lastItem only controls the bottom divider, so the
     * caller passes true for the final row.
     */
    fun onBindViewHolder(
        block: CMSItem,
        mapFav: HashMap<String, Boolean>?,
        favListener: OnFavInteractionListener,
        lastItem: Boolean
    ) {
        if (block is UEBlock) {
            if (rvHzt != null) {
                // Horizontal and not reversed, so the block's first item sits at the start edge;
                // it is set again on each bind.
                rvHzt.setLayoutManager(
                    LinearLayoutManager(
                        itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
            }
            // viewType becomes blockViewType inside the adapter. A null mapFav means no item is
            // shown as a favourite.
            adapter = EMCarouselAdapter(block.items, mListener, viewType, mapFav, favListener)
            rvHzt?.adapter = adapter

            // divider personalizado
            val horizontalDivider =
                MaterialDividerItemDecoration(itemView.context, MaterialDividerItemDecoration.HORIZONTAL)
            horizontalDivider.isLastItemDecorated = false
            horizontalDivider.setDividerColorResource(itemView.context, R.color.divider_menu)
            // The holder is recycled and rebound, so the decoration is added only when none
            // exists; otherwise every bind would stack another divider. isLastItemDecorated false
            // leaves no divider after the final card.
            if (rvHzt?.itemDecorationCount == 0) rvHzt?.addItemDecoration(horizontalDivider)

            if (divider != null) {
                // GONE rather than INVISIBLE, so the last row reserves no space for the divider.
                divider.visibility = if (lastItem) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * items and listener are vars that are read at each call. The adapter never notifies the
     * RecyclerView when they are reassigned.
     */
    class EMCarouselAdapter(
        var items: List<CMSItem?>?,
        var listener: UECMSListInteractionListener?,
        private val blockViewType: Int,
        private val mapFav: HashMap<String, Boolean>?,
        private val favListener: OnFavInteractionListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // A null list counts as empty.
            return if (items != null) items!!.size else 0
        }

        override fun getItemViewType(position: Int): Int {
            // The item type string selects the child holder: "opinion" gives 1, "album" gives 2,
            // and any other type, a null item or a null list gives 0, the news holder.
            return when (items?.get(position)?.type) {
                "opinion" -> 1
                "album" -> 2
                else -> 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // All three holder kinds share one layout resource, which switches to the fixed
            // variant only when blockViewType is 1533; the item view type only chooses the holder
            // class.
            val vType =
                if (blockViewType == 1533) R.layout.portadilla_em_carousel_item_fix else R.layout.portadilla_em_carousel_item
            when (viewType) {
                1 -> return OpinionItemViewHolder.Companion.onCreate(
                    parent,
                    vType,
                    blockViewType
                )

                2 -> return AlbumItemViewHolder.onCreate(
                    parent,
                    vType,
                    blockViewType
                )

                else -> return NoticiaItemViewHolder.onCreate(
                    parent,
                    vType,
                    viewType,
                    blockViewType
                )
            }
        }

        /**
         * Binding is skipped when the list or the item at pos is null.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            if (items != null) {
                val item = items!![pos]
                if (item != null) {
                    // Favourite state is looked up by item id. A missing id or a null map gives
                    // null, which the isFavPos == true checks below treat as not a favourite.
                    val isFavPos = mapFav?.get(item.id)
                    if (holder is NoticiaItemViewHolder) {
                        val newClickListener: UECMSListInteractionListener?
                        var clickItemListener: UECMSListInteractionListener? = null
                        var video: MultimediaVideo? = null

                        // A "video" item uses the first MultimediaVideo found among its multimedia
                        // values, or null if there is none.
                        if ("video" == item.type) {
                            video =
                                item.multimedia?.values?.find { it is MultimediaVideo } as? MultimediaVideo
                        }

                        // Fallback for items with no embedded video whose redirect link is a
                        // native video. A MultimediaVideo is built from the id taken from
                        // linkRedireccion, with the item's title and link.
                        if (video == null && !TextUtils.isEmpty(item.linkRedireccion) && Utils.isNativeVideo(
                                item.linkRedireccion
                            )
                        ) {
                            val nativVideo: String? =
                                Utils.getNativeVideoId(item.linkRedireccion)
                            video = MultimediaVideo()
                            video.id = nativVideo
                            video.title = item.titulo
                            video.externalUrl = item.link
                        }

                        // A val copy of the reference that the anonymous listener below captures.
                        val finalVideo = video
                        if (finalVideo != null) {
                            // Replaces the block's listener for this item only. A news click
                            // launches the video activity with the item's id, section, sponsorship
                            // and type.
                            clickItemListener = object : UECMSListInteractionListener {
                                override fun onNewsClick(
                                    pageId: Int,
                                    item: CMSItem?,
                                    mContainer: View?
                                ) {
                                    Utils.launchVideoActivity(
                                        mContainer?.getContext(),
                                        finalVideo,
                                        item?.id,
                                        finalVideo.title,
                                        item?.sectionId,
                                        item?.patrocinio,
                                        item?.type
                                    )
                                }

                                // Opens the link in CMSSingleDetailActivity under the
                                // "arg_url_cms_item" key. It returns without action if the holder
                                // has no context.
                                override fun onFlexWidgetItemClick(link: String?, from: String) {
                                    if (holder.context == null) return
                                    val bundle = Bundle()
                                    bundle.putString("arg_url_cms_item", link)
                                    val intent = Intent(
                                        holder.context,
                                        CMSSingleDetailActivity::class.java
                                    )
                                    intent.putExtras(bundle)
                                    holder.context!!.startActivity(intent)
                                }
                            }
                            newClickListener = clickItemListener
                        } else {
                            // Items with no video keep the block's listener unchanged.
                            newClickListener = listener
                        }

                        // All three holder kinds receive the same false argument. The favourite
                        // flag is true only when the map holds true for the item's id.
                        holder.onBind(
                            holder.context,
                            pos,
                            item,
                            newClickListener,
                            false,
                            isFavPos == true,
                            favListener
                        )
                    } else if (holder is OpinionItemViewHolder) {
                        // Opinion holders always get the block's listener, never the video
                        // override. Their last flag is true only when the item's assignedBlock is
                        // "opinion".
                        holder.onBind(
                            pos,
                            item,
                            listener,
                            false,
                            isFavPos == true,
                            favListener,
                            item.assignedBlock == "opinion"
                        )
                    } else if (holder is AlbumItemViewHolder) {
                        // Album holders get the same arguments as news holders but always the
                        // block's listener.
                        holder.onBind(
                            holder.context,
                            pos,
                            item,
                            listener,
                            false,
                            isFavPos == true,
                            favListener
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers. The view is inflated without
         * attaching to viewGroup, because RecyclerView attaches it itself.
         */
        @JvmStatic
        fun onCreate(
            viewGroup: ViewGroup,
            viewType: Int,
            listener: UECMSListInteractionListener?
        ): EMCarouselPortadillaViewHolder {
            val view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.portadilla_block_hzt, viewGroup, false)
            return EMCarouselPortadillaViewHolder(view, viewType, listener)
        }
    }
}
