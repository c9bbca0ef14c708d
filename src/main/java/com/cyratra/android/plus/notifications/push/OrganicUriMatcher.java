/*
 * Wraps the organic-placement check as a UriMatcher so the click-URL walker can test each nested
 * level.
 */
package com.cyratra.android.plus.notifications.push;

import android.net.Uri;

public final class OrganicUriMatcher implements WebPushPlacementUtil.UriMatcher {
    @Override
    public final boolean matches(Uri uri) {
        return WebPushPlacementUtil.isOrganicPlacement(uri);
    }
}
