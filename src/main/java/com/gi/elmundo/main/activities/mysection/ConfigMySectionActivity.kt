package com.gi.elmundo.main.activities.mysection

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.database.room.MySectionDatabase
import java.security.AccessController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundTask
import unnamed.ConfigManager
import unnamed.ItemDragCallback
import unnamed.ItemDragHelper
import unnamed.MainContainerActivity
import unnamed.MenuItem
import unnamed.MenuSettings
import unnamed.MySectionAdapter
import unnamed.ResourceUtils
import unnamed.SearchContainerProvider
import unnamed.SearchResultsHost
import unnamed.SectionItem
import unnamed.TabSelectionCallback
import unnamed.TrackingUtils
import unnamed.UiUtils

class ConfigMySectionActivity : MainContainerActivity(), TabSelectionCallback, SearchContainerProvider, SearchResultsHost {

    var backButton: ImageView? = null
    var messageLabel: TextView? = null
    var emptyContainer: View? = null
    var addedList: RecyclerView? = null
    var resultsContainer: FrameLayout? = null
    var loadingView: View? = null
    var adapter: MySectionAdapter? = null
    var selectedItems: ArrayList<SectionItem>? = null
    var database: MySectionDatabase? = null
    var loadJob: Job? = null
    var insetsApplied = false

    // Default Value MySection
    companion object {
        /**
         * Fourth SectionItem argument for every section added from a selected tab.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Loads the saved sections off the main thread, then rebuilds the adapter, the empty-state
     * view and the tracking on the main thread.
     */
    fun loadMySection() {
        loadingView?.visibility = View.VISIBLE
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // A null database or a null result from getAll becomes an empty list, so the empty
            // container is shown and the loader still hides.
            val sections = ArrayList(withContext(Dispatchers.IO) {
                database?.sectionDao()?.getAll()
            }.orEmpty())
            // selectedItems and the adapter get the same list instance, and onPause saves
            // selectedItems.
            selectedItems = sections
            adapter = MySectionAdapter(sections, this@ConfigMySectionActivity)
            addedList?.adapter = adapter
            emptyContainer?.visibility = if (sections.isEmpty()) View.VISIBLE else View.GONE
            loadingView?.visibility = View.GONE
            updateSelectedSections(sections)
        }
    }

    override fun getLayoutId() = R.layout.activity_config_my_section

    override fun setupViews() {
        loadMySection()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag keeps the toolbar insets from being applied more than once on this instance.
        if (!insetsApplied) {
            UiUtils.applyInsets(findViewById<View>(R.id.config_my_section__container__toolbar), null)
            insetsApplied = true
        }

        backButton = findViewById(R.id.a_bar__img__back_btn)
        searchEditText = findViewById(R.id.config_my_section__uesearch_edit__browser)
        messageLabel = findViewById(R.id.config_my_section__lb__message)
        emptyContainer = findViewById(R.id.config_my_section__container__empty)
        addedList = findViewById(R.id.config_my_section__list__added)
        resultsContainer = findViewById(R.id.config_my_section__container__results)
        loadingView = findViewById(R.id.config_my_section__loading)
        // WindowInsetsController exists only from API 30, so older devices keep the default status
        // bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val lightStatusBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            window.decorView.windowInsetsController?.setSystemBarsAppearance(lightStatusBars, lightStatusBars)
        }
        val itemTouchHelper = ItemDragHelper(ItemDragCallback(this))
        itemTouchHelper.attachToRecyclerView(addedList)
        val menuSettings = ConfigManager.getInstance().config as MenuSettings?
        val mySectionSettings = menuSettings?.mySection
        searchEditText?.isParentResetable = true
        // Falls back to 5 when the config has no limit; the message and the search field both get
        // the same value.
        val maxItems = mySectionSettings?.maxItems ?: 5
        searchEditText?.maxItems = maxItems
        messageLabel?.text = getString(R.string.max_item_my_section, maxItems.toString())
        backButton?.setOnClickListener { finish() }
        database = MySectionDatabase.getDatabase(this)
        loadMySection()
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    /**
     * Saves the current selection on the IO dispatcher; nothing is written if no load has finished
     * yet.
     */
    override fun onPause() {
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val sections = selectedItems ?: return@launch
            withContext(Dispatchers.IO) {
                database?.sectionDao()?.saveAll(sections)
            }
        }
        super.onPause()
    }

    override fun getMenuName() = "editor-elmundo"

    override fun selectTab(menuItem: MenuItem?) {
        searchEditText?.showKeyboard(false)
    }

    /**
     * A non-null item is stored as a new section; null shows the dialog about the section limit.
     */
    override fun onTabSelected(menuItem: MenuItem?) {
        if (menuItem != null) {
            if (AccessController.getContext() != null) {
                BackgroundTask(this).execute(
                    SectionItem(
                        menuItem.description,
                        menuItem.label,
                        menuItem.summary,
                        DEFAULT_VALUE
                    )
                )
            }
        } else {
            UiUtils.showAlertDialog(
                this,
                ResourceUtils.getString(this, R.string.title_max_my_section),
                ResourceUtils.getString(this, R.string.message_max_my_section),
                ResourceUtils.getString(this, R.string.accept),
                null,
                null,
                null,
                false
            )
        }
    }

    /**
     * Sends the count and the joined labels to tracking, then refreshes the search tokens.
     */
    fun updateSelectedSections(sections: ArrayList<SectionItem>) {
        val params = HashMap<String, String>()
        params["be_page_selected_value"] = selectedItems?.size?.toString() ?: "0"
        val builder = StringBuilder()
        val name =
            if (selectedItems.isNullOrEmpty()) "false" else run {
                selectedItems?.forEach { section ->
                    if (section.label != null) {
                        if (builder.isNotEmpty()) builder.append(",")
                        builder.append(section.label)
                        // Labels are joined with commas and null labels are skipped. Once the text
                        // passes 99 characters it becomes the first 96 characters plus "...", 99
                        // in total.
                        if (builder.length > 99) return@run builder.substring(0, 96) + "..."
                    }
                }
                builder.toString()
            }
        params["be_page_name_value"] = name

        TrackingUtils.sendSimpleTrackingEvent(
            this,
            arrayOf("editor-elmundo"),
            null,
            "especial",
            TrackingUtils.getPageKey("editor-elmundo"),
            params
        )
        // A null description becomes an empty token, so each section keeps its position.
        searchEditText?.updateToken(sections.map { it.description ?: "" })
    }

    override fun getSearchResultContainer() = resultsContainer
}
