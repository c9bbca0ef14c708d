/*
 * Draws the header row of one group in a classification table as a bold TextView built in code,
 * with no layout resource. onCreate makes the view and the holder, and onBind fills it with the
 * group name. onBind hides the row, text emptied and height 0, when the table has no groups or the
 * name is empty.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.classification;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section row of a classification table split in groups: the name of the group. A table without
 * groups shows no section row.
 */
public class ClassificationFootballSectionViewHolder extends RecyclerView.ViewHolder {

    private final TextView lbGroup;

    public static ClassificationFootballSectionViewHolder onCreate(ViewGroup viewGroup) {
        TextView view = new TextView(viewGroup.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 10dp to pixels for the current screen, so a density of 2.0 gives 20px on every
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                viewGroup.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTypeface(null, Typeface.BOLD);
        return new ClassificationFootballSectionViewHolder(view);
    }

    private ClassificationFootballSectionViewHolder(TextView itemView) {
        super(itemView);
        lbGroup = itemView;
    }

    public void onBind(String grupo, boolean hasGroups) {
        // The row shows only when both conditions hold; an empty or null name hides it even in a
        // grouped table.
        boolean show = hasGroups && !TextUtils.isEmpty(grupo);
        lbGroup.setText(show ? grupo : "");
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            // Height is put back to WRAP_CONTENT when shown, because a recycled holder may still
            // carry the 0 from an earlier hidden bind.
            params.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(params);
        }
    }
}
