package com.cyratra.android;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;

/**
 * The SDK's entry point: holds the single implementation, starts its global components with the
 * application context on first use, and hands out the pages.
 */
@Keep
public class Taboola {

    private static ITBLBaseImpl sTBLImpl;

    /**
     * The SDK implementation, built on first use and initialized as soon as the application
     * context is known (the SDK's content provider records it at process start).
     */
    public static synchronized ITBLBaseImpl getTBLImpl() {
        if (sTBLImpl == null) {
            sTBLImpl = new TBLBaseImpl();
        }
        if (sTBLImpl.getApplicationContext() == null) {
            Context context = TaboolaContextManager.getInstance().getApplicationContext();
            if (context != null) {
                sTBLImpl.internalGlobalInit(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
        }
        return sTBLImpl;
    }

    /**
     * Registers the publisher; pages and units are built for it.
     */
    public static void init(TBLPublisherInfo publisherInfo) {
        getTBLImpl().init(publisherInfo);
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return getTBLImpl().getClassicPage(pageUrl, pageType);
    }

    /**
     * A page of native units for the page URL; sourceType is the kind of page ("text", "video").
     */
    public static TBLNativePage getNativePage(String sourceType, String pageUrl) {
        return new TBLNativePage(sourceType, pageUrl);
    }
}
