/*
 * Binds an author header within a list of sections, from an author object to its image, text
 * fields, tag links, social icons and a mail button. The companion inflates the layout, and the
 * constructor then looks up every child view once. onBindViewHolderSection fills those views and
 * wires click listeners on each bind. The expand and collapse methods animate the description
 * container's height, and the read-more label's text is switched when the container expands.
 */
package com.ue.projects.framework.uecoreeditorial.holders.portadillas

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import unnamed.CollapseAnimation
import unnamed.HeightAnimation
import unnamed.UEAuthor
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface
import com.ue.projects.framework.uecoreeditorial.utils.Utils

/**
 * The constructor is private, so instances come only from onCreateViewHolderSection, which pairs
 * it with the matching layout.
 */
class AuthorHeaderViewHolder private constructor(itemView: View) : UEViewHolder(itemView) {
    /**
     * Every view field is nullable because findViewById returns null when the layout lacks that
     * id, and each use below is null-guarded.
     */
    private val mImageView: ImageView?
    private val mCardView: CardView?
    private val mNameText: TextView?
    private val mPosText: TextView?
    private val mIntroText: TextView?
    private val mLocationText: TextView?
    private val mTagsText: TextView?
    private val mLangText: TextView?
    private val mNewsTitleText: TextView?
    private val mLangDivider: View?
    private val mTextContainer: View?
    private val mExpandCollapse: View?
    val mShowMoreText: TextView?
    private val mDescText: TextView?
    private val mTwitterIcon: View?
    private val mInstaIcon: View?
    private val mLinkedInIcon: View?
    private val mMailIcon: View?

    init {
        mImageView = itemView.findViewById(R.id.author_header_image)
        mCardView = itemView.findViewById(R.id.author_card_view)
        mNameText = itemView.findViewById(R.id.author_header_name)
        mPosText = itemView.findViewById(R.id.author_header_pos)
        mIntroText = itemView.findViewById(R.id.author_header_intro)
        mLocationText = itemView.findViewById(R.id.author_header_location)
        mTagsText = itemView.findViewById(R.id.author_header_tags)
        mLangText = itemView.findViewById(R.id.author_header_lang)
        mNewsTitleText = itemView.findViewById(R.id.author_news_list_title)
        mLangDivider = itemView.findViewById(R.id.author_lang_divider)
        mTextContainer = itemView.findViewById(R.id.ue_author_header_text_container)
        mExpandCollapse = itemView.findViewById(R.id.author_header_expand_view)
        mShowMoreText = itemView.findViewById(R.id.author_header_show_more_text)
        mDescText = itemView.findViewById(R.id.author_header_text)
        mTwitterIcon = itemView.findViewById(R.id.ue_author_twitter)
        mInstaIcon = itemView.findViewById(R.id.ue_author_insta)
        mLinkedInIcon = itemView.findViewById(R.id.ue_author_linkedin)
        mMailIcon = itemView.findViewById(R.id.ue_author_mail)
    }

    fun onBindViewHolderSection(author: UEAuthor?) {
        // A null author hides the whole item and returns before any child view is touched, so
        // those views keep whatever the previous bind gave them.
        if (author == null) {
            itemView.visibility = View.GONE
            return
        }

        itemView.visibility = View.VISIBLE

        // The card is shown before the load starts and is hidden only if loading fails.
        // A null author.image hides the card without starting a load.
        val image = author.image
        if (image == null) {
            mCardView?.visibility = View.GONE
        } else if (mImageView != null) {
            mCardView?.visibility = View.VISIBLE
            UECoreManager.getInstance().imageLoaderInterface.loadImage(context, image, mImageView, object : AsyncLoadInterface {
                override fun onSuccess() {
                    mCardView?.visibility = View.VISIBLE
                }

                override fun onError() {
                    mImageView.setImageResource(android.R.drawable.gallery_thumb)
                    mCardView?.visibility = View.GONE
                }
            })
        }
        setText(mNameText, author.name)
        setText(mPosText, author.position)
        setText(mLocationText, author.localization)
        setText(mIntroText, author.intro)

        // filterIsInstance keeps only Tag elements, so nulls and other types in the list are
        // dropped before the HTML is built.
        val tagsText = getTagsText(author.tags?.filterIsInstance<Tag>())

        if (tagsText != null) {
            mTagsText?.visibility = View.VISIBLE
            // The tag string is HTML, and clicks on its links go to TagClickListener, which
            // receives the author and this holder.
            Utils.customSetText(context, tagsText, mTagsText, TagClickListener(author, this))
        } else {
            mTagsText?.visibility = View.GONE
        }

        setText(mDescText, author.text)
        // An empty or null language hides both the divider and the text; otherwise setText below
        // makes the text visible again.
        if (TextUtils.isEmpty(author.lang)) {
            mLangDivider?.visibility = View.GONE
            mLangText?.visibility = View.GONE
        } else {
            mLangDivider?.visibility = View.VISIBLE
            setText(mLangText, context.getString(R.string.ue_author_languages, author.lang))
        }
        if (mExpandCollapse != null) {
            // The listener is replaced on every bind, and it reads the container's visibility at
            // click time: GONE expands, VISIBLE collapses, and INVISIBLE does nothing.
            mExpandCollapse.setOnClickListener {
                if (mTextContainer != null && mTextContainer.visibility == View.GONE) {
                    expand(mTextContainer)
                } else if (mTextContainer != null && mTextContainer.visibility == View.VISIBLE) {
                    collapse(mTextContainer)
                }
            }
        }
        setText(mNewsTitleText, context.getString(R.string.ue_author_news_list_title, author.name))

        setSocialNetwork(author.twitter, mTwitterIcon)
        setSocialNetwork(author.linkedIn, mLinkedInIcon)
        setSocialNetwork(author.instagram, mInstaIcon)

        // The mail icon shows only when the holder's context is an Activity, since the chooser is
        // started from that context.
        if (!TextUtils.isEmpty(author.mail) && context is Activity) {
            mMailIcon?.visibility = View.VISIBLE
            mMailIcon?.setOnClickListener {
                val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", author.mail, null))
                context?.startActivity(Intent.createChooser(mailIntent, "Mail"))
            }
        } else {
            mMailIcon?.visibility = View.GONE

        }
    }

    private fun setSocialNetwork(url: String?, mView: View?) {
        // Both a non-empty URL and an Activity context are needed; otherwise the icon is hidden
        // and its old listener is left as it was.
        if (!TextUtils.isEmpty(url) && context is Activity) {
            mView?.visibility = View.VISIBLE
            mView?.setOnClickListener { Utils.openExternally(context as Activity, url, null) }
        } else {
            mView?.visibility = View.GONE
        }
    }

    private fun getTagsText(tags: List<Tag>?): String? {
        // For example, two tags named a and b with URLs u1 and u2 give "<a href='u1'>#a</a> <a
        // href='u2'>#b</a> ", with a trailing space. A null or empty list gives null, which hides
        // the tag view.
        if (tags != null && !tags.isEmpty()) {
            var text = ""
            for (tag in tags) {
                text += "<a href='" + tag.autocoverUrl + "'>#" + tag.nameTag + "</a> "
            }

            return text
        }

        return null
    }

    private fun setText(tv: TextView?, text: String?) {
        // Visibility follows emptiness, but the text is still passed to customSetText even when it
        // is empty.
        if (TextUtils.isEmpty(text)) {
            tv?.visibility = View.GONE
        } else {
            tv?.visibility = View.VISIBLE
        }

        Utils.customSetText(context, text, tv)
    }

    fun expand(v: View) {
        // Measuring first gives the full height the container needs before it is shown.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = v.measuredHeight

        // The height is set to 1 before the container is made visible, so the animation grows it
        // from almost nothing instead of flashing at full size.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        mShowMoreText?.setText(R.string.ue_author_read_less)

        val a = HeightAnimation(v, targetHeight)
        // The duration is the height in dp, used as milliseconds: 600 px at density 3 animates for
        // 200 ms.
        a.duration =
                (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    fun collapse(v: View) {
        // This uses the last measured height, which the layout pass sets once the container has
        // been shown expanded.
        val initialHeight = v.measuredHeight

        // The holder itself is passed to CollapseAnimation, which keeps mShowMoreText reachable
        // from outside this class.
        val a = CollapseAnimation(v, this, initialHeight)
        a.duration =
                (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    override fun hasToPreload(): Boolean {
        // Always returning true marks this header for preloading.
        return true
    }

    override fun recycleHolder() {

    }

    companion object {

        @JvmStatic
        fun onCreateViewHolderSection(viewGroup: ViewGroup): AuthorHeaderViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.portadilla_author_header_item, viewGroup, false)
            return AuthorHeaderViewHolder(view)
        }
    }
}
