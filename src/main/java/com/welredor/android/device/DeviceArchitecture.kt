package com.welredor.android.device

import androidx.annotation.Keep

/**
 * Only classes declared inside this one can extend it, since the constructor is private. Keep
 * stops shrinking from removing or renaming it.
 */
@Keep
abstract class DeviceArchitecture private constructor(val value: String)
