package com.beltara.hoood.transport;

import android.text.TextUtils;

/**
 * The push SDK's servers are named by fixed addresses (RemoteConfig's default URLs, or the ones
 * its remote config sends). The setting "beltara.server" (a system property, for example
 * "http://127.0.0.1:8080") points every such address at another server: the scheme, host and
 * port of an absolute http(s) URL are replaced by the setting's, path and query are kept. With no
 * setting, URLs are used as they are.
 */
public final class BeltaraServerSetting {

    public static final String SERVER_PROPERTY = "beltara.server";

    private BeltaraServerSetting() {
    }

    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String lower = url.toLowerCase(java.util.Locale.ROOT);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        // the address ends where the path, query or fragment begins
        int hostStart = url.indexOf("://") + 3;
        int end = url.length();
        for (char c : new char[] {'/', '?', '#'}) {
            int i = url.indexOf(c, hostStart);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return server + url.substring(end);
    }
}
