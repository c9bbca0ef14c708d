/*
 * Assembles an https URL for loading a widget from a WidgetUrlParams object. It combines the
 * request's own fields with app identity, window measurements from ScreenMetrics, device facts
 * from its DeviceBridge, wrapper-framework info from MelsadexSDK and consent strings from
 * MelsadexPrivacy. The constructor only stores its collaborators, and buildUrl reads their current
 * state on each call. The same builder can therefore produce different URLs as orientation,
 * battery or consent change.
 */
package tv.melsadex.sdk.internal;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import tv.melsadex.sdk.MelsadexSDK;
import tv.melsadex.sdk.combinedsdk.privacy.MelsadexPrivacy;
import tv.melsadex.sdk.engine.bridges.DeviceBridge;
import tv.melsadex.sdk.framework.FrameworkType;
import tv.melsadex.sdk.framework.WrapperFrameworkInfo;

import unnamed.Assertions;
import unnamed.Failures;

/**
 * Builds the widget bootstrap URL.
 */
public final class WidgetUrlBuilder implements ListenerMarker {
    static {
        // Creates a Companion instance when the class is first loaded and keeps no reference to
        // it.
        new Companion(0);
    }

    public final ScreenMetrics screenInfo;
    public final AppContextHolder appContextHolder;

    public WidgetUrlBuilder(
            ScreenMetrics screenInfo,
            AppContextHolder appContextHolder,
            Placeholder reportingSettings) {
        this.screenInfo = screenInfo;
        this.appContextHolder = appContextHolder;
    }

    /**
     * Builds the bootstrap URL for the widget.
     * Returns null for BUNDLE_URL and PORTAL_URL links, which require a lang parameter; caller should not load.
     */
    public String buildUrl(WidgetUrlParams controller) {
        // The holder's application context is used only for the privacy consent lookups further
        // down.
        Context appContext = appContextHolder.appContext;
        ScreenMetrics screenInfo = this.screenInfo;
        // Supplies the app label, package name and screen-size class, while window measurements
        // use screenInfo.context instead.
        Context context = screenInfo.appContext;
        DeviceBridge deviceBridge = screenInfo.deviceBridge;
        String articleUrl = controller.articleUrl;
        Uri.Builder destinationStr = new Uri.Builder()
                .scheme("https");

        String domain = controller.domain;

        if (domain == null || domain.length() <= 0) {
            domain = null;
        }

        Uri.Builder append = destinationStr
                .authority(domain != null ? domain : "widgets.vendor.example")
                .appendPath("reactNativeBridge")
                .appendPath(controller.widgetPath);

        Uri.Builder destinationBuilder;
        // The link type decides which query key carries articleUrl: contentUrl for CONTENT_URL,
        // permalink for PERMALINK.
        switch (controller.linkType) {
            case BUNDLE_URL:
                // Reports the problem through Failures.illegalArgument, and if that call returns,
                // buildUrl returns null and no URL is produced.
                Failures.illegalArgument("lang is required for BUNDLE_URL. Set WidgetUrlParams.lang when building the widget URL.");
                return null;
            case PORTAL_URL:
                Failures.illegalArgument("lang is required for PORTAL_URL. Set WidgetUrlParams.lang when building the widget URL.");
                return null;
            case CONTENT_URL:
                destinationBuilder = append.appendQueryParameter("contentUrl", articleUrl);
                break;
            case PERMALINK:
                destinationBuilder = append.appendQueryParameter("permalink", articleUrl);
                break;
            default:
                // Any enum constant not listed above goes through Assertions.fail and, if that
                // returns, yields null.
                Assertions.fail();
                return null;
        }

        // widgetId and sdkVersion are present in every URL that gets this far, and the conditional
        // keys below follow in this fixed order.
        Uri.Builder destinationStr3 = destinationBuilder.appendQueryParameter("widgetId", controller.widgetId)
                .appendQueryParameter("sdkVersion", MelsadexSDK.INSTANCE.getSdkVersion());

        // NONE adds no widgetEvents key at all, while ALL and TEST add lowercase values.
        switch (controller.widgetEvents) {
            case NONE:
                break;
            case ALL:
                destinationStr3.appendQueryParameter("widgetEvents", "all");
                break;
            case TEST:
                destinationStr3.appendQueryParameter("widgetEvents", "test");
                break;
            default:
                Assertions.fail();
                return null;
        }

        String installationKey = controller.installationKey;
        if (installationKey != null) {
            destinationStr3.appendQueryParameter("installationKey", installationKey);
        }

        int dtMaxId = controller.widgetIndex;
        // Index 0 counts as the default and is left out. Example: widgetIndex 3 adds idx=3.
        if (dtMaxId != 0) {
            destinationStr3.appendQueryParameter("idx", String.valueOf(dtMaxId));
        }

        String bridgeParams = controller.bridgeParams;
        if (bridgeParams != null) {
            destinationStr3.appendQueryParameter("bridgeParams", bridgeParams);
        }

        String bridgeParams2 = controller.bridgeParams2;
        if (bridgeParams2 != null) {
            destinationStr3.appendQueryParameter("bridgeParams", bridgeParams2);
        }

        String userId = controller.userId;
        if (userId != null) {
            destinationStr3.appendQueryParameter("userId", userId);
        }

        boolean darkMode = controller.darkMode;
        if (darkMode) {
            destinationStr3.appendQueryParameter("darkMode", "true");
        }

        // A framework flag is sent only when the expected type and a non-null version are both
        // present. Example: FLUTTER with version set adds flutter=true and flutterPackageVersion,
        // while a null version adds nothing.
        MelsadexSDK sdkBus = MelsadexSDK.INSTANCE;
        WrapperFrameworkInfo fwInfo = sdkBus.getWrapperFrameworkInfo();
        FrameworkType fwType = fwInfo != null ? fwInfo.getType() : null;

        WrapperFrameworkInfo fwInfo2 = sdkBus.getWrapperFrameworkInfo();
        String fwVersion = fwInfo2 != null ? fwInfo2.getVersion() : null;

        if (fwType == FrameworkType.FLUTTER && fwVersion != null) {
            destinationStr3.appendQueryParameter("flutter", "true");
            destinationStr3.appendQueryParameter("flutterPackageVersion", fwVersion);
        }

        if (fwType == FrameworkType.REACT_NATIVE && fwVersion != null) {
            destinationStr3.appendQueryParameter("reactNative", "true");
            destinationStr3.appendQueryParameter("reactNativePackageVersion", fwVersion);
        }

        boolean overrideOrganic = controller.overrideOrganicRef;
        if (overrideOrganic) {
            destinationStr3.appendQueryParameter("overrideOrganicRef", "true");
        }

        destinationStr3.appendQueryParameter("platform", "android");
        destinationStr3.appendQueryParameter("inApp", "true");

        // A non-zero labelRes is looked up as a localized string. Otherwise the non-localized
        // label is used, then ApplicationInfo.name, and a null result is sent as an empty appName.
        String appName = null;
        ApplicationInfo ai = context.getApplicationInfo();
        int stringId = ai.labelRes;
        if (stringId == 0) {
            CharSequence nonLocalizedLabel = ai.nonLocalizedLabel;
            if (nonLocalizedLabel != null) {
                appName = nonLocalizedLabel.toString();
            } else {
                appName = ai.name;
            }
        } else {
            appName = context.getString(stringId);
        }

        Uri.Builder appNameStringBuilder = destinationStr3.appendQueryParameter("appName", appName != null ? appName : "");
        // A null package name is sent as an empty appBundle rather than being left out.
        String appBundle = context.getPackageName();

        appNameStringBuilder.appendQueryParameter("appBundle", appBundle != null ? appBundle : "");

        // The mask keeps only the size class: LARGE and XLARGE map to tablet, while SMALL, NORMAL
        // and UNDEFINED map to mobile.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String deviceType = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "mobile";
        Uri.Builder typeBuilder = destinationStr3.appendQueryParameter("deviceType", deviceType);

        String dosv;
        // dosv is the numeric API level, and encoding digits leaves them unchanged (SDK 34 gives
        // "34"). UTF-8 is always supported, so the catch branch exists only to satisfy the checked
        // exception.
        try {
            dosv = URLEncoder.encode(String.valueOf(Build.VERSION.SDK_INT), "utf-8");
        } catch (UnsupportedEncodingException e) {
            dosv = "";
        }
        typeBuilder.appendQueryParameter("dosv", dosv);

        // viewData=enabled is sent by default, and only a true viewDataDisabled leaves it out.
        if (!controller.viewDataDisabled) {
            destinationStr3.appendQueryParameter("viewData", "enabled");
        }

        Context metricsContext = screenInfo.context;
        // Queries the window through screenInfo.context rather than an application context.
        // Example: 2274 usable px at density 2.625 gives 866.3, which is sent as vh=866 after
        // truncation.
        int heightPx = ScreenMetrics.Companion.getUsableHeight(metricsContext);

        DisplayMetrics displayMetrics = metricsContext.getResources().getDisplayMetrics();

        int screenHeight = (int) (heightPx / displayMetrics.density);
        destinationStr3.appendQueryParameter("vh", String.valueOf(screenHeight));
        // vw comes from ScreenMetrics' window width, while the screenWidth family below comes from
        // DeviceBridge, so the two sets are measured independently.
        destinationStr3.appendQueryParameter("vw", String.valueOf(screenInfo.getScreenWidthDp()));

        // Numeric and boolean DeviceBridge results become text through String.valueOf, and string
        // results are appended as returned.
        destinationStr3.appendQueryParameter("screenWidth", String.valueOf(deviceBridge.screenWidth()));
        destinationStr3.appendQueryParameter("screenHeight", String.valueOf(deviceBridge.screenHeight()));
        destinationStr3.appendQueryParameter("screenWidthDP", String.valueOf(deviceBridge.screenWidthDP()));
        destinationStr3.appendQueryParameter("screenHeightDP", String.valueOf(deviceBridge.screenHeightDP()));
        destinationStr3.appendQueryParameter("density", String.valueOf(deviceBridge.screenDensity()));
        destinationStr3.appendQueryParameter("brand", deviceBridge.brand());
        destinationStr3.appendQueryParameter("device", deviceBridge.device());
        destinationStr3.appendQueryParameter("modelId", deviceBridge.modelIdentifier());
        destinationStr3.appendQueryParameter("country", deviceBridge.country());
        destinationStr3.appendQueryParameter("deviceLang", deviceBridge.language());
        destinationStr3.appendQueryParameter("batteryLevel", deviceBridge.batteryLevel());
        destinationStr3.appendQueryParameter("batteryPowerSaving", String.valueOf(deviceBridge.batteryPowerSaving()));
        destinationStr3.appendQueryParameter("env", deviceBridge.env());
        destinationStr3.appendQueryParameter("network", deviceBridge.network());
        destinationStr3.appendQueryParameter("carrier", deviceBridge.carrier());
        destinationStr3.appendQueryParameter("ua", deviceBridge.userAgent());

        MelsadexPrivacy privacy = MelsadexPrivacy.INSTANCE;

        // Both GDPR consent strings are added whenever they are non-null, even when empty, unlike
        // the CCPA and GPP values below.
        String gdprConsentV1 = privacy.gdprConsentStringV1(appContext);
        if (gdprConsentV1 != null) {
            destinationStr3.appendQueryParameter("cnsnt", gdprConsentV1);
        }

        String gdprConsentV2 = privacy.gdprConsentStringV2(appContext);
        if (gdprConsentV2 != null) {
            destinationStr3.appendQueryParameter("cnsntv2", gdprConsentV2);
        }

        // An empty US privacy string is treated like null, so ccpa is sent only when it has
        // content, and gpp_sid and gpp follow the same rule.
        String usPrivacy = privacy.usPrivacyString(appContext);
        if (usPrivacy != null) {
            String list = usPrivacy;
            if (list.length() <= 0) {
                list = null;
            }

            if (list != null) {
                destinationStr3.appendQueryParameter("ccpa", list);
            }
        }

        String gppSections = privacy.gppSections(appContext);
        if (gppSections != null) {
            String gppSid = gppSections;
            if (gppSid.length() <= 0) {
                gppSid = null;
            }

            if (gppSid != null) {
                destinationStr3.appendQueryParameter("gpp_sid", gppSid);
            }
        }

        String gppString = privacy.gppString(appContext);
        if (gppString != null) {
            String gpp = gppString;
            if (gpp.length() <= 0) {
                gpp = null;
            }

            if (gpp != null) {
                destinationStr3.appendQueryParameter("gpp", gpp);
            }
        }

        String extId = controller.extId;
        if (extId != null) {
            destinationStr3.appendQueryParameter("extid", extId);
        }

        String extSecondaryId = controller.extSecondaryId;
        if (extSecondaryId != null) {
            destinationStr3.appendQueryParameter("extid2", extSecondaryId);
        }

        String pubImpId = controller.pubImpId;
        if (pubImpId != null) {
            destinationStr3.appendQueryParameter("pubImpId", pubImpId);
        }

        Number floorPrice = controller.floorPrice;
        if (floorPrice != null) {
            // intValue truncates toward zero, so a floor price of 1.75 is sent as pbf=1.
            destinationStr3.appendQueryParameter("pbf", String.valueOf(floorPrice.intValue()));
        }

        String unitFormat = controller.unitFormat;
        if (unitFormat != null) {
            destinationStr3.appendQueryParameter("unitFormat", unitFormat);
        }

        String integrationType = controller.integrationType;
        if (integrationType != null) {
            destinationStr3.appendQueryParameter("integrationType", integrationType);
        }

        // Extra params arrive as "key=value&key=value"; malformed pairs are skipped
        String extraParams = controller.extraParams;
        // Example: "a=1&b&c=2=3" adds only a=1, because "b" splits into one part and "c=2=3" into
        // three. "=x" splits into two parts and adds an empty key. The builder encodes keys and
        // values, so input that is already encoded gets encoded a second time.
        if (extraParams != null) {
            String paramString = extraParams;
            // A string of only whitespace is skipped entirely.
            if (!StringsKt.isBlank(paramString)) {
                List<String> ampList = StringsKt.split(paramString, new String[]{"&"}, false, 0);

                for (Object element : ampList) {
                    List<String> pairList = StringsKt.split((String) element, new String[]{"="}, false, 0);
                    if (pairList.size() == 2) {
                        destinationStr3.appendQueryParameter(pairList.get(0), pairList.get(1));
                    }
                }
            }
        }
        // append, destinationBuilder and destinationStr3 refer to one builder object, because each
        // Uri.Builder append returns the same builder, so building append yields every parameter
        // added above.
        return append.build().toString();
    }

    /**
     * Has no members, and the int constructor ignores its argument and delegates to the private
     * one.
     */
    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
