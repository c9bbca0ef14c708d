/*
 * Builds the suggestion list off the main thread with tagSuggestions, then shows it only if the
 * field's text still equals the query the search was started for.
 */
package com.ue.projects.framework.uecoreeditorial.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MenuItem2 as MenuItem

internal suspend fun UESearchEditText.searchRefresh(
        querySnapshot: String,
        tags: List<MenuItem>?,
        menuItems: List<MenuItem>
) {
    val navigation = withContext(Dispatchers.Default) {
        tagSuggestions(tags, menuItems)
    }
    // Results for an outdated query are dropped
    if (querySnapshot == (text?.toString() ?: "")) {
        showResults(navigation, false)
    }
}
