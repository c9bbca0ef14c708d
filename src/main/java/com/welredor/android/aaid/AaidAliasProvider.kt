/*
 * Looks up the device advertising ID once, when the provider is constructed, and turns it into an
 * alias. The lookup runs inside a Single on the RxJava io scheduler, so the constructor returns at
 * once and either handler runs later on a background thread. A result with limit-ad-tracking on
 * clears the alias; otherwise a non-null ID becomes the alias. I/O and Play Services availability
 * errors are dropped, and every other error goes to reportError.
 */
package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import unnamed.AaidClient
import unnamed.AaidInfo
import unnamed.AliasIdentityProvider

@Keep
class AaidAliasProvider(private val context: Context) : AliasIdentityProvider() {
    private companion object {
        private const val TAG = "aaid"
    }

    init {
        Single.fromCallable { fetchAaidInfo() }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                { e: Throwable -> handleAliasError(e) },
                { info: AaidInfo -> handleAliasUpdate(info) }
            )
    }

    @Throws(IOException::class)
    private fun fetchAaidInfo(): AaidInfo =
        AaidClient.fetch(context)

    private fun handleAliasUpdate(info: AaidInfo) {
        // A null advertising ID with tracking allowed leaves the alias untouched.
        when {
            info.limitAdTrackingEnabled -> {
                clearAlias()
            }
            else -> info.advertisingId?.let { setAlias(it) }
        }
    }

    private fun handleAliasError(e: Throwable) {
        when (e) {
            is IOException,
            is GooglePlayServicesNotAvailableException,
            is GooglePlayServicesRepairableException -> {
                // Expected failures are ignored.
            }
            else -> {
                reportError(e)
            }
        }
    }
}
