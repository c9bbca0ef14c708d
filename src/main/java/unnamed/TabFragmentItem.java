/*
 * Pairs a fragment with a tab title by passing both to BaseTabPage.
 */
package unnamed;

public final class TabFragmentItem extends BaseTabPage {
    public TabFragmentItem(androidx.fragment.app.Fragment fragment, String title) {
        super(fragment, title);
    }
}
