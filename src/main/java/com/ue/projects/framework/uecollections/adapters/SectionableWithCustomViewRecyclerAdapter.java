package com.ue.projects.framework.uecollections.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A sectioned adapter whose list also holds custom views of type S among its items of type T.
 */
public interface SectionableWithCustomViewRecyclerAdapter<T, S> {

    /** The objects with the custom views inserted at their positions. */
    List<Object> fillListWithCustomViews(List<Object> objects, List<S> customViews);

    /** Whether item2 belongs to the section of item (either may be a custom view). */
    boolean isTheSameSectionCustomView(Object item, Object item2);

    void onBindViewHolderCustomView(RecyclerView.ViewHolder holder, int customViewTypePosition, S data);

    /** Whether the row at this adapter position is a custom view. */
    boolean isCustomView(Integer section);
}
