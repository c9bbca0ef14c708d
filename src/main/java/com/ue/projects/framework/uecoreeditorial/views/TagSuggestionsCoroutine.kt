/*
 * Merges the given menu items with the tags whose labels match the field's current normalized
 * text, caching the matches for each query in shared fields of the search view. Tags whose summary
 * already appears among the items are left out, and each remaining tag becomes a new item appended
 * after them.
 */
package com.ue.projects.framework.uecoreeditorial.views

import unnamed.MenuItem2 as MenuItem

internal suspend fun UESearchEditText.tagSuggestions(
        tags: List<MenuItem>?,
        menuItems: List<MenuItem>
): List<MenuItem> {
    if (tags.isNullOrEmpty()) return menuItems
    val query = UESearchEditText.normalize(text?.toString() ?: "")
    // An empty query clears the whole cache and the last-query state, so the next search starts
    // again from the full tag list.
    if (query.isEmpty()) {
        tagCache.clear()
        lastQuery = ""
        lastSuggestions = null
        return menuItems
    }
    var matchingTags = tagCache[query]
    if (matchingTags == null) {
        // A longer query only narrows the matches of the previous one
        val source = if (lastQuery.isNotEmpty() && query.startsWith(lastQuery))
            // For example, after "mad" the query "madr" only filters the tags cached for "mad".
            tagCache[lastQuery] ?: tags.toList() else tags.toList()
        matchingTags = arrayListOf()
        matchingTags.run {
            source.forEach { filter ->
                val label = UESearchEditText.normalize(filter.label)
                when (capitalization) {
                    UESearchEditText.CapitalizationMode.WORD_BEGINNING -> {
                        // In this mode a label whose normalized form is "real madrid" matches
                        // "mad" through the space before the word.
                        if (label.startsWith(query) || label.contains(" $query")) {
                            add(filter)
                        }
                    }
                    UESearchEditText.CapitalizationMode.SENTENCE_BEGINNING -> {
                        if (label.startsWith(query)) {
                            add(filter)
                        }
                    }
                }
            }
        }
        tagCache[query] = matchingTags
        lastQuery = query
    }
    val matchingMenuItems = arrayListOf<MenuItem>()
    menuItems.forEach { naviItem ->
        if (naviItem.type == "tabs" && naviItem.summary.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (naviItem.children as List<MenuItem>?)?.firstOrNull()?.summary?.let {
                naviItem.summary = it
            }
        }
    }
    matchingMenuItems.addAll(menuItems)

    // Each added tag joins the list it is checked against, so a later tag with the same summary is
    // skipped too.
    loop@ for (tag in matchingTags) {
        if (matchingMenuItems.isNotEmpty()) {
            for (menuItem in matchingMenuItems) {
                if (UESearchEditText.normalize(menuItem.summary).equals(UESearchEditText.normalize(tag.summary))) {
                    continue@loop
                }
            }
        }
        matchingMenuItems.add(
                MenuItem().apply {
                    key = "portadilla"
                    label = tag.label
                    subtitle = tag.subtitle
                    summary = tag.summary
                    type = "noticias"
                })
    }
    return matchingMenuItems
}
