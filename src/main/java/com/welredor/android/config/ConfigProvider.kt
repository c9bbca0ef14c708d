package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable

/**
 * Gives the SDK's configuration: the current one at once, then each newly fetched one.
 */
interface ConfigProvider {
    val configuration: Observable<SdkConfiguration>
}
