package com.ue.projects.framework.uecoreeditorial.views

import kotlinx.coroutines.withContext
import unnamed.MenuItem
import unnamed.j54

internal suspend fun UESearchEditText.searchRefresh(
        querySnapshot: String,
        tags: List<UESearchEditText.SearchTag>?,
        menuItems: List<MenuItem>
) {
    // The suggestions are computed in another context. Only showing them happens back in the
    // caller's context.
    val navigation = withContext(j54.a) {
        tagSuggestions(tags, menuItems)
    }
    // Results for an outdated query are dropped
    if (querySnapshot == (text?.toString() ?: "")) {
        showSuggestions(navigation, false)
    }
}
