/*
 * Callback that receives a refreshed, sorted section set; the implementation may return a section
 * to load next.
 */
package com.gi.elmundodata.listener;

import com.gi.elmundodata.dao.articles.Section;

import java.util.SortedSet;

public interface OnSectionsChanged {

	Section onSectionNumberChanged(SortedSet<Section> sections, boolean isChanged);
}
