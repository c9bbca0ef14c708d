package com.ue.projects.framework.uecoreeditorial.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the framework's lists and detail cells. The text size modifier is shared by all
 * holders: the detail screen sets it when the reader changes the font size, and each holder adds it
 * to the base size of its texts when bound.
 */
public abstract class UEViewHolder extends RecyclerView.ViewHolder {

    protected static int textSizeMod = 0;

    /** Set for cells that go to the side ad column instead of the list. */
    private boolean adColumn = false;

    public UEViewHolder(View itemView) {
        super(itemView);
    }

    public static int getTextSizeMod() {
        return textSizeMod;
    }

    public static void setTextSizeMod(int size) {
        textSizeMod = size;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Whether the cell's texts follow the reader's font size (the shared text size modifier).
     * Cells whose texts keep the size of their layout return false.
     */
    public boolean hasToResizeTextSize() {
        return true;
    }

    public boolean isAdColumn() {
        return adColumn;
    }

    public void setAdColumn(boolean adColumn) {
        this.adColumn = adColumn;
    }

    /** Called when the holder's view is attached to the window: resumes what it plays. */
    public void onViewAttachedToWindow() {
        itemView.setActivated(true);
    }

    /** Called when the holder's view is detached from the window: pauses what it plays. */
    public void onViewDetachedFromWindow() {
        itemView.setActivated(false);
    }

    /**
     * Shows text (HTML) in the view, or hides the view when the text is empty. A null view is
     * skipped.
     */
    protected void manageTextviewVisibility(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /** Frees what the holder holds (players, web views, requests) when it is recycled. */
    public abstract void recycleHolder();

    /** Whether the cell has to be built and loaded before it is scrolled into view. */
    public abstract boolean hasToPreload();
}
