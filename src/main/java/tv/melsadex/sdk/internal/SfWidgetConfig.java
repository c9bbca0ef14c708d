/*
 * Value object holding the settings for one web widget: its URL, widget id, installation key, user
 * id, dark-mode flag, two external ids and a publisher impression value. Equality, hashing and the
 * text form all cover the same eight fields. The text form and the hash also carry a widget index
 * fixed at 1.
 */
package tv.melsadex.sdk.internal;

import unnamed.LogUtils;
import unnamed.CommonHelpers2;
import unnamed.ParcelUtils2;
import unnamed.StringUtils3;

public final class SfWidgetConfig {
    public final String url;
    public final String widgetId;
    public final String installationKey;
    public final String userId;
    public final boolean darkMode;
    public final String extId;
    public final String extSecondaryId;
    public final String obPubImp;

    static {
        new SfWidgetConfigTag(0);
    }

    public SfWidgetConfig(String url, String widgetId, String installationKey, String userId, boolean darkMode, String extId, String extSecondaryId, String obPubImp) {
        this.url = url;
        this.widgetId = widgetId;
        this.installationKey = installationKey;
        this.userId = userId;
        this.darkMode = darkMode;
        this.extId = extId;
        this.extSecondaryId = extSecondaryId;
        this.obPubImp = obPubImp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SfWidgetConfig)) {
            return false;
        }
        SfWidgetConfig sfWidgetConfig = (SfWidgetConfig) other;
        // Nullable strings are compared through StringUtils3.areEqual, but widgetId is compared by
        // calling equals on it directly, so equals expects this config's widgetId to be non-null.
        return StringUtils3.areEqual(this.url, sfWidgetConfig.url) && this.widgetId.equals(sfWidgetConfig.widgetId) && StringUtils3.areEqual(this.installationKey, sfWidgetConfig.installationKey) && StringUtils3.areEqual(this.userId, sfWidgetConfig.userId) && this.darkMode == sfWidgetConfig.darkMode && StringUtils3.areEqual(this.extId, sfWidgetConfig.extId) && StringUtils3.areEqual(this.extSecondaryId, sfWidgetConfig.extSecondaryId) && StringUtils3.areEqual(this.obPubImp, sfWidgetConfig.obPubImp);
    }

    @Override
    public final int hashCode() {
        // The widget index is fixed at 1
        int hash = LogUtils.hashTimes(LogUtils.hashAndMultiply(1, LogUtils.hashTimes((this.url == null ? 0 : this.url.hashCode()) * 31, 31, this.widgetId), 31), 31, this.installationKey);
        String user = this.userId;
        // From here the hash folds in each remaining field the usual way: add the field's hash,
        // using 0 for null, then multiply by 31. The boolean goes through
        // ParcelUtils2.hashWithBoolean instead.
        int withDarkMode = ParcelUtils2.hashWithBoolean((hash + (user == null ? 0 : user.hashCode())) * 31, 31, this.darkMode);
        String ext = this.extId;
        int withExtId = (withDarkMode + (ext == null ? 0 : ext.hashCode())) * 31;
        String extSecondary = this.extSecondaryId;
        int withExtSecondaryId = (withExtId + (extSecondary == null ? 0 : extSecondary.hashCode())) * 31;
        String pubImp = this.obPubImp;
        // The last field is added without a final multiply, so a null obPubImp, for example,
        // leaves withExtSecondaryId as the result.
        return withExtSecondaryId + (pubImp != null ? pubImp.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SFWidgetConfig(url=");
        sb2.append(this.url);
        sb2.append(", widgetId=");
        sb2.append(this.widgetId);
        // The widget index is printed as a literal 1 rather than read from a field.
        sb2.append(", widgetIndex=1, installationKey=");
        sb2.append(this.installationKey);
        sb2.append(", userId=");
        sb2.append(this.userId);
        sb2.append(", darkMode=");
        sb2.append(this.darkMode);
        sb2.append(", extId=");
        sb2.append(this.extId);
        sb2.append(", extSecondaryId=");
        sb2.append(this.extSecondaryId);
        sb2.append(", OBPubImp=");
        // The helper receives the last value and the closing parenthesis that ends the text.
        return CommonHelpers2.appendStringAndChar(sb2, this.obPubImp, ')');
    }

    public static final class SfWidgetConfigTag {
        private SfWidgetConfigTag() {
        }

        public SfWidgetConfigTag(int i) {
            this();
        }
    }
}
