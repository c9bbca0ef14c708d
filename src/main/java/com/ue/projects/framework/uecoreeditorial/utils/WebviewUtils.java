package com.ue.projects.framework.uecoreeditorial.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Decides where a link tapped inside an embedded web view opens.
 */
public final class WebviewUtils {

    public static final WebviewUtils INSTANCE = new WebviewUtils();

    private WebviewUtils() {
    }

    /**
     * Returns false to let the web view load the url itself, true when the url was handed on:
     * links matching the master's "open out from web views" patterns go to openInWeb; links on the
     * host of sectionUrl (or one of its subdomains) stay in the web view; any other link goes to
     * openExternally, unless openAllInside keeps it in the web view as well.
     */
    public boolean checkExternalUrl(Context context, String url, String sectionUrl, boolean openAllInside,
                                    Function0<Unit> openInWeb, Function0<Unit> openExternally) {
        if (url == null) {
            return false;
        }
        if (Utils.checkLinkEmbeddedWebViewExternally(context, url)) {
            if (openInWeb != null) {
                openInWeb.invoke();
            }
            return true;
        }
        if (openAllInside || isSameHost(sectionUrl, url)) {
            return false;
        }
        if (openExternally != null) {
            openExternally.invoke();
        }
        return true;
    }

    /**
     * With section host news.example, both news.example and m.news.example match, but
     * othernews.example does not.
     */
    private static boolean isSameHost(String sectionUrl, String url) {
        if (TextUtils.isEmpty(sectionUrl)) {
            return false;
        }
        String sectionHost = Uri.parse(sectionUrl).getHost();
        String linkHost = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(sectionHost) || linkHost == null) {
            return false;
        }
        sectionHost = sectionHost.toLowerCase(Locale.ROOT);
        linkHost = linkHost.toLowerCase(Locale.ROOT);
        return linkHost.equals(sectionHost) || linkHost.endsWith("." + sectionHost);
    }
}
