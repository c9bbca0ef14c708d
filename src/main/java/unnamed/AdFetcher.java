/*
 * Declares four entry points for starting an ad load: by formats and ad unit id, from a URI, by
 * storage key, or by token.
 */
package unnamed;

import android.net.Uri;

public interface AdFetcher {

    Object loadAd(ads_mobile_sdk.s41 formats, String adUnitId, SuspendTask2 cb);

    Object loadAdFromUri(Uri uri, ads_mobile_sdk.s41 options, UriLoadTask cb);

    Object loadAdByKey(String storageId, KeyLoadOptions options, KeyLoadTask cb);

    Object loadAdByToken(String token, TokenLoadOptions options, ads_mobile_sdk.x31 cb);
}
