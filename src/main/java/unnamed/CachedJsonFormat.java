package unnamed;

import kotlin.collections.CollectionsKt;
import java.lang.ref.Reference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps named entries and a per-name cache of service entries, and builds its JSON serializer once
 * in the constructor.
 */
public final class CachedJsonFormat implements EntryStore {
    public final SerializerModule actionStore;
    public CallScope currentFlusher;
    public final LinkedHashMap entries;
    public final CoroutineScopeImpl owner;
    public int page;
    public final ResolverManager resolverManager;
    public final RetryPolicy retryPolicy;
    public final ZvBoundAdapter serializer;
    public final PageRequestFactory storage;
    public final ZiplineCallChannel stream;
    public final LinkedHashSet taskRegistry;
    public final LinkedHashMap zvCache;

    public CachedJsonFormat(CoroutineScopeImpl divergedCultureProvider, SerializerModule actionStore, DummyExoMediaDrm mediaDrm, RetryPolicy retryPolicy, ResolverManager resolverManager) {
        this.owner = divergedCultureProvider;
        this.actionStore = actionStore;
        this.retryPolicy = retryPolicy;
        this.resolverManager = resolverManager;
        this.entries = new LinkedHashMap();
        this.page = 1;
        this.taskRegistry = new LinkedHashSet();
        // Only encodeDefaults, ignoreUnknownKeys, isLenient, useArrayPolymorphism and module are
        // read back from the builder; discriminator, indent, map-key and float options stay at the
        // defaults.
        BoundFunction builderAction = new BoundFunction(4, this);
        JsonCodec from = JsonCodec.DEFAULT_OPTIONS;
        // Start from the default options, only some of which the builder action may change.
        JsonBuilder builderA = new JsonBuilder();
        JsonConfig options = from.options;
        builderA.encodeDefaults = options.encodeDefaults;
        boolean allowStructuredMapKeys = options.allowStructuredMapKeys;
        builderA.ignoreUnknownKeys = options.ignoreUnknownKeys;
        String prettyPrintIndent = options.prettyPrintIndent;
        String classDiscriminator = options.classDiscriminator;
        int classDiscriminatorMode = options.classDiscriminatorMode;
        boolean allowSpecialFloatingPointValues = options.allowSpecialFloatingPointValues;
        builderA.isLenient = options.isLenient;
        builderA.useArrayPolymorphism = options.useArrayPolymorphism;
        builderA.module = from.reader;
        builderAction.invoke(builderA);
        // Array polymorphism is accepted only with the discriminator left as "type" and mode 3.
        if (builderA.useArrayPolymorphism) {
            if (!classDiscriminator.equals("type")) {
                Failures.illegalArgument("Class discriminator should not be specified when array polymorphism is specified");
                throw null;
            }
            if (classDiscriminatorMode != 3) {
                Failures.illegalArgument("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
                throw null;
            }
        }
        // The indent comes from the defaults, so this passes only while they keep four spaces.
        if (!prettyPrintIndent.equals("    ")) {
            Failures.illegalArgument("Indent should not be specified when default printing mode is used");
            throw null;
        }
        JsonConfig config = new JsonConfig(builderA.encodeDefaults, builderA.ignoreUnknownKeys, builderA.isLenient, allowStructuredMapKeys, prettyPrintIndent, builderA.useArrayPolymorphism, classDiscriminator, allowSpecialFloatingPointValues, classDiscriminatorMode);
        SerializerModule module = builderA.module;
        ZvBoundAdapter zvBoundAdapter = new ZvBoundAdapter(config, module);
        // Polymorphic serializers are checked only for a non-empty module; the discriminator
        // counts as enabled unless mode is 1.
        if (module != EmptyModule.INSTANCE) {
            PolymorphismChecker checker = new PolymorphismChecker();
            checker.classDiscriminator = config.classDiscriminator;
            checker.useArrayPolymorphism = config.useArrayPolymorphism;
            checker.discriminatorEnabled = config.classDiscriminatorMode != 1;
            module.collect(checker);
        }
        this.serializer = zvBoundAdapter;
        this.storage = new PageRequestFactory(this);
        this.stream = new ZiplineCallChannel(this);
        this.zvCache = new LinkedHashMap();
    }

    @Override // unnamed.EntryStore
    public final Set keys() {
        return CollectionsKt.toSet(this.entries.keySet());
    }

    /**
     * The first adapter seen for a serial name fixes the entry; later adapters with that name get
     * the cached one unchanged.
     */
    public final ServiceEntry getOrCreateEntry(ServiceAdapter adapter) {
        String name = adapter.serialName();
        LinkedHashMap linkedHashMap = this.zvCache;
        Object entry = linkedHashMap.get(name);
        if (entry == null) {
            entry = new ServiceEntry(adapter.serialName(), adapter.serializers(this.serializer.module));
            linkedHashMap.put(name, entry);
        }
        return (ServiceEntry) entry;
    }

    @Override // unnamed.EntryStore
    public final void close() {
    }

    /**
     * Drops registry references already queued as collected, then builds the remote service.
     * Unless the result is a ContinuationSink or CallbackService, the flusher must be open: if it
     * is closed, this logs, returns null and registers nothing.
     */
    public final RemoteService resolveWithCleanup(String key, CallScope flusher, ServiceAdapter lookalike) {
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
        if (!(result instanceof ContinuationSink) && !(result instanceof CallbackService)) {
            if (flusher.closed) {
                Logger7.fail("Check failed.");
                return null;
            }
            flusher.handlers.add(handler);
        }
        ((Collection) ServiceReferences.references).add(new ServiceReference(this, key, handler, result));
        return result;
    }

    @Override // unnamed.EntryStore
    public final NamedItemList findElement(String str) {
        ChildState child = (ChildState) this.entries.get(str);
        // Unknown keys yield null.
        if (child == null) {
            return null;
        }
        ServiceEntry breadcrumb = child.entry;
        return new NamedItemList(breadcrumb);
    }
}
