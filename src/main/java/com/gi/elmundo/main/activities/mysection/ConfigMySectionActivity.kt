/*
 * Lets the user manage their own list of sections. The sections are stored in a Room database and
 * shown in a list whose rows can be dragged. onCreate binds the views and sizes the search field
 * from the menu settings. It gets the database and then calls loadMySection. That method reads the
 * sections on the IO dispatcher and, on the main thread, stores them in selectedItems and wraps
 * them in a new adapter. It then reports tracking and hands them to the search field. onPause
 * writes selectedItems back, so nothing is saved until a load has finished.
 */
package com.gi.elmundo.main.activities.mysection

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.database.room.MySectionDatabase
import com.gi.elmundo.main.database.room.entity.MySection
import com.gi.elmundo.main.fragments.mysection.adapter.ConfigMySectionAdapter
import com.gi.elmundo.main.utils.Utils
import java.security.AccessController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundTask
import unnamed.ClickActionListener
import unnamed.AppContainer2
import unnamed.AppUtils5
import unnamed.ItemDragCallback
import unnamed.MainContainerActivity2
import unnamed.MenuItem2

/**
 * Receives row callbacks from the adapter, which is built with this activity as its listener.
 */
class ConfigMySectionActivity : MainContainerActivity2(), ConfigMySectionAdapter.ConfigMySectionListener {

    var backButton: ImageView? = null
    var messageLabel: TextView? = null
    var emptyContainer: View? = null
    var addedList: RecyclerView? = null
    var resultsContainer: FrameLayout? = null
    var loadingView: View? = null
    var adapter: ConfigMySectionAdapter? = null
    /**
     * The same list object handed to the adapter, so a save writes whatever that list holds at
     * that moment; it is null until the first load completes.
     */
    var selectedItems: ArrayList<MySection>? = null
    var database: MySectionDatabase? = null
    /**
     * Only the latest load is kept here; onDestroy cancels it.
     */
    var loadJob: Job? = null
    /**
     * Keeps the toolbar padding from being applied more than once per activity instance.
     */
    var insetsApplied = false

    // Default Value MySection
    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun loadMySection() {
        loadingView?.visibility = View.VISIBLE
        // The read runs on IO and the result is applied on Main; a null database or DAO result
        // becomes an empty list through orEmpty.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // Copied into a new ArrayList so the adapter and selectedItems share one mutable list.
            val sections = ArrayList(withContext(Dispatchers.IO) {
                database?.sectionDao()?.getAll()
            }.orEmpty())
            selectedItems = sections
            adapter = ConfigMySectionAdapter(sections, this@ConfigMySectionActivity)
            addedList?.adapter = adapter
            emptyContainer?.visibility = if (sections.isEmpty()) View.VISIBLE else View.GONE
            loadingView?.visibility = View.GONE
            // Runs only after selectedItems has been replaced, because the tracking parameters are
            // read from that field.
            updateSelectedSections(sections)
        }
    }

    override fun getLayoutId() = R.layout.activity_config_my_section

    override fun setupViews() {
        loadMySection()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!insetsApplied) {
            Utils.configExtraPadding(findViewById<View>(R.id.config_my_section__container__toolbar), null)
            insetsApplied = true
        }

        backButton = findViewById(R.id.a_bar__img__back_btn)
        searchEditText = findViewById(R.id.config_my_section__uesearch_edit__browser)
        messageLabel = findViewById(R.id.config_my_section__lb__message)
        emptyContainer = findViewById(R.id.config_my_section__container__empty)
        addedList = findViewById(R.id.config_my_section__list__added)
        resultsContainer = findViewById(R.id.config_my_section__container__results)
        loadingView = findViewById(R.id.config_my_section__loading)
        // The light status bar appearance needs API 30 or later, so older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val lightStatusBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            window.decorView.windowInsetsController?.setSystemBarsAppearance(lightStatusBars, lightStatusBars)
        }
        val itemTouchHelper = ItemTouchHelper(ItemDragCallback(this))
        itemTouchHelper.attachToRecyclerView(addedList)
        val menuSettings = AppContainer2.INSTANCE.mainMenu
        val mySectionSettings = menuSettings?.mySectionSettings
        searchEditText?.isMySection = true
        // Falls back to 5 when the menu or its settings are missing, so the message then reads
        // with "5".
        val maxItems = mySectionSettings?.maxTabs ?: 5
        searchEditText?.maxResults = maxItems
        messageLabel?.text = getString(R.string.max_item_my_section, maxItems.toString())
        backButton?.setOnClickListener(ClickActionListener(3, this))
        // Must be set before loadMySection, which reads the database field.
        database = MySectionDatabase.getDatabase(this)
        loadMySection()
    }

    override fun onDestroy() {
        // Stops a pending load from touching views after the activity is gone.
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // Launched in a fresh scope, so cancelling loadJob does not affect this save.
        CoroutineScope(Dispatchers.Main).launch {
            // If no load has finished yet, nothing is written.
            val sections = selectedItems ?: return@launch
            withContext(Dispatchers.IO) {
                database?.sectionDao()?.saveAll(sections)
            }
        }
        super.onPause()
    }

    override fun getMenuName() = "editor-elmundo"

    override fun selectTab(menuItem: MenuItem2?) {
        searchEditText?.hideKeyboard()
    }

    override fun onTabSelected(menuItem: MenuItem2?) {
        // A null menu item shows the max-sections dialog instead of adding a section.
        if (menuItem != null) {
            // A new section is built from the item's key, label and summary with DEFAULT_VALUE,
            // and is only sent when AccessController.getContext() is non-null.
            if (AccessController.getContext() != null) {
                BackgroundTask(this).execute(
                    MySection(
                        menuItem.key,
                        menuItem.label,
                        menuItem.summary,
                        DEFAULT_VALUE
                    )
                )
            }
        } else {
            Utils.showDialog(
                this,
                getString(R.string.title_max_my_section),
                getString(R.string.message_max_my_section),
                getString(R.string.accept),
                null,
                null,
                null,
                false
            )
        }
    }

    fun updateSelectedSections(sections: ArrayList<MySection>) {
        val params = HashMap<String, String>()
        // The count is taken from selectedItems and becomes "0" when it is null.
        params["be_page_selected_value"] = selectedItems?.size?.toString() ?: "0"
        val builder = StringBuilder()
        val name =
            if (selectedItems.isNullOrEmpty()) "false" else run {
                selectedItems?.forEach { section ->
                    if (section.nameSection != null) {
                        if (builder.isNotEmpty()) builder.append(",")
                        builder.append(section.nameSection)
                        // When the joined text passes 99 characters, for example at 100, it is cut
                        // to 96 characters plus "..." (99 in total) and the remaining sections are
                        // skipped.
                        if (builder.length > 99) return@run builder.substring(0, 96) + "..."
                    }
                }
                builder.toString()
            }
        params["be_page_name_value"] = name

        AppUtils5.sendSimpleTrackingEvent(
            this,
            arrayOf("editor-elmundo"),
            null,
            "especial",
            AppUtils5.buildPageName("editor-elmundo"),
            params
        )
        // The saved sections become the search selection; an id the menu lacks is left out.
        searchEditText?.sectionList = ArrayList(sections.mapNotNull { AppContainer2.INSTANCE.findItemById(it.idSection ?: "") })
    }

    /**
     * Tells the base activity where to place search results.
     */
    override fun getSearchResultContainer() = resultsContainer

    /**
     * The delete button of a row: BackgroundTask removes a section that is already stored.
     */
    override fun onDeleteMySectionItem(item: MySection?) {
        if (item != null) {
            BackgroundTask(this).execute(item)
        }
    }
}
