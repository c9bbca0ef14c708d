/*
 * Maps feature-flag names to the property keys they are stored under. mapKey admits only flags in
 * the allowed set, which contains SET_TRC_EVI alone, and returns null for anything else. keyFor
 * returns a fixed key name for a listed set of enum ordinals, and an empty string with a logged
 * warning for any other.
 */
package unnamed;

import com.cyratra.android.utils.TBLLogger;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public abstract class PropertyKeys {
    public static final String TAG = PropertyKeys.class.getSimpleName();
    public static final Set allowedProperties = Collections.unmodifiableSet(EnumSet.of(FeatureFlag2.SET_TRC_EVI));

    /**
     * An allowed flag with ordinal 43 is rewritten to "trc_evi" and logs a notice; any other
     * allowed flag keeps the name passed in.
     */
    public static String mapKey(String externalKey) {
        FeatureFlag2 property = FeatureFlag2.fromName(externalKey);
        String mappedKey = null;
        if (!allowedProperties.contains(property)) {
            return null;
        }
        if (property.ordinal() == 43) {
            TBLLogger.i(TAG, "You have added *setTRCEvi* extra property, please do not use it in production.");
            mappedKey = "trc_evi";
        }
        return mappedKey != null ? mappedKey : externalKey;
    }

    /**
     * The mapping depends on ordinals, so reordering the FeatureFlag2 constants changes the
     * result. For example, ordinal 26 gives "omsdk", while an unlisted ordinal such as 0 falls to
     * the default branch and returns "".
     */
    public static String keyFor(FeatureFlag2 setPropertyName) {
        switch (setPropertyName.ordinal()) {
            case 7:
                return "overrideImageLoad";
            case 8:
                return "shouldOpenClickOnPackage";
            case 9:
                return "TBBaseHostOverride";
            case 18:
                return "allowFileAccess";
            case 19:
                return "stopFunctionalityCL";
            case 21:
                return "keepViewId";
            case 23:
                return "detailedErrorCodes";
            case 24:
                return "autoCollapseOnError";
            case 25:
                return "visibleCheckHiddenWidget";
            case 26:
                return "omsdk";
            case 27:
                return "enableStories";
            case 28:
                return "disableAnrHandler";
            case 29:
                return "allowAudienceExchangeClickOverride";
            case 30:
                return "showHomePageDebugUI";
            case 31:
                return "disableWidgetHeightLimitation";
            case 32:
                return "scrollSwitchEnabled";
            case 35:
                return "passRawClickUrl";
            case 37:
                return "hpConfigFetchMinInterval";
            case 40:
                return "enableMetaDemandDebug";
            case 42:
                return "enableAdx";
            case 43:
                return "setTRCEvi";
            default:
                String str = "Property " + setPropertyName.name() + " not recognized.";
                TBLLogger.w(TAG, str);
                return "";
        }
    }
}
