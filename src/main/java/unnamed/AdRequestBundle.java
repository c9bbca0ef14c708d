/*
 * Immutable holder that groups a MenuPopupWindow request, the MenuHandle it came from and an
 * integer position.
 */
package unnamed;

public final class AdRequestBundle {
    public final MenuPopupWindow request;
    public final MenuHandle source;
    public final int position;

    public AdRequestBundle(MenuPopupWindow request, MenuHandle source, int position) {
        this.request = request;
        this.source = source;
        this.position = position;
    }
}
