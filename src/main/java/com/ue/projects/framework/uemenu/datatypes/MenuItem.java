/*
 * Models each menu entry as a node of a tree whose children hold a back link to it, and makes the
 * whole subtree Parcelable. writeToParcel and the Parcel constructor must write and read the same
 * fields in the same order; children go through writeTypedList and CREATOR recursively, while the
 * widget and link lists travel as Java-serialized objects inside the same parcel. Since parent is
 * never written, the Parcel constructor reconnects each child to its rebuilt parent, and clone
 * reuses that same round trip. Equality and hashing use only id, actionType, name, level and
 * positionInMenu.
 */
package com.ue.projects.framework.uemenu.datatypes;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the app's menu: a section, a tab bar or a nested group of entries. It says what the
 * entry opens (actionType, elementType), where its content comes from (urlJSON, url, urlWeb), how
 * it is tracked (idAnalitica, adModel) and which widgets and links its front page shows.
 * Children point back to their parent; the parent is not parcelled.
 */
public class MenuItem implements Parcelable {

    /**
     * Values of actionType tested by isTabs and isCollapsableMenu with a case-sensitive equals, so
     * "Tabs" would not count as a tab bar.
     */
    public static final String ACTION_TYPE_TABS = "tabs";
    public static final String ACTION_TYPE_ANIDADO = "anidado";
    public static final String ACTION_TYPE_COLLAPSABLE = "desplegable";

    private String id;
    private String actionType;
    private int elementType;
    private String name;
    /**
     * These positions and level start at -1 to mark them unset until a constructor or setter fills
     * them; level and positionInMenu take part in equals and hashCode.
     */
    private int positionInMenu = -1;
    private int positionInLevel = -1;
    private int level = -1;
    /**
     * Back link to the containing entry, kept in memory only: it is never written to a parcel, so
     * the Parcel constructor and clone set it again, and it is left out of equals and hashCode so
     * a comparison never walks up the tree.
     */
    private MenuItem parent;
    private String adModel;
    private String idAnalitica;
    private String url;
    private String urlWeb;
    private String urlJSON;
    private String urlJSONAPI;
    private int initialTabSelected;
    private String androidScheme;
    /**
     * selectable, clickable and closeMenu start true for an item built with no arguments; the long
     * constructors set selectable from their argument but keep the other two true.
     */
    private boolean selectable = true;
    private boolean clickable = true;
    private boolean closeMenu = true;
    private boolean expanded;
    private boolean fromNavBar;
    private boolean inTab;
    private boolean subMenu;
    private boolean hideForSubscriptor;
    private String titleNav;
    private String titulo;
    private String link;
    private String icono;
    private String iconoDark;
    private String apiId;
    private boolean forceShowIconInMenu;
    private String preset;
    private String permissions;
    private String forceOpenPremium;
    private String origen;
    /**
     * Free key-value settings read through getExtra, which looks up String values only.
     */
    private Bundle extras;
    /**
     * Kept non-null: the initializer, setChildren and the Parcel constructor all put an empty list
     * in place of null, so get and the loop in the Parcel constructor need no null check.
     */
    private ArrayList<MenuItem> children = new ArrayList<>();
    /**
     * These lists and single widgets are written with writeSerializable, so each must hold only
     * serializable objects; a null value is written and read back as null.
     */
    private ArrayList<SectionLink> sectionLinks;
    private ArrayList<SectionLink> chips;
    private ArrayList<FlexWidget> flexWidgets;
    private ArrayList<HtmlWidget> htmlWidgets;
    private ArrayList<VideoWidget> videoWidgets;
    private ArrayList<ModuloPremiumWidget> moduloPremiumWidgets;
    private ArrayList<BloqueMasLeidosWidget> bloqueMasLeidos;
    private ArrayList<BloqueUltimaHoraWidget> bloqueUltimaHora;
    private BlogsWidget blogsWidget;
    private StoriesWidget storiesWidget;
    private NavegacionContinuaMenuItem[] navegacionContinuaMenuItem;
    private ArrayList<StatisticsConfig> statisticsConfig;
    /**
     * Written as a typed list, so PositionColor items are parcelled through their own CREATOR
     * rather than serialized; a null list comes back null.
     */
    private ArrayList<PositionColor> positionColors;

    public MenuItem() {
    }

    /**
     * Delegates to the full constructor with initialTabSelected set to 0; fields not among the
     * arguments keep their defaults.
     */
    public MenuItem(String actionType, int elementType, String name, int positionInMenu, int positionInLevel, int level,
                    MenuItem parent, String id, String adModel, String idAnalitica, String url, String urlWeb,
                    String urlJSON, String androidScheme, boolean selectable) {
        this(actionType, elementType, name, positionInMenu, positionInLevel, level, parent, id, adModel, idAnalitica,
                url, urlWeb, urlJSON, 0, androidScheme, selectable);
    }

    /**
     * Stores parent as given but does not add this item to parent's children, so the link stays
     * one-way until addChild is called on the parent; every field not among the arguments,
     * children included, keeps its default.
     */
    public MenuItem(String actionType, int elementType, String name, int positionInMenu, int positionInLevel, int level,
                    MenuItem parent, String id, String adModel, String idAnalitica, String url, String urlWeb,
                    String urlJSON, int initialTabSelected, String androidScheme, boolean selectable) {
        this.actionType = actionType;
        this.elementType = elementType;
        this.name = name;
        this.positionInMenu = positionInMenu;
        this.positionInLevel = positionInLevel;
        this.level = level;
        this.parent = parent;
        this.id = id;
        this.adModel = adModel;
        this.idAnalitica = idAnalitica;
        this.url = url;
        this.urlWeb = urlWeb;
        this.urlJSON = urlJSON;
        this.initialTabSelected = initialTabSelected;
        this.androidScheme = androidScheme;
        this.selectable = selectable;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on one
     * side only shifts every later read and corrupts the rest. Booleans come back from single
     * bytes, and the serialized lists are cast without checks, hence the suppressed warning.
     */
    @SuppressWarnings("unchecked")
    protected MenuItem(Parcel in) {
        id = in.readString();
        actionType = in.readString();
        elementType = in.readInt();
        name = in.readString();
        positionInMenu = in.readInt();
        positionInLevel = in.readInt();
        level = in.readInt();
        adModel = in.readString();
        idAnalitica = in.readString();
        url = in.readString();
        urlWeb = in.readString();
        urlJSON = in.readString();
        urlJSONAPI = in.readString();
        initialTabSelected = in.readInt();
        androidScheme = in.readString();
        selectable = in.readByte() != 0;
        clickable = in.readByte() != 0;
        closeMenu = in.readByte() != 0;
        expanded = in.readByte() != 0;
        fromNavBar = in.readByte() != 0;
        inTab = in.readByte() != 0;
        subMenu = in.readByte() != 0;
        hideForSubscriptor = in.readByte() != 0;
        titleNav = in.readString();
        titulo = in.readString();
        link = in.readString();
        icono = in.readString();
        iconoDark = in.readString();
        apiId = in.readString();
        forceShowIconInMenu = in.readByte() != 0;
        preset = in.readString();
        permissions = in.readString();
        forceOpenPremium = in.readString();
        origen = in.readString();
        // The class loader lets the bundle unmarshal any Parcelable values it holds.
        extras = in.readBundle(MenuItem.class.getClassLoader());
        sectionLinks = (ArrayList<SectionLink>) in.readSerializable();
        chips = (ArrayList<SectionLink>) in.readSerializable();
        flexWidgets = (ArrayList<FlexWidget>) in.readSerializable();
        htmlWidgets = (ArrayList<HtmlWidget>) in.readSerializable();
        videoWidgets = (ArrayList<VideoWidget>) in.readSerializable();
        moduloPremiumWidgets = (ArrayList<ModuloPremiumWidget>) in.readSerializable();
        bloqueMasLeidos = (ArrayList<BloqueMasLeidosWidget>) in.readSerializable();
        bloqueUltimaHora = (ArrayList<BloqueUltimaHoraWidget>) in.readSerializable();
        blogsWidget = (BlogsWidget) in.readSerializable();
        storiesWidget = (StoriesWidget) in.readSerializable();
        navegacionContinuaMenuItem = (NavegacionContinuaMenuItem[]) in.readSerializable();
        statisticsConfig = (ArrayList<StatisticsConfig>) in.readSerializable();
        // positionColors and children come back through their CREATORs; reading children runs this
        // constructor again for each child, so the whole subtree is rebuilt depth first and each
        // level links its own children.
        positionColors = in.createTypedArrayList(PositionColor.CREATOR);
        children = in.createTypedArrayList(CREATOR);
        // createTypedArrayList returns null when a null list was written, so the list is replaced
        // here to keep children non-null.
        if (children == null) {
            children = new ArrayList<>();
        }
        // The parent is not parcelled: each child gets this item back as its parent.
        for (MenuItem child : children) {
            child.parent = this;
        }
    }

    /**
     * A copy of this entry made through its parcel form (children copied too); the copy keeps this
     * entry's parent, which is not parcelled.
     */
    @Override
    public MenuItem clone() {
        // Obtains a pooled Parcel that the finally block recycles even if writing or reading
        // throws.
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Rewinds to the start; without this the read would begin after the written data.
            parcel.setDataPosition(0);
            // The copy gets new MenuItem children whose parent is the copy, not this item, so
            // changing the copy's tree leaves this one untouched.
            MenuItem copy = CREATOR.createFromParcel(parcel);
            // The copy points at this item's parent but is not among that parent's children, which
            // still hold only the original.
            copy.parent = parent;
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The order here is the contract with the Parcel constructor, and flags is not consulted.
     * children come last, and writeTypedList calls writeToParcel on each child, so a deep tree
     * makes a correspondingly large parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(actionType);
        dest.writeInt(elementType);
        dest.writeString(name);
        dest.writeInt(positionInMenu);
        dest.writeInt(positionInLevel);
        dest.writeInt(level);
        dest.writeString(adModel);
        dest.writeString(idAnalitica);
        dest.writeString(url);
        dest.writeString(urlWeb);
        dest.writeString(urlJSON);
        dest.writeString(urlJSONAPI);
        dest.writeInt(initialTabSelected);
        dest.writeString(androidScheme);
        dest.writeByte((byte) (selectable ? 1 : 0));
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeByte((byte) (closeMenu ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (fromNavBar ? 1 : 0));
        dest.writeByte((byte) (inTab ? 1 : 0));
        dest.writeByte((byte) (subMenu ? 1 : 0));
        dest.writeByte((byte) (hideForSubscriptor ? 1 : 0));
        dest.writeString(titleNav);
        dest.writeString(titulo);
        dest.writeString(link);
        dest.writeString(icono);
        dest.writeString(iconoDark);
        dest.writeString(apiId);
        dest.writeByte((byte) (forceShowIconInMenu ? 1 : 0));
        dest.writeString(preset);
        dest.writeString(permissions);
        dest.writeString(forceOpenPremium);
        dest.writeString(origen);
        // A null bundle is written as such and readBundle gives back null.
        dest.writeBundle(extras);
        dest.writeSerializable(sectionLinks);
        dest.writeSerializable(chips);
        dest.writeSerializable(flexWidgets);
        dest.writeSerializable(htmlWidgets);
        dest.writeSerializable(videoWidgets);
        dest.writeSerializable(moduloPremiumWidgets);
        dest.writeSerializable(bloqueMasLeidos);
        dest.writeSerializable(bloqueUltimaHora);
        dest.writeSerializable(blogsWidget);
        dest.writeSerializable(storiesWidget);
        dest.writeSerializable(navegacionContinuaMenuItem);
        dest.writeSerializable(statisticsConfig);
        dest.writeTypedList(positionColors);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild items from parcels, by the Parcel constructor for each child and
     * by clone.
     */
    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };

    /**
     * True only when the list has at least one child; an empty list counts as none.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    /** A tab bar: its children are shown as tabs. */
    public boolean isTabs() {
        // Calls equals on the constant, so a null actionType gives false instead of throwing.
        return ACTION_TYPE_TABS.equals(actionType);
    }

    /** A group whose children unfold under it in the menu. */
    public boolean isCollapsableMenu() {
        return ACTION_TYPE_COLLAPSABLE.equals(actionType);
    }

    /** A child shown as a tab of its parent. */
    public boolean isChildOfTabs() {
        // Depends on parent being set: a child put straight into getChildren(), or built with no
        // parent, reports false even under a tab bar.
        return parent != null && parent.isTabs();
    }

    /**
     * The extra of this item, or of its parent when this one has none and fromParent is set; null
     * when neither has it.
     */
    public String getExtra(String key, boolean fromParent) {
        // Looks only one level up, never at the grandparent. Example: if this item has no "color"
        // extra and its parent has "color" = "red", getExtra("color", true) returns "red" while
        // getExtra("color", false) returns null. Bundle.getString gives null for a value of
        // another type, so a non-String extra counts as missing.
        String value = extras != null ? extras.getString(key) : null;
        if (value == null && fromParent && parent != null && parent.extras != null) {
            value = parent.extras.getString(key);
        }
        return value;
    }

    public MenuItem get(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to children.size() - 1.
        return children.get(position);
    }

    /**
     * Ignores null. Sets only the back link: level and positions are left as they are, the child
     * is not removed from a previous parent's list, and adding the same child twice puts it in the
     * list twice.
     */
    public void addChild(MenuItem child) {
        if (child != null) {
            child.parent = this;
            children.add(child);
        }
    }

    /**
     * Compares only id, actionType, name, level and positionInMenu, with TextUtils.equals treating
     * two nulls as equal; two entries with the same values but different urls or children are
     * equal. Leaving out parent and children keeps the comparison from walking the tree.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItem)) {
            return false;
        }
        MenuItem item = (MenuItem) other;
        return TextUtils.equals(id, item.id) && TextUtils.equals(actionType, item.actionType)
                && TextUtils.equals(name, item.name) && level == item.level && positionInMenu == item.positionInMenu;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike. Example: an item built with
        // no arguments has null strings and level and positionInMenu at -1, so result goes 0, 0,
        // 0, then 31*0 + (-1) = -1, and the method returns 31*(-1) + (-1) = -32.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (actionType != null ? actionType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + level;
        return 31 * result + positionInMenu;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getActionType() { return actionType; }
    public void setActionType(String actionType) { this.actionType = actionType; }
    public int getElementType() { return elementType; }
    public void setElementType(int elementType) { this.elementType = elementType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getPositionInMenu() { return positionInMenu; }
    public void setPositionInMenu(int positionInMenu) { this.positionInMenu = positionInMenu; }
    public int getPositionInLevel() { return positionInLevel; }
    public void setPositionInLevel(int positionInLevel) { this.positionInLevel = positionInLevel; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public MenuItem getParent() { return parent; }
    /**
     * Only sets the back link; the parent's children list is not touched.
     */
    public void setParent(MenuItem parent) { this.parent = parent; }
    public String getAdModel() { return adModel; }
    public void setAdModel(String adModel) { this.adModel = adModel; }
    public String getIdAnalitica() { return idAnalitica; }
    public void setIdAnalitica(String idAnalitica) { this.idAnalitica = idAnalitica; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getUrlWeb() { return urlWeb; }
    public void setUrlWeb(String urlWeb) { this.urlWeb = urlWeb; }
    public String getUrlJSON() { return urlJSON; }
    public void setUrlJSON(String urlJSON) { this.urlJSON = urlJSON; }
    public String getUrlJSONAPI() { return urlJSONAPI; }
    public void setUrlJSONAPI(String urlJSONAPI) { this.urlJSONAPI = urlJSONAPI; }
    public int getInitialTabSelected() { return initialTabSelected; }
    public void setInitialTabSelected(int initialTabSelected) { this.initialTabSelected = initialTabSelected; }
    public String getAndroidScheme() { return androidScheme; }
    public void setAndroidScheme(String androidScheme) { this.androidScheme = androidScheme; }
    public boolean isSelectable() { return selectable; }
    public void setSelectable(boolean selectable) { this.selectable = selectable; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isCloseMenu() { return closeMenu; }
    public void setCloseMenu(boolean closeMenu) { this.closeMenu = closeMenu; }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    public boolean isFromNavBar() { return fromNavBar; }
    public void setFromNavBar(boolean fromNavBar) { this.fromNavBar = fromNavBar; }
    public boolean isInTab() { return inTab; }
    public void setInTab(boolean inTab) { this.inTab = inTab; }
    public boolean isSubMenu() { return subMenu; }
    public void setSubMenu(boolean subMenu) { this.subMenu = subMenu; }
    /** Hidden from the menu of subscribers (an offer to subscribe, for instance). */
    public boolean isHideForSubscriptor() { return hideForSubscriptor; }
    public void setHideForSubscriptor(boolean hideForSubscriptor) { this.hideForSubscriptor = hideForSubscriptor; }
    public String getTitleNav() { return titleNav; }
    public void setTitleNav(String titleNav) { this.titleNav = titleNav; }
    public String getTitulo() { return titulo; }
    public void setTitulo(String titulo) { this.titulo = titulo; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getIcono() { return icono; }
    public void setIcono(String icono) { this.icono = icono; }
    public String getIconoDark() { return iconoDark; }
    public void setIconoDark(String iconoDark) { this.iconoDark = iconoDark; }
    public String getApiId() { return apiId; }
    public void setApiId(String apiId) { this.apiId = apiId; }
    public boolean isForceShowIconInMenu() { return forceShowIconInMenu; }
    public void setForceShowIconInMenu(boolean forceShowIconInMenu) { this.forceShowIconInMenu = forceShowIconInMenu; }
    public String getPreset() { return preset; }
    public void setPreset(String preset) { this.preset = preset; }
    public String getPermissions() { return permissions; }
    public void setPermissions(String permissions) { this.permissions = permissions; }
    public String getForceOpenPremium() { return forceOpenPremium; }
    public void setForceOpenPremium(String forceOpenPremium) { this.forceOpenPremium = forceOpenPremium; }
    public String getOrigen() { return origen; }
    public void setOrigen(String origen) { this.origen = origen; }
    public Bundle getExtras() { return extras; }
    public void setExtras(Bundle extras) { this.extras = extras; }
    /**
     * Returns the live list, so adding to it skips addChild and leaves the new child without its
     * parent.
     */
    public ArrayList<MenuItem> getChildren() { return children; }
    /**
     * A null argument becomes an empty list; the items in the list keep whatever parent they had,
     * since no back links are set here.
     */
    public void setChildren(ArrayList<MenuItem> children) { this.children = children != null ? children : new ArrayList<MenuItem>(); }
    public ArrayList<SectionLink> getSectionLinks() { return sectionLinks; }
    public void setSectionLinks(ArrayList<SectionLink> sectionLinks) { this.sectionLinks = sectionLinks; }
    public ArrayList<SectionLink> getChips() { return chips; }
    public void setChips(ArrayList<SectionLink> chips) { this.chips = chips; }
    public ArrayList<FlexWidget> getFlexWidgets() { return flexWidgets; }
    public void setFlexWidgets(ArrayList<FlexWidget> flexWidgets) { this.flexWidgets = flexWidgets; }
    public ArrayList<HtmlWidget> getHtmlWidgets() { return htmlWidgets; }
    public void setHtmlWidgets(ArrayList<HtmlWidget> htmlWidgets) { this.htmlWidgets = htmlWidgets; }
    public ArrayList<VideoWidget> getVideoWidgets() { return videoWidgets; }
    public void setVideoWidgets(ArrayList<VideoWidget> videoWidgets) { this.videoWidgets = videoWidgets; }
    public ArrayList<ModuloPremiumWidget> getModuloPremiumWidgets() { return moduloPremiumWidgets; }
    public void setModuloPremiumWidgets(ArrayList<ModuloPremiumWidget> moduloPremiumWidgets) { this.moduloPremiumWidgets = moduloPremiumWidgets; }
    public ArrayList<BloqueMasLeidosWidget> getBloqueMasLeidos() { return bloqueMasLeidos; }
    public void setBloqueMasLeidos(ArrayList<BloqueMasLeidosWidget> bloqueMasLeidos) { this.bloqueMasLeidos = bloqueMasLeidos; }
    public ArrayList<BloqueUltimaHoraWidget> getBloqueUltimaHora() { return bloqueUltimaHora; }
    public void setBloqueUltimaHora(ArrayList<BloqueUltimaHoraWidget> bloqueUltimaHora) { this.bloqueUltimaHora = bloqueUltimaHora; }
    public BlogsWidget getBlogsWidget() { return blogsWidget; }
    public void setBlogsWidget(BlogsWidget blogsWidget) { this.blogsWidget = blogsWidget; }
    public StoriesWidget getStoriesWidget() { return storiesWidget; }
    public void setStoriesWidget(StoriesWidget storiesWidget) { this.storiesWidget = storiesWidget; }
    public NavegacionContinuaMenuItem[] getNavegacionContinuaMenuItem() { return navegacionContinuaMenuItem; }
    public void setNavegacionContinuaMenuItem(NavegacionContinuaMenuItem[] navegacionContinuaMenuItem) { this.navegacionContinuaMenuItem = navegacionContinuaMenuItem; }
    public ArrayList<StatisticsConfig> getStatisticsConfig() { return statisticsConfig; }
    public void setStatisticsConfig(ArrayList<StatisticsConfig> statisticsConfig) { this.statisticsConfig = statisticsConfig; }
    /** The colours of the classification positions ("posiciones_api"): one entry per position. */
    public ArrayList<PositionColor> getPositionColors() { return positionColors; }
    public void setPositionColors(ArrayList<PositionColor> positionColors) { this.positionColors = positionColors; }
}
