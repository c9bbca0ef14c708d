/*
 * Reads the events cache size limit from the SDK configuration, passing null through unchanged.
 */
package com.welredor.android.engine

import com.welredor.android.config.api.model.SdkConfiguration

internal object EventsCacheSizeLimit : Function1<SdkConfiguration, Int?> {
    override fun invoke(sdkConfiguration: SdkConfiguration): Int? = sdkConfiguration.eventsCacheSizeLimit
}
