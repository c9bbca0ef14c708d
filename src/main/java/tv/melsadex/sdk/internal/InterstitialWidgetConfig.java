/*
 * Immutable value holder for one interstitial widget's request settings, exposed through the
 * BridgeWidget.WidgetConfig getters. equals and hashCode cover all eleven fields, so configs built
 * from the same values compare equal and hash alike. toString prints every field in declaration
 * order. articleUrl and integrationType are dereferenced directly by hashCode, and integrationType
 * also by equals, so neither may be null. The fields hashed with explicit null checks may be null.
 */
package tv.melsadex.sdk.internal;

import unnamed.LogUtils;
import unnamed.CommonHelpers2;
import unnamed.ParcelListHelper;
import unnamed.StringUtils3;

public final class InterstitialWidgetConfig implements BridgeWidget.WidgetConfig {
    public final String articleUrl;
    public final String widgetId;
    public final int widgetIndex;
    public final String installationKey;
    public final String userId;
    public final boolean darkMode;
    public final String extId;
    public final String extSecondaryId;
    public final String pubImpId;
    public final Integer floorPrice;
    public final String integrationType;

    public InterstitialWidgetConfig(
            String articleUrl,
            String widgetId,
            int widgetIndex,
            String installationKey,
            String userId,
            boolean darkMode,
            String extId,
            String extSecondaryId,
            String pubImpId,
            Integer floorPrice,
            String integrationType
    ) {
        // Each argument is stored as given with no checks, so a null articleUrl or integrationType
        // only fails later, when the config is hashed or compared.
        this.articleUrl = articleUrl;
        this.widgetId = widgetId;
        this.widgetIndex = widgetIndex;
        this.installationKey = installationKey;
        this.userId = userId;
        this.darkMode = darkMode;
        this.extId = extId;
        this.extSecondaryId = extSecondaryId;
        this.pubImpId = pubImpId;
        this.floorPrice = floorPrice;
        this.integrationType = integrationType;
    }

    @Override
    public boolean isDarkMode() {
        return darkMode;
    }

    @Override
    public Integer getFloorPrice() {
        return floorPrice;
    }

    @Override
    public int getWidgetIndex() {
        return widgetIndex;
    }

    @Override
    public String getWidgetId() {
        return widgetId;
    }

    @Override
    public String getInstallationKey() {
        return installationKey;
    }

    @Override
    public String getIntegrationType() {
        return integrationType;
    }

    @Override
    public String getArticleUrl() {
        return articleUrl;
    }

    @Override
    public String getExtId() {
        return extId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getExtSecondaryId() {
        return extSecondaryId;
    }

    @Override
    public String getPubImpId() {
        return pubImpId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof InterstitialWidgetConfig)) {
            return false;
        }

        InterstitialWidgetConfig that = (InterstitialWidgetConfig) obj;
        return StringUtils3.areEqual(articleUrl, that.articleUrl)
                && StringUtils3.areEqual(widgetId, that.widgetId)
                && widgetIndex == that.widgetIndex
                && StringUtils3.areEqual(installationKey, that.installationKey)
                && StringUtils3.areEqual(userId, that.userId)
                && darkMode == that.darkMode
                && StringUtils3.areEqual(extId, that.extId)
                && StringUtils3.areEqual(extSecondaryId, that.extSecondaryId)
                && StringUtils3.areEqual(pubImpId, that.pubImpId)
                && StringUtils3.areEqual(floorPrice, that.floorPrice)
                && integrationType.equals(that.integrationType);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, with multiplier 31, so equal
        // configs give equal hashes.
        int result = articleUrl.hashCode() * 31;
        result = LogUtils.hashAndMultiply(result, 31, widgetId);
        result = LogUtils.hashAndMultiply(LogUtils.hashAndMultiply(widgetIndex, result, 31), 31, installationKey);
        // A null field adds 0, so e.g. a null userId turns a running result r into r * 31.
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        result = ParcelListHelper.booleanHashAndMultiply(result, 31, darkMode);
        result = (result + (extId == null ? 0 : extId.hashCode())) * 31;
        result = (result + (extSecondaryId == null ? 0 : extSecondaryId.hashCode())) * 31;
        result = (result + (pubImpId == null ? 0 : pubImpId.hashCode())) * 31;
        result = (result + (floorPrice == null ? 0 : floorPrice.hashCode())) * 31;
        // integrationType is added last, with no further multiply.
        return integrationType.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InterstitialWidgetConfig(articleUrl=").append(articleUrl)
                .append(", widgetId=").append(widgetId)
                .append(", widgetIndex=").append(widgetIndex)
                .append(", installationKey=").append(installationKey)
                .append(", userId=").append(userId)
                .append(", darkMode=").append(darkMode)
                .append(", extId=").append(extId)
                .append(", extSecondaryId=").append(extSecondaryId)
                .append(", pubImpId=").append(pubImpId)
                .append(", floorPrice=").append(floorPrice)
                .append(", integrationType=");
        // The helper is given integrationType and the closing parenthesis, so the text ends with
        // ", integrationType=", then the value, then ')'.
        return CommonHelpers2.appendStringAndChar(sb, integrationType, ')');
    }
}
