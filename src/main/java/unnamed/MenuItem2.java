/*
 * A parcelable node of a menu tree: each item holds display strings, flags and many optional
 * content lists, plus a children list of nested MenuItem2 items and an untyped parent reference.
 * The type string steers the tree walks: "anidado" marks a nesting item, types starting with
 * "tabs" stop flattenAll, and "tabs" or "menu_navBar" mark tab bars. writeToParcel and CREATOR
 * must keep one field order. clone deep-copies the child tree but makes only shallow copies of the
 * other lists. parent lets an item fall back to its parent's premium and display-name data.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class MenuItem2 implements Parcelable {
    /** Reads the fields back in the order and count writeToParcel writes them. */
    public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>() {
        // Starts from the int constructor, so every field begins at its Java default; fields
        // writeToParcel skips (parent, deepLink, iconUrl, deepLinkParam, iconId, colorId,
        // selected, data, payload) stay null, 0 or false after a round trip.
        @Override
        public MenuItem2 createFromParcel(Parcel parcel) {
            ClassLoader loader = MenuItem2.class.getClassLoader();
            MenuItem2 menuItem2 = new MenuItem2(0);
            menuItem2.type = parcel.readString();
            menuItem2.category = parcel.readString();
            menuItem2.level = parcel.readInt();
            menuItem2.label = parcel.readString();
            menuItem2.key = parcel.readString();
            menuItem2.screen = parcel.readString();
            menuItem2.icon = parcel.readString();
            menuItem2.badgeCount = parcel.readInt();
            menuItem2.position = parcel.readInt();
            menuItem2.flags = parcel.readInt();
            menuItem2.subtitle = parcel.readString();
            menuItem2.hint = parcel.readString();
            menuItem2.summary = parcel.readString();
            menuItem2.footer = parcel.readString();
            menuItem2.detail = parcel.readString();
            int colorValue = parcel.readInt();
            // -1 is the marker writeToParcel uses for null, so a stored Integer of -1 also comes
            // back as null.
            menuItem2.customColor = colorValue != -1 ? Integer.valueOf(colorValue) : null;
            menuItem2.extra = parcel.readString();
            // readArrayList rebuilds each element from the type tag writeList stored, so element
            // classes must be loadable through this class loader.
            menuItem2.items = parcel.readArrayList(loader);
            menuItem2.tag = parcel.readString();
            menuItem2.enabled = parcel.readByte() != 0;
            menuItem2.visible = parcel.readByte() != 0;
            menuItem2.locked = parcel.readByte() != 0;
            menuItem2.sticky = parcel.readByte() != 0;
            menuItem2.group = parcel.readString();
            menuItem2.highlighted = parcel.readByte() != 0;
            menuItem2.subgroup = parcel.readString();
            menuItem2.collapsed = parcel.readByte() != 0;
            int premiumValue = parcel.readInt();
            // Tri-state decoding: -1 gives null, 1 gives TRUE and any other int gives FALSE.
            menuItem2.premium = premiumValue == -1 ? null : Boolean.valueOf(premiumValue == 1);
            menuItem2.code = parcel.readString();
            menuItem2.tracking = parcel.readString();
            menuItem2.analytics = parcel.readString();
            menuItem2.auxiliaryTag = parcel.readString();
            menuItem2.displayName = parcel.readString();
            menuItem2.hidden = parcel.readByte() != 0;
            menuItem2.description = parcel.readString();
            menuItem2.badge = parcel.readString();
            menuItem2.promo = parcel.readString();
            menuItem2.editionImage = parcel.readString();
            menuItem2.editionImageTablet = parcel.readString();
            menuItem2.metadata = parcel.readBundle(loader);
            menuItem2.actions = parcel.createTypedArray(MenuLink.CREATOR);
            menuItem2.recommendations = parcel.readArrayList(loader);
            menuItem2.relatedItems = parcel.readArrayList(loader);
            menuItem2.banners = parcel.readArrayList(loader);
            menuItem2.cards = parcel.readArrayList(loader);
            menuItem2.links = parcel.readArrayList(loader);
            menuItem2.offers = parcel.readArrayList(loader);
            menuItem2.modules = parcel.readArrayList(loader);
            menuItem2.widgets = parcel.readArrayList(loader);
            // Each widget is read with its own class's loader; a null written by writeParcelable
            // reads back as null.
            menuItem2.header = (BlogsWidget) parcel.readParcelable(BlogsWidget.class.getClassLoader());
            menuItem2.footerItem = (StoriesWidget) parcel.readParcelable(StoriesWidget.class.getClassLoader());
            // Recurses through this CREATOR for every child, so the whole subtree is rebuilt, but
            // restored children get no parent because parent is never parcelled.
            menuItem2.children = parcel.createTypedArrayList(MenuItem2.CREATOR);
            menuItem2.extraItems = parcel.readArrayList(loader);
            menuItem2.trailers = parcel.readArrayList(loader);
            menuItem2.chips = parcel.readArrayList(loader);
            menuItem2.flexWidgets = parcel.readArrayList(loader);
            return menuItem2;
        }

        @Override
        public MenuItem2[] newArray(int size) {
            return new MenuItem2[size];
        }
    };
    public String analytics;
    public ArrayList banners;
    public String code;
    public String deepLink;
    public String footer;
    public StoriesWidget footerItem;
    /**
     * Typed as Object: getPremiumFrom, getDisplayNameFrom and isChildOfTabs only consult it when
     * it is a MenuItem2; clone shares it and it is not parcelled.
     */
    public Object parent;
    public String summary;
    public String tag;
    /**
     * Must be non-null before flattenVisible or flattenAll runs, because both call startsWith on
     * it.
     */
    public String type;
    public int position;
    /**
     * Null means no custom colour; it travels through the parcel as -1.
     */
    public Integer customColor;
    public String extra;
    public String detail;
    /**
     * Holds the "premium_from" string that getPremiumFrom reads, here or on the parent.
     */
    public Bundle metadata;
    /**
     * flattenAll, flattenVisible, getChild and clone cast elements to MenuItem2, so any other
     * element type fails with ClassCastException.
     */
    public ArrayList children;
    public MenuLink[] actions;
    public boolean collapsed;
    public boolean enabled;
    public int flags;
    public String key;
    public String tracking;
    /**
     * Three states: null for unset, otherwise true or false.
     */
    public Boolean premium;
    public int badgeCount;
    public boolean highlighted;
    public String group;
    public String auxiliaryTag;
    public boolean hidden;
    public String description;
    public String badge;
    public String promo;
    /**
     * Preview images of a print-edition ("edicion-impresa") item for phones and tablets; the launcher
     * uses them when the item has no link (subtitle). No parser in the tree fills them yet.
     */
    public String editionImage;
    public String editionImageTablet;
    public boolean locked;
    public boolean sticky;
    public String subgroup;
    public ArrayList recommendations;
    public ArrayList relatedItems;
    public ArrayList cards;
    public ArrayList links;
    public ArrayList offers;
    public ArrayList modules;
    public ArrayList widgets;
    public ArrayList extraItems;
    public BlogsWidget header;
    public int level;
    public String screen;
    public ArrayList trailers;
    // The "chips" (ChipItem) and "flex_widgets" (FlexWidget) entries of MiscUtils.parseMenuItem.
    public ArrayList chips;
    public ArrayList flexWidgets;
    public boolean visible;
    public String label;
    public String category;
    public String subtitle;
    public String iconUrl;
    /** Navigation origin of a deep-linked copy (set on the clones navigateToPath shows; not parcelled). */
    public String deepLinkParam;
    public String hint;
    public String icon;
    public String displayName;
    public ArrayList items;
    /** Icon and colour resource ids, selection state and attached objects of tab items (not parcelled). */
    public int iconId;
    public int colorId;
    public boolean selected;
    public Object data;
    public Object payload;

    /**
     * enabled and visible start true and children starts as an empty list, unlike the int
     * constructor, which leaves them false and null.
     */
    public MenuItem2() {
        this.enabled = true;
        this.visible = true;
        this.children = new ArrayList();
    }

    /**
     * Returns a new item whose child subtree is copied recursively while other lists, the Bundle
     * and the array are new containers around shared elements; fields not assigned here (iconUrl,
     * deepLinkParam, iconId, colorId, selected, data, payload) keep the no-arg constructor's
     * defaults in the copy.
     */
    public MenuItem2 clone() {
        MenuItem2 menuItem = new MenuItem2();
        menuItem.type = this.type;
        menuItem.level = this.level;
        menuItem.label = this.label;
        menuItem.key = this.key;
        menuItem.screen = this.screen;
        menuItem.icon = this.icon;
        menuItem.badgeCount = this.badgeCount;
        menuItem.position = this.position;
        menuItem.flags = this.flags;
        // Copied by reference, so the copy names the same parent even though that parent's
        // children list does not contain the copy.
        menuItem.parent = this.parent;
        menuItem.subtitle = this.subtitle;
        menuItem.hint = this.hint;
        menuItem.summary = this.summary;
        menuItem.footer = this.footer;
        menuItem.detail = this.detail;
        menuItem.customColor = this.customColor;
        menuItem.extra = this.extra;
        // A new list with the same elements: adding or removing in the copy leaves the original
        // list alone, but the elements themselves are shared.
        if (this.items != null) {
            menuItem.items = new ArrayList(this.items);
        }
        menuItem.tag = this.tag;
        menuItem.deepLink = this.deepLink;
        menuItem.enabled = this.enabled;
        menuItem.visible = this.visible;
        menuItem.code = this.code;
        menuItem.tracking = this.tracking;
        menuItem.analytics = this.analytics;
        menuItem.auxiliaryTag = this.auxiliaryTag;
        menuItem.displayName = this.displayName;
        menuItem.hidden = this.hidden;
        menuItem.description = this.description;
        menuItem.badge = this.badge;
        menuItem.promo = this.promo;
        menuItem.editionImage = this.editionImage;
        menuItem.editionImageTablet = this.editionImageTablet;
        menuItem.category = this.category;
        menuItem.locked = this.locked;
        menuItem.highlighted = this.highlighted;
        menuItem.premium = this.premium;
        menuItem.sticky = this.sticky;
        menuItem.group = this.group;
        menuItem.subgroup = this.subgroup;
        menuItem.collapsed = this.collapsed;
        // new Bundle copies the mappings, not the values they point to.
        if (this.metadata != null) {
            menuItem.metadata = new Bundle(this.metadata);
        }
        if (this.actions != null) {
            // Array clone is shallow: both items refer to the same MenuLink objects.
            menuItem.actions = this.actions.clone();
        }
        if (this.recommendations != null) {
            menuItem.recommendations = new ArrayList(this.recommendations);
        }
        if (this.relatedItems != null) {
            menuItem.relatedItems = new ArrayList(this.relatedItems);
        }
        if (this.banners != null) {
            menuItem.banners = new ArrayList(this.banners);
        }
        if (this.cards != null) {
            menuItem.cards = new ArrayList(this.cards);
        }
        if (this.links != null) {
            menuItem.links = new ArrayList(this.links);
        }
        if (this.offers != null) {
            menuItem.offers = new ArrayList(this.offers);
        }
        if (this.modules != null) {
            menuItem.modules = new ArrayList(this.modules);
        }
        if (this.widgets != null) {
            menuItem.widgets = new ArrayList(this.widgets);
        }
        // The two widgets are shared by reference, not copied.
        menuItem.header = this.header;
        menuItem.footerItem = this.footerItem;
        if (this.extraItems != null) {
            menuItem.extraItems = new ArrayList(this.extraItems);
        }
        if (this.trailers != null) {
            menuItem.trailers = new ArrayList(this.trailers);
        }
        if (this.chips != null) {
            menuItem.chips = new ArrayList(this.chips);
        }
        if (this.flexWidgets != null) {
            menuItem.flexWidgets = new ArrayList(this.flexWidgets);
        }
        // When this.children is null the copy keeps the empty list from the no-arg constructor
        // instead of null.
        if (this.children != null) {
            menuItem.children = new ArrayList();
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                Object copy = null;
                MenuItem2 child = (MenuItem2) it.next();
                ArrayList copies = menuItem.children;
                // Null entries stay null so indexes line up; each child's clone keeps that child's
                // parent, which is this original, not the new copy.
                if (child != null) {
                    copy = child.clone();
                }
                copies.add(copy);
            }
        }
        return menuItem;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list, and needs a non-null
     * children list.
     */
    public MenuItem2 getChild(int index) {
        return (MenuItem2) this.children.get(index);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares only eight fields (key, type, level, position, flags, badgeCount, label, enabled),
     * so items that differ in children, metadata or any other field are still equal;
     * TextUtils.equals counts two nulls as equal.
     */
    public boolean equals(Object other) {
        boolean equal = false;
        if (!(other instanceof MenuItem2)) {
            return false;
        }
        MenuItem2 menuItem = (MenuItem2) other;
        boolean fieldsMatch = TextUtils.equals(this.key, menuItem.key) && TextUtils.equals(this.type, menuItem.type) && this.level == menuItem.level && this.position == menuItem.position && this.flags == menuItem.flags && this.badgeCount == menuItem.badgeCount && TextUtils.equals(this.label, menuItem.label) && this.enabled == menuItem.enabled;
        if (fieldsMatch) {
            equal = true;
        }
        return equal;
    }

    /**
     * Pre-order list with this item first; it descends only through items whose type is exactly
     * "anidado" and which have children, and every other item is listed without its subtree.
     * Example: an "anidado" A with children B ("anidado", child C) and D ("tabs", child E) gives
     * [A, B, C, D].
     */
    public ArrayList flattenVisible() {
        ArrayList result = new ArrayList();
        result.add(this);
        if (!this.type.startsWith("tabs") && TextUtils.equals(this.type, "anidado") && hasChildren()) {
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                result.addAll(((MenuItem2) it.next()).flattenVisible());
            }
        }
        return result;
    }

    /**
     * Pre-order over the whole subtree, except that an item whose type starts with "tabs" is
     * listed but its children are not. It has no "anidado" condition and no children null check,
     * so every visited item needs a type and a children list. Example: root "section" with a child
     * "tabs" that holds E gives [root, tabs], while flattenVisible on root gives [root].
     */
    public ArrayList flattenAll() {
        ArrayList result = new ArrayList();
        result.add(this);
        if (!this.type.startsWith("tabs")) {
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                result.addAll(((MenuItem2) it.next()).flattenAll());
            }
        }
        return result;
    }

    /**
     * Reads "premium_from" from this item's metadata first, then one level up from a MenuItem2
     * parent's metadata; it does not climb further and returns null when neither has the key.
     */
    public String getPremiumFrom() {
        Bundle bun = this.metadata;
        String premiumFrom = null;
        if (bun != null) {
            premiumFrom = bun.getString("premium_from");
        }

        if (premiumFrom == null) {
            Object premiumItem = this.parent;
            if (premiumItem instanceof MenuItem2) {
                Bundle premiumMetadata = ((MenuItem2) premiumItem).metadata;
                if (premiumMetadata != null) {
                    return premiumMetadata.getString("premium_from");
                }
            }
        }
        return premiumFrom;
    }

    /**
     * Null strings contribute 0.
     */
    public int hashCode() {
        // Uses the same eight fields as equals, so equal items hash alike. Example: a fresh
        // MenuItem2() with no strings and all numbers 0 hashes to 1, all of it from enabled being
        // true.
        int result = ((this.type != null ? this.type.hashCode() : 0) * 31 + this.level) * 31;
        result = (result + (this.label != null ? this.label.hashCode() : 0)) * 31;
        result = ((((result + (this.key != null ? this.key.hashCode() : 0)) * 31 + this.badgeCount) * 31 + this.position) * 31 + this.flags) * 31;
        return result + (this.enabled ? 1 : 0);
    }

    /**
     * A MenuItem2 target yields its displayName if non-empty, else "". Any other target, null
     * included, retries with this.parent when that is a MenuItem2, so only the direct parent is
     * reached. Example: getDisplayNameFrom(null) on an item whose parent's displayName is "Sports"
     * returns "Sports". The receiver's own displayName is read only when it is passed as target.
     */
    public String getDisplayNameFrom(Object target) {
        if (target instanceof MenuItem2) {
            String name = ((MenuItem2) target).displayName;
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } else if (this.parent instanceof MenuItem2) {
            return getDisplayNameFrom(this.parent);
        }
        return "";
    }

    public boolean hasChildren() {
        return this.children != null && !this.children.isEmpty();
    }

    /**
     * Null, empty and "anidado" types are not selectable; every other type is.
     */
    public boolean isSelectable() {
        return !TextUtils.isEmpty(this.type) && !TextUtils.equals(this.type, "anidado");
    }

    /**
     * Only a parent typed exactly "tabs" counts; a "menu_navBar" parent, which isTabBar accepts,
     * does not.
     */
    public boolean isChildOfTabs() {
        Object parent = this.parent;
        return parent != null && parent instanceof MenuItem2 && "tabs".equals(((MenuItem2) parent).type);
    }

    public boolean isTabBar() {
        return "tabs".equals(this.type) || "menu_navBar".equals(this.type);
    }

    /**
     * Order and encoding must match createFromParcel read for read: booleans go as one byte 1 or
     * 0, and the nullable Integer and Boolean go as int sentinels. A new field needs its write and
     * its read at the same position.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeString(this.category);
        parcel.writeInt(this.level);
        parcel.writeString(this.label);
        parcel.writeString(this.key);
        parcel.writeString(this.screen);
        parcel.writeString(this.icon);
        parcel.writeInt(this.badgeCount);
        parcel.writeInt(this.position);
        parcel.writeInt(this.flags);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.hint);
        parcel.writeString(this.summary);
        parcel.writeString(this.footer);
        parcel.writeString(this.detail);
        parcel.writeInt(this.customColor != null ? this.customColor.intValue() : -1);
        parcel.writeString(this.extra);
        parcel.writeList(this.items);
        parcel.writeString(this.tag);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.visible ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.locked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.sticky ? (byte) 1 : (byte) 0);
        parcel.writeString(this.group);
        parcel.writeByte(this.highlighted ? (byte) 1 : (byte) 0);
        parcel.writeString(this.subgroup);
        parcel.writeByte(this.collapsed ? (byte) 1 : (byte) 0);
        // -1 for null, otherwise 1 or 0, matching the three-way read in CREATOR.
        if (this.premium == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(this.premium.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.code);
        parcel.writeString(this.tracking);
        parcel.writeString(this.analytics);
        parcel.writeString(this.auxiliaryTag);
        parcel.writeString(this.displayName);
        parcel.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        parcel.writeString(this.description);
        parcel.writeString(this.badge);
        parcel.writeString(this.promo);
        parcel.writeString(this.editionImage);
        parcel.writeString(this.editionImageTablet);
        parcel.writeBundle(this.metadata);
        parcel.writeTypedArray(this.actions, flags);
        // The element classes of these lists vary (menu widgets, links), so they are written with
        // their own type tags; the two widgets are Serializable.
        parcel.writeList(this.recommendations);
        parcel.writeList(this.relatedItems);
        parcel.writeList(this.banners);
        parcel.writeList(this.cards);
        parcel.writeList(this.links);
        parcel.writeList(this.offers);
        parcel.writeList(this.modules);
        parcel.writeList(this.widgets);
        parcel.writeParcelable(this.header, flags);
        parcel.writeParcelable(this.footerItem, flags);
        // Each child is written with its own writeToParcel, so the whole subtree is flattened into
        // this parcel.
        parcel.writeTypedList(this.children);
        parcel.writeList(this.extraItems);
        parcel.writeList(this.trailers);
        parcel.writeList(this.chips);
        parcel.writeList(this.flexWidgets);
    }

    // Leaves all fields at their defaults
    public MenuItem2(int unused) {
    }
}
