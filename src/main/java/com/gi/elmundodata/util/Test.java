/*
 * Debug helpers that log to the "tag_thumb" tag. fetchArticles loads a section's articles from the
 * query singleton, passing 0 as the second argument, and logs each article's toString.
 * fetchSections reads every row of the section table through the database adapter and logs the
 * whole list in a single line.
 */
package com.gi.elmundodata.util;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.database.DBAdapter;
import com.gi.elmundodata.database.article.QueryArticles;
import com.gi.elmundodata.parser.article.Article;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class Test {

	static int tmp = 0;
	public static void test (String log) {
		Log.d("tag_thumb", log);
	}
	public static void showMessagesServer(Collection<Article> messagesServer) {
		for (Article concreteMessage : messagesServer) {
			test(concreteMessage.toString());
		}
	}

	@SuppressWarnings("unchecked")
	public static void fetchArticles(Section section) {
		QueryArticles queryArticles = QueryArticles.getInstance();
		Collection<Article> messagesDB = (Collection<Article>) queryArticles.fetchArticles(section, 0);
		showMessagesServer(messagesDB);		
	}

	public static void fetchSections(SQLiteDatabase db) {
		DBAdapter dbAdapter = DBAdapter.getInstance();
		List<HashMap<String, Object>> sectionsHashMapList = dbAdapter.fetchConcrete(
				"data_base_articles", 
				"TABLE_SECTION", 
				null, 
				null, 
				null,
				null,
				null
			);

		// tmp is a static counter shared by all calls, so successive logs are prefixed "0.- ",
		// "1.- ", and so on.
		test(tmp++ + ".- sectionsHashMapList \n" + sectionsHashMapList);
	}
}
