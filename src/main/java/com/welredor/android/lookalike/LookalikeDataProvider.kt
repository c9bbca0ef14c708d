package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Observable

/**
 * Gives the lookalike models of the current user: the stored ones at once, then each update.
 */
interface LookalikeDataProvider {
    fun lookalikeData(): Observable<LookalikeData>
}
