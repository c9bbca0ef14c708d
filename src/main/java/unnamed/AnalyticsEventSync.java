/*
 * Mirrors a list of incoming event maps into the stored rows for one event type, through a DAO
 * fetched from the provider on each access. sync checks that the provider is present and parses
 * the maps. It then deletes rows whose type and id are absent from the input, and inserts new
 * events through enqueueWithLimit, which evicts rows from the front to stay under a per-type cap.
 * The cap is read from the DAO once and cached in maxEntries. Events are matched on type and id
 * only, so a change to any other field does not rewrite a row.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnalyticsEventSync {
    public final String eventType;
    public final AnalyticsProvider analyticsSupplier;
    public Integer maxEntries;

    public AnalyticsEventSync(AnalyticsProvider provider, String eventType) {
        this.analyticsSupplier = provider;
        this.eventType = eventType;
        this.maxEntries = null;
    }

    /**
     * Linear scan that returns true at the first element whose type and id both equal the event's;
     * an empty list gives false.
     */
    public static boolean containsEvent(ArrayList eventList, AnalyticsEvent event) {
        String type = event.type;
        String id = event.id;
        Iterator it = eventList.iterator();

        while (true) {
            boolean match = false;
            if (!it.hasNext()) {
                return false;
            }
            AnalyticsEvent candidate = (AnalyticsEvent) it.next();
            if (candidate.type.equals(type) && candidate.id.equals(id)) {
                match = true;
            }
            if (match) {
                return true;
            }
        }
    }

    /**
     * Inserts each event as a row of this type while keeping at most maxEntries rows. Before each
     * insert, rows are polled from the deque's front and deleted until there is room. Example: cap
     * 3, stored rows A, B, C and two new events: A is deleted before the first insert and B before
     * the second, leaving C and the two new rows.
     */
    public final void enqueueWithLimit(ArrayList eventList) {
        AnalyticsProvider supplier = this.analyticsSupplier;
        String eventType = this.eventType;
        ArrayDeque deque = new ArrayDeque(((AnalyticsDao) supplier.get()).getRows(eventType));
        Integer maxEntries = this.maxEntries;
        // The cap is fetched from the DAO only on first use and reused by later calls on this
        // instance.
        if (maxEntries == null) {
            maxEntries = ((AnalyticsDao) supplier.get()).getMaxEntries(eventType);
            this.maxEntries = maxEntries;
        }
        int intValue = maxEntries;
        for (AnalyticsEvent event : (ArrayList<AnalyticsEvent>) eventList) {
            // Drop the oldest rows until there is room for one more.
            while (deque.size() >= intValue) {
                String id = ((AnalyticsRow) deque.pollFirst()).id;
                ((AnalyticsDao) supplier.get()).deleteById(id);
            }
            AnalyticsRow row = event.toRow(eventType);
            ((AnalyticsDao) supplier.get()).insert(row);
            deque.offer(row);
        }
    }

    /**
     * Throws InvalidInputException when the provider yields null; every map is converted with
     * AnalyticsEvent.fromMap before any row is touched.
     */
    public final void sync(ArrayList eventList) throws InvalidInputException {
        ensureAvailable();
        ArrayList incomingEvents = new ArrayList();
        Iterator it = eventList.iterator();
        while (it.hasNext()) {
            incomingEvents.add(AnalyticsEvent.fromMap((Map) it.next()));
        }
        // An empty input clears every stored row of this type.
        if (incomingEvents.isEmpty()) {
            ensureAvailable();
            for (AnalyticsRow row : (List<AnalyticsRow>) ((AnalyticsDao) analyticsSupplier.get()).getRows(eventType)) {
                String id = row.id;
                ((AnalyticsDao) analyticsSupplier.get()).deleteById(id);
            }
        } else {
            ensureAvailable();
            List storedRows = ((AnalyticsDao) analyticsSupplier.get()).getRows(eventType);
            ArrayList storedEvents = new ArrayList();
            for (Object obj : storedRows) {
                AnalyticsRow row = (AnalyticsRow) obj;
                String[] keys = AnalyticsEvent.KEYS;
                String label = row.label;
                // Each stored row is rebuilt as an event so it can be compared with incoming ones;
                // the count becomes a string and a null label becomes the empty string.
                storedEvents.add(new AnalyticsEvent(row.id, String.valueOf(row.count), (label == null) ? "" : label, new Date(row.timestamp), row.source, row.version));
            }
            // Stored events with no incoming match are stale; they are turned back into rows only
            // so their ids can be deleted.
            ArrayList staleEvents = new ArrayList();
            Iterator storedIterator = storedEvents.iterator();
            while (storedIterator.hasNext()) {
                Object stored = storedIterator.next();
                if (!containsEvent(incomingEvents, (AnalyticsEvent) stored)) {
                    staleEvents.add(stored);
                }
            }
            ArrayList rowsToDelete = new ArrayList();
            Iterator staleIterator = staleEvents.iterator();
            while (staleIterator.hasNext()) {
                AnalyticsEvent event = (AnalyticsEvent) staleIterator.next();
                rowsToDelete.add(event.toRow(eventType));
            }
            Iterator deleteIterator = rowsToDelete.iterator();
            while (deleteIterator.hasNext()) {
                AnalyticsRow row = (AnalyticsRow) deleteIterator.next();
                String id = row.id;
                ((AnalyticsDao) analyticsSupplier.get()).deleteById(id);
            }
            // Only incoming events missing from the stored snapshot are inserted, and events
            // present in both are left as stored. Deletions run first, so enqueueWithLimit
            // re-reads the reduced set of rows.
            ArrayList eventsToInsert = new ArrayList();
            Iterator incomingIterator = incomingEvents.iterator();
            while (incomingIterator.hasNext()) {
                Object incoming = incomingIterator.next();
                AnalyticsEvent event = (AnalyticsEvent) incoming;
                if (!containsEvent(storedEvents, event)) {
                    eventsToInsert.add(incoming);
                }
            }
            enqueueWithLimit(eventsToInsert);
        }
    }

    /**
     * Guards each DAO access in sync; enqueueWithLimit relies on its caller having run it.
     */
    public final void ensureAvailable() throws InvalidInputException {
        if (analyticsSupplier.get() == null) {
            throw new InvalidInputException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }
}
