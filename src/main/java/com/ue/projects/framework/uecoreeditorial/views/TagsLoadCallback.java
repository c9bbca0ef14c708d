package com.ue.projects.framework.uecoreeditorial.views;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import unnamed.JsonDownloader;
import unnamed.MenuItem2;

/**
 * On success, the previous search state is cleared and the parsed themes are shown along with the
 * menu items. On error, only the menu items are shown.
 */
public final class TagsLoadCallback implements ConnectionsInterface {
    final UESearchEditText editText;
    final List<MenuItem2> menuItems;

    @SuppressWarnings("unchecked")
    public TagsLoadCallback(UESearchEditText searchEditText, List<? extends MenuItem2> list) {
        this.editText = searchEditText;
        this.menuItems = (List<MenuItem2>) list;
    }

    /** Requests the tags at url (read as UTF-8) through the framework's JsonDownloader, with this as the answer. */
    public void load(String url) {
        JsonDownloader.Companion.getInstance().download(url, true, this);
    }

    @Override
    public final void onError(String message) {
        this.editText.showResults(this.menuItems, false);
    }

    @Override
    public final void onSuccess(String json) {
        this.editText.setJsonTags(json);
        UESearchEditText searchEditText = this.editText;
        // Results and query are reset before themes are replaced, so launchSearch never sees results
        // from an earlier query.
        searchEditText.getTagCache().clear();
        searchEditText.setLastQuery("");
        searchEditText.setTags(null);
        try {
            this.editText.setTags(UESearchEditText.toTags(new Gson().fromJson(json, UESearchEditText.TopicList.class)));
        } catch (JsonParseException e) {
            this.editText.showResults(this.menuItems, false);
            return;
        }
        UESearchEditText updatedEditText = this.editText;
        updatedEditText.launchSearch(updatedEditText.getTags(), this.menuItems);
    }
}
