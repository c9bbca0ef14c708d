package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * The app-wide menu state: the main menu once it has been loaded (MenuTaskCallback), the drawer's
 * menu offered as a fallback while it has not, and the edition code the menus were requested for.
 * Items are identified by their key. Callers enter LOCK before reading the shared instance.
 */
public final class AppContainer2 {
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static final AppContainer2 INSTANCE = new AppContainer2();
    public static final AppContainer2 instance = INSTANCE;

    /** The loaded main menu; null until the menu request succeeds. */
    public MenuModel mainMenu;
    /** Menu used while mainMenu is not loaded yet (the drawer's own model). */
    public MenuModel fallbackMenu;
    public String edition;

    private AppContainer2() {
    }

    /**
     * The menu lookups work on: the main menu, or the fallback while it is not loaded.
     */
    public final MenuModel currentMenu() {
        return mainMenu != null ? mainMenu : fallbackMenu;
    }

    /**
     * The item with that key anywhere in the current menu, or null.
     */
    public final MenuItem2 findItemById(String id) {
        MenuModel menu = currentMenu();
        return menu != null ? findByKey(menu.items, id) : null;
    }

    /**
     * The first item of that type in the current menu (depth first), or null.
     */
    public final MenuItem2 findByType(String type) {
        MenuModel menu = currentMenu();
        if (menu == null || menu.items == null) {
            return null;
        }
        for (MenuItem2 item : menu.items) {
            if (TextUtils.equals(item.type, type)) {
                return item;
            }
            MenuItem2 child = findChildByType(item, type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Finds the item parentId and, below it, childId. Returns the pair (target, parent): the
     * target is the child, or the parent itself when childId is empty. Null when the parent is
     * not in the current menu or a named child is not below it.
     */
    public final Pair2 findPath(String parentId, String childId) {
        MenuItem2 parent = findItemById(parentId);
        if (parent == null) {
            return null;
        }
        if (TextUtils.isEmpty(childId) || TextUtils.equals(childId, parentId)) {
            return new Pair2(parent, parent);
        }
        MenuItem2 child = findByKey(parent.children, childId);
        return child != null ? new Pair2(child, parent) : null;
    }

    /**
     * The first descendant of item (depth first) whose type is type, or null.
     */
    public static MenuItem2 findChildByType(MenuItem2 item, String type) {
        if (item == null || !item.hasChildren()) {
            return null;
        }
        for (Object childObject : item.children) {
            MenuItem2 child = (MenuItem2) childObject;
            if (TextUtils.equals(child.type, type)) {
                return child;
            }
            MenuItem2 found = findChildByType(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The first item in items or below them (depth first) whose JSON url (summary) or web url
     * (hint) is url, or null. An empty url or a null list finds nothing.
     */
    public static MenuItem2 findByUrl(String url, List items) {
        if (TextUtils.isEmpty(url) || items == null) {
            return null;
        }
        for (Object itemObject : items) {
            MenuItem2 item = (MenuItem2) itemObject;
            if (TextUtils.equals(item.summary, url) || TextUtils.equals(item.hint, url)) {
                return item;
            }
            MenuItem2 found = findByUrl(url, item.children);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static MenuItem2 findByKey(List items, String key) {
        if (items == null || key == null) {
            return null;
        }
        for (Object itemObject : items) {
            MenuItem2 item = (MenuItem2) itemObject;
            if (TextUtils.equals(item.key, key)) {
                return item;
            }
            MenuItem2 found = findByKey(item.children, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
