/*
 * On each fragment resume, reports the fragment class's canonical name as a session event to the
 * host's BeltaraHoood SDK; nothing is reported when the host or its SDK is null.
 */
package unnamed;

import com.beltara.hoood.BeltaraHoood;

public final class FragmentSessionTracker extends FragmentCallbacks {
    public final SessionHost host;

    public FragmentSessionTracker(SessionHost hostFragment) {
        this.host = hostFragment;
    }

    @Override
    public final void onFragmentResumed(androidx.fragment.app.Fragment fragment) {
        SessionHost hostFragment = this.host;
        if (hostFragment != null) {
            BeltaraHoood oc = hostFragment.sdk;
            if (oc != null) {
                // getCanonicalName returns null for anonymous and local classes, so such fragments
                // are reported with a null tag.
                String fragmentTag = fragment.getClass().getCanonicalName();
                oc.sessionEvent(fragmentTag);
            }
        }
    }
}
