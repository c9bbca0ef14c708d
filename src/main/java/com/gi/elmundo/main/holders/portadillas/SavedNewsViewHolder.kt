/*
 * Binds a saved-news row: the base holder fills the shared fields, then the thumbnail and its
 * video or album badge are chosen from the saved item. A tap does not open anything directly. It
 * runs SavedNewsClickTask with the entry id, and only when the task's post-execute callback fires
 * is the resolved item handed to OnSavedNewsListener. Holders are built through onCreate, whose
 * view type picks the row layout.
 */
package com.gi.elmundo.main.holders.portadillas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gi.elmundo.main.R
import com.gi.elmundo.main.asyncs.savednews.SavedNewsClickTask
import com.gi.elmundo.main.datatypes.favoritos.FavoritosItem
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.utils.UEImageLoader
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.videos.utils.UtilsKaltura

class SavedNewsViewHolder(v: View) : NoticiaItemViewHolder(v) {
    interface OnSavedNewsListener {
        /**
         * Receives the item the click task resolved, which may be null, together with the saved
         * URL and the tapped row view.
         */
        fun onSavedNewsClicked(cmsList: CMSItem?, itemUrl: String, viewItem: View)
    }

    /**
     * With a null listener the task still runs on tap, but its result is dropped.
     */
    fun onBind(p: Int, element: FavoritosItem, mListener: OnSavedNewsListener?) {
        super.onBind(context, p, element, null, false)

        loadImage(element)

        // A missing id or URL is sent as an empty string, so neither the task nor the listener
        // receives null for them.
        itemView.setOnClickListener {
            SavedNewsClickTask(object : SavedNewsClickTask.OnFavoritesClick {
                override fun onClickPostExecute(item: CMSItem?) {
                    mListener?.onSavedNewsClicked(item, element.itemUrl ?: "", itemView)
                }
            }, element.id ?: "").execute(context)
        }
    }

    fun loadImage(item: FavoritosItem) {
        val maxHeight = 0
        // The error paths below hide the container, so each bind makes it visible again before
        // deciding.
        imageContainer?.visibility = View.VISIBLE
        // Conenedor de la imagen
        if (image != null) {
            val multimediaUrl = item.multimediaUrl
            if (multimediaUrl != null && multimediaUrl.isNotEmpty()) {
                image?.visibility = View.VISIBLE
                // Requested at width 800 with maxHeight 0; a failed load hides the whole
                // container, not just the image.
                UEImageLoader.loadImage(context, item.multimediaUrl, image, 800, maxHeight, R.drawable.load_drawable, object : ImageListener {
                    override fun onSuccess() {
                        if (item.hasVideo()) {
                            imageIcon?.visibility = View.VISIBLE
                            albumIcon?.visibility = View.GONE
                        } else {
                            // Album is matched on the type text without regard to case, so "Album"
                            // and "ALBUM" both show the album badge.
                            val isAlbum = item.type.equals("album", ignoreCase = true)
                            if (isAlbum) {
                                imageIcon?.visibility = View.GONE
                                albumIcon?.visibility = View.VISIBLE
                            } else {
                                imageIcon?.visibility = View.GONE
                                albumIcon?.visibility = View.GONE
                            }
                        }
                    }

                    override fun onError() {
                        imageContainer?.visibility = View.GONE
                    }
                })

            } else if (item.hasVideo()) {
                // With no multimedia URL, a video item can still get a thumbnail built from its
                // Kaltura id.
                val kalturaId = item.kalturaId
                if (kalturaId != null && kalturaId.isNotEmpty()) {
                    image?.visibility = View.VISIBLE

                    val width = context.resources.getDimensionPixelSize(R.dimen.noticias_list_image_width)
                    val height = context.resources.getDimensionPixelSize(R.dimen.noticias_list_image_height)
                    // The thumbnail URL takes the list image dimensions in pixels and the publish
                    // timestamp as text; when it comes back null or empty, no load is started.
                    val url = UtilsKaltura.generateImagenURLPXKaltura(
                            item.kalturaId, width, height, item.publishedAtTimestamp.toString()
                    )
                    if (!url.isNullOrEmpty()) {
                        UEImageLoader.loadImage(context, url, image, 800, maxHeight, R.drawable.load_drawable, object : ImageListener {
                            override fun onSuccess() {
                                imageIcon?.visibility = View.VISIBLE
                            }

                            override fun onError() {
                                // Unlike the first branch, a failed Kaltura thumbnail hides only
                                // the image and its icon, leaving the container visible.
                                image?.visibility = View.GONE
                                imageIcon?.visibility = View.GONE
                            }
                        })
                    }
                } else {
                    image?.visibility = View.GONE
                }
            } else {
                image?.visibility = View.GONE
            }
        } else {
            imageContainer?.visibility = View.GONE
        }

        // Icono de la imagen.
        imageIcon?.let {
            // This runs right after the loads are started, so any loader callback that reports
            // later sets the icon visibility again over this result.
            if (item.hasVideo()) {
                // Clearing first drops the previous drawable before the video icon is applied.
                it.setImageDrawable(null)
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_video)
            } else {
                it.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, viewType: Int): SavedNewsViewHolder {
            // Type 1 gives the album layout, 2 the opinion layout, and any other value the
            // standard news layout.
            val layout = when (viewType) {
                1 -> R.layout.portadilla_album_item
                2 -> R.layout.portadilla_opinion_item
                else -> R.layout.portadilla_noticia_item
            }

            // Inflated with the parent's layout params but not attached to it; the list adds the
            // view itself.
            val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
            return SavedNewsViewHolder(view)
        }
    }
}
