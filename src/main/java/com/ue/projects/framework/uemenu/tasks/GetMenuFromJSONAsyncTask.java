/*
 * Parses the menu on a worker thread and reports progress to one listener through three hooks.
 * onPreExecute and onPostExecute call it on the main thread, and the start hook runs on the worker
 * thread before parsing. Cancelling drops the listener, so no later hook reaches the caller.
 */
package com.ue.projects.framework.uemenu.tasks;

import android.os.AsyncTask;

import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration;
import com.ue.projects.framework.uemenu.parser.MenuParser;

import java.util.ArrayList;

/**
 * Parses a menu JSON off the main thread with MenuParser and hands the MenuConfiguration (null
 * when the JSON cannot be parsed) to the listener.
 */
public class GetMenuFromJSONAsyncTask extends AsyncTask<Void, Void, MenuConfiguration> {

    private final String menuJSON;
    private final ArrayList<String> whiteList;
    private final ArrayList<String> noSelectableList;
    private final String[] customKeys;
    private GetMenuAsyncTaskListener listener;

    public GetMenuFromJSONAsyncTask(String menuJSON, ArrayList<String> whiteList, ArrayList<String> noSelectableList,
                                    String[] customKeys, GetMenuAsyncTaskListener listener) {
        this.menuJSON = menuJSON;
        this.whiteList = whiteList;
        this.noSelectableList = noSelectableList;
        this.customKeys = customKeys;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onMenuTaskPreExecute();
        }
    }

    @Override
    protected MenuConfiguration doInBackground(Void... voids) {
        // This hook runs on the background thread, so listener code here must not touch views.
        if (listener != null) {
            listener.onMenuTaskDoInBackgroundStart();
        }
        try {
            return MenuParser.getMenuFromJSON(menuJSON, whiteList, noSelectableList, customKeys);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(MenuConfiguration menuConfiguration) {
        if (listener != null && !isCancelled()) {
            listener.onMenuTaskPostExecute(menuConfiguration);
        }
    }

    @Override
    protected void onCancelled() {
        // Dropping the listener keeps a cancelled task from holding the caller and from calling it
        // again.
        listener = null;
    }

    public interface GetMenuAsyncTaskListener {
        void onMenuTaskDoInBackgroundStart();

        void onMenuTaskPreExecute();

        void onMenuTaskPostExecute(MenuConfiguration menuConfiguration);
    }
}
