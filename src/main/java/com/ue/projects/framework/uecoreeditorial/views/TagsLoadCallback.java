package com.ue.projects.framework.uecoreeditorial.views;

import com.google.gson.Gson;

import java.util.List;

import unnamed.ConnectionCallback;
import unnamed.SearchMenuItem;

/**
 * On success, the previous search state is cleared and the parsed themes are shown along with the
 * menu items. On error, only the menu items are shown.
 */
public final class TagsLoadCallback implements ConnectionCallback {
    final UESearchEditText editText;
    final List<SearchMenuItem> menuItems;

    @SuppressWarnings("unchecked")
    public TagsLoadCallback(UESearchEditText searchEditText, List<? extends SearchMenuItem> list) {
        this.editText = searchEditText;
        this.menuItems = (List<SearchMenuItem>) list;
    }

    @Override
    public final void onError(String message) {
        this.editText.showMenuItems(this.menuItems, false);
    }

    @Override
    public final void onSuccess(String json) {
        this.editText.setJsonTags(json);
        UESearchEditText searchEditText = this.editText;
        // Results and query are reset before themes are replaced, so showThemes never sees results
        // from an earlier query.
        searchEditText.searchResults.clear();
        searchEditText.currentQuery = "";
        searchEditText.themes = null;
        this.editText.themes = ((UESearchEditText.ThemeList) new Gson().fromJson(json, UESearchEditText.ThemeList.class)).getThemes();
        UESearchEditText updatedEditText = this.editText;
        updatedEditText.showThemes(updatedEditText.themes, this.menuItems);
    }
}
