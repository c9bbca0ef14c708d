/*
 * Gives the same index-then-title order as Section.compareTo, as a separate Comparator for sorting
 * sections.
 */
package com.gi.elmundodata.dao.articles;

import java.util.Comparator;

public class SectionsComparator implements Comparator<Section> {

	@Override
	public int compare(Section section1, Section section2) {
		// Criterio de orden: index, titulo
		int res = section1.getIndex() - section2.getIndex();
		if (res == 0) {
			res = section1.getTitleSection().compareTo(section2.getTitleSection());
		}
		return res;
	}
}
