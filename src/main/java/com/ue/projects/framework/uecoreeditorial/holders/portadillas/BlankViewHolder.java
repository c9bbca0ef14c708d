package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The last row of a list with continuous navigation: a loading indicator whose showing asks the
 * list for the next page.
 */
public class BlankViewHolder extends RecyclerView.ViewHolder {

    protected BlankViewHolder(FrameLayout itemView) {
        super(itemView);
    }

    public static BlankViewHolder onCreate(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        progressBar.setIndeterminate(true);
        container.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new BlankViewHolder(container);
    }

    /**
     * The row is bound when it scrolls into view, that is when the reader reaches the end of the
     * list: the next page is requested then.
     */
    public void onBind(UECMSListContinuousNavigatioRefreshListener listener) {
        if (listener != null) {
            listener.onContinuousNavigationRefresh();
        }
    }
}
