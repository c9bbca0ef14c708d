package com.ue.projects.framework.uecoreeditorial.holders.portadillas

import android.app.Activity
import com.ue.projects.framework.uecoreeditorial.interfaces.OnTextLinkClicked
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import unnamed.UEAuthor

/**
 * A tap on one of the author's tags (each links to its tag page) opens that page in the web view
 * of the app. Nothing happens while the holder has no activity.
 */
class TagClickListener(
    private val author: UEAuthor,
    private val holder: AuthorHeaderViewHolder,
) : OnTextLinkClicked {

    override fun onClicked(url: String?) {
        val activity = holder.context as? Activity ?: return
        if (!url.isNullOrEmpty()) {
            Utils.openOnWeb(activity, url)
        }
    }
}
