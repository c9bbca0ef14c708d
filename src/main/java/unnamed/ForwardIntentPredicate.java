/*
 * Matches resolved activities whose class name is the platform's forward-to-managed-profile
 * activity, so callers can filter those entries.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import java.util.function.Predicate;

public final class ForwardIntentPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((ResolveInfo) obj).activityInfo.name.equals("com.android.internal.app.ForwardIntentToManagedProfile");
    }
}
