/*
 * Top-level menu list that rebuilds itself from fresh section data.
 */
package com.gi.elmundo.main.menu_left;

import android.content.Context;

import com.gi.elmundodata.dao.articles.Section;

import java.util.List;
import java.util.SortedSet;

public class MenuLeftMainListElMundo extends MenuLeftMainList{

	public MenuLeftMainListElMundo(Context context) {
		super(context);
	}

	public MenuLeftMainListElMundo(Context context,
			List<ItemSplitted> itemsSplitted) {
		super(context, itemsSplitted);
	}

	@Override
	public void notifyDataSetChanged(Object returnValue) {
		// Expects a SortedSet of sections; each becomes a level-0 entry with its subtree,
		// replacing the current rows.
		SortedSet<Section> sections= (SortedSet<Section>) returnValue;
		List<ItemSplitted> itemsSplitted = ItemSplittedConcreteSection.createListFromSections(sections);
		init(itemsSplitted);
	}
}
