package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dailymotion.player.android.sdk.ads.R
import com.dailymotion.player.android.sdk.ads.utils.PublicApi

/**
 * A view that displays the ad controls, including play/pause, mute, fullscreen, progress bar, and ad countdown.
 * This view only displays the UI and forwards the user interactions.
 *
 * To use it you need to pass the required configuration values calling [initialize] method.
 *
 * **You should handle the click events in the [Callback] interface.**
 */
@PublicApi
public class AdControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Callback interface for the ad controls view.
     */
    @PublicApi
    public interface Callback {
        /**
         * Handle exit fullscreen button click.
         */
        public fun onFullscreenExitButtonClick()

        /**
         * Handle enter fullscreen button click.
         */
        public fun onFullscreenEnterButtonClick()

        /**
         * Handle muted button click.
         */
        public fun onMutedButtonClick()

        /**
         * Handle unmuted button click.
         */
        public fun onUnMuteButtonClick()

        /**
         * Handle play button click.
         */
        public fun onPlayButtonClick()

        /**
         * Handle pause button click.
         */
        public fun onPauseButtonClick()
    }

    /**
     * Stays null until initialize is called, so clicks before that are dropped.
     */
    private var callback: Callback? = null

    /**
     * The play/pause button.
     */
    public var playPauseButton: ImageButton? = null

    /**
     * The mute/unmute button.
     */
    public var toggleSoundButton: ImageButton? = null

    /**
     * The fullscreen button.
     */
    public var toggleFullscreenButton: ImageButton? = null

    /**
     * The countdown text view.
     */
    public var countdownTextView: TextView? = null

    /**
     * The ad pod text view.
     */
    public var adPodTextView: TextView? = null

    /**
     * The progress bar.
     */
    public var progressBar: ProgressBar? = null

    /**
     * Each flag records which icon its button shows, and the click listeners read it to choose the
     * callback. All start false, so before initialize a click reports pause, unmute or exit
     * fullscreen.
     */
    private var isFullscreenButton: Boolean = false
    private var isMutedButton: Boolean = false
    private var isPlayButton: Boolean = false

    init {
        // Inflating with attachToRoot true makes the layout's children part of this view.
        // initializeLayout needs them in place before its findViewById lookups.
        LayoutInflater.from(context)
            .inflate(R.layout.dm_sdk_ads_controls_view, this, true)
        setBackgroundColor(Color.TRANSPARENT)
        initializeLayout()
    }

    private fun initializeLayout() {
        playPauseButton = findViewById(R.id.playPauseButton)
        playPauseButton?.setOnClickListener {
            // The click reports the action of the icon currently shown, not the player's actual
            // state.
            if (isPlayButton) {
                callback?.onPlayButtonClick()
            } else {
                callback?.onPauseButtonClick()
            }
        }
        toggleSoundButton = findViewById(R.id.toggleMuteButton)
        toggleSoundButton?.setOnClickListener {
            if (isMutedButton) {
                callback?.onMutedButtonClick()
            } else {
                callback?.onUnMuteButtonClick()
            }
        }
        toggleFullscreenButton = findViewById(R.id.toggleFullscreenButton)
        toggleFullscreenButton?.setOnClickListener {
            // True means the enter icon is shown, so a click reports an enter request.
            if (isFullscreenButton) {
                callback?.onFullscreenEnterButtonClick()
            } else {
                callback?.onFullscreenExitButtonClick()
            }
        }
        countdownTextView = findViewById(R.id.countdownTextView)
        adPodTextView = findViewById(R.id.adPodTextView)
        progressBar = findViewById(R.id.progressBar)
    }

    private fun setEnterFullscreenButton() {
        toggleFullscreenButton?.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_enter)
    }

    private fun setExitFullscreenButton() {
        toggleFullscreenButton?.setImageResource(R.drawable.dm_sdk_ads_ic_fullscreen_exit)
    }

    private fun setMutedButton() {
        toggleSoundButton?.setImageResource(R.drawable.dm_sdk_ads_ic_volume_muted)
    }

    private fun setPauseButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_ads_ic_pause)
    }

    private fun setPlayButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_ads_ic_play)
    }

    private fun setUnmuteButton() {
        toggleSoundButton?.setImageResource(R.drawable.dm_sdk_ads_ic_volume)
    }

    private fun updatePlayPauseButtonView() {
        if (this.isPlayButton) {
            setPlayButton()
        } else {
            setPauseButton()
        }
    }

    private fun updateToggleFullscreenView() {
        if (this.isFullscreenButton) {
            setEnterFullscreenButton()
        } else {
            setExitFullscreenButton()
        }
    }

    private fun updateToggleSoundButtonView() {
        if (this.isMutedButton) {
            setMutedButton()
        } else {
            setUnmuteButton()
        }
    }

    /**
     * Initial state of the ad controls view.
     *
     * @param showPlayButton If true, the play button will be displayed, otherwise pause button will be shown.
     * @param showMutedButton If true, the mute button will be displayed, otherwise unmute button will be shown.
     * @param showEnterFullscreenButton IF true, the enter fullscreen button will be displayed, otherwise exit fullscreen button will be displayed.
     * @param callback Receives the button clicks.
     */
    public fun initialize(
        showPlayButton: Boolean,
        showMutedButton: Boolean,
        showEnterFullscreenButton: Boolean,
        callback: Callback,
    ) {
        // Each flag is set before its update call, because the update methods read the flag to
        // pick the drawable.
        this.callback = callback

        this.isPlayButton = showPlayButton
        updatePlayPauseButtonView()

        this.isMutedButton = showMutedButton
        updateToggleSoundButtonView()

        this.isFullscreenButton = showEnterFullscreenButton
        updateToggleFullscreenView()
    }

    /**
     * Sets the ad pod text.
     *
     * @param position Position of the current ad in the pod.
     * @param total Number of ads in the pod.
     */
    public fun setAdPod(position: Int, total: Int) {
        adPodTextView?.text = context.getString(
            R.string.dm_sdk_ads_pod_text_format,
            position,
            total
        )
    }

    /**
     * Sets the countdown text showing the remaining minutes and seconds.
     *
     * @param currentTimeMs Current position in milliseconds.
     * @param durationMs Total duration in milliseconds.
     */
    public fun setCountdownText(currentTimeMs: Long, durationMs: Long) {
        // Each time is truncated to whole seconds before subtracting, so a partial second still
        // counts as remaining. For example, durationMs 30000 and currentTimeMs 12500 give 30 - 12
        // = 18, shown as 00:18.
        val remainingTime = durationMs / 1000 - currentTimeMs / 1000
        // Minutes are not capped at an hour. For example, 3725 seconds give 62 minutes and 5
        // seconds, shown as 62:05.
        val minutes = remainingTime / 60
        val seconds = remainingTime % 60
        countdownTextView?.text = context.getString(
            R.string.dm_sdk_ads_countdown_text_format,
            String.format("%02d", minutes),
            String.format("%02d", seconds)
        )
    }

    /**
     * Sets the progress bar progress and maximum value.
     *
     * @param progress Current progress.
     * @param max Maximum value.
     */
    public fun setProgress(progress: Int, max: Int) {
        // Max is set before progress because ProgressBar clamps progress to its current max. The
        // reverse order would clip the new progress against the old max.
        progressBar?.max = max
        progressBar?.progress = progress
    }

    /**
     * Shows the enter fullscreen button.
     */
    public fun showEnterFullscreenButton() {
        // Only the flag and icon change here and no callback fires, so the caller keeps the icon
        // in step with the player.
        this.isFullscreenButton = true
        updateToggleFullscreenView()
    }

    /**
     * Shows the exit fullscreen button.
     */
    public fun showExitFullscreenButton() {
        this.isFullscreenButton = false
        updateToggleFullscreenView()
    }

    /**
     * Shows the muted button.
     */
    public fun showMutedButton() {
        this.isMutedButton = true
        updateToggleSoundButtonView()
    }

    /**
     * Shows the pause button.
     */
    public fun showPauseButton() {
        isPlayButton = false
        updatePlayPauseButtonView()
    }

    /**
     * Shows the play button.
     */
    public fun showPlayButton() {
        isPlayButton = true
        updatePlayPauseButtonView()
    }

    /**
     * Shows the unmute button.
     */
    public fun showUnMuteButton() {
        this.isMutedButton = false
        updateToggleSoundButtonView()
    }

    /**
     * Updates the progress bar and the ad countdown text.
     *
     * @param progressMs Current time in milliseconds.
     * @param durationMs Total duration in milliseconds.
     */
    public fun updateProgressAndCountDownText(progressMs: Int, durationMs: Int) {
        // The progress bar works directly in milliseconds: progressMs becomes its progress and
        // durationMs its max.
        setProgress(progressMs, durationMs)
        setCountdownText(progressMs.toLong(), durationMs.toLong())
    }
}
