/*
 * Shows snackbar messages one at a time through a single shared instance. showSnackbar displays an
 * item at once when none is current, and otherwise queues it. Each dismissal clears the current
 * item, removes the overlay view added for it and shows the oldest queued item. The queue, the
 * current item and the last context are shared across calls, so the latest context passed is the
 * one used for queued items.
 */
package com.gi.elmundo.main.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class SnackbarManager {

    private final List<SnackbarItem> mSnackbarList;
    private Context currentContext;
    private SnackbarItem mCurrentSnackbarItem;
    private final static SnackbarManager INSTANCE = new SnackbarManager();

    private SnackbarManager() {
        mSnackbarList = new ArrayList<>();
    }

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    /**
     * The stored context is replaced on every call, even when the item is only queued.
     */
    public void showSnackbar(Context context, SnackbarItem item) {
        this.currentContext = context;
        if (mCurrentSnackbarItem != null) {
            mSnackbarList.add(item);
        } else {
            showAnalyticDebugMessage(item);
        }
    }


    private void showAnalyticDebugMessage(SnackbarItem item) {

        Context context = currentContext;

        // Without an Activity nothing is shown and the item waits in the queue. No item becomes
        // current, so that queue only drains after a later shown snackbar is dismissed.
        if (context instanceof Activity) {

            // Set before showing, so calls arriving while this snackbar is up are queued.
            mCurrentSnackbarItem = item;
            LayoutInflater mInflater = LayoutInflater.from(context);
            // The inflated layout is added over the activity's content and removed again in
            // onDismissed.
            View v = mInflater.inflate(R.layout.snackbar_layout, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity= Gravity.BOTTOM;
            ((Activity)currentContext).addContentView(v, params);

            Snackbar snackbar = Snackbar.make(((Activity)currentContext).findViewById(R.id.content_layout), item.getTitle(), Snackbar.LENGTH_LONG);
            TextView action = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            action.setTextColor(Color.parseColor("#FFFFFF"));
            // The action empties the pending queue only; the shown snackbar still runs to its end.
            snackbar.setAction(R.string.snackbar_limpiar, view -> mSnackbarList.clear());
            textView.setOnClickListener(view -> copyText(context, item.getParams()));
            snackbar.show();
            snackbar.addCallback(new Snackbar.Callback() {

                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    // Cleared before showing the next item, otherwise showSnackbar would queue it
                    // again.
                    SnackbarManager.getInstance().mCurrentSnackbarItem = null;
                    if (v.getParent() instanceof ViewGroup) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                    // Takes the oldest queued item first; an empty queue drops the context
                    // reference.
                    if (mSnackbarList.size() > 0) {
                        SnackbarItem nextItem = mSnackbarList.get(0);
                        mSnackbarList.remove(0);
                        SnackbarManager.this.showSnackbar(currentContext,nextItem);
                    } else {
                        currentContext = null;
                    }
                }

                @Override
                public void onShown(Snackbar snackbar) {}
            });

        } else {
            mSnackbarList.add(item);
        }
    }


    private static void copyText(Context context, String textToCopy) {

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Plain-text clip with an empty label.
        ClipData clipData = ClipData.newPlainText("", textToCopy);
        clipboardManager.setPrimaryClip(clipData);
    }
}
