/*
 * Wraps a ComposerImpl owner and forwards most observer calls to the owner's delegate, while
 * keeping its own set of composers and a lazily created set of observer sets. retain and release
 * raise and lower the owner's activeCount, so each retain needs a matching release. Composers
 * added through add are tracked in keyedMap. removeObserver and clearObservers remove their ids
 * from every registered observer set; clearObservers does this by walking the map's raw slot
 * metadata and then clearing the map. getState reads a snapshot state that starts as an empty
 * PersistentHashMap.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ObserverScope extends ObserverBase {
    public final ComposerImpl owner;
    public final long timeoutMillis;
    public final boolean enabled;
    public final boolean active;
    public final HashSetMap keyedMap;
    public final androidx.compose.runtime.MutableState lazyState;
    public HashSet observers;

    public ObserverScope(ComposerImpl owningGroup, long startTime, boolean isDebug, boolean isClosed, TaggedCallbackHolder observerSet) {
        this.owner = owningGroup;
        this.timeoutMillis = startTime;
        this.enabled = isDebug;
        this.active = isClosed;

        int defaultSize = SetDefaults.defaultSize;
        this.keyedMap = new HashSetMap();
        // Referential equality means a new state value counts as a change whenever it is a
        // different object, even if its content is equal.
        this.lazyState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(
            PersistentHashMap.EMPTY, androidx.compose.runtime.SnapshotStateKt.referentialEqualityPolicy()
        );
    }

    @Override
    public final void observe(Owner observer, kotlin.jvm.functions.Function2 listener) {
        this.owner.delegate.observe(observer, listener);
    }

    @Override
    public final void release() {
        this.owner.activeCount--;
    }

    @Override
    public final boolean isValid() {
        return this.owner.delegate.isValid();
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final Observer getObserver() {
        return this.owner.observer;
    }

    @Override
    public final PersistentHashMap getState() {
        return (PersistentHashMap) this.lazyState.getValue();
    }

    @Override
    public final ElementContext getElementContext() {
        return this.owner.delegate.getElementContext();
    }

    @Override
    public final boolean isReady() {
        return this.owner.delegate.isReady();
    }

    @Override
    public final void attach(Owner observer) {
        ObserverBase d = this.owner.delegate;
        // The owner's own observer is attached before the given one, so the delegate receives them
        // in that order.
        d.attach(this.owner.observer);
        d.attach(observer);
    }

    @Override
    public final Handle subscribe(Key2 observer) {
        return this.owner.delegate.subscribe(observer);
    }

    @Override
    public final void addObserverSet(Set set) {
        HashSet hashSet = this.observers;
        // The container of observer sets is created on first use, which is why removeObserver and
        // clearObservers treat null as having no registered sets.
        if (hashSet == null) {
            hashSet = new HashSet();
            this.observers = hashSet;
        }
        hashSet.add(set);
    }

    @Override
    public final void add(ComposerImpl composer) {
        this.keyedMap.add(composer);
    }

    @Override
    public final void unbind(Owner observer) {
        this.owner.delegate.unbind(observer);
    }

    @Override
    public final void retain() {
        this.owner.activeCount++;
    }

    @Override
    public final void removeObserver(ComposerImpl composition) {
        HashSet hashSet = this.observers;
        if (hashSet != null) {
            // Each registered set holds composition ids, so the id is removed from every set
            // before the composition itself leaves keyedMap.
            for (Set set : (HashSet<Set>) hashSet) {
                set.remove(composition.getId());
            }
        }
        if (composition != null) {
            this.keyedMap.remove(composition);
        }
    }

    @Override
    public final void detach(Owner observer) {
        this.owner.delegate.detach(observer);
    }

    public final void clearObservers() {
        HashSetMap hashSetMap = this.keyedMap;
        if (hashSetMap.isNotEmpty()) {
            HashSet observers = this.observers;
            if (observers != null) {
                Object[] keys = hashSetMap.keys;
                long[] metadata = hashSetMap.metadata;
                // Metadata holds one long per group of eight slots, one byte per slot. A byte
                // below 128 marks an occupied slot whose key sits at index group*8 + slot; for
                // example, group 2, slot 3 is keys[19].
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        long word = metadata[i];
                        // groups whose eight slots are all free are skipped
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group before lastIndex scans 8 slots. At i == lastIndex the
                            // expression ~(0) >>> 31 is 1, so the last group scans 7 slots and the
                            // loop then stops.
                            int slotCount = 8 - (~(i - lastIndex) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((word & 0xffL) < 128L) {
                                    ComposerImpl composer = (ComposerImpl) keys[(i << 3) + slot];
                                    for (Set set : (HashSet<Set>) observers) {
                                        set.remove(composer.getId());
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
            }
            // The map is cleared even when no observer sets exist, so tracked composers are
            // dropped either way.
            hashSetMap.clear();
        }
    }
}
