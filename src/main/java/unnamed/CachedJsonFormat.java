/*
 * Hands out outbound remote services and keeps per-service entries that are tied to a Json
 * instance built in the constructor. getOrCreateEntry fills zvCache lazily with a ServiceEntry
 * built from an adapter's serializers, resolved against that Json's serializers module.
 * resolveWithCleanup first drains the shared ServiceReferences queue, then wraps the cached entry
 * in an OutboundHandler and asks the adapter for the service. keys and findElement read the
 * separate entries map instead, and close does nothing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.lang.ref.Reference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class CachedJsonFormat implements EntryStore {
    public final SerializerModule actionStore;
    public CallScope currentFlusher;
    public final LinkedHashMap entries;
    public final CoroutineScopeImpl owner;
    public int page;
    public final ResolverManager resolverManager;
    public final RetryPolicy retryPolicy;
    public final Json serializer;
    public final PageRequestFactory storage;
    public final ZiplineCallChannel stream;
    public final LinkedHashSet taskRegistry;
    public final LinkedHashMap zvCache;

    /**
     * Only owner, actionStore, retryPolicy and resolverManager are kept; mediaDrm is not stored,
     * and page starts at 1.
     */
    public CachedJsonFormat(CoroutineScopeImpl divergedCultureProvider, SerializerModule actionStore, DummyExoMediaDrm mediaDrm, RetryPolicy retryPolicy, ResolverManager resolverManager) {
        this.owner = divergedCultureProvider;
        this.actionStore = actionStore;
        this.retryPolicy = retryPolicy;
        this.resolverManager = resolverManager;
        this.entries = new LinkedHashMap();
        this.page = 1;
        this.taskRegistry = new LinkedHashSet();
        // The builder action is a BoundFunction tagged 4 and bound to this store, applied to the
        // default Json options.
        BoundFunction builderAction = new BoundFunction(4, this);
        // Start from the default options, only some of which the builder action may change; the
        // real Json builder checks the same option combinations.
        Json json = JsonKt.Json(Json.Default, builderAction);
        this.serializer = json;
        this.storage = new PageRequestFactory(this);
        this.stream = new ZiplineCallChannel(this);
        this.zvCache = new LinkedHashMap();
    }

    @Override // unnamed.EntryStore
    public final Set keys() {
        // Copies the key set into a new set, so callers get a snapshot rather than a view of the
        // live map.
        return CollectionsKt.toSet(this.entries.keySet());
    }

    /**
     * Entries are cached by serial name only, so a later adapter with the same name gets the entry
     * built from the first adapter's serializers.
     */
    public final ServiceEntry getOrCreateEntry(ServiceAdapter adapter) {
        String name = adapter.serialName();
        LinkedHashMap linkedHashMap = this.zvCache;
        Object entry = linkedHashMap.get(name);
        if (entry == null) {
            entry = new ServiceEntry(adapter.serialName(), adapter.serializers(this.serializer.getSerializersModule()));
            linkedHashMap.put(name, entry);
        }
        return (ServiceEntry) entry;
    }

    @Override // unnamed.EntryStore
    public final void close() {
    }

    /**
     * Builds the handler for key, lets the adapter create the service around it, and records a
     * ServiceReference for it; returns null only when the flusher is already closed.
     */
    public final RemoteService resolveWithCleanup(String key, CallScope flusher, ServiceAdapter lookalike) {
        // Removes every reference already enqueued on the shared queue from the shared references
        // collection before a new one is added.
        while (true) {
            Reference reference = ServiceReferences.queue.poll();
            if (reference == null) {
                break;
            }
            ServiceReference ref = (ServiceReference) reference;
            ServiceReferences.references.remove(ref);
        }
        ServiceEntry orCreateEntry = getOrCreateEntry(lookalike);
        OutboundHandler handler = new OutboundHandler(orCreateEntry, key, this, lookalike, flusher);
        RemoteService result = lookalike.outboundService(handler);
        // ContinuationSink and CallbackService results are not registered with the flusher; every
        // other result's handler goes into flusher.handlers.
        if (!(result instanceof ContinuationSink) && !(result instanceof CallbackService)) {
            // A closed flusher is reported through Logger7.fail, and the method returns null
            // without recording a ServiceReference.
            if (flusher.closed) {
                Logger7.fail("Check failed.");
                return null;
            }
            flusher.handlers.add(handler);
        }
        ((Collection) ServiceReferences.references).add(new ServiceReference(this, key, handler, result));
        // On both branches that reach here, a ServiceReference linking this store, the key, the
        // handler and the result has been added to the shared collection.
        return result;
    }

    @Override // unnamed.EntryStore
    public final NamedItemList findElement(String str) {
        // Returns null for a name with no child state; otherwise it wraps that child's
        // ServiceEntry in a new NamedItemList on each call.
        ChildState child = (ChildState) this.entries.get(str);
        if (child == null) {
            return null;
        }
        ServiceEntry breadcrumb = child.entry;
        return new NamedItemList(breadcrumb);
    }
}
