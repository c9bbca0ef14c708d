/*
 * Kotlin two-argument callback that turns a completion value and an engaged time into event
 * properties and nests them under the aggregation key owner.b. The nested map is merged with
 * owner.n and stored as aggregations on a copy of owner.f, and the result goes to owner.a together
 * with owner.c. The handler keeps no state of its own; everything apart from the two arguments is
 * read from owner.
 */
package unnamed;

import com.welredor.android.EventProperties;

import java.util.Collections;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * {@link Function2} that tracks an event with the completion and engaged time
 * as aggregations.
 */
public final class EngagementEventHandler implements Function2 {
  /** Creates a new instance. */
  public EngagementEventHandler(com.welredor.android.b d) {
    owner = d;
  }

  public final com.welredor.android.b owner;

  @Override
  public final Object invoke(Object completion, Object time) {
    Double completion2 = (Double) completion;
    long time2 = (Long) time;

    // A non-null value from owner.i replaces the completion argument, which may itself be null.
    Double scrollCompletion = (Double) owner.i.invoke();
    if (scrollCompletion != null) {
      completion2 = scrollCompletion;
    }

    EventProperties.Builder eventBuilder = new EventProperties.Builder();
    // Completion is left out when null, while engaged_time is added on every call.
    if (completion2 != null) {
      EventProperties.Builder completionBuilder = eventBuilder.with("completion", completion2);
      if (completionBuilder != null) {
        eventBuilder = completionBuilder;
      }
    }

    EventProperties properties = eventBuilder.with("engaged_time", time2).build();

    EventProperties f = owner.f;
    EventProperties.Builder g;
    // Starting from owner.f's own builder keeps its properties next to aggregations; a null f, or
    // a null builder from it, falls back to an empty builder.
    if (f != null) {
      g = f.toBuilder$core_productionNormalRelease();
      if (g == null) {
        g = new EventProperties.Builder();
      }
    } else {
      g = new EventProperties.Builder();
    }

    EventPropertyUtils utils = EventProperties.Companion;
    String aggregationId = owner.b;
    utils.getClass();
    EventProperties nestedEventProperties;
    // The key and the value are validated before the single-entry map from owner.b to the
    // serialized properties is built; a null properties value gives an empty map instead.
    if (properties == null) {
      nestedEventProperties = new EventProperties(Empties.EMPTY_MAP, null);
    } else {
      EventProperties.Companion.getClass();
      EventPropertyUtils.checkPropertyName(aggregationId);
      EventPropertyUtils.checkPropertyValue(properties);
      nestedEventProperties = new EventProperties(Collections.singletonMap(aggregationId, EventPropertyUtils.toSerializable(properties)), null);
    }

    EventProperties eventProperties = g.with("aggregations", EventPropertyUtils.merge(nestedEventProperties, owner.n)).build();
    owner.a(owner.c, eventProperties);
    return Unit.INSTANCE;
  }
}
