/*
 * Record backed by a map from column names to values. Its typed getters return null when the
 * column is missing, the map is null or the value has the wrong type, and they print the stack
 * trace instead of throwing. Static variants read any Map the same way.
 */
package com.gi.elmundodata.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericDao {
	protected HashMap<String, Object> data = new HashMap<String, Object>();

	public GenericDao() {
		super();
	}

	public GenericDao(HashMap<String, Object> data) {
		super();
		this.data = data;
	}

	/**
	 * Returns false when any path already ends with the URL's last segment. Example: url
	 * "img/a.jpg" gives "a.jpg", so a path "cache/a.jpg" blocks the update. A URL with no slash is
	 * compared whole, and null paths always allow the update.
	 */
	public boolean canUpdate(List<String> paths, String url) {
		boolean canUpdate = true;
		if (paths != null) {
			int lastIndexOfBar = url.lastIndexOf("/");
			String endUlr = url.substring(lastIndexOfBar + 1);

			for (String path : paths) {
				if (path.endsWith(endUlr)) {
					canUpdate = false;
					break;
				}
			}

		}
		return canUpdate;
	}

	public Object get(String columName) {
		Object result = null;
		if (data != null) {
			result = data.get(columName);
		}
		return result;
	}

	public Boolean getBoolean(String columName) {
		Boolean result = null;
		Object resultObj = this.get(columName);
		if (resultObj != null) {
			try {
				result = (Boolean) resultObj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public String getString(String columName) {
		String result = null;
		Object resultObj = this.get(columName);
		if (resultObj != null) {
			try {
				result = (String) resultObj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public Integer getInteger(String columName) {
		Integer result = null;
		Object resultObj = this.get(columName);
		if (resultObj != null) {
			try {
				// A non-Integer value throws ClassCastException here. A String is then parsed, so
				// "42" yields 42, and any other type stays null.
				result = (Integer) resultObj;
			} catch (Exception e) {
				e.printStackTrace();
				try {
					result = Integer.parseInt((String) resultObj);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return result;
	}

	public Long getLong(String columName) {
		Long result = null;
		Object resultObj = this.get(columName);
		if (resultObj != null) {
			try {
				result = (Long) resultObj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static Object get(String columName, Map<String, Object> data) {
		Object result = null;
		if (data != null) {
			result = data.get(columName);
		}
		return result;
	}

	public static String getString(String columName, Map<String, Object> data) {
		String result = null;
		Object resultObj = get(columName, data);
		if (resultObj != null) {
			try {
				result = (String) resultObj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static Integer getInteger(String columName, Map<String, Object> data) {
		Integer result = null;
		Object resultObj = get(columName, data);
		if (resultObj != null) {
			try {
				result = (Integer) resultObj;
			} catch (Exception e) {
				e.printStackTrace();
				try {
					// Unlike the instance getInteger, this fallback maps a Boolean to 1 for true
					// and 0 for false, and strings are not parsed.
					result = (Boolean) resultObj ? 1 : 0;
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return result;
	}

	public static List<String> getList(String columName,
			Map<String, Object> data) {
		List<String> result = null;
		Object resultObj = get(columName, data);
		if (resultObj != null) {
			try {
				// Because generics are erased, this only checks that the value is a List; its
				// elements are not checked.
				result = (List<String>) resultObj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public void set(String columName, Object value) {
		// A null column name is ignored, and nothing is stored while the map is null.
		if (data != null && columName != null) {
			data.put(columName, value);
		}

	}

	public HashMap<String, Object> getData() {
		return data;
	}

	public void setData(HashMap<String, Object> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		if (data == null)
			return "Generic Dao No data";
		return data.toString();
	}

}
