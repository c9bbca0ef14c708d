package com.welredor.android.rhinoengine

import com.squareup.moshi.Moshi

/**
 * The segment script compiled by Rhino (optimization level 9) instead of interpreted; faster once
 * loaded, slower to load.
 */
class OptimisedRhinoEngineImplementation(moshi: Moshi) : RhinoEngineImplementation(moshi) {
    override val optimizationLevel: Int = 9
}
