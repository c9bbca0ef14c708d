package com.ue.projects.framework.uecoreeditorial.views

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity
import com.google.gson.Gson
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActionClickHandler
import unnamed.AnalyticsTracker
import unnamed.AppContainer2
import unnamed.SearchFocusListener
import unnamed.HuecoAdapter
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import unnamed.MainContainerActivity2
import unnamed.MenuItem2
import unnamed.MenuModel
import unnamed.MySectionClickListener
import unnamed.ParcelUtils2
import unnamed.ParcelWriter
import unnamed.JsonDownloader
import unnamed.ResultActionHandler
import unnamed.SearchClickListener
import unnamed.SearchEditorActionListener
import unnamed.SearchEditTextLayoutListener
import unnamed.SubmenuAdapter
import unnamed.SearchResultClickListener
import androidx.appcompat.widget.AppCompatEditText
import unnamed.TouchHandler
import unnamed.getPrefs
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * Requires an AttributeSet, because the init block reads the styled attributes from it. A
 * defStyleAttr of 0 means no default style attribute from the theme is looked up.
 */
class UESearchEditText
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : AppCompatEditText(context, attrs, 0) {
        companion object {
            const val DEFAULT_VALUE = 0

            //region Class Methods

            @JvmStatic
            fun saveRecentSearch(
                editText: UESearchEditText,
                newItem: MenuItem2?,
                flags: Int,
            ) {
                // Bit 1 of flags discards newItem, and clearAll holds while bit 2 is unset. So
                // flags 1 gives a null item with clearAll true, which removes the whole stored
                // history. Flags 0 with an item removes only that item's matching entries.
                val item = if ((flags and 1) != 0) null else newItem
                val clearAll = (flags and 2) == 0
                val recentSearch = editText.getRecentSearches()
                if (item != null) {
                    // Entries match on an equal name or an equal id, and the remaining history is
                    // written back below.
                    val matchingItems = findMatching(item, recentSearch)
                    if (!matchingItems.isNullOrEmpty()) {
                        // A list read by Gson is an ArrayList, so the matches are removed in place
                        // before the history is serialized again.
                        val list = recentSearch!!.getList() as ArrayList<SearchItem>
                        list.removeAll(matchingItems)
                    }

                    editText.context.getPrefs().edit()?.let {
                        val jsonRecentList = Gson().toJson(recentSearch)
                        it.putString(editText.getRecentSearchPrefKey(), jsonRecentList)?.apply()
                    }
                } else if (clearAll) {
                    // This is reached only with no item and bit 2 unset. With no item and bit 2
                    // set, nothing is written.
                    editText.context.getPrefs().edit()?.let {
                        it.remove(editText.getRecentSearchPrefKey())?.apply()
                    }
                }
            }

            /**
             * Returns null when either argument or the history's list is null, and otherwise a
             * list that may be empty; callers test it with isNullOrEmpty. The comparison uses
             * Kotlin ==, so an entry and an item whose ids are both null count as a match.
             */
            @JvmStatic
            fun findMatching(
                item: MenuItem2?,
                list: SearchHistory?,
            ): ArrayList<SearchItem>? {
                var matches: ArrayList<SearchItem>? = null
                if (list?.getList() != null && item != null) {
                    matches = ArrayList()
                    for (searchItem in list.getList()!!) {
                        if (searchItem.getName() == item.name || searchItem.getId() == item.id) {
                            matches.add(searchItem)
                        }
                    }
                }
                return matches
            }

            /**
             * Returns "" for null or empty input. The text is trimmed, lowercased with the default
             * locale and NFD-decomposed, then every run of non-ASCII characters is removed, so
             * accents drop off. For example, "  Política " becomes "politica": í splits into i
             * plus a combining accent, which the pattern deletes. Text in scripts without ASCII
             * letters vanishes entirely.
             */
            @JvmStatic
            fun normalize(original: String?): String {
                if (TextUtils.isEmpty(original)) {
                    return ""
                }
                // The trim drops every character up to and including U+0020, so control characters
                // go as well.
                val trimmed = original!!.trim { it <= ' ' }
                val normalized = Normalizer.normalize(trimmed.lowercase(Locale.getDefault()), Normalizer.Form.NFD)
                val pattern = Pattern.compile("\\P{ASCII}+")
                return pattern.matcher(normalized).replaceAll("")
            }

            /**
             * Prefers the live menu item that has the stored id, so a stored search opens the
             * current section. It is used only while its action type still equals the stored one.
             * Otherwise a detached MenuItem2 is rebuilt from the stored fields, its children are
             * converted recursively and each child's parent is set to the new item.
             */
            @JvmStatic
            fun toMenuItem(searchItem: SearchItem): MenuItem2 {
                if (searchItem.getId() != null) {
                    synchronized(AppContainer2.lock) {}
                    val menuItem3: MenuItem2? = AppContainer2.instance.findItemById(searchItem.getId()!!)
                    if (menuItem3 != null && menuItem3.actionType == searchItem.getActionType()) {
                        return menuItem3
                    }
                }
                val nuevoPadre = MenuItem2()
                nuevoPadre.id = searchItem.getId()
                nuevoPadre.name = searchItem.getName()
                nuevoPadre.textAlt = searchItem.getTextAlt()
                nuevoPadre.adModel = searchItem.getAdModel()
                nuevoPadre.prefId = searchItem.getPrefId()
                nuevoPadre.prefType = searchItem.getPrefType()
                nuevoPadre.url = searchItem.getUrl()
                nuevoPadre.jsonUrl = searchItem.getJsonUrl()
                nuevoPadre.urlJSONAPI = searchItem.getUrlJSONAPI()
                nuevoPadre.actionType = searchItem.getActionType()
                nuevoPadre.idAnalytic = searchItem.getIdAnalytic()
                nuevoPadre.titleNav = searchItem.getTitleNav()
                nuevoPadre.icono = searchItem.getIcono()
                nuevoPadre.preset = searchItem.getPreset()

                val items = ArrayList<MenuItem2>()
                val children = searchItem.getChildren()
                if (children != null) {
                    // Children are attached only when some were stored; an entry with null
                    // children gives an item with none added.
                    children.forEach { o ->
                        val hijo = toMenuItem(o)
                        hijo.parent = nuevoPadre
                        items.add(hijo)
                    }
                    nuevoPadre.children.addAll(items)
                }

                return nuevoPadre
            }

            /**
             * The topics of a tags answer as search tags (TagsLoadCallback): name -> label, redireccion
             * -> subtitle (the item's url), url -> summary (its JSON url), as TagSuggestionsCoroutine.kt
             * copies them into the "noticias" items it adds. Null topics are skipped.
             */
            @JvmStatic
            fun toTags(topics: TopicList?): List<MenuItem2> =
                topics?.getTema().orEmpty().filterNotNull().map { topic ->
                    MenuItem2().apply {
                        label = topic.getNombre()
                        subtitle = topic.getRedireccion()
                        summary = topic.getUrl()
                    }
                }

            //endregion
        }

        // Chosen by ordinal from the first attribute of the UESearchEditText styleable in the init
        // block.
        enum class CapitalizationMode(
            private val value: Int,
        ) {
            SENTENCE_BEGINNING(0),
            WORD_BEGINNING(1),
        }

        //region Class Variables
        private val attributes: AttributeSet = attrs
        // Shared with the tag-suggestion code. refreshSearch clears it whenever the text is empty,
        // together with lastQuery, jsonTags and tags.
        val tagCache: HashMap<String, List<MenuItem2>> = HashMap()
        var lastQuery = ""
        // The last list of suggestions; cleared with the tag cache (TagSuggestionsCoroutine.kt).
        var lastSuggestions: List<MenuItem2>? = null
        // The sections already picked in the "my section" flow. showResults passes their JSON urls
        // to the adapter as the preselected items.
        var sectionList: ArrayList<MenuItem2>? = ArrayList()
        internal var capitalization = CapitalizationMode.SENTENCE_BEGINNING
        // Records the outcome of the last showResults call. refreshSearch reads it to hide the
        // title while the previous render had no results.
        private var state = State.NONE

        // NONE until the init block ends, INITIALIZED after it, then SHOW_RESULTS or EMPTY_RESULTS
        // as set by each call to showResults.
        enum class State {
            NONE,
            INITIALIZED,
            EMPTY_RESULTS,
            SHOW_RESULTS,
        }

        //endregion
        //region Scopes and jobs
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Both jobs run in a scope on the main dispatcher backed by a SupervisorJob, so one failed
        // search coroutine does not cancel the scope or later searches. refreshSearch cancels both
        // when the text is emptied, so a late result cannot replace the recent list.
        var searchJob: Job? = null
        private var suggestionsJob: Job? = null

        //endregion
        //region Views
        lateinit var searchResultLayout: View
        // The panel's views are looked up once in the inflated searchResultLayout. Each one is
        // null if the layout lacks its id, so every use is null-safe. bottomPadding keeps the
        // list's original bottom padding as the base for setBottomPadding.
        private val clearAllButton: TextView?
        private val titleText: TextView?
        private val messageText: TextView?
        private val emptyView: LinearLayout?
        private val resultList: RecyclerView?
        private val saveTextView: View?
        private val saveButton: View?
        private val bottomPadding: Int
        // showResults reads this to pick the my-section adapter. During the init block it still
        // holds false, because this initializer runs before the init block that follows it, so the
        // save row starts hidden.
        var isMySection = false
        private var isShowingSuggestions = false
        // A value of 0 means no limit. When it is positive, a suggestion list shows the limit
        // message in place of the title, and the my-section adapter caps selections at this count.
        var maxResults = 0
        private var emptyImage: ImageView? = null
        // Non-null means tags are available for the current text, so refreshSearch skips the
        // download and calls launchSearch directly. It is cleared whenever the text is emptied.
        private var jsonTags: String? = null
        var tags: List<MenuItem2?>? = null
        var isSearchOpen = false
        // closeSearch(true) removes this listener from the root view's tree observer and then
        // nulls it, so it is removed only once.
        var layoutListener: SearchEditTextLayoutListener? = null
        private var leftDrawable: Drawable? = null
        // The adapter most recently built by showResults; clearResults empties it.
        var adapter: HuecoAdapter? = null

        //endregion
        //region Init
        init {
            setSingleLine(true)
            setEllipsize(TextUtils.TruncateAt.END)
            // Keeps the default background before setBackgroundResource replaces it, so
            // SearchFocusListener receives the original one.
            val background = background
            setBackgroundResource(R.drawable.ue_search_edit_text)
            setHintTextColor(context.getColor(R.color.ue_search_hint))
            setTextColor(context.getColor(R.color.ue_search_txt))

            // textCursorDrawable can only be set from API 29 (Q) onwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textCursorDrawable = null
            }

            // The attribute at index 0 is read as a CapitalizationMode ordinal: 1 gives
            // WORD_BEGINNING, and a missing attribute returns -1, which keeps SENTENCE_BEGINNING.
            val styledAttributes = getContext().theme.obtainStyledAttributes(attrs, R.styleable.UESearchEditText, 0, 0)
            val capitalizationMode = styledAttributes.getInt(0, -1)
            capitalization = if (capitalizationMode >= 0) CapitalizationMode.values()[capitalizationMode] else CapitalizationMode.SENTENCE_BEGINNING
            styledAttributes.recycle()
            // The keyboard shows a search action, which SearchEditorActionListener handles.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setHint(R.string.ue_menu_search_hint)

            setOnTouchListener(TouchHandler(this, 1))

            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    // Every edit re-renders the panel without forcing suggestions, including the
                    // text.clear() call in closeSearch.
                    override fun afterTextChanged(s: Editable) {
                        refreshSearch(false)
                    }
                },
            )

            onFocusChangeListener = SearchFocusListener(this, background)
            setOnEditorActionListener(SearchEditorActionListener())
            // Inflated without a parent; refreshSearch attaches it to the activity's search result
            // container on every refresh.
            searchResultLayout = View.inflate(getContext(), R.layout.fragment_search_result, null)
            searchResultLayout.setOnClickListener(SearchClickListener())

            emptyView = searchResultLayout.findViewById(R.id.empty_result_layout)
            titleText = searchResultLayout.findViewById(R.id.search_result_title_text_item)
            messageText = searchResultLayout.findViewById(R.id.search_result_message_text_item)
            clearAllButton = searchResultLayout.findViewById(R.id.search_result_clear_all)
            saveTextView = searchResultLayout.findViewById(R.id.search_result__container__save)
            saveButton = searchResultLayout.findViewById(R.id.search_result__btn__save_result)

            resultList = searchResultLayout.findViewById(R.id.menu_sub_listview)
            // With clipping to padding turned off, rows scroll through the bottom padding added by
            // setBottomPadding instead of being cut off at its edge.
            resultList?.setClipToPadding(false)
            bottomPadding = resultList?.paddingBottom ?: 0

            saveTextView?.visibility = if (isMySection) View.VISIBLE else View.GONE
            // Save ends the "my section" search: the panel closes (closeSearch(true) reports the
            // added sections). Clear all wipes this edition's recent searches (flags 1) and shows
            // the now empty list again.
            saveButton?.setOnClickListener { closeSearch(true) }
            // Removing the stored key leaves no recents, so the refresh falls back to suggested
            // sections.
            clearAllButton?.setOnClickListener {
                saveRecentSearch(this, null, 1)
                refreshSearch(false)
            }

            // Set last, so State.NONE marks a view whose init block has not finished.
            state = State.INITIALIZED
        }

        //endregion
        //region OverrideMethods
        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            // The compound drawables and their padding are applied again on every measure pass.
            // The padding is 16 pixels, not dp.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            context as MainContainerActivity2
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ue_search, 0, R.drawable.ic_ue_search_clear, 0)
            compoundDrawablePadding = 16
        }

        // The resource-id overload used in onMeasure resolves its ids and calls this overload, so
        // the search icon ends up in leftDrawable. A null left drawable keeps the one stored
        // earlier.
        override fun setCompoundDrawablesWithIntrinsicBounds(
            left: Drawable?,
            top: Drawable?,
            right: Drawable?,
            bottom: Drawable?,
        ) {
            if (left != null) {
                leftDrawable = left
            }
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }

        //endregion
        //region Getters and Setters
        fun getAttributes(): AttributeSet = attributes

        fun getJsonTags(): String? = jsonTags

        fun setJsonTags(jsonTags: String?) {
            this.jsonTags = jsonTags
        }

        // Gives one history per edition. Country code "es" gives "pref_recent_search_es", and with
        // no current edition the template prints "pref_recent_search_null".
        private fun getRecentSearchPrefKey(): String {
            MasterManager.isEditionEnabled(context)
            return "pref_recent_search_${MasterManager.getCurrentEdition()?.countryCode}"
        }

        // Gson fills the private fields of SearchHistory and SearchItem by their names, so
        // renaming those fields loses the stored values on the next read. Returns null when
        // nothing is stored under the current key.
        private fun getRecentSearches(): SearchHistory? {
            val jsonRecentList = context.getPrefs().getString(getRecentSearchPrefKey(), null)
            return if (jsonRecentList != null) {
                Gson().fromJson(jsonRecentList, SearchHistory::class.java)
            } else {
                null
            }
        }

        // Returns null for a missing or empty history, so callers fall back to suggestions.
        // Otherwise each entry becomes a menu item through toMenuItem, newest first, because
        // addRecentSearch inserts at the front.
        private fun getRecentSearchesMenuItems(): List<MenuItem2>? {
            val recentSearches = getRecentSearches()
            return if (recentSearches != null && !recentSearches.getList()!!.isEmpty()) {
                context as MainContainerActivity2
                recentSearches.getList()!!.map { searchItem ->
                    toMenuItem(searchItem)
                }
            } else {
                null
            }
        }

        // For every top-level key (MenuModel.sectionIds), collects all items in the tree that
        // carry that key, the top item first. Headers (level 17) and separators (level 16) are
        // then dropped, and the order follows the menu.
        private fun getAllRecommendedSections(): List<MenuItem2> {
            synchronized(AppContainer2.lock) {}
            val holder = AppContainer2.instance
            val sections = ArrayList<MenuItem2>()
            val sectionIds = (holder.mainMenu as MenuModel?)?.sectionIds
            sectionIds?.forEach { section ->
                sections.addAll(SectionSearch.findSections(section, (holder.mainMenu as MenuModel?)?.getItems()))
            }
            val filteredItems = ArrayList<MenuItem2>()
            context as MainContainerActivity2
            val blockedTypes = arrayListOf<Int?>(17, 16)
            sections.forEach { item ->
                if (!blockedTypes.contains(item.level)) {
                    filteredItems.add(item)
                }
            }
            return filteredItems
        }

        //endregion
        //region Custom Methods
        fun addRecentSearch(item: MenuItem2) {
            // Puts item at the front of the current edition's history, unless an entry with the
            // same name or id already exists; in that case the history is left as it is. Children
            // are saved only one level deep, without their own children.
            val children = ArrayList<SearchItem>()
            (item.children as List<MenuItem2>?)?.forEach { child ->
                children.add(
                    SearchItem(
                        child.id,
                        child.name,
                        child.textAlt,
                        child.adModel,
                        child.prefId,
                        child.prefType,
                        child.url,
                        child.jsonUrl,
                        child.urlJSONAPI,
                        child.actionType,
                        child.idAnalytic,
                        child.titleNav,
                        child.icono,
                        child.preset,
                    ),
                )
            }
            // A missing ad model is stored as "portadilla" and a missing JSON API url as an empty
            // string; child entries keep their values unchanged.
            val searchItem =
                SearchItem(
                    item.id,
                    item.name,
                    item.textAlt,
                    item.adModel ?: "portadilla",
                    item.prefId,
                    item.prefType,
                    item.url,
                    item.jsonUrl,
                    item.urlJSONAPI ?: "",
                    item.actionType,
                    item.idAnalytic,
                    item.titleNav,
                    item.icono,
                    item.preset,
                    children,
                )
            val prefs = context.getPrefs()
            val recentSearches = getRecentSearches()
            if (recentSearches != null && recentSearches.getList() != null) {
                val matchingItems = findMatching(item, recentSearches)
                if (matchingItems.isNullOrEmpty()) {
                    val list = recentSearches.getList() as ArrayList<SearchItem>
                    list.add(0, searchItem)
                    // The size check runs after the insert, so the history holds at most nine
                    // entries: nine entries plus a new one make ten, and dropping the oldest
                    // brings it back to nine.
                    if (recentSearches.getList()!!.size >= 10) {
                        list.removeAt(recentSearches.getList()!!.lastIndex)
                    }
                    prefs.edit()?.putString(getRecentSearchPrefKey(), Gson().toJson(recentSearches))?.apply()
                }
            } else {
                // When there is no stored history, or its list is null, a new history with one
                // entry replaces it.
                val list = ArrayList<SearchItem>()
                list.add(searchItem)
                val newHistory = SearchHistory(list)
                prefs.edit()?.putString(getRecentSearchPrefKey(), Gson().toJson(newHistory))?.apply()
            }
        }

        // Rebuilds the panel for the current text. Empty text lists recent searches, or suggested
        // sections when forceSuggestions is set or there is no history. Typed text lists the
        // matching sections, through the tag path when the edition has an http topics url. Does
        // nothing outside MainContainerActivity2.
        fun refreshSearch(forceSuggestions: Boolean) {
            if (context !is MainContainerActivity2) {
                return
            }
            val searchLayout = (context as MainContainerActivity2).getSearchResultContainer()
            // Removing all views first detaches the panel if it is already in the container, so
            // adding it again on each refresh does not fail because the view still has that
            // parent.
            searchLayout?.removeAllViews()
            searchLayout?.addView(searchResultLayout)
            searchLayout?.visibility = View.VISIBLE
            titleText?.visibility = if (state != State.EMPTY_RESULTS) View.VISIBLE else View.GONE

            if (text.toString().length == 0) {
                // The display name switches to the alternative text whenever one is set.
                val recentItems = getRecentSearchesMenuItems() ?: emptyList()
                for (item in recentItems) {
                    val textAlt = item.textAlt
                    item.name = if (textAlt != null && textAlt.length != 0) item.textAlt else item.name
                }
                val list: List<MenuItem2>
                // isSuggestion is true exactly when this branch takes the suggestions, that is,
                // when they are forced or the history is empty. showResults then hides clear-all
                // and may show the limit message.
                if (!forceSuggestions && !recentItems.isEmpty()) {
                    titleText?.setText(R.string.ue_menu_search_recent_title)
                    isShowingSuggestions = false
                    list = recentItems
                } else {
                    titleText?.setText(R.string.ue_menu_search_suggestions_title)
                    isShowingSuggestions = true
                    list = getAllRecommendedSections()
                }
                // Resets the tag-search state and cancels pending jobs, so a search started for
                // earlier text cannot publish over this list.
                jsonTags = null
                tagCache.clear()
                lastQuery = ""
                tags = null
                clearResults()
                showResults(list, forceSuggestions || recentItems.isEmpty())
                searchJob?.cancel()
                suggestionsJob?.cancel()
            } else {
                titleText?.setText(R.string.ue_menu_search_result_title)
                context as MainContainerActivity2
                val query = text.toString()
                context as MainContainerActivity2
                synchronized(AppContainer2.lock) {}
                val menuModel = AppContainer2.instance.mainMenu as MenuModel?
                val results: ArrayList<MenuItem2> = SectionSearch.searchSections(menuModel?.getItems(), ArrayList(), query)
                // The alternative text is applied to clones, so the shared menu tree is left
                // unchanged.
                for (index in results.indices) {
                    val item = results[index]
                    val textAlt = item.textAlt
                    if (textAlt != null && textAlt.length != 0) results[index] = item.clone().also { it.name = textAlt }
                }
                // Topics are fetched per first letter: a %s in the edition's urlTemas becomes the
                // lowercased first character, for example "m" for the query "Madrid".
                val firstLetter = text.toString().substring(0, 1).lowercase(Locale.ROOT)
                var tagsUrl = (context as? MainContainerActivity2)?.let { MasterManager.getCurrentEdition()?.urlTemas }
                if (tagsUrl != null && tagsUrl.contains("%s")) {
                    tagsUrl = String.format(tagsUrl, firstLetter)
                }
                // Only a url starting with http enables tags. Any other url, or none, shows the
                // section matches directly.
                if (tagsUrl != null && tagsUrl.length != 0 && tagsUrl.startsWith("http")) {
                    isShowingSuggestions = false
                    // With tags already loaded the search runs at once. Otherwise TagsLoadCallback
                    // downloads the topics while the loading message stays visible.
                    if (jsonTags != null) {
                        launchSearch(tags, results)
                        return
                    }
                    messageText?.setText(R.string.loading_tags)
                    messageText?.visibility = View.VISIBLE
                    synchronized(JsonDownloader.lock) {}
                    TagsLoadCallback(this, results).load(tagsUrl)
                    return
                }
                showResults(results, false)
            }
        }

        // Renders the list into the panel. A non-empty list sets SHOW_RESULTS and gets an adapter
        // of type TYPE_MY_SECTION in the my-section flow, TYPE_SEARCH_RECENT for recents with
        // empty text, and TYPE_SEARCH_RESULT otherwise. A null or empty list sets EMPTY_RESULTS
        // and shows the empty view.
        fun showResults(
            list: List<MenuItem2>?,
            isSuggestion: Boolean,
        ) {
            // Both start hidden, and the branches below decide what shows.
            messageText?.visibility = View.GONE
            clearAllButton?.visibility = View.GONE
            val listView = resultList
            if (!list.isNullOrEmpty()) {
                state = State.SHOW_RESULTS
                emptyView?.visibility = View.GONE
                saveTextView?.visibility = if (isMySection) View.VISIBLE else View.GONE
                // Suggestions shown with a limit display the limit message in place of the title.
                if (isSuggestion && maxResults > 0) {
                    titleText?.visibility = View.GONE
                    messageText?.text = context.getString(R.string.ue_menu_search_msg_limit_section, maxResults)
                    messageText?.visibility = View.VISIBLE
                    clearAllButton?.visibility = View.GONE
                } else {
                    titleText?.visibility = View.VISIBLE
                    messageText?.visibility = View.GONE
                    // Clear all appears only for the recent list, that is, with empty text and no
                    // suggestions.
                    clearAllButton?.visibility =
                        if (text.toString().length == 0 && !list.isEmpty() && !isSuggestion) View.VISIBLE else View.GONE
                }
                val navigator = context as? MainContainerActivity2
                // For example, empty text with isSuggestion false outside the my-section flow
                // gives TYPE_SEARCH_RECENT, while typed text gives TYPE_SEARCH_RESULT.
                val resultType =
                    if (isMySection) {
                        "TYPE_MY_SECTION"
                    } else if (text.toString().length == 0 && !isSuggestion) {
                        "TYPE_SEARCH_RECENT"
                    } else {
                        "TYPE_SEARCH_RESULT"
                    }
                val resultAdapter: SubmenuAdapter
                if (resultType == "TYPE_MY_SECTION") {
                    // Only sections with a JSON url can be added; tabs and submenus use their news child's url
                    val withJson = ArrayList<MenuItem2>()
                    for (item in list) {
                        val jsonUrl = item.jsonUrl
                        if (jsonUrl != null && jsonUrl.length != 0) {
                            withJson.add(item)
                            continue
                        }
                        if (item.actionType != "tabs" && item.actionType != "submenu") {
                            continue
                        }
                        // The first "noticias" child wins. Its url is copied onto the item itself,
                        // so the item keeps that url afterwards.
                        val newsItem = (item.children as List<MenuItem2>?)?.firstOrNull { it.actionType == "noticias" }
                        if (newsItem != null) {
                            item.jsonUrl = newsItem.jsonUrl
                            withJson.add(item)
                        }
                    }
                    // Keeps the first item for each JSON url, so two entries pointing to the same
                    // feed appear only once.
                    val uniqueItems = withJson.distinctBy { it.jsonUrl }
                    resultAdapter = SubmenuAdapter(context, uniqueItems)
                    resultAdapter.menuType = resultType
                    resultAdapter.selectionListener = MySectionClickListener(navigator, this)
                    // Preselection matches on the JSON url, the same key used for the
                    // deduplication above.
                    resultAdapter.selectedItems = sectionList?.map { it.jsonUrl } ?: emptyList<String>()
                    resultAdapter.maxSelectedCount = maxResults
                } else {
                    resultAdapter =
                        SubmenuAdapter(
                            context,
                            list,
                            resultType,
                            SearchResultClickListener(navigator, this),
                            ResultActionHandler(14, this),
                        )
                }
                adapter = resultAdapter
                // A new layout manager and adapter are set on every render.
                val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                if (listView != null) {
                    listView.visibility = View.VISIBLE
                    listView.layoutManager = manager
                    listView.adapter = resultAdapter
                }
            } else {
                state = State.EMPTY_RESULTS
                messageText?.visibility = View.VISIBLE
                messageText?.setText(R.string.ue_menu_search_no_result_message)
                // clearResults empties the previous adapter, and the list view is hidden as well,
                // so no old rows stay visible.
                clearResults()
                listView?.visibility = View.GONE
                saveTextView?.visibility = View.GONE
                val emptyLayout = emptyView
                // The empty message quotes the current text.
                emptyLayout?.findViewById<TextView>(R.id.search_empty_text_view)?.text =
                    context.getString(R.string.ue_menu_search_no_result_message_coincidences, text.toString())
                emptyLayout?.visibility = View.VISIBLE
                titleText?.visibility = View.GONE
                emptyImage = emptyLayout?.findViewById(R.id.search_empty_image)
                if (emptyLayout != null) {
                    emptyLayout.context as MainContainerActivity2
                    emptyImage?.visibility = View.GONE
                    // Only the top padding changes, to 100dp.
                    emptyLayout.setPadding(
                        emptyLayout.paddingLeft,
                        Utils.dpToPx(emptyLayout.context, 100),
                        emptyLayout.paddingRight,
                        emptyLayout.paddingBottom,
                    )
                }
                emptyLayout?.findViewById<TextView>(R.id.search_empty_btn_continue)
                    ?.setOnClickListener(ActionClickHandler(21, this))
            }
        }

        // Runs the tag search for the current text. Null entries in tags are dropped, and sections
        // are the menu matches that refreshSearch already computed.
        fun launchSearch(
            tags: List<MenuItem2?>?,
            sections: List<MenuItem2>,
        ) {
            // The text is read once here, so the coroutine works on the query as it was at launch.
            val query = text?.toString() ?: ""
            // Only the latest query may publish results: a pending debounce is cancelled here, and
            // searchDebounce cancels the search it replaces.
            suggestionsJob?.cancel()
            suggestionsJob =
                scope.launch {
                    searchDebounce(scope, query, tags?.filterNotNull(), sections)
                }
        }

        // Hides the keyboard. With isCleared it also empties the text, restores the list padding,
        // removes the layout listener and hides the panel. Inside ConfigMySectionActivity it then
        // shows forced suggestions again when nothing is selected, and reports the chosen sections
        // at the end of onboarding.
        fun closeSearch(isCleared: Boolean) {
            hideKeyboard()
            if (isCleared) {
                // When clear() changes the text it fires the text watcher, and refreshSearch
                // re-attaches and shows the panel; the hiding below therefore has to come after
                // it.
                text?.clear()
                setBottomPadding(0)
                val listener = layoutListener
                if (listener != null) {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    layoutListener = null
                }
                isSearchOpen = false
                if (context is MainContainerActivity2) {
                    val searchLayout = (context as MainContainerActivity2).getSearchResultContainer()
                    searchLayout?.visibility = View.GONE
                    searchLayout?.removeAllViews()
                }
                clearFocus()
            }
            (context as? ConfigMySectionActivity)?.let { closeListener ->
                val activity = closeListener as ConfigMySectionActivity
                // This runs for either value of isCleared.
                if (activity.selectedItems.isNullOrEmpty()) {
                    activity.searchEditText?.refreshSearch(true)
                }

                val extras = activity.intent.extras
                // Only a cleared close from onboarding, marked by the "fromOmboarding" extra, is
                // tracked.
                if (extras != null && extras.containsKey("fromOmboarding") && isCleared) {
                    val itemsAdded = HashMap<String, String>()
                    var itemAddedArray: String? = null
                    val addedList = activity.selectedItems
                    addedList?.let {
                        val ids = ArrayList<String>()
                        for (addedItem in addedList) {
                            addedItem.idSection?.let { idStr ->
                                ids.add(idStr)
                            }
                        }
                        // The section ids are joined with "|": ids 12 and 34 give "12|34". Items
                        // without an idSection are skipped, and a null selection list sends an
                        // empty string.
                        itemAddedArray = ids.joinToString("|")
                    }
                    itemsAdded["be_onclick"] = itemAddedArray ?: ""
                    AnalyticsTracker.trackConsentFunnel(
                        activity,
                        "click_event",
                        "onboarding_secciones",
                        "onboarding",
                        itemsAdded,
                    )
                    // Leaves the screen through its back button once the event is tracked.
                    activity.backButton?.performClick()
                }
            }
        }

        // Adds padding to the list's original bottom padding rather than the current one, so
        // repeated calls do not add up. With an original 24px, setBottomPadding(300) gives 324 and
        // setBottomPadding(0) gives 24 again.
        fun setBottomPadding(padding: Int) {
            resultList?.let {
                val paddingLeft = it.paddingLeft
                val paddingTop = it.paddingTop
                val paddingRight = it.paddingRight
                it.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding + padding)
            }
        }

        // Hides the keyboard for the activity's focused view, or for this view when nothing has
        // focus, and clears that view's focus. Does nothing when the context is not an Activity.
        fun hideKeyboard() {
            var view: View = this
            val activity: Activity =
                if (context is Activity) {
                    context as Activity
                } else {
                    return
                }
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val currentFocusedView = activity.currentFocus
            if (currentFocusedView != null) {
                view = currentFocusedView
            }
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }

        // Empties the current adapter and shows the no-result message; showResults hides the
        // message again when it has rows to show.
        fun clearResults() {
            adapter?.clearAll()
            adapter?.notifyDataSetChanged()
            messageText?.setText(R.string.ue_menu_search_no_result_message)
            messageText?.visibility = View.VISIBLE
        }

        //endregion
        //region Data Class
        class SearchHistory constructor(
            private var list: List<SearchItem>?,
        ) : Parcelable {
            /**
             * Holds the recent-search list. Gson stores it as JSON, and its parcel form writes the
             * count followed by each item; writeToParcel requires a non-null list.
             */
            fun getList(): List<SearchItem>? = list

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                val items = list!!
                dest.writeInt(items.size)
                items.forEach { it.writeToParcel(dest, flags) }
            }

            companion object CREATOR : Parcelable.Creator<SearchHistory> {
                override fun createFromParcel(parcel: Parcel): SearchHistory {
                    // Reads the count, then that many SearchItems, in the order writeToParcel
                    // wrote them.
                    val size = parcel.readInt()
                    val list = ArrayList<SearchItem>(size)

                    var index = 0
                    while (index != size) {
                        list.add(SearchItem.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    return SearchHistory(list)
                }

                override fun newArray(size: Int): Array<SearchHistory?> = arrayOfNulls(size)
            }
        }

        // One stored search: the menu item fields needed to rebuild it, plus optional children.
        // writeToParcel and createFromParcel must keep the same field order.
        class SearchItem constructor(
            private var id: String?,
            private var name: String?,
            private var textAlt: String?,
            private var adModel: String?,
            private var prefId: String?,
            private var prefType: Int?,
            private var url: String?,
            private var jsonUrl: String?,
            private var urlJSONAPI: String?,
            private var actionType: String?,
            private var idAnalytic: String?,
            private var titleNav: String?,
            private var icono: String?,
            private var preset: String?,
            private var children: List<SearchItem>? = null,
        ) : Parcelable {
            fun getActionType(): String? = actionType

            fun getAdModel(): String? = adModel

            fun getChildren(): List<SearchItem>? = children

            fun getIcono(): String? = icono

            fun getId(): String? = id

            fun getName(): String? = name

            fun getIdAnalytic(): String? = idAnalytic

            fun getJsonUrl(): String? = jsonUrl

            fun getPrefId(): String? = prefId

            fun getPrefType(): Int? = prefType

            fun getPreset(): String? = preset

            fun getTextAlt(): String? = textAlt

            fun getTitleNav(): String? = titleNav

            fun getUrl(): String? = url

            fun getUrlJSONAPI(): String? = urlJSONAPI

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeString(id)
                dest.writeString(name)
                dest.writeString(textAlt)
                dest.writeString(adModel)
                dest.writeString(prefId)

                // A null prefType is written as a single 0. createFromParcel reads a zero marker
                // as null and otherwise reads the value from the next int.
                val prefType = this.prefType
                if (prefType == null) {
                    dest.writeInt(0)
                } else {
                    ParcelWriter.writeFlaggedInt(dest, 1, prefType)
                }
                dest.writeString(url)
                dest.writeString(jsonUrl)
                dest.writeString(urlJSONAPI)
                dest.writeString(actionType)
                dest.writeString(idAnalytic)
                dest.writeString(titleNav)
                dest.writeString(icono)
                dest.writeString(preset)

                // Writing children
                val children = this.children
                // Null children become a 0 marker. Otherwise createFromParcel expects a non-zero
                // marker, then the size, then each child.
                if (children == null) {
                    dest.writeInt(0)
                } else {
                    val iterator = ParcelUtils2.writeListHeader(dest, children, 1)
                    while (iterator.hasNext()) {
                        (iterator.next() as SearchItem).writeToParcel(dest, flags)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<SearchItem> {
                override fun createFromParcel(parcel: Parcel): SearchItem {
                    // Reading properties
                    val id = parcel.readString()
                    val name = parcel.readString()
                    val textAlt = parcel.readString()
                    val adModel = parcel.readString()
                    val prefId = parcel.readString()

                    // Integer Parcelable
                    val prerfIdNullInt = parcel.readInt()
                    val prefType: Int? = if (prerfIdNullInt == 0) null else parcel.readInt()
                    val url = parcel.readString()
                    val jsonUrl = parcel.readString()
                    val urlJSONAPI = parcel.readString()
                    val actionType = parcel.readString()
                    val idAnalytic = parcel.readString()
                    val titleNav = parcel.readString()
                    val icono = parcel.readString()
                    val preset = parcel.readString()

                    // Property containing array of SearchItem objects
                    val children =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            val list = ArrayList<SearchItem>(size)

                            var index = 0
                            while (index != size) {
                                list.add(SearchItem.CREATOR.createFromParcel(parcel))
                                index++
                            }
                            list
                        }

                    return SearchItem(
                        id,
                        name,
                        textAlt,
                        adModel,
                        prefId,
                        prefType,
                        url,
                        jsonUrl,
                        urlJSONAPI,
                        actionType,
                        idAnalytic,
                        titleNav,
                        icono,
                        preset,
                        children,
                    )
                }

                override fun newArray(size: Int): Array<SearchItem?> = arrayOfNulls(size)
            }
        }

        // A list of topics. In a parcel, a 0 marks a null list; otherwise the list header comes
        // first, then each topic, preceded by 1 if it is present or 0 if it is null.
        class TopicList constructor(
            private var tema: List<Topic?>?,
        ) : Parcelable {
            fun getTema(): List<Topic?>? = tema

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                val tema = this.tema
                if (tema != null) {
                    val iterator = ParcelUtils2.writeListHeader(dest, tema, 1)
                    while (iterator.hasNext()) {
                        val si = iterator.next() as Topic?
                        if (si != null) {
                            dest.writeInt(1)
                            si.writeToParcel(dest, flags)
                        } else {
                            dest.writeInt(0)
                        }
                    }
                } else {
                    dest.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<TopicList> {
                override fun createFromParcel(parcel: Parcel): TopicList {
                    val hasTemaInt = parcel.readInt()
                    val tema: ArrayList<Topic?>? =
                        if (hasTemaInt == 0) {
                            null
                        } else {
                            val sizeTema = parcel.readInt()
                            val tempTema = ArrayList<Topic?>(sizeTema)
                            for (i in 0 until sizeTema) {
                                val existenceFlagTema = parcel.readInt()
                                tempTema.add(if (existenceFlagTema == 0) null else Topic.CREATOR.createFromParcel(parcel))
                            }
                            tempTema
                        }
                    return TopicList(tema)
                }

                override fun newArray(size: Int): Array<TopicList?> = arrayOfNulls(size)
            }
        }

        // One topic; toTags maps nombre, redireccion and url to label, subtitle and summary. Its
        // three strings are parcelled in field order.
        class Topic constructor(
            private var nombre: String?,
            private var redireccion: String?,
            private var url: String?,
        ) : Parcelable {
            fun getNombre(): String? = nombre

            fun getRedireccion(): String? = redireccion

            fun getUrl(): String? = url

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeString(nombre)
                dest.writeString(redireccion)
                dest.writeString(url)
            }

            companion object CREATOR : Parcelable.Creator<Topic> {
                override fun createFromParcel(parcel: Parcel): Topic {
                    val nombre = parcel.readString()
                    val redireccion = parcel.readString()
                    val url = parcel.readString()
                    return Topic(nombre, redireccion, url)
                }

                override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
            }
        }
        //endregion
    }

// The search panel names the menu item fields by their meaning. MenuItem2 keeps the same values
// under other names; the pairs follow MiscUtils.parseMenuItem (JSON key -> field).
private var MenuItem2.id: String? get() = key; set(value) { key = value } // id
private var MenuItem2.name: String? get() = label; set(value) { label = value } // texto
private var MenuItem2.textAlt: String? get() = iconUrl; set(value) { iconUrl = value } // textoAlt
private var MenuItem2.adModel: String? get() = screen; set(value) { screen = value } // modelo_dfp
private var MenuItem2.prefId: String? get() = detail; set(value) { detail = value } // user_pref_id
private var MenuItem2.prefType: Int? get() = customColor; set(value) { customColor = value } // user_pref_type
private var MenuItem2.url: String? get() = subtitle; set(value) { subtitle = value } // url
private var MenuItem2.jsonUrl: String? get() = summary; set(value) { summary = value } // json
private var MenuItem2.urlJSONAPI: String? get() = footer; set(value) { footer = value } // jsonAPI
private var MenuItem2.actionType: String? get() = type; set(value) { type = value } // tipo_contenido
private var MenuItem2.idAnalytic: String? get() = icon; set(value) { icon = value } // id_analitica
private var MenuItem2.titleNav: String? get() = code; set(value) { code = value } // titulo_nav
private var MenuItem2.icono: String? get() = analytics; set(value) { analytics = value } // icono
private var MenuItem2.preset: String? get() = description; set(value) { description = value } // preset

// The menu has no list of suggested section ids (MenuModel lacks one): assumed, every top-level
// section is suggested (headers and separators are filtered out by level afterwards).
private val MenuModel.sectionIds: List<String?> get() = getItems().map { it.key }

/** Section lookups of the search panel over the menu tree (MenuItem2.children). */
private object SectionSearch {
    /** Every item of the tree whose key (menu "id") equals [id]. */
    fun findSections(id: String?, items: List<MenuItem2>?): List<MenuItem2> {
        // Searches depth-first, so an item is added before its matching descendants. A null id or
        // a null list gives an empty result.
        val found = ArrayList<MenuItem2>()
        if (id == null || items == null) return found
        for (item in items) {
            if (item.key == id) found.add(item)
            @Suppress("UNCHECKED_CAST")
            found.addAll(findSections(id, item.children as List<MenuItem2>?))
        }
        return found
    }

    /**
     * Adds to [results] every item of the tree whose label (or alternative text) contains [query],
     * both compared through UESearchEditText.normalize (case and accents ignored); headers (17) and
     * separators (16) are skipped, and an item already listed by key is not added twice.
     */
    fun searchSections(items: List<MenuItem2>?, results: ArrayList<MenuItem2>, query: String): ArrayList<MenuItem2> {
        // The query is normalized the same way as the labels, so case and accents do not matter. A
        // query with no ASCII characters, such as "日本", normalizes to "" and returns results
        // unchanged. Children of skipped headers and separators are still searched.
        val wanted = UESearchEditText.normalize(query)
        if (items == null || wanted.isEmpty()) return results
        for (item in items) {
            if (item.level != 17 && item.level != 16 &&
                (UESearchEditText.normalize(item.label).contains(wanted) || UESearchEditText.normalize(item.iconUrl).contains(wanted)) &&
                results.none { it === item || (it.key != null && it.key == item.key) }
            ) {
                results.add(item)
            }
            @Suppress("UNCHECKED_CAST")
            searchSections(item.children as List<MenuItem2>?, results, query)
        }
        return results
    }
}
