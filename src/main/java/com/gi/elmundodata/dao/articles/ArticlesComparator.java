/*
 * Orders articles by numeric id ascending, then by newest date first, then by title; dates count
 * only when both are set.
 */
package com.gi.elmundodata.dao.articles;

import com.gi.elmundodata.parser.article.Article;

import java.util.Comparator;
import java.util.Date;

public class ArticlesComparator implements Comparator<Article> {
	
	@Override
	public int compare(Article a1, Article a2) {
		Date date = a1.getDate();
		int res = 0;
		
		Object id1 = a1.getId();
		Object id2 = a2.getId();
		
		// Ids count only when both are set and the first is an Integer, e.g. ids 7 and 3 give 4,
		// so the first article sorts later.
		if ( id1 != null && id2 != null && id1 instanceof Integer ) {
			res = (Integer) id1 - (Integer) id2;
		}
		
		if ( res == 0 ) {
			if(date != null && a2.getDate() != null){
				res = -(date.compareTo(a2.getDate()));
			}
			if ( res == 0 ) {
				res = a1.getTitle().compareTo(a2.getTitle());
			}
		}
		return res;
	}

}
