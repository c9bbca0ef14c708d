package tv.melsadex.sdk.internal;

/**
 * Everything WidgetUrlBuilder puts into the widget bootstrap URL. BridgeWidget.loadBridge fills it
 * from the widget config, the saved endpoint and custom query params, and each widget's
 * resolveUrl adds its unit format (withSource) before the URL is built.
 */
public final class WidgetUrlParams {

    /** Which query parameter carries the article URL. The two lang types cannot be built. */
    public enum LinkType {
        BUNDLE_URL,
        PORTAL_URL,
        CONTENT_URL,
        PERMALINK
    }

    /** Value of the widgetEvents parameter; NONE leaves it out. */
    public enum WidgetEvents {
        NONE,
        ALL,
        TEST
    }

    public final String articleUrl;
    public final String widgetId;
    public final int widgetIndex;
    public final String installationKey;
    public final String userId;
    public final boolean darkMode;
    public final String extId;
    public final String extSecondaryId;
    public final String pubImpId;
    public final String bridgeParams;
    public final String domain;
    public final String extraParams;
    public final LinkType linkType;
    public final boolean overrideOrganicRef;
    public final WidgetEvents widgetEvents;
    public final boolean viewDataDisabled;
    public final String bridgeParams2;
    public final String widgetPath;
    public final Integer floorPrice;
    public final String unitFormat;
    public final String integrationType;

    public WidgetUrlParams(String articleUrl, String widgetId, int widgetIndex, String installationKey, String userId,
            boolean darkMode, String extId, String extSecondaryId, String pubImpId, String bridgeParams, String domain,
            String extraParams, LinkType linkType, boolean overrideOrganicRef, WidgetEvents widgetEvents,
            boolean viewDataDisabled, String bridgeParams2, String widgetPath, Integer floorPrice, String unitFormat,
            String integrationType) {
        this.articleUrl = articleUrl;
        this.widgetId = widgetId;
        this.widgetIndex = widgetIndex;
        this.installationKey = installationKey;
        this.userId = userId;
        this.darkMode = darkMode;
        this.extId = extId;
        this.extSecondaryId = extSecondaryId;
        this.pubImpId = pubImpId;
        this.bridgeParams = bridgeParams;
        this.domain = domain;
        this.extraParams = extraParams;
        this.linkType = linkType;
        this.overrideOrganicRef = overrideOrganicRef;
        this.widgetEvents = widgetEvents;
        this.viewDataDisabled = viewDataDisabled;
        this.bridgeParams2 = bridgeParams2;
        this.widgetPath = widgetPath;
        this.floorPrice = floorPrice;
        this.unitFormat = unitFormat;
        this.integrationType = integrationType;
    }

    /** A copy of base whose unitFormat is the widget's source ("banner", "interstitial"). */
    public static WidgetUrlParams withSource(WidgetUrlParams base, String source) {
        return new WidgetUrlParams(base.articleUrl, base.widgetId, base.widgetIndex, base.installationKey, base.userId,
                base.darkMode, base.extId, base.extSecondaryId, base.pubImpId, base.bridgeParams, base.domain,
                base.extraParams, base.linkType, base.overrideOrganicRef, base.widgetEvents, base.viewDataDisabled,
                base.bridgeParams2, base.widgetPath, base.floorPrice, source, base.integrationType);
    }
}
