/*
 * Handles a back press by showing explore-more content when the manager's exploreMore object
 * allows it, and otherwise by disabling itself and passing the press to the supplied callback.
 * Showing happens only when exploreMore is non-null, its c is true and its b and d are both false.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class BackPressHandler extends OnBackPressedCallback {

    public final PageFeatureManager pageFeatureManager;
    public final androidx.fragment.app.FragmentManager mFragmentViewLifecycleOwner;
    public final Callback7 mOnBackPressedFragmentCallback;

    public BackPressHandler(PageFeatureManager pageFeatureManager, boolean enabled, androidx.fragment.app.FragmentManager fragmentViewLifecycleOwner, Callback7 onBackPressedFragmentCallback) {
        super(enabled);
        this.pageFeatureManager = pageFeatureManager;
        mFragmentViewLifecycleOwner = fragmentViewLifecycleOwner;
        mOnBackPressedFragmentCallback = onBackPressedFragmentCallback;
    }

    @Override
    public final void handleOnBackPressed() {
        final com.cyratra.android.c exploreMore = pageFeatureManager.exploreMore;
        if (exploreMore != null && !exploreMore.d && exploreMore.c && !exploreMore.b) {
            // d is set before showing, so while it stays true a later press on the same object
            // fails the check and goes to the else branch.
            exploreMore.d = true;
            pageFeatureManager.showExploreMore(mFragmentViewLifecycleOwner);
        }
        else {
            // hand the back press on to the next handler
            setEnabled(false);
            mOnBackPressedFragmentCallback.invoke();
        }
    }


}
