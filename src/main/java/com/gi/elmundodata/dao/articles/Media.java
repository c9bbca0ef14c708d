/*
 * Describes one image or video item of an article: the content URL is read from TX_url_content and
 * the downloaded file path is kept under TX_path_content, both in the inherited data map.
 */
package com.gi.elmundodata.dao.articles;

import com.gi.elmundodata.dao.GenericDaoDownloadableImage;

import java.util.ArrayList;
import java.util.List;

public class Media extends GenericDaoDownloadableImage {

	public static final String MEDIUM_IMAGE = "image";
	public static final String MEDIUM_VIDEO = "video";
	
	@Override
	public List<String> getUrls() {
		List<String> urls = new ArrayList<String>();
		urls.add(getString("TX_url_content"));
		return urls;
	}

	@Override
	public void setPaths(List<String> paths) {
		// Keeps only the first path; a null or empty list, or a null first entry, leaves the
		// stored path untouched.
		if (paths != null && ! paths.isEmpty()) {
			String path = paths.get(0);
			if (path != null) {
				set("TX_path_content", path);
			}
		}
	}

	@Override
	public List<String> getPaths() {
		String path = getString("TX_path_content");
		List<String> paths = null;
		if(path != null) {
			paths = new ArrayList<String>();
			paths.add(path);
		}
		return paths;
	}

	@Override
	public void resetPath() {
		data.remove("TX_path_content");
	}

	@Override
	public boolean canUpdate(String url) {
		List<String> paths = getPaths();
		return canUpdate(paths, url);
	}

}
