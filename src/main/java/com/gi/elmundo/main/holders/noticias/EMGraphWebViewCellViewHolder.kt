/*
 * Adds app-specific video analytics and an iframe switch to the framework's web-view graph cell
 * holder. When video starts, sendInitVideoAnalytics sends one view action through UEAnalitica and
 * one play event through UETrackingManager. It reads the title, provider and ids from the element
 * and the item, and section, duration, position and fullscreen from fields held by the base class.
 * Twitch player events go to the base handler first. After that, and only while GfK is
 * initialized, they reach GfK stream tracking and UEAnalitica video events keyed by mMediaId.
 * Binding sets forceIframe before handing off to the base bind.
 */
package com.gi.elmundo.main.holders.noticias

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.utils.Utils
import com.marfeel.compass.core.model.multimedia.Event
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.ueanalitica.gfk.UEGfkManager
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GraphWebViewCellViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener

class EMGraphWebViewCellViewHolder private constructor(itemView: View) : GraphWebViewCellViewHolder(itemView) {

    /**
     * A null element or item does not throw: the title becomes "" before cleaning, autoplay
     * becomes false and the ids pass through as null.
     */
    override fun sendInitVideoAnalytics(elementWv: ElementWebViewGraph?, cmsItem: CMSItem?) {
        UEAnalitica.trackVideoAction(
                context,
                "Video:View",
                Utils.cleanText(elementWv?.title ?: ""),
                "news-site.example",
                "",
                "",
                elementWv?.provider,
                false,
                elementWv?.isAutoplay ?: false,
                elementWv?.videoOrChannelId,
                null,
                "",
                mSection,
                "",
                elementWv?.provider,
                null,
                null,
                false,
                cmsItem?.id,
                elementWv?.autor,
                cmsItem?.publishedAt,
                null)

        // The provider falls back to "" and the livestream flag to false when their sources are
        // null.
        UETrackingManager.getInstance().trackVideoPlay(context,
                elementWv?.videoOrChannelId,
                elementWv?.title,
                mSection,
                mDuration,
                mPosition,
                mFullscreen,
                elementWv?.provider ?: "",
                        cmsItem?.hasLivestream() ?: false)
    }

    override fun onTwitchEvent(mediaUrl: String?, event: String?, title: String?, section: String?, position: Long, duration: Long) {
        // The base handler runs whatever the GfK state is, so only the extra tracking below is
        // gated.
        super.onTwitchEvent(mediaUrl, event, title, section, position, duration)
        // When GfK is not initialized, the UEAnalitica video events inside this block are skipped
        // as well, not only the GfK calls.
        if (UEGfkManager.instance.isInitialized()) {
            // Stream states: 0 = start, 1 = pause, 2 = stop
            if (TextUtils.equals("play", event)) {
                // Only "play" registers the item with UEAnalitica, and it does so before sending
                // PLAY under the same mMediaId.
                UEGfkManager.instance.trackStream(context, 0,
                        mediaUrl, section, title, duration, position, mFullscreen, false)
                UEAnalitica.initVideoItem(mMediaId, TWITCH_ID, TWITCH_ID, mediaUrl, title,
                        section, "", "", 0L, duration, false)
                UEAnalitica.trackVideoEvent(mMediaId, Event.PLAY, position.toInt())
            } else if (TextUtils.equals("resume", event)) {
                // "resume" reports the same start state to GfK but sends no UEAnalitica event and
                // does not initialize the item again.
                UEGfkManager.instance.trackStream(context, 0,
                        mediaUrl, section, title, duration, position, mFullscreen, false)
            } else if (TextUtils.equals("pause", event)) {
                // Pause and stop use the shorter trackStream overload, which takes no title and no
                // fullscreen flag.
                UEGfkManager.instance.trackStream(context, 1,
                        mediaUrl, section, duration, position)
            } else if (TextUtils.equals("stop", event)) {
                UEGfkManager.instance.trackStream(context, 2,
                        mediaUrl, section, duration, position)
                // Any other event string, or a null event, matches no branch and tracks nothing.
                UEAnalitica.trackVideoEvent(mMediaId, Event.END, position.toInt())
            }
        }
    }

    /**
     * A null item or a cell that is not an ElementWebViewGraph makes the cast throw.
     */
    public override fun onBindViewHolderWebViewCell(item: CMSCell?, cmsItem: CMSItem?,
                                                    listener: UECMSListInteractionListener?,
                                                    listPosition: Int) {
        (item as ElementWebViewGraph).let {
            // This is assigned on every bind and before super, so a recycled holder never keeps
            // the previous item's value. It is true only when contentUrl contains that file name,
            // and false when the URL is null.
            forceIframe = it.contentUrl?.contains("logoelmundo_rrss.png") ?: false
        }
        super.onBindViewHolderWebViewCell(item, cmsItem, listener, listPosition)
    }

    companion object {

        /**
         * Passed as both the second and the third argument of initVideoItem.
         */
        const val TWITCH_ID = "twitch"

        @JvmStatic
        fun onCreateViewHolderWebViewCell(viewGroup: ViewGroup,
                                          layoutResource: Int): RecyclerView.ViewHolder {

            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(layoutResource, viewGroup, false)

            return EMGraphWebViewCellViewHolder(view)
        }
    }
}
