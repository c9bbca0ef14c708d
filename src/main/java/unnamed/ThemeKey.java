/*
 * Value key pairing a Theme with a resource id, with equality and hashing over both fields.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public final Resources.Theme theme;

    public final int resId;

    public ThemeKey(Resources.Theme theme, int i) {
        this.theme = theme;
        this.resId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        Object obj2 = this.theme;
        Object obj3 = themeKey.theme;
        // Theme equality goes through StringUtils3.areEqual, and then the ids must match exactly.
        if (!StringUtils3.areEqual(obj2, obj3)) {
            return false;
        }
        int i = this.resId;
        int i2 = themeKey.resId;
        return i == i2;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so resId 5 with a theme hash of 2 gives 5 +
        // 62 = 67; a null theme throws here.
        return Integer.hashCode(this.resId) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(theme=");
        sb.append(this.theme);
        sb.append("");
        sb.append(this.resId);
        sb.append(')');
        return sb.toString();
    }
}
