/*
 * Wraps the sponsored-marker check as a UriMatcher so the click-URL walker can test each level it
 * visits.
 */
package com.cyratra.android.plus.notifications.push;

import android.net.Uri;

public final class SponsoredUriMatcher implements WebPushPlacementUtil.UriMatcher {

    @Override
    public final boolean matches(Uri uri) {
        return WebPushPlacementUtil.isSponsored(uri);
    }
}
