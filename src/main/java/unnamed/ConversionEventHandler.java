/*
 * Handles conversion events: it recognizes ConversionEvent, serializes it with the injected
 * adapter into an EventPayload of type "conversion", and merges a newer event into an already
 * stored payload.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import io.piano.android.cxense.model.ConversionEvent;
import io.piano.android.cxense.model.Event;

import java.io.IOException;
import java.util.List;

public final class ConversionEventHandler extends EventProcessor {
    public final JsonAdapter eventAdapter;

    public ConversionEventHandler(JsonAdapter eventAdapter) {
        this.eventAdapter = eventAdapter;
    }

    @Override
    public final boolean isSupported(Event event) {
        return event instanceof ConversionEvent;
    }

    @Override
    public final EventPayload createPayload(Event event) {
        // Any event that is not a ConversionEvent yields a null payload rather than an exception.
        ConversionEvent conversionEvent = event instanceof ConversionEvent ? (ConversionEvent) event : null;
        if (conversionEvent != null) {
            // The payload carries the event id and the merge key alongside the JSON text.
            return new EventPayload("conversion", conversionEvent.getEventId(), this.eventAdapter.toJson(conversionEvent), null, null, 0, conversionEvent.getMergeKey(), 888);
        }
        return null;
    }

    @Override
    public final EventPayload applyEvent(EventPayload oldPayload, Event newEvent) throws IOException {
        // newEvent must be a ConversionEvent, or this cast throws ClassCastException; an
        // IOException from decoding the stored JSON propagates to the caller.
        ConversionEvent conversionEvent = (ConversionEvent) newEvent;
        ConversionEvent storedEvent = (ConversionEvent) eventAdapter.fromJson(oldPayload.json);
        // If the stored JSON decodes to null, nothing is merged and the old payload is kept.
        if (storedEvent != null) {
            List firstList = conversionEvent.getIdentities();
            // An empty identity list counts as absent; for example, new [] with stored [a, b]
            // gives [a, b], while new [c] gives [c].
            if (firstList.isEmpty()) {
                firstList = null;
            }
            if (firstList == null) {
                firstList = storedEvent.getIdentities();
            }
            String text = conversionEvent.getSiteId();
            List secondList = conversionEvent.getConsentOptions();
            // Consent options follow the same empty-means-absent rule as identities.
            List secondListOrNull = secondList.isEmpty() ? null : secondList;
            // Price and renewal frequency fall back to the stored values only when the new ones
            // are null; site id, product id, funnel step and event type always come from the new
            // event.
            EventPayload payload = createPayload(new ConversionEvent(firstList, text, secondListOrNull == null ? storedEvent.getConsentOptions() : secondListOrNull, conversionEvent.getProductId(), conversionEvent.getFunnelStep(), conversionEvent.getProductPrice() == null ? storedEvent.getProductPrice() : conversionEvent.getProductPrice(), conversionEvent.getRenewalFrequency() == null ? storedEvent.getRenewalFrequency() : conversionEvent.getRenewalFrequency(), conversionEvent.getEventType()));
            // The argument is always a ConversionEvent, so createPayload returns non-null here,
            // and the old payload is only a fallback.
            if (payload != null) {
                return payload;
            }
        }
        return oldPayload;
    }
}
