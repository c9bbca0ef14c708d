package com.ue.projects.framework.uecollections.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * An adapter whose rows are grouped in sections, each opened by a header row built from the first
 * item of the section (used for pinned section headers over a list).
 */
public interface SectionableAdapter<T> {

    /** Whether the row at this position is a section header. */
    boolean isSection(int position);

    /** The header view of the section the row at fromPosition belongs to; null when there is none. */
    View getPreviousSectionView(int fromPosition, ViewGroup parent);

    /** Position of the header of the section the row at from belongs to; -1 when there is none. */
    int getPreviousSectionPosition(int from);

    View getSectionView(int position, T section, View convertView, ViewGroup parent);

    View getItemView(int position, int itemIndex, T item, View rowView, ViewGroup parent);

    /** Whether section (an item) belongs to the same section as previousItem. */
    boolean isTheSameSection(T previousItem, T section);
}
