/*
 * Debug screen that plays one video in a player holder. It loads a fixed id when created and
 * reloads with whatever id is typed when the reload button is tapped. loadVideo clears the
 * container, builds the holder with the current autoplay checkbox state, binds it to an element
 * carrying the id, and writes the loaded id and autoplay flag into a label. The host activity must
 * implement all three listener interfaces, or nothing is loaded.
 */
package com.gi.elmundo.main.fragments

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gi.elmundo.main.R
import com.gi.elmundo.main.interfaces.DailymotionVideoListener
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener
import com.gi.elmundo.main.interfaces.VideoFullscreenListener
import com.gi.elmundo.main.video.DailymotionViewHolder
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion

// DEBUG: Reproductor de vídeos Dailymotion
class DailymotionTestFragment : Fragment() {
    companion object {
        /**
         * JvmStatic lets Java callers call newInstance directly on the class without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): DailymotionTestFragment {
            return DailymotionTestFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dailymotion_test, container, false)
        val hardcodedVideoID = "x8oli4z"
        // The first load happens on the freshly inflated view before it is returned; the field is
        // then filled with the same id, so a reload with no edits plays it again.
        loadVideo(view, hardcodedVideoID)

        val videoIDTextView = view.findViewById<EditText>(R.id.video_id_tv)
        videoIDTextView.setText(hardcodedVideoID)
        view.findViewById<View>(R.id.reload).setOnClickListener {
            val videoId = videoIDTextView.text.toString()
            // An empty field only shows a toast, and any non-empty text is passed through as the
            // id without further checks.
            if (videoId.isNullOrEmpty()) {
                Toast.makeText(this@DailymotionTestFragment.context, "You have to type a valid ID", Toast.LENGTH_SHORT).show()
            } else {
                loadVideo(view, videoId)
            }
        }

        return view
    }


    private fun loadVideo(view: View, videoId: String) {
        val dailymotionContainer: FrameLayout? = view.findViewById(R.id.container)
        val elementDailymotion = ElementDailymotion()
        elementDailymotion.videoId = videoId

        // The container is emptied first so that a reload replaces the previous player instead of
        // adding a second one.
        dailymotionContainer?.let {
            it.removeAllViews()
        }

        // All four type checks must pass because the same context is cast to each listener type
        // below. If any check fails, the container stays empty and the label keeps its old text.
        if (context is Activity && context is VideoFullscreenListener && context is DailymotionVideoListener && context is ToggleStatusBarListener) {
            val autoplay = view.findViewById<CheckBox>(R.id.autoplay_check).isChecked
            // The autoplay checkbox is read at load time, so toggling it takes effect only on the
            // next reload.
            val videoDailymotionHolder = DailymotionViewHolder.onCreateViewHolder(dailymotionContainer!!, autoplay, false)

            dailymotionContainer.addView(videoDailymotionHolder.itemView)

            videoDailymotionHolder.onBindViewHolder(
                    context as Activity,
                    elementDailymotion,
                    null,
                    "",
                    "",
                    "",
                    "",
                    "test",
                    context as VideoFullscreenListener,
                    context as DailymotionVideoListener,
                    context as ToggleStatusBarListener)
            val loadedVideoTxt =  view.findViewById<TextView>(R.id.loaded_video_txt)
            loadedVideoTxt.text = "Video loaded: $videoId - Autoplay: $autoplay"
        }
    }
}
