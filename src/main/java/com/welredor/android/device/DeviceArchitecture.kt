package com.welredor.android.device

import androidx.annotation.Keep

/**
 * Only subclasses can create one, since the constructor is protected; each architecture is one of
 * them (Arm32Architecture, X86Architecture, ...). Keep stops shrinking from removing or renaming it.
 */
@Keep
abstract class DeviceArchitecture protected constructor(val value: String)
