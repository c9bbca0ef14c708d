/*
 * Reacts to a six-value tuple by passing its session id, user and session ids, list, map and
 * lookalike data, together with both config stores and the tracker, to an SdkInitTask handed to
 * tracker.metrics.measure. It then records a counter of 1.0 named sdk_initialisation_total, tagged
 * online or offline from the tuple's last value, and flushes the metrics.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.welredor.android.engine.model.LookalikeData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SdkInitListener implements Function1 {
   public final SessionStateHolder tracker;
   public final ConfigStore3 configStore;
   public final ConfigStore3 eventStore;

   public SdkInitListener(SessionStateHolder tracker, ConfigStore3 configStore, ConfigStore3 eventStore) {
      this.tracker = tracker;
      this.configStore = configStore;
      this.eventStore = eventStore;
   }

   @Override
   public final Object invoke(Object o) {
      // Slots a to f must hold these types in this order, or the casts below throw
      // ClassCastException.
      Tuple6 values = (Tuple6) o;
      String sessionId = (String) values.a;
      com.welredor.android.event.UserIdAndSessionId userSettings = (com.welredor.android.event.UserIdAndSessionId) values.b;
      List properties = (List) values.c;
      Map segmentTraits = (Map) values.d;
      LookalikeData lookalike = (LookalikeData) values.e;
      Boolean online = (Boolean) values.f;
      SessionStateHolder tracker = this.tracker;
      tracker.metrics.measure(new SdkInitTask(this.configStore, sessionId, properties, tracker, userSettings, this.eventStore, segmentTraits, lookalike), new TaskCallback(12));
      MetricTracker metrics = tracker.metrics;
      // The online flag is unboxed here, so a null in slot f throws NullPointerException after the
      // task has already been passed to measure.
      String connectivity = online.booleanValue() ? "online" : "offline";
      metrics.record(new DoubleMetric("sdk_initialisation_total", 1.0, Collections.singletonMap("connectivity", connectivity)));
      metrics.flush();
      return UnitResult.INSTANCE;
   }
}
