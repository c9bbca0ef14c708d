/*
 * Adds long-press multiple selection with a contextual action mode to a ListView, keeping one
 * controller in a static field. Attaching a controller hooks long clicks. A long click seeds the
 * pressed row and starts an action mode whose callbacks swap the list's click listener and switch
 * it to multiple choice. They also forward the create, prepare, action click and destroy events,
 * plus each row's check changes, to the supplied listener. Ending the mode unchecks the rows and
 * restores the old click listener, while checked ids can be saved to a bundle and restored into a
 * new mode.
 */
package com.gi.elmundo.main.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import java.util.HashSet;

public class MultiSelectionUtil {

    /**
     * Only one controller exists at a time. Each attach replaces it, and the getter returns null
     * before the first attach.
     */
    private static Controller controller;

    public static void attachMultiSelectionController(OnMultiSelectionListener multiListener, MultiChoiceModeListener listener) {
        // The host's getActivity must return an AppCompatActivity, because the controller casts it
        // to start the support action mode.
        MultiSelectionUtil.controller = new Controller(multiListener, listener);
    }

    public static Controller getContoller() {
        return controller;
    }

    public static class Controller {
        private final OnMultiSelectionListener mMultiListener;
        private final MultiChoiceModeListener mListener;
        private ActionMode mActionMode = null;
        private Callbacks mCallbacks;
        private AdapterView.OnItemClickListener mOldItemClickListener;
        /**
         * Rows to check when the action mode is created, held as position and item id pairs. A
         * long click or a state restore fills it.
         */
        private HashSet<Pair<Integer, Long>> mItemsToCheck;

        private Controller(OnMultiSelectionListener multiListener, final MultiChoiceModeListener listener) {
            this.mMultiListener = multiListener;
            this.mListener = listener;

            mCallbacks = new Callbacks();

            // In normal use, long clicks are the entry point that starts the action mode.
            mMultiListener.getListView().setOnItemLongClickListener(mCallbacks);
        }

        /**
         * Posted rather than run directly when the mode ends. It is cancelled if a new mode is
         * created before it runs, so a quick restart keeps multiple choice mode.
         */
        private final Runnable mSetChoiceModeNoneRunnable = new Runnable() {

            @Override
            public void run() {
                mMultiListener.getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
            }
        };

        private String getStateKey() {
            // Includes the list view id; for example, id 42 gives "MultiSelectionUtil_42".
            return "MultiSelectionUtil_" + mMultiListener.getListView().getId();
        }

        private void tryRestoreInstanceState(HashSet<Long> checkedItemsId) {
            if (checkedItemsId != null && mMultiListener.getListView().getAdapter() != null) {
                boolean anyChecked = false;
                Adapter adapter = mMultiListener.getListView().getAdapter();

                // Walks every adapter position and matches the saved ids against the current ones,
                // so rows that moved are found at their new positions. Ids that are no longer
                // present are skipped.
                for (int i = adapter.getCount() - 1; i >= 0; i--) {
                    if (checkedItemsId.contains(adapter.getItemId(i))) {
                        if (mItemsToCheck == null) {
                            mItemsToCheck = new HashSet<Pair<Integer, Long>>();
                        }

                        mItemsToCheck.add(new Pair<Integer, Long>(i, adapter.getItemId(i)));

                        anyChecked = true;
                    }
                }

                if (anyChecked) {
                    // Starting the mode here lets onCreateActionMode check the rows collected
                    // above.
                    mActionMode = ((AppCompatActivity) mMultiListener.getActivity()).startSupportActionMode(mCallbacks);

                }
            }

        }

        public void clearItemsChecked() {
            // Stops the next action mode from re-checking the rows collected earlier.
            mItemsToCheck = null;
        }

        public void finish() {
            if (mActionMode != null) {
                mActionMode.finish();
            }
        }

        public ActionMode.Callback getCallback() {
            return mCallbacks;
        }


        public void restoreInstanceState(Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                long[] checked = savedInstanceState.getLongArray(getStateKey());

                // An absent or empty array restores nothing and starts no mode.
                if (checked != null && checked.length > 0) {
                    HashSet<Long> checkedIds = new HashSet<Long>();

                    for (long i : checked) {
                        checkedIds.add(i);
                    }

                    tryRestoreInstanceState(checkedIds);
                }
            }
        }

        public void saveInstanceState(Bundle outState) {
            // Saves only while a mode is active. ListView.getCheckedItemIds relies on stable ids,
            // so without them nothing is written.
            if (mActionMode != null && mMultiListener.getListView().getAdapter().hasStableIds()) {
                outState.putLongArray(getStateKey(), mMultiListener.getListView().getCheckedItemIds());

            }

        }

        public final class Callbacks implements ActionMode.Callback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

            @Override
            public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // If the listener refuses the mode, none of the list changes below are made.
                final boolean success = mListener.onCreateActionMode(mode, menu);

                if (success) {
                    mActionMode = mode;

                    // Keeps the previous click listener so that onDestroyActionMode can put it
                    // back.
                    mOldItemClickListener = mMultiListener.getListView().getOnItemClickListener();
                    mMultiListener.getListView().setOnItemClickListener(this);
                    mMultiListener.getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

                    mMultiListener.getListView().removeCallbacks(mSetChoiceModeNoneRunnable);

                    if (mItemsToCheck != null) {
                        // Each seeded row is checked and reported to the listener as if the user
                        // had checked it.
                        for (Pair<Integer, Long> pair : mItemsToCheck) {
                            mMultiListener.getListView().setItemChecked(pair.first, true);
                            mListener.onItemCheckedStateChanged(mActionMode, pair.first, pair.second, true);
                        }
                    }
                }

                return success;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return mListener.onActionItemClicked(mode, item);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return mListener.onPrepareActionMode(mode, menu);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                mListener.onDestroyActionMode(mode);

                // Unchecks every position the list has recorded, including positions already
                // marked false.
                SparseBooleanArray sbArray = mMultiListener.getListView().getCheckedItemPositions();

                if (sbArray != null) {
                    for (int i = 0; i < sbArray.size(); i++) {
                        int position = sbArray.keyAt(i);
                        mMultiListener.getListView().setItemChecked(position, false);

                    }
                }

                mMultiListener.getListView().setOnItemClickListener(mOldItemClickListener);

                mActionMode = null;

                // Choice mode is reset on a later pass of the list's message queue, not
                // immediately.
                mMultiListener.getListView().post(mSetChoiceModeNoneRunnable);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the list in multiple choice mode, the click has already toggled this row,
                // so checked is its new state.
                final boolean checked = mMultiListener.getListView().isItemChecked(position);
                mListener.onItemCheckedStateChanged(mActionMode, position, id, checked);

                boolean anyChecked = checked;
                // The other rows are scanned only when this row was unchecked. If no checked row
                // is found, the mode ends, so unchecking the last row closes the action mode.
                if (anyChecked == false) {
                    SparseBooleanArray sbArray = mMultiListener.getListView().getCheckedItemPositions();

                    if (sbArray != null) {
                        for (int i = 0; anyChecked == false && i < sbArray.size(); i++) {
                            anyChecked = sbArray.valueAt(i);

                        }

                    }
                }

                if (anyChecked == false) {
                    mActionMode.finish();
                }
            }

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns false while a mode is active, leaving the long press unconsumed and the
                // current selection unchanged.
                if (mActionMode != null) {
                    return false;
                }

                // A new set replaces any earlier one, so only the pressed row is checked when the
                // mode starts.
                mItemsToCheck = new HashSet<Pair<Integer, Long>>();
                mItemsToCheck.add(new Pair<Integer, Long>(position, id));
                mActionMode = ((AppCompatActivity) mMultiListener.getActivity()).startSupportActionMode(this);

                return true;
            }
        }

    }

    /**
     * An action mode callback plus a per-row hook, which is called for seeded, restored and
     * clicked rows.
     */
    public interface MultiChoiceModeListener extends ActionMode.Callback {
        public void onItemCheckedStateChanged(ActionMode mode,
                                              int position, long id, boolean checked);
    }

    /**
     * Supplies the list to control and the context used to start the action mode.
     */
    public interface OnMultiSelectionListener {
        public ListView getListView();
        public Context getActivity();
    }
}
