/*
 * Gathers the helpers behind article video: counting in the default shared preferences how often
 * each video id was auto-played, picking a video by provider or autoplay option from a CMS item's
 * multimedia, building web-view elements and player URLs for Twitch and Vimeo, sizing a view to an
 * aspect ratio, and wiring a Twitch player page to a listener. The played-videos preference is a
 * Gson JSON list that isAlreadyAutoPlayed reads, videoPlayed rewrites and clearAutoplayedVideos
 * removes, so a check only sees plays recorded before it. For Twitch, the element from
 * mapToTwitchWebview feeds getJavascriptInitTwitch, whose script calls the object that
 * addTwitchBridge registers under TWITCH_BRIDGE, so the bridge has to be in place before the
 * script runs.
 */
package com.ue.projects.framework.uecoreeditorial.video

import android.app.Activity
import android.content.Context
import android.graphics.Insets
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowMetrics
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.toInt
import unnamed.AspectLayoutListener
import java.io.InputStream

/**
 * Keeps no state of its own; every helper sits in the companion object and is called without an
 * instance.
 */
class VideoUtils {

    /** Playback states of a Twitch player, as its bridge (addTwitchBridge) reports them. */
    enum class TwitchStatus {
        /**
         * NONE is the state before any event; the bridge's onPlay treats NONE, READY and COMPLETE
         * alike as a fresh start.
         */
        NONE, READY, START, PAUSE, RESUME, COMPLETE
    }

    /** Told of the playback events of a Twitch player; getStatus is the last state recorded. */
    interface StatusListener {
        fun start(status: TwitchStatus)
        fun pause(status: TwitchStatus)
        fun complete(status: TwitchStatus)
        fun ready(status: TwitchStatus)
        fun resume(status: TwitchStatus)
        /**
         * Read by the bridge on each play to choose between start and resume, so unless an
         * implementation stores the status each callback receives, a play after a pause is not
         * reported as a resume.
         */
        fun getStatus(): TwitchStatus
    }

    companion object {
        const val URL_STN = "/externo/stn/player.html"
        const val LOOP_OPTION: String = "loop"
        const val AUTOPLAY_OPTION: String = "autoplay"
        /**
         * Ends with an ampersand so mapToTwitchWebview can append its video or channel query
         * straight after it.
         */
        const val URL_TWITCH_VIDEO: String = "https://player.twitch.tv/?parent=www.news-portal.example&"
        const val URL_TWITCH_HOST: String = "player.twitch.tv"

        const val URL_VIMEO_VIDEO: String = "https://player.vimeo.com/video/"
        const val URL_VIMEO_HOST: String = "player.vimeo.com"
        /**
         * Starts with an ampersand because getVimeoUrlVideo appends it after the autoplay query.
         */
        const val URL_VIMEO_PARAMS: String = "&follow=0i&muted=1&title=0&byline=0&portrait=0"

        const val MEDIAPRO = "mediapro"
        const val SPORTIAN = "sportian"
        const val MEDIAPRO_VIDEO = "mediapro-video"
        const val SPORTIAN_VIDEO = "sportian-video"

        /**
         * True when the video has already been played the configured number of times
         * (or when context or id are missing).
         */
        fun isAlreadyAutoPlayed(context: Context?, idVideo: String?): Boolean {
            return if (context != null && idVideo != null) {
                val masterAutoplayConfig = UEMaster.getMaster(context).getmConfig()?.autoplayConfig
                // With autoplay active and times 3, a stored count of 2 answers false and a count
                // of 3 true; with the config missing or inactive the limit is 1, so one recorded
                // play is enough.
                val times = if (masterAutoplayConfig?.activate == true) {
                    masterAutoplayConfig.times
                } else {
                    1
                }

                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                // No stored JSON means nothing was recorded yet, so the answer is false.
                val jsonVideos: String? = prefs?.getString(PREF_PLAYED_VIDEOS, null)
                if (jsonVideos != null) {
                    val playedVideos: PlayedVideos? = Gson().fromJson(jsonVideos, PlayedVideos::class.java)
                    // The return inside the inline forEach leaves the whole function at the first
                    // entry that matches the id and has reached the limit.
                    playedVideos?.list?.forEach {
                        if (it.idVideo == idVideo && it.times >= times) {
                            return true
                        }
                    }
                }
                false
            } else {
                // A missing context or id answers true, the same as a video that has used up its
                // plays.
                true
            }
        }

        /**
         * Adds one play for idVideo: a stored entry with that id has its count raised, otherwise a
         * new entry with count 1 goes to the front, and the whole list is written back as JSON.
         */
        fun videoPlayed(context: Context, idVideo: String) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val jsonVideos: String? = prefs?.getString(PREF_PLAYED_VIDEOS, null)
            if (jsonVideos != null) {
                val playedVideos: PlayedVideos? = Gson().fromJson(jsonVideos, PlayedVideos::class.java)
                val list = playedVideos?.list
                if(list != null){
                    var updated = false
                    list.forEach {
                        if (it.idVideo == idVideo) {
                            // Every entry with this id is raised, so duplicate entries all advance
                            // together.
                            it.times++
                            updated = true
                        }
                    }
                    if (!updated) {
                        (list as ArrayList<PlayedVideo>).add(0, PlayedVideo(idVideo, 1))
                        // New entries go in at index 0, so the entry removed from the end is the
                        // one added longest ago, which stops the list from growing without end.
                        if(list.size >= 100) (list as ArrayList<PlayedVideo>).removeAt(list.lastIndex)
                    }
                    prefs.edit()?.putString(PREF_PLAYED_VIDEOS, Gson().toJson(playedVideos))?.apply()
                    // Returning here skips the fresh-list path below, which would otherwise
                    // overwrite the list just saved.
                    return
                }
            }
            // Reached when nothing is stored or the stored JSON has no list; the new list holds
            // only this video and replaces whatever was there.
            val videos = arrayListOf(PlayedVideo(idVideo, 1))
            val playedVideos = PlayedVideos(videos)
            prefs.edit()?.putString(PREF_PLAYED_VIDEOS, Gson().toJson(playedVideos))?.apply()
        }

        /**
         * Removing the key makes every video count as never played; a null context does nothing.
         */
        fun clearAutoplayedVideos(context: Context?) {
            context?.let {
                PreferenceManager.getDefaultSharedPreferences(context)?.edit()?.remove(PREF_PLAYED_VIDEOS)?.apply()
            }
        }


        fun resizeView(activity: Activity?, view: View, ratioW: Int = 16, ratioH: Int = 9) {
            // Falls back to -1 only when the activity is missing, and resizeViewOrientation then
            // returns at once.
            val orientation = activity?.resources?.configuration?.orientation ?: -1
            resizeViewOrientation(activity, view, orientation, ratioW, ratioH)
        }

        /**
         * Attaches an AspectLayoutListener, given the parent, orientation, activity, ratio and
         * view, to the parent's global layout events; the listener is added again on each call.
         */
        fun resizeViewOrientation(
            activity: Activity?,
            view: View,
            orientation: Int,
            ratioW: Int = 16,
            ratioH: Int = 9
        ) {
            if (activity == null) return
            try {
                // A view without a ViewGroup parent, for example one not yet attached, gets no
                // listener.
                if (view.parent is ViewGroup) {
                    (view.parent as ViewGroup).viewTreeObserver.addOnGlobalLayoutListener(
                        AspectLayoutListener((view.parent as ViewGroup), orientation, activity, ratioW, ratioH, view)
                    )
                }
            } catch (e: Exception) {
                // Any failure while attaching is printed and swallowed, so callers never see an
                // exception.
                e.printStackTrace()
            }
        }

        /**
         * On API 30 and later the width is the window bounds less the left and right system bar
         * insets, counted even while the bars are hidden; older versions read the display metrics
         * width.
         */
        fun getScreenWidth(activity: Activity): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics: WindowMetrics = (activity as Activity).getWindowManager().getCurrentWindowMetrics()
                val insets: Insets = metrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                metrics.bounds.width() - insets.left - insets.right
            } else {
                val displaymetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
                displaymetrics.widthPixels
            }
        }

        /**
         * Unlike getScreenWidth, the API 30 branch keeps the system bar insets inside the height.
         */
        fun getScreenHeight(activity: Activity): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics: WindowMetrics = (activity as Activity).getWindowManager().getCurrentWindowMetrics()
                metrics.bounds.height()
            } else {
                val displaymetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
                displaymetrics.heightPixels
            }
        }

        /**
         * Returns the first video whose options equal the autoplay option exactly, and only while
         * the master config activates autoplay; a null context or any other case gives null.
         */
        fun getAutoPlayVideo(context: Context?, cmsItem: CMSItem): MultimediaVideo? {
            context ?: return null

            val autoplayConfig = UEMaster.getMaster(context).getmConfig()?.autoplayConfig
            if (autoplayConfig != null && autoplayConfig.activate) {
                cmsItem.multimedia?.values?.forEach {
                    if (it is MultimediaVideo && TextUtils.equals(it.videoOptions, AUTOPLAY_OPTION)) {
                        return it
                    }
                }
            }
            return null
        }

        fun getVideoYoutube(cmsItem: CMSItem?): MultimediaVideo? {
            if (cmsItem != null && cmsItem.multimedia?.values != null && cmsItem.multimedia?.values!!.isNotEmpty()) {
                cmsItem.multimedia?.values?.forEach {
                    if (it is MultimediaVideo) {
                        val video: MultimediaVideo = it as MultimediaVideo
                        val provider = video.provider ?: video.videoProvider
                        // Provider falls back to videoProvider and is compared ignoring case; a
                        // YouTube video counts when it is streaming or when the item itself is of
                        // type video.
                        if (provider.equals(MultimediaVideo.LiveStreamType.YOUTUBE.value, true) && (video.isStreaming() || "video" == cmsItem.type)) {
                            return it
                        }
                    }
                }
            }
            return null
        }

        /**
         * Only items of type video are scanned; the first video whose provider, or videoProvider
         * when that is null, matches Twitch ignoring case is returned.
         */
        fun getVideoTwitch(cmsItem: CMSItem): MultimediaVideo? {
            if (TextUtils.equals(cmsItem.type, "video") && cmsItem.multimedia != null) {
                cmsItem.multimedia!!.values.forEach {
                    if (it is MultimediaVideo) {
                        val video: MultimediaVideo = it as MultimediaVideo
                        val provider = video.provider ?: video.videoProvider
                        if (provider.equals(MultimediaVideo.LiveStreamType.TWITCH.value, true)) {
                            return it
                        }
                    }
                }
            }
            return null
        }

        /**
         * Same scan as getVideoTwitch, matching the Vimeo provider value.
         */
        fun getVideoVimeo(cmsItem: CMSItem): MultimediaVideo?{
                if (TextUtils.equals(cmsItem.type, "video") && cmsItem.multimedia != null) {
                    cmsItem.multimedia!!.values.forEach {
                        if (it is MultimediaVideo) {
                            val video: MultimediaVideo = it as MultimediaVideo
                            val provider = video.provider ?: video.videoProvider
                            if (provider.equals(MultimediaVideo.LiveStreamType.VIMEO.value, true)) {
                                return it
                            }
                        }
                    }
                }
                return null
        }

        /**
         * Same scan as getVideoTwitch, matching the literal provider name dailymotion ignoring
         * case.
         */
        fun getVideoDailymotion(cmsItem: CMSItem): MultimediaVideo? {
            if (TextUtils.equals(cmsItem.type, "video") && cmsItem.multimedia != null) {
                cmsItem.multimedia!!.values.forEach {
                    if (it is MultimediaVideo) {
                        val video: MultimediaVideo = it as MultimediaVideo
                        val provider = video.provider ?: video.videoProvider
                        if (provider.equals("dailymotion", true)) {
                            return it
                        }
                    }
                }
            }
            return null
        }

        // video: video=vod_id, channel: channel=channel_id
        fun mapToTwitchWebview(
            cintillo: String? = null, title: String? = null, isAutoplay: Boolean, videoId: String? = null, channelId: String? = null,
            provider: String? = null
        ): ElementWebViewGraph {
            // A video id wins over a channel id; with id 123 and autoplay true the url is
            // URL_TWITCH_VIDEO followed by video=123&autoplay=true, while with both ids empty the
            // element comes back with none of these fields set.
            return ElementWebViewGraph().apply {
                val query: String? =
                    if (!videoId.isNullOrEmpty()) {
                        "video=${videoId}"
                    } else if(!channelId.isNullOrEmpty()){
                        "channel=${channelId}"
                    } else {
                        null
                    }
                query?.let {
                    contentUrl = URL_TWITCH_VIDEO + it + "&autoplay=${isAutoplay}"
                    this.isAutoplay = isAutoplay
                    // Uses the same precedence as the query, so the stored id always matches the
                    // one in the url.
                    videoOrChannelId = if (!videoId.isNullOrEmpty()) videoId else channelId
                    this.provider = provider
                    // Null cintillo or title leave the element's own values untouched.
                    cintillo?.let { this.cintillo = cintillo }
                    title?.let { this.title = title }
                    this.isPosicionPrincipal = true
                }
            }
        }

        fun mapToVimeoWebview(cintillo: String? = null, title: String? = null, isAutoplay: Boolean, videoId: String? = null,
         provider: String? = null): ElementWebViewGraph {
            // A null or empty id returns a bare element with no url, id or flags set.
            return ElementWebViewGraph().apply {
                videoId?.let {
                    if (it.isNotEmpty()) {
                        contentUrl = getVimeoUrlVideo(videoId, isAutoplay)
                        this.isAutoplay = isAutoplay
                        videoOrChannelId = videoId
                        this.provider = provider
                        cintillo?.let { this.cintillo = cintillo }
                        title?.let { this.title = title }
                        isPosicionPrincipal = true
                    }
                }
            }
        }

        fun getVimeoUrlVideo(videoId: String?, isAutoplay: Boolean): String {
            // For id 42 the url is URL_VIMEO_VIDEO, then 42, then ?autoplay= with the converted
            // flag, then URL_VIMEO_PARAMS; a null id is written as the text null by the template.
            return "${URL_VIMEO_VIDEO}${videoId}?autoplay=${isAutoplay.toInt()}${URL_VIMEO_PARAMS}"
        }

        fun getMediaProURL(context: Context?, idMedPro: String) : String{
            context?.let {
               // With a context, every %s in the edition's template is replaced by the id; with no
               // template, and below with no context, a fixed embed url carrying the id in its
               // path is returned.
               return UEMaster.getMaster(it).edition.urlMediaPro?.replace("%s", idMedPro) ?: "https://playerclips.laliga.com/embed/${idMedPro}?mediaId=0ac1ad13-0822-4519-b34b-7f1c5907ea59&nonce=OTkwNzE5Nzc%3D&autoplay=false&muted=false"
            }
            return "https://playerclips.laliga.com/embed/${idMedPro}?mediaId=0ac1ad13-0822-4519-b34b-7f1c5907ea59&nonce=OTkwNzE5Nzc%3D&autoplay=false&muted=false"
        }

        /**
         * The one key shared by isAlreadyAutoPlayed, videoPlayed and clearAutoplayedVideos.
         */
        private const val PREF_PLAYED_VIDEOS = "played_videos"

        /** Name of the object through which the Twitch player page reports its events. */
        const val TWITCH_BRIDGE = "UETwitchBridge"
        /**
         * Loaded by the init script only when the page has no Twitch.Player yet, after which init
         * runs from the script's onload.
         */
        private const val URL_TWITCH_EMBED_SCRIPT = "https://player.twitch.tv/js/embed/v1.js"

        /** The text of a bundled page (the raw player page), read as UTF-8. */
        fun getVideoHTML(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).use { it.readText() }

        /**
         * The script that starts the Twitch player of the element in the player page's
         * "twitch-player" node (loading the embed script first when the page lacks it) and sends
         * its events to the bridge. A url asking for "video=" plays that video, else the channel.
         */
        fun getJavascriptInitTwitch(element: ElementWebViewGraph, domain: String?): String {
            // The key follows the url, since mapToTwitchWebview writes video= only when it was
            // given a video id.
            val key = if (element.contentUrl?.contains("video=") == true) "video" else "channel"
            val id = jsString(element.videoOrChannelId)
            val parent = jsString(domain)
            // The javascript: prefix makes the text a URL that runs the script in the current
            // page; autoplay is written in as a true or false literal.
            return "javascript:(function(){" +
                    "function init(){" +
                    "var p=new Twitch.Player(\"twitch-player\",{width:\"100%\",height:\"100%\"," +
                    "$key:\"$id\",autoplay:${element.isAutoplay},parent:[\"$parent\"]});" +
                    "p.addEventListener(Twitch.Player.READY,function(){$TWITCH_BRIDGE.onReady();});" +
                    "p.addEventListener(Twitch.Player.PLAY,function(){$TWITCH_BRIDGE.onPlay();});" +
                    "p.addEventListener(Twitch.Player.PAUSE,function(){$TWITCH_BRIDGE.onPause();});" +
                    "p.addEventListener(Twitch.Player.ENDED,function(){$TWITCH_BRIDGE.onEnded();});}" +
                    "if(window.Twitch&&window.Twitch.Player){init();}else{" +
                    "var s=document.createElement(\"script\");s.src=\"$URL_TWITCH_EMBED_SCRIPT\";" +
                    "s.onload=init;document.head.appendChild(s);}})()"
        }

        /**
         * Backslashes are escaped before quotes so the backslashes added for quotes are not
         * doubled; a"b becomes a\"b and null becomes an empty string, keeping the value inside its
         * JavaScript string literal.
         */
        private fun jsString(value: String?): String =
            (value ?: "").replace("\\", "\\\\").replace("\"", "\\\"")

        /**
         * Lets the player page of webView report its events: the first play is a start, a play
         * after a pause a resume. The listener is called on the main thread.
         */
        fun addTwitchBridge(webView: WebView?, listener: StatusListener) {
            // A null web view registers nothing and the listener is never called.
            webView?.addJavascriptInterface(object {
                @JavascriptInterface
                fun onReady() {
                    // Interface methods are called on a WebView background thread, so each event
                    // is posted to the view's main thread before the listener sees it.
                    webView.post { listener.ready(TwitchStatus.READY) }
                }

                @JavascriptInterface
                fun onPlay() {
                    webView.post {
                        // The status is read when the posted block runs; while it is START or
                        // RESUME a further play event is ignored, so repeated play events do not
                        // fire start twice.
                        when (listener.getStatus()) {
                            TwitchStatus.PAUSE -> listener.resume(TwitchStatus.RESUME)
                            TwitchStatus.NONE, TwitchStatus.READY, TwitchStatus.COMPLETE -> listener.start(TwitchStatus.START)
                            else -> Unit
                        }
                    }
                }

                @JavascriptInterface
                fun onPause() {
                    webView.post { listener.pause(TwitchStatus.PAUSE) }
                }

                @JavascriptInterface
                fun onEnded() {
                    webView.post { listener.complete(TwitchStatus.COMPLETE) }
                }
            }, TWITCH_BRIDGE)
        }
    }
}
