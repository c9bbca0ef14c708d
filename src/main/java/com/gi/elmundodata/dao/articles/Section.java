/*
 * Models a news section whose scalar properties live in the inherited key/value data map, each
 * getter and setter reading or writing one fixed key, while children, categories, articles, icon
 * and parent are plain fields. Sections order by index then title, createSection builds one from a
 * database row map and attaches its icon, and isTooOld with resetLastUpdate decide staleness by
 * comparing NU_last_update_section with the current time.
 */
package com.gi.elmundodata.dao.articles;

import android.content.Context;
import android.graphics.Bitmap;

import com.gi.elmundodata.dao.DownloadableImage;
import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.database.DBAdapter;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.ConstantsGeneric;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;

public class Section extends GenericDao implements Comparable<Section> {

	/**
	 * Child sections, kept outside the data map like the other object fields below.
	 */
	private SortedSet<Section> children;
	private List<String> categories;
	private Collection<? extends Article> articles;
	private DownloadableImage icon;

	public Section() {
		super();
	}
	
	/**
	 * Wraps an existing map of column values, as createSection does with a database row.
	 */
	public Section(HashMap<String, Object> data) {
		super(data);
	}

	/**
	 * Criterio de orden: index, titulo.
	 */
	@Override
	public int compareTo(Section another) {
		// Lower index sorts first, e.g. index 2 against 5 gives -3; only equal indexes fall
		// through to a case-sensitive title comparison.
		int res = this.getIndex() - another.getIndex();
		if (res == 0) {
			res = this.getTitleSection().compareTo(another.getTitleSection());
		}
		return res;
	}

	public int getIndex() {
		return getInteger("NU_index_section");
	}

	public Integer getIdSection() {
		return getInteger("ID_section");
	}

	public void setIdSection(Integer idSection) {
		set("ID_section", idSection);
	}

	/**
	 * The set's order comes from however it was built; without a supplied comparator, Section's
	 * own compareTo gives index-then-title order.
	 */
	public SortedSet<Section> getChildren() {
		return children;
	}

	public void setChildren(SortedSet<Section> children) {
		this.children = children;
	}

	public int getCanMove() {
		return getInteger("NU_can_move_section");
	}

	public void setCanMove(int canMove) {
		set("NU_can_move_section", canMove);
	}

	public int getVisible() {
		return getInteger("NU_visible_section");
	}

	public void setVisible(int visible) {
		set("NU_visible_section", visible);
	}

	public int getInServer() {
		return getInteger("NU_in_server_section");
	}

	public void setInServer(int inServer) {
		set("NU_in_server_section", inServer);
	}

	public String getTitleSection() {
		return getString("TX_title_section_section");
	}

	public void setTitleSection(String titleSection) {
		set("TX_title_section_section", titleSection);
	}

	public String getColorSection() {
		return getString("TX_color_section_section");
	}

	public void setColorSection(String colorSection) {
		set("TX_color_section_section", colorSection);
	}
	
	/**
	 * Returns null when no icon is attached; otherwise asks the icon for a bitmap of the given
	 * size, passing null as its second argument.
	 */
	public Bitmap getIconBitmap(Context context, int width,	int height) {
		Bitmap bitmap = null;
		if (icon != null) {
			bitmap = icon.getBitmap(context, null, width, height);			
		}
		return bitmap;
	}

	public String getLink() {
		return getString("TX_link_section");
	}

	public void setLink(String link) {
		set("TX_link_section", link);
	}

	public String getUrlAndroid() {
		return getString("TX_url_android");
	}

	public void setUrlAndroid(String urlAndroid) {
		set("TX_url_android", urlAndroid);
	}

	public String getDescription() {
		return getString("TX_description_section");
	}

	public void setDescription(String description) {
		set("TX_description_section", description);
	}

	public String getLanguage() {
		return getString("TX_language_section");
	}

	public void setLanguage(String language) {
		set("TX_language_section", language);
	}

	public String getCopyright() {
		return getString("TX_copyright_section");
	}

	public void setCopyright(String copyright) {
		set("TX_copyright_section", copyright);
	}

	public String getType() {
		return getString("TX_type_section");
	}

	public void setType(String type) {
		set("TX_type_section", type);
	}

	/**
	 * May be null for a section never stamped, which isTooOld treats as stale.
	 */
	public Long getLastupdate() {
		return getLong("NU_last_update_section");
	}

	public void setLastupdate(Long lastupdate) {
		set("NU_last_update_section", lastupdate);
	}
	
	public List<String> getCategories() {
		return categories;
	}

	public void setCategories(List<String> categories) {
		this.categories = categories;
	}

	public int getTtl() {
		return getInteger("NU_ttl_section");
	}

	public void setTtl(int ttl) {
		set("NU_ttl_section", ttl);
	}
	
	public void setIndex(int index) {
		set("NU_index_section", index);
	}

	/**
	 * Articles are stored as given, without copying; getArticle reads them by position.
	 */
	public Collection<? extends Article> getArticles() {
		return articles;
	}
	
	public void setArticles(Collection<? extends Article> articles) {
		this.articles = articles;
	}
	
	public String getPubDate() {
		return getString("TX_pubdate_section");
	}

	public void setPubDate(String pubDate) {
		set("TX_pubdate_section", pubDate);
	}

	public String getPubDateComplete() {
		return getString("TX_pubdate_section_complete");
	}

	public void setPubDateComplete(String pubDateComplete) {
		set("TX_pubdate_section_complete", pubDateComplete);
	}

	public DownloadableImage getIcon() {
		return icon;
	}

	public void setIcon(DownloadableImage icon) {
		this.icon = icon;
	}
	
	public Integer getInLeftMenu() {
		return getInteger("NU_in_left_menu");
	}

	public void setInLeftMenu(Integer isInLeftMenu) {
		set("NU_in_left_menu", isInLeftMenu);
	}

	
	public String getNoRelationalInfo() {
		return getString("TX_no_relational_info");
	}

	public String getBannerYoc(){
		return getString("TX_id_banner_YOC");
	}

	public void setBannerYoc(String bannerID) {
		set("TX_id_banner_YOC", bannerID);
	}

	public String getRichMediaYoc() {
		return getString("TX_rich_media_YOC");
	}

	public void setRichMediaYoc(String richMediaID) {
		set("TX_rich_media_YOC", richMediaID);
	}

	public String getInterstitialYoc() {
		return getString("TX_interstitial_YOC");
	}

	public void setInterstitialYoc(String interstitialID) {
		set("TX_interstitial_YOC", interstitialID);
	}

	public String getTagList() {
		return getString("TX_tag_list");
	}

	public String getTagDetails() {
		return getString("TX_tag_detail");
	}

	public String getTagComments() {
		return getString("TX_tag_comments");
	}
	
	public String getTagVideo() {
		return getString("TX_tag_video");
	}

	public String getTagRosa() {
		return getString("TX_tag_rosa");
	}
	public Integer getLoginSection() {
		return getInteger("NU_login_section");
	}

	public Integer getLoginDetail() {
		return getInteger("NU_login_detail");
	}

	/**
	 * Builds a section from a row map and attaches an icon made from the row's icon URL and icon
	 * path keys.
	 */
	public static Section createSection(HashMap<String, Object> hashMap, Section sectionParent){
		Section section = new Section(hashMap);
		// Obtenemos la url del Ã­cono.
		String urlIcon = DBAdapter.getString(hashMap, "TX_icon_section_url_section");
		// Obtenemos el path del Ã­cono.
		String pathIcon = DBAdapter.getString(hashMap, "TX_icon_section_path_section");
		
		// Overriding setPath with an empty body means calls to it store nothing on this icon.
		DownloadableImage downloadableIcon = new DownloadableImage(urlIcon, pathIcon){
			@Override
			public void setPath(String path) {
				// La ruta no se guarda.
			}
		};
		section.setIcon(downloadableIcon);
		return section;
	}
	
	/**
	 * Stale when never updated or when the last update plus the third tooOld entry lies before
	 * now, e.g. lastUpdate 1000, tooOld[2] 500 and now 1600 give 1500 < 1600, so true.
	 */
	public boolean isTooOld() {
		boolean result = false;
		long actualTime = System.currentTimeMillis();
		Long lastUpdate = getLastupdate();
		
		if(lastUpdate == null || (lastUpdate + ConstantsGeneric.tooOld[2]) < actualTime){
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Stamps the current time in milliseconds, so isTooOld returns false until the tooOld[2]
	 * interval has passed.
	 */
	public void resetLastUpdate() {
		setLastupdate(System.currentTimeMillis());
	}
	
	@Override
	public String toString() {
		return getTitleSection() + " " + getTitleSection();
	}
	
	/**
	 * Copies the collection into a list on each call so it can be read by position; order follows
	 * the collection's iteration order, and an index at or past the size yields null, as does an
	 * unset collection.
	 */
	public Article getArticle(int index){
		Article result = null;
		if(articles != null){
			List<Article> articlesList = new ArrayList<Article>(articles);
			
			if(articlesList.size() > index){
				result = articlesList.get(index);
			}
		}
		
		return result;
	}
	
	/**
	 * Parent link is a plain field set only through setParent.
	 */
	private Section parent;

	public Section getParent() {
		return parent;
	}

	public void setParent(Section parent) {
		this.parent = parent;
	}
}
