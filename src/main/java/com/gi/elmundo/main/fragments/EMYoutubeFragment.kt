/*
 * Embeds a YouTube video in a fragment. It shows a thumbnail placeholder, and on a tap or after an
 * autoplay delay it swaps in a YouTube player child fragment; when Utils.isGmsAvailable returns
 * false, it opens the watch URL in another app instead. The factory methods put the video id, the
 * autoplay flag and the tracking metadata into the arguments bundle, which onCreate copies into
 * fields before onViewCreated uses them. Once the player initializes, its listeners send play,
 * resume, pause, stop and completion events to two analytics managers, using watched time
 * accumulated by getPosition. Fullscreen changes are mirrored on the host window and reported to
 * the OnYoutubeListener found in onAttach. release() tears the player down, and waits until
 * fullscreen has closed when needed.
 */
package com.gi.elmundo.main.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.Utils
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.ImageLoaderInterface
import java.util.Calendar

class EMYoutubeFragment : Fragment() {

    companion object {
        const val TAG = "EMYoutubeFragment"
        /**
         * The %s is filled with the cleaned video id to build the thumbnail URL loaded into the
         * placeholder image.
         */
        const val YOUTUBE_IMAGE_URL = "http://img.youtube.com/vi/%s/mqdefault.jpg"
        private const val YOUTUBE_DISPLAY = "youtube"
        private const val YOUTUBE_ID_VIDEO = "idVideo"
        private const val YOUTUBE_AUTOPLAY = "autoplay"
        private const val YOUTUBE_TITLE = "title"
        private const val YOUTUBE_CATEGORY = "categoria"
        private const val YOUTUBE_PROVIDER = "provider"
        private const val YOUTUBE_URL = "url"
        private const val YOUTUBE_SECTION = "section"
        private const val YOUTUBE_SUBSECTION = "subsection"
        private const val YOUTUBE_TAGS = "tags"

        @JvmStatic
        fun newInstance(id: String?, autoplay: Boolean) : EMYoutubeFragment {
            return EMYoutubeFragment().apply {
                arguments = Bundle().apply {
                    putString(YOUTUBE_ID_VIDEO, id)
                    putBoolean(YOUTUBE_AUTOPLAY, autoplay)
                }
            }
        }

        @JvmStatic
        fun newInstance(idVideo: String?, autoplay: Boolean, categoria: String?, provider: String?, title: String?,
                        section: String?, subsection: String?, urlDetalle: String?, tags: String?): EMYoutubeFragment {
            return EMYoutubeFragment().apply {
                arguments = Bundle().apply {
                    putString(YOUTUBE_ID_VIDEO, idVideo)
                    putBoolean(YOUTUBE_AUTOPLAY, autoplay)
                    putString(YOUTUBE_TITLE, title)
                    putString(YOUTUBE_CATEGORY, categoria)
                    putString(YOUTUBE_PROVIDER, provider)
                    putString(YOUTUBE_URL, urlDetalle)
                    putString(YOUTUBE_SECTION, section)
                    putString(YOUTUBE_SUBSECTION, subsection)
                    putString(YOUTUBE_TAGS, tags)
                }
            }
        }
    }

    /**
     * The video id as passed in; onViewCreated cuts it at the first "?" before any load or URL is
     * built.
     */
    internal var mIdVideo: String? = null
    private var mAutoPlay: Boolean? = null
    /**
     * Receives fullscreen changes and the release notice; set in onAttach, and stays null when
     * neither the host context nor the parent fragment implements the interface.
     */
    internal var mListener: OnYoutubeListener? = null
    private var mFrameLayout: FrameLayout? = null
    private var mImagePlaceHolder: ImageView? = null
    private var mPlaceHolderLayout: View? = null
    private var mPlayView: View? = null
    /**
     * Set only in onInitializationSuccess when the player was not restored. Set back to null once
     * release() or the fullscreen listener has released it.
     */
    var youTubePlayer: YouTubePlayer? = null
        private set
    private var mYoutubeVH: UEViewHolder? = null
    internal var mTitle: String? = null
    internal var mCategory: String? = null
    internal var mProvider: String? = null
    internal var mUrlDetalle: String? = null
    internal var mSection: String? = null
    internal var mSubsection: String? = null
    internal var mTags: String? = null
    /**
     * True between release() asking a fullscreen player to leave fullscreen and the fullscreen
     * listener doing the deferred release.
     */
    internal var mReleasingFullscreenPlayer = false
    internal var mFullScreen = false

    /**
     * Wall-clock time at which the current playing stretch began; 0 means no stretch is being
     * timed, for example while paused or after a seek.
     */
    protected var startTimeInMillis: Long = 0
    /**
     * Milliseconds of playback counted so far, built up by getPosition and reset to 0 when a video
     * starts.
     */
    protected var mPosition: Long = 0
    protected var mDuration: Long = 0


    interface OnYoutubeListener {
        fun setYoutubeFullscreen(player: YouTubePlayer?, isFullscreen: Boolean)
        fun isYoutubeFullscreen() : Boolean
        fun closeYoutubeFullscreen() : Boolean
        fun releaseYoutubePlayer()
    }

    fun isFullScreen(): Boolean = mFullScreen

    fun setFullscreen(fullscreen: Boolean) {
        mFullScreen = fullscreen
    }

    /**
     * Adds the time since startTimeInMillis to mPosition and restarts the stretch at now, so
     * repeated calls never count the same time twice. Example: start 1000, now 4000, position 0
     * gives position 3000 and start 4000. While start is 0 it returns the stored position
     * unchanged.
     */
    fun getPosition(): Long {
        if (startTimeInMillis != 0L) {
            val now = Calendar.getInstance().timeInMillis
            mPosition += now - startTimeInMillis
            startTimeInMillis = now
        }
        return mPosition
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes priority; the parent fragment is used only when the context does
        // not implement the listener.
        if (context is OnYoutubeListener) {
            mListener = context
        } else if (parentFragment is OnYoutubeListener) {
            mListener = parentFragment as OnYoutubeListener?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values are read only when arguments exist, so a fragment built without newInstance
        // keeps every field null, including mAutoPlay.
        arguments?.let {
            mIdVideo = requireArguments().getString(YOUTUBE_ID_VIDEO)
            mAutoPlay = requireArguments().getBoolean(YOUTUBE_AUTOPLAY)
            mTitle = requireArguments().getString(YOUTUBE_TITLE)
            mCategory = requireArguments().getString(YOUTUBE_CATEGORY)
            mProvider = requireArguments().getString(YOUTUBE_PROVIDER)
            mUrlDetalle = requireArguments().getString(YOUTUBE_URL)
            mSection = requireArguments().getString(YOUTUBE_SECTION)
            mSubsection = requireArguments().getString(YOUTUBE_SUBSECTION)
            mTags = requireArguments().getString(YOUTUBE_TAGS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.em_youtube_fragment, container, false)
        mFrameLayout = v.findViewById<FrameLayout>(R.id.youtube_container)
        mImagePlaceHolder = v.findViewById<ImageView>(R.id.image_detail_youtube)
        mPlaceHolderLayout = v.findViewById(R.id.youtube_placeholder)
        mPlayView = v.findViewById(R.id.youtube_play)

        return v
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the placeholder starts the player the same way the autoplay path does.
        mPlaceHolderLayout?.let {
            it.setOnClickListener { initVideo() }
        }
        // Drop any query string appended to the video id
        val index = mIdVideo?.indexOf("?") ?: 0
        if (index != -1) {
            mIdVideo = mIdVideo?.substring(0, index)
        }
        // Autoplay hides the play icon and starts the player after 1200 ms. The isAdded check
        // skips the start if the fragment was detached in the meantime.
        if (mAutoPlay!!) {
            mPlayView?.visibility = View.GONE
            mFrameLayout!!.postDelayed({ if (isAdded && view != null) initVideo() }, 1200)
        } else {
            // Without autoplay, only the thumbnail is loaded. The placeholder becomes visible on
            // success and is hidden on error, so a video without a thumbnail shows no tappable
            // area.
            val thumbImage = String.format(YOUTUBE_IMAGE_URL, mIdVideo)
            context?.let {
                val imageLoader: ImageLoaderInterface = UECoreManager.getInstance().imageLoaderInterface
                imageLoader.loadImage(it, thumbImage, mImagePlaceHolder!!, object : AsyncLoadInterface {
                    override fun onError() {
                        mPlaceHolderLayout!!.visibility = View.GONE
                    }

                    override fun onSuccess() {
                        mPlaceHolderLayout!!.visibility = View.VISIBLE
                    }
                })
            }
        }
    }

    private fun initVideo() {

        // Open the video externally if no GMS available
        if (!Utils.isGmsAvailable(context)) {
            val url = String.format("https://www.youtube.com/watch?v=%s", mIdVideo)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return
        }
        // Hides the placeholder so the player fragment in the container beneath it can be seen.
        mPlaceHolderLayout?.let {
            it.visibility = View.GONE
        }
        val youTubePlayerFragment: YouTubePlayerSupportFragmentX = YouTubePlayerSupportFragmentX.newInstance()

        // commitAllowingStateLoss lets this transaction go ahead even if the fragment state was
        // already saved, for example when the delayed autoplay fires late; in that case the swap
        // may be lost on restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.youtube_container, youTubePlayerFragment)
                .commitAllowingStateLoss()

        youTubePlayerFragment.initialize(getString(R.string.youtube_api_key), object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorResult: YouTubeInitializationResult) {
                Log.d(TAG, "Youtube Player View initialization failed")
                // Brings the placeholder back so the user can tap to try again.
                mPlaceHolderLayout?.visibility = View.VISIBLE
            }

            override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                // A restored player is not stored or configured here, so youTubePlayer stays null
                // and no listeners are attached.
                if (!wasRestored) {
                    youTubePlayer = player
                    // Passes 0 to clear all fullscreen control flags, leaving fullscreen handling
                    // to the listener set below.
                    player.setFullscreenControlFlags(0)
                    player.loadVideo(mIdVideo)
                    player.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener{
                        override fun onPlaying() {
                            Log.d(TAG, "onPlaying: $mIdVideo")
                            if (context == null) return
                            // Starts timing only if no stretch is open, so a repeated onPlaying
                            // does not move the start forward.
                            if (startTimeInMillis == 0L) {
                                startTimeInMillis = Calendar.getInstance().timeInMillis
                            }
                            // A position of 0 means nothing has been counted since onVideoStarted,
                            // so the first playing event counts as a play and later ones as a
                            // resume. The section path is the section alone, or
                            // "section/subsection" when a subsection is set.
                            if (mPosition == 0L) {
                                UETrackingManager.getInstance().trackVideoPlay(getContext(), mIdVideo, "", mSection + if (TextUtils.isEmpty(mSubsection)) "" else "/$mSubsection", mDuration, getPosition(), mFullScreen)
                            } else {
                                UETrackingManager.getInstance().trackVideoResume(getContext(), mIdVideo, mSection + if (TextUtils.isEmpty(mSubsection)) "" else "/$mSubsection", mDuration, getPosition(), mFullScreen)
                            }
                        }
                        override fun onPaused() {
                            Log.d(TAG, "onPaused: $mIdVideo")
                            if (context == null) return
                            // getPosition closes the current stretch before the pause is reported.
                            // Zeroing the start afterwards keeps paused time out of the count.
                            UETrackingManager.getInstance().trackMediaPause(context, mIdVideo, mSection + if (TextUtils.isEmpty(mSubsection)) "" else "/$mSubsection", getPosition())
                            startTimeInMillis = 0
                        }
                        override fun onStopped() {
                            Log.d(TAG, "onStopped: $mIdVideo")
                        }
                        override fun onBuffering(b: Boolean) {
                            Log.d(TAG, "onBuffering: $mIdVideo - $b")
                        }
                        override fun onSeekTo(posicion: Int) {
                            if (context == null) return
                            // A seek is reported as a pause at the position counted so far. The
                            // stretch is closed so time is counted again only from the next
                            // onPlaying.
                            UETrackingManager.getInstance().trackMediaPause(context, mIdVideo, mSection + if (TextUtils.isEmpty(mSubsection)) "" else "/$mSubsection", getPosition())
                            startTimeInMillis = 0
                            Log.d(TAG, "onSeekTo: $mIdVideo - $posicion")
                        }
                    })
                    player.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
                        override fun onAdStarted() {
                            Log.d(TAG, "onAdStarted: $mIdVideo")
                        }
                        override fun onError(errorReason: YouTubePlayer.ErrorReason) {
                            Log.d(TAG, "onError: $mIdVideo - reason: $errorReason")
                        }
                        override fun onLoaded(s: String) {
                            Log.d(TAG, "onLoaded: $mIdVideo")
                        }

                        override fun onLoading() {
                            Log.d(TAG, "onLoading: $mIdVideo")
                        }
                        override fun onVideoEnded() {
                            Log.d(TAG, "onVideoEnded: $mIdVideo")
                            sendVideoCompletedAnalytics()
                        }
                        override fun onVideoStarted() {
                            Log.d(TAG, "onVideoStarted: $mIdVideo")
                            // A new video restarts counting from zero and reads the duration from
                            // the player, which the later play, resume and stop events report.
                            mPosition = 0
                            startTimeInMillis = 0
                            mDuration = player.durationMillis.toLong()
                            UEAnalitica.trackVideoAction(context, "Video:View", Utils.cleanText(mTitle),
                                    "expansion.com", mCategory, mTags, mProvider,
                                    false, false, mIdVideo, null, mUrlDetalle, mSection, mSubsection, YOUTUBE_DISPLAY,
                                    null, null, false, null, null, null, null)
                        }
                    })

                    player.setOnFullscreenListener { isFullscreen: Boolean ->
                        when (isFullscreen) {
                            // The host window's fullscreen flag follows the player so that system
                            // bars are hidden only while the player is fullscreen.
                            true -> activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                            else -> activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        }
                        mFullScreen = isFullscreen
                        // If release() asked the player to leave fullscreen, the player is
                        // released here, after the exit has happened. An IllegalStateException
                        // means it was already released.
                        if (mReleasingFullscreenPlayer) {
                            mReleasingFullscreenPlayer = false
                            youTubePlayer?.let {
                                try {
                                    youTubePlayer?.release()
                                    youTubePlayer = null
                                } catch (e: IllegalStateException) {
                                    Log.d(TAG, "Player is released: $mIdVideo")
                                }
                            }
                        }
                        // The listener is notified on every change, including the exit caused by
                        // release().
                        mListener?.setYoutubeFullscreen(player, isFullscreen)
                    }
                }
            }
        })
    }

    /**
     * Reports a stop at the counted position, then a completion event. It runs when the video ends
     * and again on every release(), so both paths send these events.
     */
    fun sendVideoCompletedAnalytics() {
        UETrackingManager.getInstance().trackMediaStop(context, mIdVideo, mSection + if (TextUtils.isEmpty(mSubsection)) "" else "/$mSubsection", mDuration, getPosition())
        UEAnalitica.trackVideoAction(context, "Video:Complete", Utils.cleanText(mTitle),
                "expansion.com", mCategory, mTags, mProvider,
                false, false, mIdVideo, null, mUrlDetalle, mSection, mSubsection, YOUTUBE_DISPLAY,
                                    null, null, false, null, null, null, null)
    }

    /**
     * Pauses only a player that is playing, which triggers onPaused and its pause tracking.
     */
    fun pause() {
        youTubePlayer?.let {
            if (it.isPlaying) {
                youTubePlayer!!.pause()
            }
        }
    }

    /**
     * Cleanup order: send completion analytics, tell the listener, release or schedule the release
     * of the player, then reset the views and recycle the stored view holder.
     */
    fun release() {
        Log.d(TAG, "release: $mIdVideo fullscreen: $mFullScreen")
        sendVideoCompletedAnalytics()

        // Notify the listener before releasing the player
        mListener?.releaseYoutubePlayer()

        youTubePlayer?.let {
            try {
                // A fullscreen player is not released directly; its release waits for the
                // fullscreen listener to see the exit.
                if (mFullScreen) {
                    // The player is released once it leaves fullscreen
                    mReleasingFullscreenPlayer = true
                    youTubePlayer?.setFullscreen(false)
                } else {
                    youTubePlayer?.release()
                    youTubePlayer = null
                }
            }catch (e: IllegalStateException) {
                Log.d(TAG, "Player is released: $mIdVideo")
            }
        }
        // Clears the player fragment's view from the container and shows the placeholder again, so
        // a later tap can call initVideo once more.
        mFrameLayout?.removeAllViews()
        mPlaceHolderLayout?.visibility = View.VISIBLE
        mYoutubeVH?.recycleHolder()
    }

    /**
     * Stores the holder that release() recycles; if none is set, the recycle step is skipped.
     */
    fun setYoutubeViewHolder(viewHolder: UEViewHolder) {
        mYoutubeVH = viewHolder
    }
}
