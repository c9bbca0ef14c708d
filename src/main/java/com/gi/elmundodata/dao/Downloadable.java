/*
 * Contract for items fetched from URLs and kept at local paths, including update checks.
 */
package com.gi.elmundodata.dao;

import java.util.List;

public interface Downloadable {
    public boolean canUpdate(String modified_date);

    public List<String> getUrls();

    public List<String> getPaths();

    public void setPaths(List<String> paths);

    public void resetPath();
}
