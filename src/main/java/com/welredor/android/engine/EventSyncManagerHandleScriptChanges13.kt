/*
 * Reads the events cache size limit, which may be null, from an SdkConfiguration.
 */
package com.welredor.android.engine

import com.welredor.android.config.api.model.SdkConfiguration

internal object `EventSyncManager$handleScriptChanges$1$3` : Function1<SdkConfiguration, Int?> {
    override fun invoke(it: SdkConfiguration) = it.eventsCacheSizeLimit
}
