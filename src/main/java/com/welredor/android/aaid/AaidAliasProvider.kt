package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import io.reactivex.internal.operators.flowable.o2
import io.reactivex.schedulers.i
import java.io.IOException
import unnamed.AaidClient
import unnamed.AaidInfo
import unnamed.AliasIdentityProvider
import unnamed.RepairableException
import unnamed.ServiceNotAvailableException

@Keep
class AaidAliasProvider(private val context: Context) : AliasIdentityProvider() {
    private companion object {
        private const val TAG = "aaid"
    }

    init {
        // Construction starts the lookup. A failure goes to handleAliasError and a result goes to
        // handleAliasUpdate.
        o2.c(
            io.reactivex.internal.operators.single.t { fetchAaidInfo() }
                .i(i.c),
            { e: Throwable -> handleAliasError(e) },
            { info: AaidInfo -> handleAliasUpdate(info) }
        )
    }

    @Throws(IOException::class)
    private fun fetchAaidInfo(): AaidInfo =
        AaidClient.fetch(context)

    private fun handleAliasUpdate(info: AaidInfo) {
        when {
            // Limited ad tracking wins: the alias is cleared even when an aaid is present. A null
            // aaid with tracking allowed leaves the alias unchanged.
            info.limitAdTracking -> {
                clearAlias()
            }
            else -> info.aaid?.let { setAlias(it) }
        }
    }

    private fun handleAliasError(e: Throwable) {
        // These three failures are dropped without a report. Any other throwable is reported.
        when (e) {
            is IOException,
            is ServiceNotAvailableException,
            is RepairableException -> {
                // Expected failures are ignored.
            }
            else -> {
                reportError(e)
            }
        }
    }
}
