/*
 * Manual database console: buttons create or upgrade a named database, show its state, and insert
 * or delete rows in the section, article, media and enclosure tables through the shared DBAdapter
 * singleton. The single input field serves as version number, parent or row id, and value suffix,
 * depending on the button pressed. Results and errors are appended to an on-screen log and to
 * logcat.
 */
package com.gi.elmundo.main.test;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gi.elmundo.main.R;
import com.gi.elmundodata.database.DBAdapter;
import com.gi.elmundodata.database.DBCreator;
import com.gi.elmundodata.database.DBHelper;
import com.gi.elmundodata.database.IDBInitializeData;
import com.gi.elmundodata.database.article.DBCreatorArticle;
import com.gi.elmundodata.database.article.DBInitializeDataArticle;

import java.util.HashMap;

public class Test extends Activity {
	public static final String DATA_BASE_NAME = "data_base_articles";
	/**
	 * Default version for the init button; the show button's error path increments it, so after
	 * each failure an init with non-numeric input uses a higher default.
	 */
	public static int DATA_BASE_VERSION = 1;
	
	/**
	 * The same creator and initializer instances are passed to every init call on this screen.
	 */
	DBCreator dbCreator;
	IDBInitializeData dbInitializer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);

		textViewUp = (TextView) findViewById(R.id.EditTextTable);

		// Fields start null on each new activity instance, so both are created on every onCreate.
		if (dbCreator == null) {
			dbCreator = new DBCreatorArticle();
		}

		if (dbInitializer == null) {
			dbInitializer = new DBInitializeDataArticle();
		}

		findViewById(R.id.buttonInitDB).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Uses the typed number as the version; non-numeric text keeps the
						// default, e.g. empty input initialises at version 1 when no failure has
						// raised it.
						int dataBaseVersion = DATA_BASE_VERSION;
						String dataBaseVersionString = String.valueOf(textViewUp.getText());
						try {
							dataBaseVersion = Integer.parseInt(dataBaseVersionString);
						} catch (Exception e) {
							e.printStackTrace();
						}
						log("buttonInitDB");
						DBAdapter.getInstance().init(Test.this,
								DATA_BASE_NAME,
								dataBaseVersion,
								dbCreator,
								dbInitializer);
					}
				});

		textViewLog = (TextView) findViewById(R.id.EditTextLog);

		View view = findViewById(R.id.buttonShowDB);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				log(DBAdapter.getInstance().toString());
				} catch (Exception e) {
					e.printStackTrace();
					// The post-increment logs the current default and then raises it, e.g. logs "1
					// --> message" and leaves 2.
					log((DATA_BASE_VERSION++)+" --> "+e.getMessage());
				}
			}
		});
		
		// Long press clears the log; returning false leaves the press unconsumed, so the normal
		// click can still run on release and log into the cleared view.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				textViewLog.setText("");
				return false;
			}
		});
		
		findViewById(R.id.buttonVersion).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// version+++ parses as version++ followed by +, so the log shows old then new
				// value, e.g. "3 --> 4", and init reopens the database at the incremented version.
				int version = DBAdapter.getInstance().getVersion(DATA_BASE_NAME);
				log("actual Version "+version+++" --> "+version);
				DBAdapter.getInstance().init(v.getContext(),DATA_BASE_NAME,version,dbCreator,dbInitializer);
				
			}
		});
		
		initInsert();
		initDelete();
	}
	
	private void initInsert() {
		findViewById(R.id.buttonInsertSection).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Empty input stores a null parent key; otherwise the raw text is both the
						// parent key and the suffix of every text column.
						String columIDParentString = textViewUp.getText().toString();
						if (columIDParentString.equals("")) {
							columIDParentString = null;
						}
						String upValue = textViewUp.getText().toString();
						DBHelper dbHelper = (DBHelper) DBAdapter.getInstance()
								.getDBHelperHashMap().get(DATA_BASE_NAME);
						// The current database version is written into the TTL column.
						int dbVersion = dbHelper.getDataBaseVersion();
						SQLiteDatabase db = DBAdapter.getInstance().getDb(DATA_BASE_NAME);
						HashMap<String, Object> values = new HashMap<String, Object>();
						values.put("FK_section_parent",
								columIDParentString);
						values.put("NU_last_update_section",
								"NU_LAST_UPDATE "+upValue);
						values.put("NU_ttl_section",
								dbVersion);
						values.put(
								"TX_categories_section",
								"TX Categories "+upValue);
						values.put("TX_copyright_section", "TX_COPYRIGHT "+upValue);
						values.put(
								"TX_description_section", "TX_DESCRIPTION "+upValue);
						values.put("TX_language_section", "TX_LANGUAGE "+upValue);
						values.put("TX_link_section",
								"TX_LINK "+upValue);
						values.put(
								"TX_title_section_section", "TX_TITLE_SECTION "+upValue);

						DBAdapter.getInstance().insert(db,
								"TABLE_SECTION", values);
					}
				});

		findViewById(R.id.buttonInsertArticle).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String columIDParentString = textViewUp.getText().toString();
						// Unparsable text shows the parser's message and falls back to section id
						// 0, while the text columns still use the raw input.
						int columIDSection = 0;
						try {
							columIDSection = Integer.parseInt(columIDParentString);
						} catch (Exception e) {
							Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}
						DBHelper dbHelper = (DBHelper) DBAdapter.getInstance().getDBHelperHashMap()
								.get(DATA_BASE_NAME);
						dbHelper.getDataBaseVersion();
						SQLiteDatabase db = DBAdapter.getInstance().getDb(DATA_BASE_NAME);
						HashMap<String, Object> values = new HashMap<String, Object>();

						values.put("FK_section_article",columIDSection);
						// A fixed prefix followed by the raw input, so it only forms a full date
						// when the input is a day number.
						values.put("TX_date",
								"2013-11-"+columIDParentString);
						values.put("NU_isfavorito",
								1);
						values.put(
								"TX_category", "TX_CATEGORY "+columIDParentString);
						values.put(
								"TX_creator", "TX_CREATOR "+columIDParentString);
						values.put(
								"TX_description", "TX_DESCRIPTION "+columIDParentString);
						values.put(
								"TX_guid", "TX_GUID "+columIDParentString);
						values.put(
								"TX_link", "TX_LINK "+columIDParentString);
						values.put(
								"TX_local_image", "TX_LOCAL_IMAGE "+columIDParentString);
						values.put(
								"TX_rosa_url", "TX_ROSA_URL "+columIDParentString);
						values.put(
								"TX_title", "TX_TITLE "+columIDParentString);
						values.put(
								"TX_url_Image", "TX_URL_IMAGE "+columIDParentString);
						
						DBAdapter.getInstance().insert(db,
								"TABLE_ARTICLE",	values);
					}
				});

		findViewById(R.id.ButtonInsertMedia).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String columIDParentString = textViewUp.getText().toString();
						int columIDSection = 0;
						try {
							columIDSection = Integer.parseInt(columIDParentString);
						} catch (Exception e) {
							Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}
						DBHelper dbHelper = (DBHelper) DBAdapter.getInstance().getDBHelperHashMap()
								.get(DATA_BASE_NAME);
						int dbVersion = dbHelper.getDataBaseVersion();
						SQLiteDatabase db = DBAdapter.getInstance().getDb(DATA_BASE_NAME);
						HashMap<String, Object> values = new HashMap<String, Object>();
						values.put(
								"FK_table_article_enclosure", columIDSection);
						// Each text value starts with the database version and ends with the
						// parsed id, e.g. version 2 and input 7 give "2 TX_TITLE_MEDIA 7".
						values.put(
								"TX_description_media",
								dbVersion+" TX_DESCRIPTION_MEDIA "+columIDSection);
						values.put(
								"TX_file_size_content",
								dbVersion+" TX_FILE_SIZE_CONTENT "+columIDSection);
						values.put("TX_medium_content",
								dbVersion+" TX_MEDIUM_CONTENT "+columIDSection);
						values.put("TX_path_content",
								dbVersion+" TX_PATH_CONTENT "+columIDSection);
						values.put("TX_title_media",
								dbVersion+" TX_TITLE_MEDIA "+columIDSection);
						values.put("TX_type_content",
								dbVersion+" TX_TYPE_CONTENT "+columIDSection);
						values.put("TX_url_content",
								dbVersion+" TX_URL_CONTENT "+columIDSection);
						DBAdapter.getInstance().insert(db,
								"TABLE_MEDIA", values);
					}
				});

		findViewById(R.id.ButtonInsertEnclosure).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String columIDParentString = textViewUp.getText().toString();
						int columIDArticle = 0;
						try {
							columIDArticle = Integer.parseInt(columIDParentString);
						} catch (Exception e) {
							Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}
						
						
						
						DBHelper dbHelper = (DBHelper) DBAdapter.getInstance().getDBHelperHashMap()
								.get(DATA_BASE_NAME);
						int dbVersion = dbHelper.getDataBaseVersion();
						SQLiteDatabase db = DBAdapter.getInstance().getDb(DATA_BASE_NAME);
						HashMap<String, Object> values = new HashMap<String, Object>();
						// Enclosure rows use the same foreign-key column name as media rows.
						values.put(
								"FK_table_article_enclosure", columIDArticle);
						values.put(
								"TX_length_enclosure",
								dbVersion+" TX_LENGTH_ENCLOSURE "+columIDArticle);
						values.put("TX_path_enclosure", dbVersion+" TX_PATH_ENCLOSURE "+columIDArticle);
						values.put("TX_type_enclosure", dbVersion+" TX_TYPE_ENCLOSURE "+columIDArticle);
						values.put("TX_url_enclosure",
								dbVersion+" TX_URL_ENCLOSURE "+columIDArticle);
						DBAdapter.getInstance().insert(db,
								"TABLE_ENCLOSURE",
								values);
						// Unlike the other inserts, this one closes the database afterwards, as
						// each delete handler does.
						DBAdapter.getInstance().close(DATA_BASE_NAME);
					}
				});
	}
	
	private void initDelete() {

		findViewById(R.id.buttonDeleteSection).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String columIDString = textViewUp.getText().toString();
						
						// Passes the raw input text as the value to match in the ID_section
						// column.
						DBAdapter.getInstance().delete(
								DBAdapter.getInstance().getDb(DATA_BASE_NAME),
								"TABLE_SECTION",
								"ID_section", columIDString, null);
						DBAdapter.getInstance().close(DATA_BASE_NAME);
					}
				});

		findViewById(R.id.buttonDeleteArticle).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String columIDParentString = textViewUp.getText().toString();
						DBAdapter.getInstance().delete(
								DBAdapter.getInstance().getDb(DATA_BASE_NAME),
								"TABLE_ARTICLE",
										"ID_article",
								columIDParentString, null);
						DBAdapter.getInstance().close(DATA_BASE_NAME);
					}
				});

		findViewById(R.id.ButtonDeleteMedia).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String columIDParentString = textViewUp.getText().toString();
						// Media and enclosure deletes key on the foreign-key column rather than a
						// row id, passing the raw input as its value.
						DBAdapter.getInstance().delete(
								DBAdapter.getInstance().getDb(DATA_BASE_NAME),
								"TABLE_MEDIA",
								"FK_table_article_enclosure",
								columIDParentString, null);
						DBAdapter.getInstance().close(DATA_BASE_NAME);
					}
				});

		findViewById(R.id.ButtonDeleteEnclosure).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String columIDParentString = 
								textViewUp.getText().toString();
						DBAdapter.getInstance()
								.delete(DBAdapter.getInstance().getDb(
										DATA_BASE_NAME),
										"TABLE_ENCLOSURE",
										"FK_table_article_enclosure",
										columIDParentString, null);
						DBAdapter.getInstance().close(DATA_BASE_NAME);
					}
				});
	}

	/**
	 * Looked up in onCreate before any listener can run; textViewUp is the shared input field and
	 * textViewLog the output area.
	 */
	TextView textViewUp;
	TextView textViewLog;

	/**
	 * Appends with a blank line between entries, so the log keeps growing until a long press on
	 * the show button clears it.
	 */
	public void log(String string) {
		Log.d("test_mundo", string);
		textViewLog.setText(textViewLog.getText()+"\n\n"+string);
	}

}
