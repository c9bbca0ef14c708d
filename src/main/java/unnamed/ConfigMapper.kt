package unnamed

import com.welredor.android.config.api.model.SdkConfiguration
import java.util.concurrent.TimeUnit

class ConfigMapper(val kind: Int, val source: Any?) : FlowEmitter2 {
    override suspend fun emit(value: Any?) {
        when {
            // A source or value of the wrong type for the kind throws ClassCastException here.
            kind != 0 -> {
                if (kind != 1) {
                    (source as ValueHolder14).a.l((value as Number).toFloat())
                } else {
                    (source as FlowEmitter2).emit((value as SdkConfiguration).K)
                }
            }
            else -> {
                val downstream = source as FlowEmitter2
                val sdkConfiguration = value as SdkConfiguration
                // Configured value is in seconds; emitted in milliseconds
                downstream.emit(TimeUnit.MILLISECONDS.convert(sdkConfiguration.I, TimeUnit.SECONDS))
            }
        }
    }
}
