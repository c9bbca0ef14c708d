/*
 * Sets up the click handler on a vertical holder's main image once that image's first load
 * succeeds. On click, it asks Utils.getPhantomImage for another URL for the same MultimediaImage.
 * If that URL differs from the holder's urlToLoad, it loads it with an
 * ImagenPrincipalClickLoadCallback; otherwise it calls onClickImage directly. onError is empty, so
 * a failed load attaches no handler here.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias

import android.text.TextUtils
import android.widget.ImageView

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class ImagenPrincipalImageLoadCallback(
    private val imageView: ImageView,
    private val holder: ImagenPrincipalVerticalViewHolder,
    private val multimediaImage: MultimediaImage,
    private val urlToLoad: String,
    private val listener: UECMSItemDetailFragment.OnCMSHolderActionListener
) : AsyncLoadInterface {

    override fun onSuccess() {

        imageView.setOnClickListener { view ->
            Utils.preventMultiClick(view)
            // Pinning the minimum height keeps the view from shrinking while the replacement image
            // loads.
            imageView.minimumHeight = imageView.height
            val normalImage = Utils.getPhantomImage(holder.context, multimediaImage, true)
            if (holder.context != null && !TextUtils.equals(normalImage, holder.urlToLoad)) {
                // Saving the new URL on the holder makes the next click skip the reload and go
                // straight to onClickImage.
                holder.urlToLoad = normalImage
                UECoreManager.getInstance().imageLoaderInterface.loadImage(
                    holder.context, normalImage, imageView,
                    ImagenPrincipalClickLoadCallback(
                        holder,
                        listener,
                        view,
                        multimediaImage
                    )
                )
            } else {
                holder.onClickImage(listener, view, multimediaImage)
            }
        }
    }

    override fun onError() {

    }
}
