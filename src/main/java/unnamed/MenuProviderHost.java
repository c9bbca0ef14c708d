/*
 * Registers and unregisters MenuItemProvider instances with a host.
 */
package unnamed;

public interface MenuProviderHost {
    void addMenuProvider(MenuItemProvider provider);

    void removeMenuProvider(MenuItemProvider provider);
}
