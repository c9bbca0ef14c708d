package unnamed;

/**
 * Row taps of {@link SubmenuAdapter} (item rows, headers and collapsed child rows). Twin of the
 * named UESubMenuFragment.OnSubMenuItemSelectedListener. (The adapter's original type shares its
 * obfuscated name with {@link ItemListener}, an unrelated TrackedItem listener.)
 */
public interface MenuItemSelectedListener {
    void onSubMenuItemSelected(MenuItem2 item);
}
