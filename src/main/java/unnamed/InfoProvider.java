/*
 * Extends BaseInfoProvider with one accessor for an Android ProviderInfo.
 */
package unnamed;

import android.content.pm.ProviderInfo;

public interface InfoProvider extends BaseInfoProvider {
    ProviderInfo getInfo();
}
