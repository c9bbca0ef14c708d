package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.ue.projects.framework.uemenu.datatypes.MenuItem;

/**
 * Turns the app's menu node (MenuItem2) into the framework menu item the named screens read. The field
 * pairs are the ones both menu parsers fill from the same JSON keys (MiscUtils.parseMenuItem and
 * MenuParser.parseMenuItem): key = "id", label = "texto", type = "tipo_contenido", level = "tipo_elemento",
 * screen = "modelo_dfp", icon = "id_analitica", subtitle = "url", hint = "url_web", summary = "json",
 * footer = "jsonAPI", promo = "force_open_premium", metadata = the custom-key extras, and so on.
 */
public final class MenuItemConverter {

    private MenuItemConverter() {
    }

    /**
     * The framework copy of item, or null for null. The parent is copied one level up, so getExtra(key, true)
     * finds the parent's extras as MenuItem2.getPremiumFrom does; children are not copied.
     */
    public static MenuItem toMenuItem(MenuItem2 item) {
        if (item == null) {
            return null;
        }
        MenuItem parent = null;
        if (item.parent instanceof MenuItem2) {
            MenuItem2 parentItem = (MenuItem2) item.parent;
            parent = copyFields(parentItem, null);
        }
        return copyFields(item, parent);
    }

    /**
     * Replaces a MenuItem2 stored under key in args by its framework copy; anything else is left as it is.
     */
    public static void convertArgument(Bundle args, String key) {
        if (args == null) {
            return;
        }
        Parcelable value = args.getParcelable(key);
        if (value instanceof MenuItem2) {
            args.putParcelable(key, toMenuItem((MenuItem2) value));
        }
    }

    private static MenuItem copyFields(MenuItem2 item, MenuItem parent) {
        MenuItem menuItem = new MenuItem(item.type, item.level, item.label, item.badgeCount, item.position, item.flags,
                parent, item.key, item.screen, item.icon, item.subtitle, item.hint, item.summary,
                parseTab(item.deepLink), item.tag, item.isSelectable());
        menuItem.setUrlJSONAPI(item.footer);
        menuItem.setTitleNav(item.code);
        menuItem.setPermissions(item.tracking);
        menuItem.setForceOpenPremium(item.promo);
        menuItem.setIcono(item.analytics);
        menuItem.setIconoDark(item.auxiliaryTag);
        menuItem.setApiId(item.displayName);
        menuItem.setForceShowIconInMenu(item.hidden);
        menuItem.setPreset(item.description);
        menuItem.setCloseMenu(item.visible);
        menuItem.setExpanded(item.locked);
        menuItem.setHideForSubscriptor(item.collapsed);
        menuItem.setSubMenu(item.level == 23); // "submenu" element type in MiscUtils.parseMenuItem
        menuItem.setInTab(item.isChildOfTabs());
        menuItem.setExtras(item.metadata);
        return menuItem;
    }

    /** "idselected" is kept as text in MenuItem2; the framework item holds it as the initial tab index. */
    private static int parseTab(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
