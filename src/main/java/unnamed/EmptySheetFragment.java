/*
 * Declares a final fragment that adds nothing to BaseFragment.
 */
package unnamed;

public final class EmptySheetFragment extends BaseFragment {
}
