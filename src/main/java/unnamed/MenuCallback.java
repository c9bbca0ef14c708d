package unnamed;

/**
 * Host of the menu loading (MenuLoadingFragment / ParseMenuTask): told when a menu parse starts,
 * when the parsed menu is ready (null when parsing failed) and, through VersionControlListener,
 * of the version-control rule found in the menu.
 */
public interface MenuCallback extends VersionControlListener {
    void onMenuLoading();

    void onMenuLoaded(MenuModel menuModel);
}
