package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.cache.DiskLruCache;

/**
 * One function object whose body is picked by kind. captured and the argument must match the types
 * that kind casts to, or invoke throws ClassCastException. Kinds without a case below take the default branch.
 */
public final class BoundFunction implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final Object captured;

  public BoundFunction(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object x) {
    switch (kind) {
      case 0:
        {
          SelectionFilter filter = (SelectionFilter) captured;
          SelectableItem item = (SelectableItem) x;
          // True when the item's id is among the filter's selected ids.
          return filter.selectedIds.contains(item.id);
        }
      case 4:
        {
          SerializationSetup setup = (SerializationSetup) captured;
          JsonSettings settings = (JsonSettings) x;
          // These four flags are set on the passed settings before the module is built.
          settings.coerceInputValues = true;
          settings.ignoreUnknownKeys = true;
          settings.encodeDefaults = true;
          settings.isLenient = true;
          ModuleRegistryBuilder builder = new ModuleRegistryBuilder();
          TypeFactory factory = ReflectionHolder.factory;
          builder.contextual(factory.typeOf(ContextualValue.class), new ContextualValueSerializer(setup));
          builder.contextual(factory.typeOf(Throwable.class), ThrowableSerializer.INSTANCE);
          builder.contextual(factory.typeOf(long.class), LongValueSerializer.INSTANCE);
          builder.defaultDeserializer(factory.typeOf(PolymorphicEvent.class), new SerializerLambdas(4));
          builder.defaultDeserializer(factory.typeOf(PolymorphicPayload.class), new ProviderLambdas(3));
          // The setup's own configuration runs after the built-in registrations, so it sees them
          // in the builder.
          setup.moduleConfig.configure(builder);
          // The module takes the builder's collections as they stand after configuration.
          settings.serializersModule = new ModuleRegistry(builder.contextualSerializers, builder.polymorphicSerializers, builder.polymorphicDefaultSerializers, builder.polymorphicNamedSerializers, builder.polymorphicDefaultDeserializers, builder.hasInterfaceContextual);
          return kotlin.Unit.INSTANCE;
        }
      case 5:
        {
          EventDispatcher dispatcher = (EventDispatcher) captured;
          List list = (List) x;
          DispatcherContext ioContext = DispatcherProvider.io;
          JobHandle parentJob = dispatcher.parentJob;
          // Work runs on the IO dispatcher under a SupervisedJob child of parentJob. invoke
          // returns at once without waiting.
          SupervisedJob job = new SupervisedJob(parentJob);
          CoroutineLauncher.launch(ScopeFactory.create(ContextOps.plus(ioContext, job)), null, 0, new SuspendBlock(dispatcher, list, null, 6), 3);
          return kotlin.Unit.INSTANCE;
        }
      case 6:
        {
          EventTracker tracker = (EventTracker) captured;
          Quad quad = (Quad) x;
          Iterable events = (List) quad.first;
          String userId = (String) quad.second;
          String sessionId = (String) quad.third;
          List extraSegments = (List) quad.fourth;
          // Each event id leaves pendingIds while that set's lock is held.
          synchronized (tracker.pendingIds) {
            Set pendingIds = tracker.pendingIds;
            ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
            for (TrackedEvent event : (Iterable<TrackedEvent>) events) {
              ids.add(Long.valueOf(event.id));
            }
            pendingIds.removeAll(ids);
          }
          CallbackRegistry registry = tracker.callbacks;
          ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
          for (TrackedEvent event : (Iterable<TrackedEvent>) events) {
            ids.add(Long.valueOf(event.id));
          }
          ArrayList callbacks;
          // Callbacks are taken out under the registry lock but run only after it is released. An
          // id with no entry adds nothing.
          synchronized (registry.pendingById) {
            callbacks = new ArrayList<>();
            for (Number number : (ArrayList<Number>) ids) {
              long id = number.longValue();
              List removed = (List) registry.pendingById.remove(Long.valueOf(id));
              if (removed == null) {
                removed = kotlin.collections.CollectionsKt.emptyList();
              }
              kotlin.collections.CollectionsKt.addAll(callbacks, removed);
            }
          }
          for (PendingCallback callback : (ArrayList<PendingCallback>) callbacks) {
            callback.run();
          }
          ValueSource segmentSource = ((SegmentStore) tracker.store).segments;
          EmptyOption none = EmptyOption.INSTANCE;
          // Current segments are the first value from the store's source, or an empty list if it
          // completes with none.
          io.reactivex.Single single = io.reactivex.Observable.create(new ObservableSourceLambdas(6, none, segmentSource)).first(kotlin.collections.CollectionsKt.emptyList());
          // subscribe with a blocking observer and wait for the value (errors are rethrown)
          List currentSegments = (List) single.blockingGet();
          ArrayList segments = ListUtils.concat(extraSegments, currentSegments);
          ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
          for (TrackedEvent event : (Iterable<TrackedEvent>) events) {
            long id = event.id;
            String name = event.name;
            Date time = event.time;
            String visitId = event.visitId;
            Map properties = event.properties;
            String origin = event.origin;
            // Each event is rebuilt with the quad's userId and sessionId and the same merged
            // segments list. Id, name, time, visitId, properties and origin are kept.
            result.add(new TrackedEvent(id, userId, name, time, sessionId, visitId, segments, properties, origin));
          }
          return result;
        }
      case 7:
        {
          IdFilter filter = (IdFilter) captured;
          boolean matched = false;
          String id = ((Identifiable) x).getId();
          // A null id never matches and never triggers loading. Otherwise ids are loaded first
          // whenever loaded is false.
          if (id != null) {
            if (!filter.loaded) {
              filter.loadIds();
            }
            matched = filter.ids.contains(id);
          }
          return matched;
        }
      case 8:
        {
          ErrorRecoverySource source = (ErrorRecoverySource) captured;
          CallableLambdas callable = new CallableLambdas(2, source);
          return io.reactivex.Single.fromCallable(callable);
        }
      case 9:
        ((ErrorReporter) captured).reportError("Unhandled error in main reactive loop", (Throwable) x);
        return kotlin.Unit.INSTANCE;
      default:
        {
          ValueTriple triple = (ValueTriple) captured;
          ObjectWriter writer = (ObjectWriter) x;
          // Fields are written in the order first, second, third.
          ObjectWriter.put(writer, "first", triple.first.toJsonElement());
          ObjectWriter.put(writer, "second", triple.second.toJsonElement());
          ObjectWriter.put(writer, "third", triple.third.toJsonElement());
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
