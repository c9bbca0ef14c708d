/*
 * Orders channels by ascending creation sequence number, computed as a difference.
 */
package com.gi.elmundodata.parser.article;

import java.util.Comparator;

public class CanalRSSComparator implements Comparator<CanalRSS> {

	@Override
	public int compare(CanalRSS lhs, CanalRSS rhs) {
		return lhs.getCreationOrder() - rhs.getCreationOrder();
	}

}
