/*
 * Keeps the event registrations for one query and turns lists of ConfigChange into ordered events
 * for them. The constructor picks a node filter from the query's SeriesBounds and runs the primary
 * snapshot's value through it. It stores that result, together with the unchanged secondary
 * snapshot, as the starting state, and prepares a ServiceHub holding the query and its ordering.
 * dispatch adds derived type-3 entries for some type-4 changes, then asks the ServiceHub for
 * events one type at a time. unregister removes one or all registrations, releasing each one it
 * removes, and can first build cancel entries for every registration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class EventDispatcher {
    public final QuerySpec owner;
    public final ViewProcessor sender;
    public MultiTypeHolder state;
    public final ArrayList registrations;
    public final ServiceHub store;

    public EventDispatcher(QuerySpec querySpec, MultiTypeHolder multiTypeHolder) {
        this.owner = querySpec;
        ChildFilter valueHolder;
        TaggedCallbackHolder taggedCallbackHolder = new TaggedCallbackHolder(24, querySpec.queryParams.interpolation);
        SeriesBounds seriesBounds = querySpec.queryParams;
        // Filter choice: empty bounds get a TaggedCallbackHolder, bounds with a limit get a
        // KeyResolver, and any other bounds get a RangeTreeIndex.
        if (seriesBounds.isEmpty()) {
            valueHolder = new TaggedCallbackHolder(24, seriesBounds.interpolation);
        } else if (seriesBounds.limit != null) {
            valueHolder = new KeyResolver(seriesBounds);
        } else {
            valueHolder = new RangeTreeIndex(seriesBounds);
        }
        this.sender = new ViewProcessor(valueHolder);
        ValueFlag snapshot = (ValueFlag) multiTypeHolder.secondary;
        ValueFlag snapshot2 = (ValueFlag) multiTypeHolder.primary;
        Default initial = Default.INITIAL;
        NodeIndex ordering = seriesBounds.interpolation;
        Value2 value2 = new Value2(initial, ordering);
        Value2 value1 = snapshot.value;
        taggedCallbackHolder.updateAll(value2, value1, null);
        // Only the primary snapshot goes through the chosen filter; the secondary value is stored
        // as it came.
        Value2 value13 = valueHolder.updateAll(value2, snapshot2.value, null);
        // The primary flag records whether the filter filters nodes; the secondary flag is always
        // given false.
        this.state = new MultiTypeHolder(
                21,
                new ValueFlag(value13, snapshot2.enabled, valueHolder.filtersNodes()),
                new ValueFlag(value1, snapshot.enabled, false),
                false
        );
        this.registrations = new ArrayList();
        ServiceHub serviceHub = new ServiceHub();
        serviceHub.primary = querySpec;
        serviceHub.secondary = querySpec.queryParams.interpolation;
        this.store = serviceHub;
    }

    public final ArrayList dispatch(ArrayList changes, Value2 previousKey, PathMatcher specificRegistration) {
        List registrationsToUpdate;
        // A given registration limits event generation to it alone; null means every registration.
        if (specificRegistration == null) {
            registrationsToUpdate = this.registrations;
        } else {
            registrationsToUpdate = Arrays.asList(specificRegistration);
        }
        ArrayList events = new ArrayList();
        ArrayList moves = new ArrayList();
        ServiceHub serviceHub = this.store;
        Iterator it = changes.iterator();
        while (it.hasNext()) {
            ConfigChange configChange = (ConfigChange) it.next();
            int changeType = configChange.changeType;
            Value2 value2 = configChange.before;
            if (ErrorLogger2.equalsType(changeType, 4)) {
                Comparator comparator = (NodeIndex) serviceHub.secondary;
                Identifier identifier = configChange.after.identifier;
                Identifier identifier2 = value2.identifier;
                NodeType nodeType = NodeType.NONE;
                // Both sides use NodeType.NONE, so the query's ordering decides on the identifiers
                // alone. A nonzero result means the after and before identifiers sort apart, and
                // the before value is queued with the same reason.
                if (comparator.compare(new NamedNode(nodeType, identifier), new NamedNode(nodeType, identifier2)) != 0) {
                    moves.add(new ConfigChange(3, value2, configChange.reason, null));
                }
            }
        }
        // The five calls fix the output order: all type-1 events first, then types 2, 3, 4 and 5,
        // each appended to the same list.
        serviceHub.generateEvents(events, 1, changes, registrationsToUpdate, previousKey);
        serviceHub.generateEvents(events, 2, changes, registrationsToUpdate, previousKey);
        // Type 3 draws on the derived moves list rather than on changes.
        serviceHub.generateEvents(events, 3, moves, registrationsToUpdate, previousKey);
        serviceHub.generateEvents(events, 4, changes, registrationsToUpdate, previousKey);
        serviceHub.generateEvents(events, 5, changes, registrationsToUpdate, previousKey);
        return events;
    }

    public final List unregister(PathMatcher eventRegistration, CancelSignal cancelSignal) {
        List emptyList;
        ArrayList arrayList = this.registrations;
        // A cancel builds one CancelEntry per current registration, tagged with the owner's path,
        // before any removal happens.
        if (cancelSignal != null) {
            ArrayList arrayList2 = new ArrayList();
            // Passes Decryptor.check the condition that no single registration is named together
            // with a cancel.
            Decryptor.check("A cancel should cancel all event registrations", eventRegistration == null);
            Caller caller = this.owner.path;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(new CancelEntry((PathMatcher) it.next(), cancelSignal, caller));
            }
            emptyList = arrayList2;
        } else {
            emptyList = Collections.emptyList();
        }
        if (eventRegistration != null) {
            int i = -1;
            int i2 = 0;
            while (true) {
                if (i2 >= arrayList.size()) {
                    break;
                }
                PathMatcher eventRegistration2 = (PathMatcher) arrayList.get(i2);
                if (eventRegistration2.matches(eventRegistration)) {
                    // A flagged match is taken at once; otherwise the last match wins
                    if (eventRegistration2.flagged.get()) {
                        i = i2;
                        break;
                    }
                    i = i2;
                }
                i2++;
            }
            // Example: with registrations A, B, C where B and C match and neither is flagged, i =
            // 2, so C is removed and released. No match leaves the list unchanged.
            if (i != -1) {
                PathMatcher eventRegistration3 = (PathMatcher) arrayList.get(i);
                arrayList.remove(i);
                eventRegistration3.release();
            }
        } else {
            // With no registration named, every registration is released and the list is emptied.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((PathMatcher) it2.next()).release();
            }
            arrayList.clear();
        }
        return emptyList;
    }
}
