/*
 * Callback that receives a section once its data is ready, plus whether it changed.
 */
package com.gi.elmundodata.listener;

import com.gi.elmundodata.dao.articles.Section;

public interface OnSectionUpdatedListener {

	void onSectionDataUpdated(Section section, boolean isChanged);
}
