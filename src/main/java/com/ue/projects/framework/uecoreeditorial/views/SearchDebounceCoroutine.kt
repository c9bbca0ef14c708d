package com.ue.projects.framework.uecoreeditorial.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MenuItem2 as MenuItem

internal suspend fun UESearchEditText.searchDebounce(
        scope: CoroutineScope,
        querySnapshot: String,
        tags: List<MenuItem>?,
        menuItems: List<MenuItem>
) {
    // Waits briefly so that fast typing only triggers the latest search
    delay(80L)
    // Cancelling the previous job means only the newest query's refresh keeps running.
    searchJob?.cancel()
    searchJob = scope.launch {
        searchRefresh(querySnapshot, tags, menuItems)
    }
}
