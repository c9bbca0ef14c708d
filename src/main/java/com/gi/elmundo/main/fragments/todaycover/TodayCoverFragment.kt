/*
 * Shows today's cover image, loaded from the URL of the menu item passed in the arguments.
 * onAttach requires the host to implement OnTodayCoverListener and hands it the menu item.
 * onCreateView binds the views and forwards image clicks to the host. onViewCreated enables the
 * options menu and calls populate, which shows progress, hides the share action and loads the
 * image. On success it switches to the content and shows share; on error it shows the error view.
 * Page-view analytics are then sent once. The share action opens the share dialog with the bitmap
 * currently shown, unless one is already open under the tag.
 */
package com.gi.elmundo.main.fragments.todaycover

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.fragments.MenuItemFragment
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class TodayCoverFragment : MenuItemFragment() {
    /**
     * Set in onAttach and cleared in onDetach, so callbacks that arrive after detach reach no
     * host.
     */
    private var mListener: OnTodayCoverListener? = null

    private var errorView: View? = null
    private var progressView: View? = null
    private var contentView: LinearLayout? = null
    private var mImageView: ImageView? = null

    private var mMenuItem: MenuItem? = null
    /**
     * Stays null until onCreateOptionsMenu runs, and until then refreshShareActionButton changes
     * nothing.
     */
    private var menuShareActionItem: android.view.MenuItem? = null

    interface OnTodayCoverListener {
        fun onTodayCoverAttached(menuItem: MenuItem?)
        fun onTodayCoverImageClick(v: View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMenuItem = arguments?.getParcelable(ARG_MENU_ITEM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_today_cover, container, false)
        mImageView = rootView.findViewById(R.id.marca_portada_hoy_imagen)
        progressView = rootView.findViewById(R.id.marca_portada_hoy_progress)
        errorView = rootView.findViewById(R.id.marca_portada_hoy_error)
        contentView = rootView.findViewById(R.id.marca_portada_hoy_content)
        mImageView?.setOnClickListener { view ->
            Utils.preventMultiClick(rootView)
            mListener?.onTodayCoverImageClick(view)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress()
        setHasOptionsMenu(true)
        actionBar?.elevation = resources.getDimension(R.dimen.action_bar_default_elevation)
        populate()
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // A host that does not implement the listener fails at once with ClassCastException.
        if (activity is OnTodayCoverListener) mListener = activity else throw ClassCastException("$activity must implement OnTodayCoverListener")

        // onAttach runs before onCreate, so the menu item is read here too, letting the host
        // receive it on attach.
        if (mMenuItem == null && arguments != null) mMenuItem = arguments?.getParcelable(ARG_MENU_ITEM)
        mListener?.onTodayCoverAttached(mMenuItem)
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cover_today, menu)
        menuShareActionItem = menu.findItem(R.id.action_share)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean = if (item.itemId == R.id.action_share) {
        shareCoverPage()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun refreshShareActionButton(showShareOption: Boolean) {
        menuShareActionItem?.isVisible = showShareOption
    }

    /**
     * Opens the dialog only when none is registered under the tag and the image holds a
     * BitmapDrawable with a bitmap. Otherwise the tap does nothing.
     */
    private fun shareCoverPage() {
        val existingFragment = childFragmentManager.findFragmentByTag(TAG_SHARE_FRAGMENT)
        var dialogFragment: ShareMarcaPortadaHoyFragmentDialog? = null
        if (existingFragment == null) {
            mImageView?.let { imageView ->
                (imageView.drawable as? BitmapDrawable)?.let { bitmapDrawable ->
                    bitmapDrawable.bitmap?.let { bitmap ->
                        dialogFragment = ShareMarcaPortadaHoyFragmentDialog.newInstance(bitmap)
                    }
                }
            }
        }

        dialogFragment?.show(childFragmentManager, TAG_SHARE_FRAGMENT)
    }

    private fun populate() {
        showProgress()
        refreshShareActionButton(false)

        // A missing item or an empty URL goes straight to the error view, and share stays hidden.
        if (mMenuItem != null && !mMenuItem?.url.isNullOrEmpty()) {
            UEImageLoader.loadImage(context, mMenuItem?.url, mImageView, object : ImageListener {
                override fun onSuccess() {
                    // The load can finish after the fragment is removed, so views and menu are
                    // touched only while it is added.
                    if (isAdded) {
                        showContent()
                        refreshShareActionButton(true)
                    }
                }

                override fun onError() {
                    showError()
                    refreshShareActionButton(false)
                }
            })
        } else {
            showError()
        }

        // Runs whatever the outcome of the load, which may still be pending at this point.
        analiticaStart()
    }

    /**
     * Runs only with an activity and while tracked is false. tracked becomes true only when a tag
     * list comes back, so a null list leaves later calls free to retry, including the impression.
     */
    fun analiticaStart() {
        if (activity != null && !tracked) {
            val arrayListToTrack = Utils.getAnaliticaTags(mMenuItem)
            val analytics = UECoreManager.getInstance().analyticInterface
            if (mMenuItem != null && analytics != null) analytics.trackGfkImpression(mMenuItem?.actionType)
            if (arrayListToTrack != null) {
                val marfeelState: String? = Analitica.getMarfeelUrlToTrack(mMenuItem)
                val extraParamentersMap = java.util.HashMap<String, String>()
                extraParamentersMap["be_page_publi"] = "sin publi"
                Analitica.sendAnalyticPageView(
                    activity,
                    arrayListToTrack,
                    null,
                    null,
                    null,
                    null,
                    "especial",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    marfeelState,
                    extraParamentersMap
                )

                tracked = true
            }
        }
    }

    /**
     * Each helper passes the view it names first, followed by the other two.
     */
    private fun showProgress() = changeVisibility(context, progressView, contentView, errorView)
    private fun showError() = changeVisibility(context, errorView, progressView, contentView)
    private fun showContent() = changeVisibility(context, contentView, errorView, progressView)

    companion object {
        private const val ARG_MENU_ITEM = "arg_menu_item"
        private const val KEY_MARCA_COVER_ITEM = "key_marca_portada_item"
        private const val TAG_SHARE_FRAGMENT = "tag_share_fragment"

        // The menu item goes into the arguments, which the fragment keeps when it is recreated.
        @JvmStatic
        fun newInstance(menuItem: MenuItem?) = TodayCoverFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_MENU_ITEM, menuItem)
            }
        }
    }

    override fun getMenuItemSelected(): MenuItem? = mMenuItem
}
