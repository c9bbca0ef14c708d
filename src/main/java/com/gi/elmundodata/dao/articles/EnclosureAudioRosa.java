/*
 * Exposes the single audio enclosure of an article as a downloadable item: getUrls yields the URL
 * under TX_url_enclosure, and setPaths, getPaths and resetPath manage the local path under
 * TX_path_enclosure.
 */
package com.gi.elmundodata.dao.articles;

import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.GenericDao;

import java.util.ArrayList;
import java.util.List;

public class EnclosureAudioRosa extends GenericDao implements Downloadable {
	
	@Override
	public List<String> getUrls() {
		List<String> urls = new ArrayList<String>();
		urls.add(getString("TX_url_enclosure"));
		return urls;
	}

	@Override
	public void setPaths(List<String> paths) {
		if (paths != null && ! paths.isEmpty()) {
			String path = paths.get(0);
			if (path != null) {
				set("TX_path_enclosure", path);
			}
		}
	}

	@Override
	public List<String> getPaths() {
		String path = getString("TX_path_enclosure");
		// Yields null rather than an empty list when no path is stored, and canUpdate passes that
		// value on.
		List<String> paths = null;
		if(path != null) {
			paths = new ArrayList<String>();
			paths.add(path);
		}
		return paths;
	}

	@Override
	public void resetPath() {
		data.remove("TX_path_enclosure");
	}

	@Override
	public boolean canUpdate(String url) {
		List<String> paths = getPaths();
		return canUpdate(paths, url);
	}

}
