/*
 * Immutable value object that carries one banner widget's settings and exposes them through the
 * BridgeWidget.WidgetConfig getters. Each field is set once in the constructor and never changes.
 * equals, hashCode and toString cover all eleven fields in the same order, so two configs built
 * from the same values compare equal and print alike. articleUrl and integrationType are
 * dereferenced directly in equals and hashCode, so they must be non-null. hashCode null-checks the
 * other reference fields.
 */
package tv.melsadex.sdk.internal;

import unnamed.CommonHelpers2;
import unnamed.LogUtils;
import unnamed.ParcelUtils2;
import unnamed.StringUtils3;

public final class BannerWidgetConfig implements BridgeWidget.WidgetConfig {

    /**
     * Required: equals calls articleUrl.equals and hashCode calls articleUrl.hashCode, neither
     * with a null check.
     */
    public final String articleUrl;
    public final String widgetId;
    public final int widgetIndex;
    public final String installationKey;
    public final String userId;
    public final boolean darkMode;
    public final String extId;
    public final String extSecondaryId;
    public final String pubImpId;
    /**
     * May be null; hashCode adds 0 for a null floor price, and toString prints it as "null".
     */
    public final Integer floorPrice;
    /**
     * Required like articleUrl, because equals and hashCode dereference it directly.
     */
    public final String integrationType;

    public BannerWidgetConfig(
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
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BannerWidgetConfig) {
                BannerWidgetConfig other = (BannerWidgetConfig) o;
                if (articleUrl.equals(other.articleUrl)
                        && StringUtils3.equalsNullable(widgetId, other.widgetId)
                        && widgetIndex == other.widgetIndex
                        && StringUtils3.equalsNullable(installationKey, other.installationKey)
                        && StringUtils3.equalsNullable(userId, other.userId)
                        && darkMode == other.darkMode
                        && StringUtils3.equalsNullable(extId, other.extId)
                        && StringUtils3.equalsNullable(extSecondaryId, other.extSecondaryId)
                        && StringUtils3.equalsNullable(pubImpId, other.pubImpId)
                        && StringUtils3.equalsNullable(floorPrice, other.floorPrice)
                        && integrationType.equals(other.integrationType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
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
    public int hashCode() {
        int result = LogUtils.hashTimes(articleUrl.hashCode() * 31, 31, widgetId);
        result = LogUtils.hashTimes(LogUtils.hashAndMultiply(widgetIndex, result, 31), 31, installationKey);
        result = ParcelUtils2.hashWithBoolean((result + (userId == null ? 0 : userId.hashCode())) * 31, 31, darkMode);
        result = (result + (extId == null ? 0 : extId.hashCode())) * 31;
        result = (result + (extSecondaryId == null ? 0 : extSecondaryId.hashCode())) * 31;
        result = (result + (pubImpId == null ? 0 : pubImpId.hashCode())) * 31;
        result = (result + (floorPrice != null ? floorPrice.hashCode() : 0)) * 31;
        return integrationType.hashCode() + result;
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
    public String toString() {
        return CommonHelpers2.appendStringAndChar(new StringBuilder("BannerWidgetConfig(articleUrl=").append(articleUrl)
                .append(", widgetId=").append(widgetId)
                .append(", widgetIndex=").append(widgetIndex)
                .append(", installationKey=").append(installationKey)
                .append(", userId=").append(userId)
                .append(", darkMode=").append(darkMode)
                .append(", extId=").append(extId)
                .append(", extSecondaryId=").append(extSecondaryId)
                .append(", pubImpId=").append(pubImpId)
                .append(", floorPrice=").append(floorPrice)
                .append(", integrationType="), integrationType, ')');
    }
}
