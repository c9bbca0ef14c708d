package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current animator duration scale each time [config] signals a change, while [observer]
 * is registered for [uri].
 */
suspend fun FlowCollector<Float>.emitAnimatorScale(
  resolver: ContentResolver,
  uri: Uri,
  observer: ScaleContentObserver,
  config: Channel<Unit>,
  context: Context
) {
  // Registered before the first read, so a change made while the loop runs still signals config
  // and is not missed.
  resolver.registerContentObserver(uri, false, observer)
  try {
    // Ends only when config closes or collection is cancelled; finally unregisters the observer in
    // both cases.
    for (c in config) {
      // Falls back to 1.0f when the setting is absent.
      val scale = Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1.0f
      )

      emit(scale)
    }
  } finally {
    // Make sure we cleanup the observer.
    resolver.unregisterContentObserver(observer)
  }
}
