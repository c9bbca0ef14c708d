package com.cyratra.lightnetwork.utils;

import android.text.TextUtils;

import java.net.URI;

/**
 * The SDK's servers are named by fixed addresses in the code. The setting "cyratra.server"
 * (a system property, for example "http://127.0.0.1:8080") points every such address at another
 * server: the scheme, host and port of an absolute http(s) URL are replaced by the setting's,
 * and path and query are kept. With no setting, URLs are used as they are.
 */
public final class TBLServerSetting {

    public static final String SERVER_PROPERTY = "cyratra.server";

    private TBLServerSetting() {
    }

    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    public static String resolve(String url) {
        String server = getServer();
        if (server == null || url == null) {
            return url;
        }
        try {
            URI uri = URI.create(url);
            String scheme = uri.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return url;
            }
            String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                rest += "?" + uri.getRawQuery();
            }
            if (uri.getRawFragment() != null) {
                rest += "#" + uri.getRawFragment();
            }
            return server + rest;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
