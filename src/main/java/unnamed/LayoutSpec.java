/*
 * Immutable value holding a weight, twelve strings and two arrays. equals compares every field: a
 * null equals only a null, and arrays are compared element by element. hashCode folds the same
 * fields with multiplier 31, so equal specs hash alike. The constructor takes its arguments in an
 * order that differs from the field declarations.
 */
package unnamed;

import java.util.Arrays;

public final class LayoutSpec {
    public final int weight;
    public final String colorHex;
    public final String backgroundHex;
    public final String borderHex;
    public final String shadowHex;
    public final String label;
    public final String subtitle;
    public final String iconUrl;
    public final String linkUrl;
    public final String footer;
    public final String header;
    public final String caption;
    public final String badgeText;
    public final com.gi.elmundo.main.guiatv.datatypes.EmisionesPrograma[] tags;
    public final com.gi.elmundo.main.guiatv.datatypes.RepartoItem[] items;

    /**
     * Parameter order is label, weight, subtitle, iconUrl, the four hex colors, linkUrl, tags,
     * footer, header, caption, badgeText, items. Most are Strings, so swapped arguments compile
     * without complaint.
     */
    public LayoutSpec(
        String label,
        int weight,
        String subtitle,
        String iconUrl,
        String colorHex,
        String backgroundHex,
        String borderHex,
        String shadowHex,
        String linkUrl,
        com.gi.elmundo.main.guiatv.datatypes.EmisionesPrograma[] tags,
        String footer,
        String header,
        String caption,
        String badgeText,
        com.gi.elmundo.main.guiatv.datatypes.RepartoItem[] items
    ) {
        this.label = label;
        this.weight = weight;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.colorHex = colorHex;
        this.backgroundHex = backgroundHex;
        this.borderHex = borderHex;
        this.shadowHex = shadowHex;
        this.linkUrl = linkUrl;
        // The arrays are kept as passed. Later changes by the caller to their elements show up in
        // equals and hashCode.
        this.tags = tags;
        this.footer = footer;
        this.header = header;
        this.caption = caption;
        this.badgeText = badgeText;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayoutSpec)) {
            return false;
        }
        LayoutSpec other = (LayoutSpec) o;
        // The int weight is checked first, before any string comparison.
        if (this.weight != other.weight) {
            return false;
        }
        String label = this.label;
        // Every string field follows the same rule: two nulls are equal, and a null against a
        // non-null is unequal.
        if (label != null) {
            String otherLabel = other.label;
            if (!label.equals(otherLabel)) {
                return false;
            }
        } else if (other.label != null) {
            return false;
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            String otherSubtitle = other.subtitle;
            if (!subtitle.equals(otherSubtitle)) {
                return false;
            }
        } else if (other.subtitle != null) {
            return false;
        }
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            String otherIconUrl = other.iconUrl;
            if (!iconUrl.equals(otherIconUrl)) {
                return false;
            }
        } else if (other.iconUrl != null) {
            return false;
        }
        String colorHex = this.colorHex;
        if (colorHex != null) {
            String otherColorHex = other.colorHex;
            if (!colorHex.equals(otherColorHex)) {
                return false;
            }
        } else if (other.colorHex != null) {
            return false;
        }
        String backgroundHex = this.backgroundHex;
        if (backgroundHex != null) {
            String otherBackgroundHex = other.backgroundHex;
            if (!backgroundHex.equals(otherBackgroundHex)) {
                return false;
            }
        } else if (other.backgroundHex != null) {
            return false;
        }
        String borderHex = this.borderHex;
        if (borderHex != null) {
            String otherBorderHex = other.borderHex;
            if (!borderHex.equals(otherBorderHex)) {
                return false;
            }
        } else if (other.borderHex != null) {
            return false;
        }
        String shadowHex = this.shadowHex;
        if (shadowHex != null) {
            String otherShadowHex = other.shadowHex;
            if (!shadowHex.equals(otherShadowHex)) {
                return false;
            }
        } else if (other.shadowHex != null) {
            return false;
        }
        String linkUrl = this.linkUrl;
        if (linkUrl != null) {
            String otherLinkUrl = other.linkUrl;
            if (!linkUrl.equals(otherLinkUrl)) {
                return false;
            }
        } else if (other.linkUrl != null) {
            return false;
        }
        // Arrays.equals compares element by element with each element's equals. Two null arrays
        // count as equal.
        if (!Arrays.equals(this.tags, other.tags)) {
            return false;
        }
        String footer = this.footer;
        if (footer != null) {
            String otherFooter = other.footer;
            if (!footer.equals(otherFooter)) {
                return false;
            }
        } else if (other.footer != null) {
            return false;
        }
        String header = this.header;
        if (header != null) {
            String otherHeader = other.header;
            if (!header.equals(otherHeader)) {
                return false;
            }
        } else if (other.header != null) {
            return false;
        }
        String caption = this.caption;
        if (caption != null) {
            String otherCaption = other.caption;
            if (!caption.equals(otherCaption)) {
                return false;
            }
        } else if (other.caption != null) {
            return false;
        }
        String badgeText = this.badgeText;
        if (badgeText != null) {
            String otherBadgeText = other.badgeText;
            if (!badgeText.equals(otherBadgeText)) {
                return false;
            }
        } else if (other.badgeText != null) {
            return false;
        }
        return Arrays.equals(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        // Folding order: label, weight, subtitle, iconUrl, colorHex, backgroundHex, borderHex,
        // shadowHex, linkUrl, tags, footer, header, caption, badgeText, items. Each step
        // multiplies by 31 and adds the next hash, with null counting as 0. With every other field
        // null and weight 1, the result is 31^13, wrapped to int.
        String label = this.label;
        int labelHash = label != null ? label.hashCode() : 0;
        int weight = this.weight;
        String subtitle = this.subtitle;
        int subtitleStep = ((((labelHash * 31) + weight) * 31) + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        int colorStep = ((subtitleStep + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31) + (this.colorHex != null ? this.colorHex.hashCode() : 0);
        String backgroundHex = this.backgroundHex;
        int backgroundHash = backgroundHex != null ? backgroundHex.hashCode() : 0;
        String borderHex = this.borderHex;
        int borderStep = (((colorStep * 31) + backgroundHash) * 31) + (borderHex != null ? borderHex.hashCode() : 0);
        String shadowHex = this.shadowHex;
        int shadowHash = shadowHex != null ? shadowHex.hashCode() : 0;
        String linkUrl = this.linkUrl;
        // captionStep likewise ends with the multiplication by 31 that badgeText is added to.
        int captionStep = ((((((((((((borderStep * 31) + shadowHash) * 31) + (linkUrl != null ? linkUrl.hashCode() : 0)) * 31) + Arrays.hashCode(this.tags)) * 31) + (this.footer != null ? this.footer.hashCode() : 0)) * 31) + (this.header != null ? this.header.hashCode() : 0)) * 31) + (this.caption != null ? this.caption.hashCode() : 0)) * 31;
        String badgeText = this.badgeText;
        return ((captionStep + (badgeText != null ? badgeText.hashCode() : 0)) * 31) + Arrays.hashCode(this.items);
    }
}
