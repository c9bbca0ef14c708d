/*
 * Shows a columnist blog's header row with the author name, image and description. The companion
 * factory inflates the blog header layout, and onBindViewHolderSection either fills the three
 * views or hides the whole row.
 */
package com.gi.elmundo.main.holders.portadillas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

import kotlin.jvm.JvmStatic

class BlogColumnistaViewHolder private constructor(itemView: View) : UEViewHolder(itemView) {
    private val mTitleText: TextView?
    private val mImageView: ImageView?
    private val mDescText: TextView?

    init {
        mTitleText = itemView.findViewById(R.id.blog_header_title)
        mImageView = itemView.findViewById(R.id.blog_header_image)
        mDescText = itemView.findViewById(R.id.blog_header_desc)
    }

    /**
     * A null item collapses the row with GONE, taking no space. A non-null item sets VISIBLE again
     * because holders are reused after being hidden.
     */
    fun onBindViewHolderSection(blogItem: BlogItem?) {
        if (blogItem == null) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            if (mTitleText != null) {
                mTitleText.text = blogItem.author
            }
            if (mImageView != null) {
                // The image is loaded through the core manager's shared image loader. The non-null
                // assertion throws when a blog item has no image and the layout has an image view.
                UECoreManager.getInstance().imageLoaderInterface.loadImage(
                    context, blogItem.image!!, mImageView
                )
            }

            mDescText?.text = blogItem.description

        }
    }

    override fun hasToPreload(): Boolean {
        return true
    }

    override fun recycleHolder() {
        //Nothing to do
    }

    companion object {

        @JvmStatic
        fun onCreateViewHolderSection(viewGroup: ViewGroup): BlogColumnistaViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.portadilla_blog_header_item, viewGroup, false
            )
            return BlogColumnistaViewHolder(view)
        }
    }
}
