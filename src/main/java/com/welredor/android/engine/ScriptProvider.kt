package com.welredor.android.engine

import io.reactivex.Observable

/**
 * Gives the engine script: the stored one at once, then each newer one fetched.
 */
internal interface ScriptProvider {
    val script: Observable<String>
}
