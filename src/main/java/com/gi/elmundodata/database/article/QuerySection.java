/*
 * Stores a server-supplied tree of section entries, each a map of string keys to values, in
 * TABLE_SECTION of the "data_base_articles" database, and reads those rows back as sorted Section
 * trees. updateDBSectionsAndPutNOTinServers writes 0 to NU_in_server_section. updateDBSectionOrder
 * then walks the entry list recursively, matches each entry to an existing row by URL or by name
 * under its parent, and updates or inserts it with its list position and an in-server flag.
 * deleteSectionsNOInServers removes every row whose flag is still 0, together with its articles
 * and their media. Public methods open and close the database around their work; the recursive
 * writer reuses the handle it is given.
 */
package com.gi.elmundodata.database.article;

import android.database.sqlite.SQLiteDatabase;

import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.dao.articles.SectionsComparator;
import com.gi.elmundodata.database.DBAdapter;
import com.gi.elmundodata.manager.ArticleManager;
import com.gi.elmundodata.parser.article.Article;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class QuerySection {

	//Tags de parser
	
	public static final String TAG_TYPE = "type";	
	public static final String TAG_COLOR = "color";
	public static final String TAG_NAME = "name";
	public static final String TAG_URL = "url";
	public static final String TAG_ICON_URL = "icon";
	public static final String TAG_ICON_PATH = "icon_path";
	public static final String TAG_PLATFORM = "platform";
	/**
	 * Compared in calculateInServer against each entry of an entry's platform list.
	 */
	public static final String TAG_PLATFORM_ANDROID = "android";
	public static final String TAG_EMPTY = "";
	public static final String TAG_SORTABLE = "sortable";
	/**
	 * Value expected as a list of child entry maps; updateDBSectionOrder recurses into it with the
	 * current row as parent.
	 */
	public static final String TAG_SUB_BUTTONS = "subbuttons";
	public static final String TAG_VISIBLE = "visible";
	/**
	 * Value expected as a nested map read with the three keys below it.
	 */
	public static final String TAG_ADS_ANDROID = "ads_android";
	public static final String TAG_ADS_BANNER = "banner";
	public static final String TAG_ADS_RICHMEDIA = "richmedia";
	public static final String TAG_ADS_INTERSTITIAL = "interstitial";
	public static final String TAG_LOGIN_SECTION = "login_section";
	public static final String TAG_LOGIN_DETAIL = "login_detail";
	/**
	 * Value expected as a nested map read with the five keys below it.
	 */
	public static final String TAG_ANALYTICS_TAGS = "analytics_tags";
	public static final String TAG_ANALYTICS_TAGS_LIST = "tag_list";
	public static final String TAG_ANALYTICS_TAGS_DETAIL = "tag_detail";
	public static final String TAG_ANALYTICS_TAGS_COMMENTS = "tag_comments";
	public static final String TAG_ANALYTICS_TAGS_VIDEO = "tag_video";
	public static final String TAG_ANALYTICS_TAGS_ROSA = "tag_rosa";
	public static final String TAG_URL_ANDROID = "urlAndroid";
	public static final String TAG_DIALOG_URL_LOGIN_SERVICE = "url_login_service";
	public static final String TAG_DIALOG_URL_REGISTER = "url_register";
	public static final String TAG_DIALOG_URL_RECOVER_PASSWORD = "url_recover_password";
	public static final String TAG_DIALOG_TITLE = "dialog_title";	
	public static final String TAG_DIALOG_TEXT = "dialog_text";
	

	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static QuerySection queryArticle;

	public static QuerySection getInstance(){
		if(queryArticle == null){
			queryArticle = new QuerySection();
		}
		return queryArticle;
	}
	
	/**
	 * Defaults isInLeftMenuBool to true, so every row written or updated gets NU_in_left_menu = 1.
	 */
	public void updateDBSectionOrder(List<Map<String, Object>> buttons, Long idParentSection) {
		updateDBSectionOrder(buttons, idParentSection, true);
	}
	
	/**
	 * Opens the database once for the whole tree, so the recursive writer and all nested levels
	 * share one handle until it is closed at the end.
	 */
	public void updateDBSectionOrder(List<Map<String, Object>> buttons, Long idParentSection, boolean isInLeftMenuBool) {
		
		SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");
		
		updateDBSectionOrder(db, buttons, idParentSection, isInLeftMenuBool);
		
		DBAdapter.getInstance().close("data_base_articles");
		
	}
	
	/**
	 * Clears the in-server flag; upserts from a later updateDBSectionOrder set it again from each
	 * entry's platform list.
	 */
	public void updateDBSectionsAndPutNOTinServers() {
		
		SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");
		
		DBAdapter.getInstance().update(db, "TABLE_SECTION", "NU_in_server_section", Integer.valueOf(0));
		
		DBAdapter.getInstance().close("data_base_articles");
		
	}
	
	/**
	 * Deletes each section row whose NU_in_server_section is 0, then its articles and their media.
	 */
	public void deleteSectionsNOInServers(){


		SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");

		//Listamos las secciones de la bbdd que ya no estén en el servidor
		String whereClause = "NU_in_server_section = 0";
		List<HashMap<String, Object>> sectionsHashMapList = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_SECTION", null, whereClause, null, null,null);

		//Parseamos los datas a objetos Sección
		SortedSet<Section> sections = new TreeSet<Section>();

		for (HashMap<String, Object> sectionHashMap : sectionsHashMapList) {

			Section section = Section.createSection(sectionHashMap,null);

			sections.add(section);
		}



		//Eliminar secciones que no están en el servidor y sus articulos
		for (Section section: sections){

			//borrar sección
			DBAdapter.getInstance().delete(db, "TABLE_SECTION", "ID_section = " + section.getIdSection());

			//borrar noticias sección
			Collection<? extends Article> messagesDB = QueryArticles.getInstance().fetchArticles(section, 0);
			ArticleManager.getInstance().removeMedia(messagesDB, false);
				
			QueryArticles.getInstance().deleteDBArticles(section, false);
		}

		DBAdapter.getInstance().close("data_base_articles");

	}

	/**
	 * Upserts one sibling list and recurses into children. order is the position in the list and
	 * is incremented even for null entries, so buttons [A, null, B] give A index 0 and B index 2.
	 */
	private void updateDBSectionOrder(SQLiteDatabase db, List<Map<String, Object>> buttons, Long idParentSection, boolean isInLeftMenuBool) {

		int order = 0;
		for (Map<String, Object> button: buttons) {
			if(button != null){
				Object id = null;
				//La section existe con esa URL?
				String url = null;
				Object urlObject = button.get(TAG_URL);
				if(urlObject != null){
					url = (String)urlObject;
				}
				// A non-empty URL matches any row with that link, whatever its parent; only
				// entries without a URL are matched by name within the parent.
				if(url != null && !url.equals("")){
					id = DBAdapter.getInstance().existsID(db, "TABLE_SECTION", "TX_link_section",url, "ID_section");
				}else{
					//Sin URL se busca por nombre dentro de la sección padre
					String section = GenericDao.getString(TAG_NAME,button);
					// Concatenating a null Long yields "FK_section_parent is null"; SQL needs IS
					// here because "= NULL" matches no row.
					if(idParentSection == null){
						id = DBAdapter.getInstance().existsID(db, "TABLE_SECTION", "TX_title_section_section", section, "ID_section", "FK_section_parent is " + idParentSection);
					}else{
						id = DBAdapter.getInstance().existsID(db, "TABLE_SECTION", "TX_title_section_section", section, "ID_section", "FK_section_parent = " + idParentSection);
					}
				}
				// An update keeps the row's existing NU_visible_section, while an insert makes the
				// row visible.
				if(id != null){
					//Update
					update(db, id, button, order, idParentSection, isInLeftMenuBool);
				}else{
					//Insert
					id = insert(db, button, order, idParentSection, isInLeftMenuBool);
				}
				
				List<Map<String, Object>> subButtons = null;
				// If the value is not a List, the ClassCastException is caught and printed,
				// subButtons stays null, and no recursion happens.
				try {
					subButtons = (List<Map<String, Object>>)button.get(TAG_SUB_BUTTONS);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(subButtons != null){
					// The id comes either from existsID or from insert, and is turned into a Long
					// through its string form so it can serve as the children's parent id.
					updateDBSectionOrder(db, subButtons, Long.valueOf(id.toString()), isInLeftMenuBool);
				}
			}
			order++;
		}
	}
	
	/**
	 * Writes back each Section's index and visibility, opening and closing the database once per
	 * section.
	 */
	public void updateDBSectionOrder(List<Section> sections) {
		
		for (Section section: sections) {
			updateDBSectionOrder(section);
		}
		
	}
	
	/**
	 * Only NU_index_section and NU_visible_section change; the row is selected by ID_section.
	 */
	private void updateDBSectionOrder(Section section) {
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("NU_index_section", section.getIndex());
		values.put("NU_visible_section", section.getVisible());
		
		SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");
		
		DBAdapter.getInstance().update(db, "TABLE_SECTION", "ID_section", section.getIdSection(), values);
		
		DBAdapter.getInstance().close("data_base_articles");
	}
	
	/**
	 * Writes only the section's pubdate to its row.
	 */
	public void updateSectionPubDate(Section section) {
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("TX_pubdate_section", section.getPubDate());
		
		SQLiteDatabase db = DBAdapter.getInstance().getDb("data_base_articles");
		
		DBAdapter.getInstance().update(db, "TABLE_SECTION", "ID_section", section.getIdSection(), values);
		
		DBAdapter.getInstance().close("data_base_articles");
	}

	/**
	 * Rewrites all entry-derived columns and sets the index to the entry's current list position.
	 */
	private void update(SQLiteDatabase db, Object idMine, Map<String, Object> button, int order, Long idParentSection, boolean isInLeftMenuBool) {
		HashMap<String, Object> values = valuesOfUpdate(button, idParentSection, isInLeftMenuBool);
		Object sortableObject = button.get(TAG_SORTABLE);
		if(sortableObject != null){
			Integer sortable = (Integer)sortableObject;
		}
		values.put("NU_index_section", order);
		
		DBAdapter.getInstance().update(db, "TABLE_SECTION", "ID_section", idMine, values);
	}
	
	/**
	 * New rows always start visible; the returned id becomes the parent id for the entry's
	 * children.
	 */
	private Object insert(SQLiteDatabase db, Map<String, Object> button, Integer order, Long idParentSection, boolean isInLeftMenuBool){
		
		HashMap<String, Object> values = valuesOfUpdate(button, idParentSection, isInLeftMenuBool);	
		values.put("NU_index_section", order);
		values.put("NU_visible_section", 1);
		
		Long id = DBAdapter.getInstance().insert(db, "TABLE_SECTION", values);
		
		return id;
	}

	/**
	 * Builds the column map shared by update and insert. Color and both icon columns are put only
	 * when present, so an update without them keeps stored values. The ad, analytics, login and
	 * urlAndroid columns are always put, so missing keys write null over earlier values.
	 * FK_section_parent is put only for a non-null parent.
	 */
	private HashMap<String, Object> valuesOfUpdate(Map<String, Object> button, Long idParentSection, boolean isInLeftMenuBool) {
		String name = GenericDao.getString(TAG_NAME,button);
		String type = GenericDao.getString(TAG_TYPE,button);
		String color = GenericDao.getString(TAG_COLOR,button);
		String url = GenericDao.getString(TAG_URL,button);
		String icon_url = GenericDao.getString(TAG_ICON_URL,button);
		String icon_path = GenericDao.getString(TAG_ICON_PATH,button);
		Integer in_server = calculateInServer(button);
		Integer sortable = GenericDao.getInteger(TAG_SORTABLE,button);
		Integer in_left_menu = ( isInLeftMenuBool ? 1 : 0 );
		Object ads_android = button.get(TAG_ADS_ANDROID);
		Integer login_section = GenericDao.getInteger(TAG_LOGIN_SECTION,button);
		Integer login_detail = GenericDao.getInteger(TAG_LOGIN_DETAIL,button);
		String ads_android_banner_YOC_ID = null;
		String ads_android_richmedia_YOC_ID = null;
		String ads_android_interstitial_YOC_ID = null;
		// If ads_android is not a map, the cast fails, the exception is printed, and all three ad
		// ids stay null.
		if(ads_android != null){
			try {
				Map<String, Object> ads_android_map = (Map<String, Object>)ads_android; 
				ads_android_banner_YOC_ID = GenericDao.getString(TAG_ADS_BANNER,ads_android_map);
				ads_android_richmedia_YOC_ID = GenericDao.getString(TAG_ADS_RICHMEDIA,ads_android_map);
				ads_android_interstitial_YOC_ID = GenericDao.getString(TAG_ADS_INTERSTITIAL,ads_android_map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Object analytics_tags = button.get(TAG_ANALYTICS_TAGS);
		String analytics_tags_list = null;
		String analytics_tags_detail = null;
		String analytics_tags_comments = null;
		String analytics_tags_video = null;
		String analytics_tags_rosa = null;
		// Same handling as the ad map: a non-map value leaves all five tags null.
		if(analytics_tags != null){
			try {
				Map<String, Object> analytics_tags_map = (Map<String, Object>)analytics_tags; 
				analytics_tags_list = GenericDao.getString(TAG_ANALYTICS_TAGS_LIST,analytics_tags_map);
				analytics_tags_detail = GenericDao.getString(TAG_ANALYTICS_TAGS_DETAIL,analytics_tags_map);
				analytics_tags_comments = GenericDao.getString(TAG_ANALYTICS_TAGS_COMMENTS,analytics_tags_map);
				analytics_tags_video = GenericDao.getString(TAG_ANALYTICS_TAGS_VIDEO,analytics_tags_map);
				analytics_tags_rosa = GenericDao.getString(TAG_ANALYTICS_TAGS_ROSA,analytics_tags_map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String urlAndroid = GenericDao.getString(TAG_URL_ANDROID,button);
		// A missing sortable key is stored as 0, so the section is excluded from the sortable
		// queries.
		if(sortable == null){
			sortable = 0;
		}
		
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("TX_title_section_section", name);
		values.put("TX_type_section", type);
		if(color != null){
			values.put("TX_color_section_section", color);
		}
		values.put("TX_link_section", url);
		if(icon_url != null) values.put("TX_icon_section_url_section", icon_url);
		if(icon_path != null) values.put("TX_icon_section_path_section", icon_path);
		values.put("NU_in_server_section", in_server);
		values.put("NU_can_move_section", sortable);
		values.put("NU_in_left_menu", in_left_menu);
		values.put("TX_id_banner_YOC", ads_android_banner_YOC_ID);
		values.put("TX_rich_media_YOC", ads_android_richmedia_YOC_ID);
		values.put("TX_interstitial_YOC", ads_android_interstitial_YOC_ID);
		values.put("TX_tag_list", analytics_tags_list);
		values.put("TX_tag_detail", analytics_tags_detail);
		values.put("TX_tag_comments", analytics_tags_comments);
		values.put("TX_tag_video", analytics_tags_video);
		values.put("TX_tag_rosa", analytics_tags_rosa);
		values.put("NU_login_section", login_section);
		values.put("NU_login_detail", login_detail);
		if(idParentSection != null) values.put("FK_section_parent", idParentSection);
		values.put("TX_url_android", urlAndroid);
		return values;
	}

	/**
	 * No platform list gives 1; a list containing "android" gives 1; any other list gives 0,
	 * including an empty one. For example, ["ios"] gives 0, so that section is removed by
	 * deleteSectionsNOInServers.
	 */
	private Integer calculateInServer(Map<String, Object> button) {
		Integer in_server = null;
		List<String> platform = GenericDao.getList(TAG_PLATFORM,button);
		if(platform != null){
			for (String platformString: platform) {
				if(platformString.equals(TAG_PLATFORM_ANDROID))in_server = 1;
			}
			if(in_server == null) in_server = 0;
		}else{
			in_server = 1;
		}
		return in_server;
	}
	
	/**
	 * Builds a sorted tree recursively, issuing one query per loaded section. Only top-level rows
	 * must have NU_in_left_menu = 1; child rows are matched by parent id alone. When all is false,
	 * every level also requires NU_in_server_section = 1 and NU_visible_section = 1.
	 */
	public SortedSet<Section> getSections(Section section_parent, boolean all) {
		
		Integer idSectionParent = null;
		if(section_parent != null) idSectionParent = section_parent.getIdSection();
		
		SortedSet<Section> sections = new TreeSet<Section>();
		
		String whereClause;
		
		if(idSectionParent == null){
			whereClause = "FK_section_parent is " + idSectionParent + " AND NU_in_left_menu = 1";
		}else{
			whereClause = "FK_section_parent = " + idSectionParent;
		}
		if(!all){
			whereClause += " AND NU_in_server_section = 1 AND NU_visible_section = 1";
		}
		
		List<HashMap<String, Object>> sectionsHashMapList = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_SECTION", null, whereClause, null, null,null);
				
		for (HashMap<String, Object> sectionHashMap : sectionsHashMapList) {

			Section section = Section.createSection(sectionHashMap,section_parent);
			
			sections.add(section);
		}
				
		// Each child is linked to section_parent, and children are attached only when the
		// recursive query returns at least one row, so leaves keep whatever children createSection
		// gave them.
		for(Section section_actual : sections){
			Integer id_section = section_actual.getIdSection();
			
			section_actual.setParent(section_parent);
						
			if(id_section != null){
				SortedSet<Section> sub_sections = getSections(section_actual,all);
				if(sub_sections!=null && !sub_sections.isEmpty()) section_actual.setChildren(sub_sections);
			}
		}
		
		return sections;
	}
	
	/**
	 * Returns movable sections from every depth as one flat set ordered by SectionsComparator,
	 * created without parent links.
	 */
	public SortedSet<Section> getSortableSections() {
		
		SortedSet<Section> sections = new TreeSet<Section>(new SectionsComparator());
		
		String whereClause = "NU_can_move_section = 1";
		
		List<HashMap<String, Object>> sectionsHashMapList = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_SECTION", null, whereClause, null, null,null);
				
		for (HashMap<String, Object> sectionHashMap : sectionsHashMapList) {

			Section section = Section.createSection(sectionHashMap,null);
			
			sections.add(section);
		}
		
		return sections;
	}
	
	/**
	 * Only this level is filtered by NU_can_move_section; children are loaded through getSections
	 * with all = true, so they include hidden, non-server and non-movable rows.
	 */
	public SortedSet<Section> getSortableSections(Section section_parent) {
		
		Integer idSectionParent = null;
		if(section_parent != null) idSectionParent = section_parent.getIdSection();
		
		SortedSet<Section> sections = new TreeSet<Section>();
		
		String whereClause;
		
		if(idSectionParent == null){
			whereClause = "FK_section_parent is " + idSectionParent + " AND NU_can_move_section = 1";
		}else{
			whereClause = "FK_section_parent = " + idSectionParent + " AND NU_can_move_section = 1";
		}
		
		List<HashMap<String, Object>> sectionsHashMapList = DBAdapter.getInstance().fetchConcrete("data_base_articles", "TABLE_SECTION", null, whereClause, null, null,null);
				
		for (HashMap<String, Object> sectionHashMap : sectionsHashMapList) {

			Section section = Section.createSection(sectionHashMap,section_parent);
			
			sections.add(section);
		}
				
		for(Section section_actual : sections){
			Integer id_section = section_actual.getIdSection();
			
			if(id_section != null){
				SortedSet<Section> sub_sections = getSections(section_actual, true); 
				if(sub_sections!=null && !sub_sections.isEmpty()) section_actual.setChildren(sub_sections);
			}
		}
		
		return sections;
	}
	
}
