/*
 * Wraps execute() in a span from cy3.a, casts its result to CallResult and maps failures to other
 * exception types. Callers use run(); the span is closed with null on success or with the outgoing
 * exception.
 */
package unnamed

import java.util.concurrent.CancellationException

interface SuspendableCall {
    suspend fun execute(): Any
    fun describe(): ads_mobile_sdk.z21

    suspend fun run(): CallResult {
        // Runs execute() inside a trace span; failures are recorded and rethrown as SDK exceptions.
        val span: ads_mobile_sdk.mx3 = ads_mobile_sdk.cy3.a(ads_mobile_sdk.s21.CUI_NAME_SIGNAL, emptyList(), true)

        var result: CallResult
        var failure = false
        try {
            ads_mobile_sdk.cy3.a().e().t = ads_mobile_sdk.ym3(describe(), 6)
            result = execute() as CallResult
            if (result is ads_mobile_sdk.i11) {
                ads_mobile_sdk.sy3.a(result as ads_mobile_sdk.i11, false)
            }
        } catch (th: Throwable) {
            failure = true
            try {
                span.b(th)
                // PropagatedException leaves unchanged; timeouts and cancellations skip span.a and
                // get distinct wrappers; any other throwable that is not a w11 goes into b11.
                if (th is PropagatedException) throw th
                if (th !is TimeoutCancellation && th !is CancellationException) span.a(th)
                if (th is TimeoutCancellation) throw ads_mobile_sdk.j31(th)
                if (th is CancellationException) throw ads_mobile_sdk.w01(th)
                if (th is ads_mobile_sdk.w11) throw th
                throw ads_mobile_sdk.b11(th)
            } catch (closeErr: Throwable) {
                AudioFrameUtils.closeSuppressed(span, closeErr)
                throw closeErr
            }
        }
        if (!failure) {
            AudioFrameUtils.closeSuppressed(span, null)
        }
        return result
    }
}
