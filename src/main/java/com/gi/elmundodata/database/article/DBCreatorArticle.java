/*
 * Defines an article schema of five tables (sections, articles, media, enclosures and thumbnails)
 * as column-name constants plus {name, type} arrays. It creates them through the inherited
 * row-based createTable with explicit types, so prefix-based type inference is not used here.
 * Sections can nest through a self-reference, articles point at a section, and media, enclosure
 * and thumbnail rows point at an article. Each of these links is declared with ON DELETE CASCADE.
 * TABLES lists the same five names for the inherited dropTables, and creaVistaArticle builds them
 * in reference order.
 */
package com.gi.elmundodata.database.article;

import android.database.sqlite.SQLiteDatabase;

import com.gi.elmundodata.database.DBCreator;

/**
 * Stateless; the names are public so other code can refer to the exact strings the schema was
 * built from.
 */
public class DBCreatorArticle extends DBCreator {

	/**
	 * Also the referenced table in the section and article foreign keys, so renaming it changes
	 * those constraints too.
	 */
	public static final String TABLE_SECTION = "TABLE_SECTION";
	
	public static final String TABLE_SECTION_ID = "ID_section";
	/**
	 * Points at another row of this same table; the column has no not-null rule, so a section may
	 * have no parent.
	 */
	public static final String TABLE_SECTION_FK = "FK_section_parent";
	public static final String TABLE_SECTION_NU_INDEX = "NU_index_section";
	public static final String TABLE_SECTION_NU_CAN_MOVE = "NU_can_move_section";
	public static final String TABLE_SECTION_NU_VISIBLE = "NU_visible_section";
	public static final String TABLE_SECTION_NU_IN_SERVER = "NU_in_server_section";
	public static final String TABLE_SECTION_TX_TITLE_SECTION = "TX_title_section_section";
	public static final String TABLE_SECTION_TX_COLOR_SECTION = "TX_color_section_section";
	public static final String TABLE_SECTION_TX_LINK = "TX_link_section";
	public static final String TABLE_SECTION_TX_URL_ICON = "TX_icon_section_url_section";
	public static final String TABLE_SECTION_TX_PATH_ICON = "TX_icon_section_path_section";
	public static final String TABLE_SECTION_TX_DESCRIPTION = "TX_description_section";
	public static final String TABLE_SECTION_TX_LANGUAGE = "TX_language_section";
	public static final String TABLE_SECTION_TX_COPYRIGHT = "TX_copyright_section";
	public static final String TABLE_SECTION_TX_PUB_DATE = "TX_pubdate_section";
	public static final String TABLE_SECTION_TX_PUB_DATE_COMPLETE = "TX_pubdate_section_complete";
	public static final String TABLE_SECTION_NU_LAST_UPDATE = "NU_last_update_section";
	public static final String TABLE_SECTION_TX_CATEGORIES = "TX_categories_section";
	public static final String TABLE_SECTION_NU_TTL = "NU_ttl_section";
	public static final String TABLE_SECTION_TX_TYPE = "TX_type_section";
	public static final String TABLE_SECTION_TX_ZONE = "TX_zone_section";
	public static final String TABLE_SECTION_NU_IS_IN_LEFT_MENU = "NU_in_left_menu";
	public static final String TABLE_SECTION_TX_ADS_BANNER_YOC = "TX_id_banner_YOC";
	public static final String TABLE_SECTION_TX_ADS_RICH_MEDIA_YOC = "TX_rich_media_YOC";
	public static final String TABLE_SECTION_TX_ADS_INTERSTITIAL_YOC = "TX_interstitial_YOC";
	public static final String TABLE_SECTION_TX_TAG_LIST = "TX_tag_list";
	public static final String TABLE_SECTION_TX_TAG_DETAIL = "TX_tag_detail";
	public static final String TABLE_SECTION_TX_TAG_COMMENTS = "TX_tag_comments";
	public static final String TABLE_SECTION_TX_TAG_VIDEO = "TX_tag_video";
	public static final String TABLE_SECTION_TX_TAG_ROSA = "TX_tag_rosa";
	public static final String TABLE_SECTION_NU_LOGIN_SECTION = "NU_login_section";
	public static final String TABLE_SECTION_NU_LOGIN_DETAIL = "NU_login_detail";
	public static final String TABLE_SECTION_TX_NO_RELATIONAL_INFO = "TX_no_relational_info";
	public static final String TABLE_SECTION_TX_URL_ANDROID = "TX_url_android";

	/**
	 * Row order here is the column order of the created table. ID_section is an autoincrement
	 * integer key, the NU_ and FK_ columns are plain integers and the TX_ columns are TEXT.
	 */
	public static final String[][] TABLE_SECTION_TYPE = {
			{ TABLE_SECTION_ID, PRIMARY_KEY_GENERICA_TYPE },
			{ TABLE_SECTION_FK, INTEGER_SC },
			{ TABLE_SECTION_NU_INDEX, INTEGER_SC },
			{ TABLE_SECTION_NU_CAN_MOVE, INTEGER_SC },
			{ TABLE_SECTION_NU_VISIBLE, INTEGER_SC },
			{ TABLE_SECTION_NU_IN_SERVER, INTEGER_SC },
			{ TABLE_SECTION_TX_TITLE_SECTION, TEXT_SC },
			{ TABLE_SECTION_TX_COLOR_SECTION, TEXT_SC },
			{ TABLE_SECTION_TX_LINK, TEXT_SC },
			{ TABLE_SECTION_TX_URL_ICON, TEXT_SC },
			{ TABLE_SECTION_TX_PATH_ICON, TEXT_SC },
			{ TABLE_SECTION_TX_DESCRIPTION, TEXT_SC },
			{ TABLE_SECTION_TX_LANGUAGE, TEXT_SC },
			{ TABLE_SECTION_TX_COPYRIGHT, TEXT_SC },
			{ TABLE_SECTION_TX_PUB_DATE, TEXT_SC },
			{ TABLE_SECTION_TX_PUB_DATE_COMPLETE, TEXT_SC },
			{ TABLE_SECTION_NU_LAST_UPDATE, INTEGER_SC },
			{ TABLE_SECTION_TX_CATEGORIES, TEXT_SC },
			{ TABLE_SECTION_NU_TTL, INTEGER_SC },
			{ TABLE_SECTION_TX_TYPE, TEXT_SC },
			{ TABLE_SECTION_TX_ZONE, TEXT_SC },
			{ TABLE_SECTION_NU_IS_IN_LEFT_MENU, INTEGER_SC },
			{ TABLE_SECTION_TX_ADS_BANNER_YOC, TEXT_SC },
			{ TABLE_SECTION_TX_ADS_RICH_MEDIA_YOC, TEXT_SC },
			{ TABLE_SECTION_TX_ADS_INTERSTITIAL_YOC, TEXT_SC },
			{ TABLE_SECTION_TX_TAG_LIST, TEXT_SC },
			{ TABLE_SECTION_TX_TAG_DETAIL, TEXT_SC },
			{ TABLE_SECTION_TX_TAG_COMMENTS, TEXT_SC },
			{ TABLE_SECTION_TX_TAG_VIDEO, TEXT_SC },
			{ TABLE_SECTION_TX_TAG_ROSA, TEXT_SC },
			{ TABLE_SECTION_NU_LOGIN_SECTION, INTEGER_SC },
			{ TABLE_SECTION_NU_LOGIN_DETAIL, INTEGER_SC },
			{ TABLE_SECTION_TX_NO_RELATIONAL_INFO, TEXT_SC },
			{ TABLE_SECTION_TX_URL_ANDROID, TEXT_SC }
	};

	/**
	 * Referenced by the media, enclosure and thumbnail foreign keys.
	 */
	public static final String TABLE_ARTICLE = "TABLE_ARTICLE";
	
	/**
	 * Declared integer primary key autoincrement, so SQLite does not reuse values after rows are
	 * deleted.
	 */
	public static final String TABLE_ARTICLE_ID = "ID_article";
	/**
	 * Nullable link to ID_section in TABLE_SECTION; when SQLite enforces foreign keys, deleting
	 * that section deletes its articles.
	 */
	public static final String TABLE_ARTICLE_FK_SECTION = "FK_section_article";
	public static final String TABLE_ARTICLE_TX_TITLE = "TX_title";
	public static final String TABLE_ARTICLE_TX_LINK = "TX_link";
	public static final String TABLE_ARTICLE_TX_DESCRIPTION = "TX_description";
	public static final String TABLE_ARTICLE_TX_CREATOR = "TX_creator";
	public static final String TABLE_ARTICLE_TX_CATEGORY = "TX_category";
	public static final String TABLE_ARTICLE_TX_URL_IMAGE = "TX_url_Image";
	public static final String TABLE_ARTICLE_NU_IS_FAVORITO = "NU_isfavorito";
	public static final String TABLE_ARTICLE_TX_GUID = "TX_guid";
	public static final String TABLE_ARTICLE_TX_DATE = "TX_date";
	public static final String TABLE_ARTICLE_TX_MEDIA_TITLE = "TX_media_title";
	public static final String TABLE_ARTICLE_TX_MEDIA_DESCRIPTION = "TX_media_description";
	public static final String TABLE_ARTICLE_NU_ORDER_IN_SERVER = "NU_order_in_server";
	public static final String TABLE_ARTICLE_NU_IN_SERVER = "NU_in_server";
	public static final String TABLE_ARTICLE_TRAILER_ORIGINAL_TITLE_TX = "TX_trailer_original_title";
	public static final String TABLE_ARTICLE_TRAILER_DURATION_TX = "TX_trailer_duration";
	public static final String TABLE_ARTICLE_TRAILER_PRODUCTION_YEAR_TX = "TX_trailer_production_year";
	public static final String TABLE_ARTICLE_TRAILER_ACTORS_TX = "TX_trailer_actors";
	public static final String TABLE_ARTICLE_TRAILER_WRITERS_TX = "TX_trailer_writers";
	public static final String TABLE_ARTICLE_TRAILER_DIRECTORS_TX = "TX_trailer_directors";
	public static final String TABLE_ARTICLE_TRAILER_PRODUCERS_TX = "TX_trailer_producers";
	public static final String TABLE_ARTICLE_TRAILER_COUNTRIES_TX = "TX_trailer_countries";
	public static final String TABLE_ARTICLE_TRAILER_LINKSITE_TX = "TX_trailer_linksite";
	public static final String TABLE_ARTICLE_TX_LOCAL_IMAGE = "TX_local_image";
	public static final String TABLE_ARTICLE_TX_ROSA_URL = "TX_rosa_url";

	/**
	 * Types here are written out, not taken from prefixes; TX_date, for instance, is declared
	 * integer. TX_local_image is the ninth column even though its constant is declared further
	 * down.
	 */
	public static final String[][] TABLE_ARTICLE_TYPE = {
			{ TABLE_ARTICLE_ID, PRIMARY_KEY_GENERICA_TYPE },
			{ TABLE_ARTICLE_FK_SECTION, INTEGER_SC },
			{ TABLE_ARTICLE_TX_TITLE, TEXT_SC },
			{ TABLE_ARTICLE_TX_LINK, TEXT_SC },
			{ TABLE_ARTICLE_TX_DESCRIPTION, TEXT_SC },
			{ TABLE_ARTICLE_TX_CREATOR, TEXT_SC },
			{ TABLE_ARTICLE_TX_CATEGORY, TEXT_SC },
			{ TABLE_ARTICLE_TX_URL_IMAGE, TEXT_SC },
			{ TABLE_ARTICLE_TX_LOCAL_IMAGE, TEXT_SC },
			{ TABLE_ARTICLE_NU_IS_FAVORITO, INTEGER_SC },
			{ TABLE_ARTICLE_TX_GUID, TEXT_SC },
			{ TABLE_ARTICLE_TX_DATE, INTEGER_SC },
			{ TABLE_ARTICLE_TX_MEDIA_TITLE, TEXT_SC },
			{ TABLE_ARTICLE_TX_MEDIA_DESCRIPTION, TEXT_SC },
			{ TABLE_ARTICLE_NU_ORDER_IN_SERVER, INTEGER_SC },
			{ TABLE_ARTICLE_NU_IN_SERVER, INTEGER_SC },
			{ TABLE_ARTICLE_TRAILER_ORIGINAL_TITLE_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_DURATION_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_PRODUCTION_YEAR_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_ACTORS_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_WRITERS_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_DIRECTORS_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_PRODUCERS_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_COUNTRIES_TX, TEXT_SC },
			{ TABLE_ARTICLE_TRAILER_LINKSITE_TX, TEXT_SC },
			{ TABLE_ARTICLE_TX_ROSA_URL, TEXT_SC } };

	public static final String TABLE_MEDIA = "TABLE_MEDIA";
	
	public static final String TABLE_MEDIA_ID = "ID_media";
	/**
	 * Same string as the enclosure foreign-key column. The two live in different tables and do not
	 * clash, but a query joining both needs table-qualified names.
	 */
	public static final String TABLE_MEDIA_FK_TABLE_ARTICLE = "FK_table_article_enclosure";
	public static final String TABLE_MEDIA_TX_DESCRIPTION = "TX_description_media";
	public static final String TABLE_MEDIA_TX_TITLE = "TX_title_media";
	public static final String TABLE_MEDIA_TX_URL = "TX_url_content";
	public static final String TABLE_MEDIA_TX_PATH = "TX_path_content";
	public static final String TABLE_MEDIA_TX_MEDIUM_CONTENT = "TX_medium_content";
	public static final String TABLE_MEDIA_TX_FILE_SIZE_CONTENT = "TX_file_size_content";
	public static final String TABLE_MEDIA_TX_TYPE_CONTENT = "TX_type_content";

	/**
	 * The article link is integer not null, so a media row cannot be stored without an article id.
	 */
	public static final String[][] TABLE_MEDIA_TYPE = {
			{ TABLE_MEDIA_ID, PRIMARY_KEY_GENERICA_TYPE },
			{ TABLE_MEDIA_FK_TABLE_ARTICLE, INTEGER_NN_SC },
			{ TABLE_MEDIA_TX_DESCRIPTION, TEXT_SC },
			{ TABLE_MEDIA_TX_TITLE, TEXT_SC },
			{ TABLE_MEDIA_TX_URL, TEXT_SC },
			{ TABLE_MEDIA_TX_PATH, TEXT_SC },
			{ TABLE_MEDIA_TX_MEDIUM_CONTENT, TEXT_SC },
			{ TABLE_MEDIA_TX_FILE_SIZE_CONTENT, TEXT_SC },
			{ TABLE_MEDIA_TX_TYPE_CONTENT, TEXT_SC }, };

	public static final String TABLE_ENCLOSURE = "TABLE_ENCLOSURE";
	
	public static final String TABLE_ENCLOSURE_ID = "ID_enclosure";
	/**
	 * Like the media link, it is integer not null and cascades from TABLE_ARTICLE.
	 */
	public static final String TABLE_ENCLOSURE_FK_TABLE_ARTICLE = "FK_table_article_enclosure";
	public static final String TABLE_ENCLOSURE_TX_URL = "TX_url_enclosure";
	public static final String TABLE_ENCLOSURE_TX_PATH = "TX_path_enclosure";
	public static final String TABLE_ENCLOSURE_TX_LENGTH_ENCLOSURE = "TX_length_enclosure";
	public static final String TABLE_ENCLOSURE_TX_TYPE = "TX_type_enclosure";

	public static final String[][] TABLE_ENCLOSURE_TYPE = {
			{ TABLE_ENCLOSURE_ID, PRIMARY_KEY_GENERICA_TYPE },
			{ TABLE_ENCLOSURE_FK_TABLE_ARTICLE, INTEGER_NN_SC },
			{ TABLE_ENCLOSURE_TX_URL, TEXT_SC },
			{ TABLE_ENCLOSURE_TX_PATH, TEXT_SC },
			{ TABLE_ENCLOSURE_TX_LENGTH_ENCLOSURE, TEXT_SC },
			{ TABLE_ENCLOSURE_TX_TYPE, TEXT_SC }, };

	public static final String TABLE_THUMBNAIL = "TABLE_THUMBNAIL";
	
	public static final String TABLE_THUMBNAIL_ID = "ID_thumbnail";
	/**
	 * Unlike the media and enclosure links, this article link is nullable.
	 */
	public static final String TABLE_THUMBNAIL_FK_TABLE_ARTICLE = "FK_thumbnail_article";
	public static final String TABLE_THUMBNAIL_TX_URL = "TX_url_thumbnail";
	public static final String TABLE_THUMBNAIL_TX_PATH = "TX_path_thumbnail";
	public static final String TABLE_THUMBNAIL_TX_WIDTH = "TX_width_thumbnail";
	public static final String TABLE_THUMBNAIL_TX_HEIGHT = "TX_height_thumbnail";

	public static final String[][] TABLE_THUMBNAIL_TYPE = {
			{ TABLE_THUMBNAIL_ID, PRIMARY_KEY_GENERICA_TYPE },
			{ TABLE_THUMBNAIL_FK_TABLE_ARTICLE, INTEGER_SC },
			{ TABLE_THUMBNAIL_TX_URL, TEXT_SC },
			{ TABLE_THUMBNAIL_TX_PATH, TEXT_SC },
			{ TABLE_THUMBNAIL_TX_WIDTH, TEXT_SC },
			 { TABLE_THUMBNAIL_TX_HEIGHT, TEXT_SC }, };

	/**
	 * The names dropTables removes on upgrade, in this order. A table added to creaVistaArticle
	 * must also be added here; otherwise an upgrade leaves it in place and create table if not
	 * exists keeps its old columns.
	 */
	public static final String[] TABLES = {
			TABLE_SECTION,
			TABLE_MEDIA,
			TABLE_ARTICLE,
			TABLE_ENCLOSURE,
			TABLE_THUMBNAIL
			};

	/**
	 * Runs when DBHelper creates or rebuilds a database with this creator.
	 */
	@Override
	public void createDBViews(SQLiteDatabase db) {
		creaVistaArticle(db);
	}

	/**
	 * Each constraint comes from createForeignKeyOnDeleteConstraint, so every table gets exactly
	 * one foreign key with cascade delete. Deleting a section can therefore reach child sections,
	 * their articles, and those articles' media, enclosures and thumbnails when enforcement is on.
	 */
	public void creaVistaArticle(SQLiteDatabase db) {
		// Built first, since every other table's link leads back to it directly or through
		// TABLE_ARTICLE; its own key references this same table.
		createTable(db, TABLE_SECTION, TABLE_SECTION_TYPE,
				createForeignKeyOnDeleteConstraint(TABLE_SECTION_FK,TABLE_SECTION,TABLE_SECTION_ID));
		// Articles come before the three tables whose foreign keys name TABLE_ARTICLE.
		createTable(db, TABLE_ARTICLE, TABLE_ARTICLE_TYPE,
				createForeignKeyOnDeleteConstraint(TABLE_ARTICLE_FK_SECTION,TABLE_SECTION,TABLE_SECTION_ID));
		createTable(db, TABLE_MEDIA, TABLE_MEDIA_TYPE,
				createForeignKeyOnDeleteConstraint(TABLE_MEDIA_FK_TABLE_ARTICLE,TABLE_ARTICLE,TABLE_ARTICLE_ID));
		createTable(db, TABLE_ENCLOSURE, TABLE_ENCLOSURE_TYPE,
				createForeignKeyOnDeleteConstraint(TABLE_ENCLOSURE_FK_TABLE_ARTICLE,TABLE_ARTICLE,TABLE_ARTICLE_ID));
		createTable(db, TABLE_THUMBNAIL, TABLE_THUMBNAIL_TYPE,
				createForeignKeyOnDeleteConstraint(TABLE_THUMBNAIL_FK_TABLE_ARTICLE,TABLE_ARTICLE,TABLE_ARTICLE_ID));
	}

	/**
	 * Returns the TABLES array itself, not a copy.
	 */
	@Override
	public String[] getTablesNames() {
		return TABLES;
	}

}
