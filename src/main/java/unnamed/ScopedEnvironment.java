package unnamed;

import android.util.Pair;

import io.grpc.Status;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The four untyped fields mean different things depending on the constructor used: a scope chain,
 * per-dimension animation vectors, event forwarding, a failure latch or signature parameters. Each
 * method casts them to its own types, so only call methods that match how the instance was built.
 */
public final class ScopedEnvironment implements SourceEventListener, DrmEventListener, VectorAnimation {
   public Object parent;
   public Object interpreter;
   public Object variables;
   public Object constants;

   public ScopedEnvironment() {
   }

   public ScopedEnvironment(ItemAdapter interpreter) {
      this(new TaggedHandler(17, interpreter));
   }

   /**
    * Evaluation goes through the shared interpreter, with this scope passed as the environment.
    */
   public ScriptValue evaluate(ScriptValue node) {
      return ((TaggedHolder)this.interpreter).evaluate(this, node);
   }

   /**
    * Returns the last child's result, or UNDEFINED when there are no children. It stops at the
    * first ControlSignal so the signal reaches the caller.
    */
   public ScriptValue evaluateSequence(ScriptArray node) {
      ScriptValue result = ScriptValue.UNDEFINED;
      Iterator children = node.indexIterator();

      while (children.hasNext()) {
         int child = (Integer)children.next();
         result = ((TaggedHolder)this.interpreter).evaluate(this, node.elementAt(child));
         if (result instanceof ControlSignal) {
            return result;
         }
      }

      return result;
   }

   /**
    * The child starts with empty variable and constant maps. It shares this interpreter and
    * resolves missing names through this scope.
    */
   public ScopedEnvironment createChild() {
      return new ScopedEnvironment(this, (TaggedHolder)this.interpreter);
   }

   public boolean isDefined(String name) {
      if (((HashMap)this.variables).containsKey(name)) {
         return true;
      } else {
         ScopedEnvironment parent = (ScopedEnvironment)this.parent;
         return (ScopedEnvironment)this.parent != null ? parent.isDefined(name) : false;
      }
   }

   /**
    * Writes to the nearest scope that already defines the name. If no scope defines it, the name
    * is created here. A name in this scope's constants map is left unchanged, with no error. A
    * null value removes the binding.
    */
   public void assign(String name, ScriptValue value) {
      HashMap variables = (HashMap)this.variables;
      if (!variables.containsKey(name)) {
         ScopedEnvironment parent = (ScopedEnvironment)this.parent;
         if ((ScopedEnvironment)this.parent != null && ((ScopedEnvironment)this.parent).isDefined(name)) {
            parent.assign(name, value);
            return;
         }
      }

      if (!((HashMap)this.constants).containsKey(name)) {
         if (value == null) {
            variables.remove(name);
         } else {
            variables.put(name, value);
         }
      }
   }

   /**
    * Always binds in this scope and ignores parents, so it shadows any outer binding with the same
    * name.
    */
   public void define(String name, ScriptValue value) {
      if (!((HashMap)this.constants).containsKey(name)) {
         HashMap variables = (HashMap)this.variables;
         if (value == null) {
            variables.remove(name);
         } else {
            variables.put(name, value);
         }
      }
   }

   /**
    * A null value is never stored, because null removes the binding. A null result therefore means
    * the name was not found in any scope, after reportError has run.
    */
   public ScriptValue lookup(String name) {
      HashMap variables = (HashMap)this.variables;
      if (variables.containsKey(name)) {
         return (ScriptValue)variables.get(name);
      } else {
         ScopedEnvironment parent = (ScopedEnvironment)this.parent;
         if ((ScopedEnvironment)this.parent != null) {
            return parent.lookup(name);
         } else {
            Failures.illegalArgument(StringBuilderHelper.concat(name, " is not defined"));
            return null;
         }
      }
   }

   /**
    * The output vector is copied from initialVelocity once, then overwritten and returned on every
    * call. Callers get the same object each time. Its size comes from that first call.
    */
   @Override
   public FloatStore getVelocityFromNanos(long playTimeNanos, FloatStore initialValue, FloatStore targetValue, FloatStore initialVelocity) {
      FloatStore velocity = (FloatStore)this.variables;
      if (velocity == null) {
         velocity = initialVelocity.copy();
         this.variables = velocity;
      }

      int size = velocity.size();

      // Dimension i is computed by the i-th animation in the Provider5 held in parent.
      for(int i = 0; i < size; ++i) {
         FloatStore current = (FloatStore)this.variables;
         if (current == null) {
            StringUtils3.throwUninitialized("velocityVector");
            throw null;
         }
         current.set(
            i,
            ((Provider5)this.parent)
               .get(i)
               .getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
         );
      }

      FloatStore result = (FloatStore)this.variables;
      if (result == null) {
         StringUtils3.throwUninitialized("velocityVector");
         throw null;
      }

      return result;
   }

   @Override
   public FloatStore getValueFromNanos(long playTimeNanos, FloatStore initialValue, FloatStore targetValue, FloatStore initialVelocity) {
      FloatStore value = (FloatStore)this.interpreter;
      if (value == null) {
         value = initialValue.copy();
         this.interpreter = value;
      }

      int size = value.size();

      for(int i = 0; i < size; ++i) {
         FloatStore current = (FloatStore)this.interpreter;
         if (current == null) {
            StringUtils3.throwUninitialized("valueVector");
            throw null;
         }
         current.set(
            i,
            ((Provider5)this.parent).get(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
         );
      }

      FloatStore result = (FloatStore)this.interpreter;
      if (result == null) {
         StringUtils3.throwUninitialized("valueVector");
         throw null;
      }

      return result;
   }

   @Override
   public long getDurationNanos(FloatStore initialValue, FloatStore targetValue, FloatStore initialVelocity) {
      // Total duration is the longest one across dimensions, for example 300 ms and 500 ms give
      // 500 ms. With zero dimensions it is 0.
      Iterator indices = RangeUtils.until(0, initialValue.size()).iterator();
      long duration = 0L;

      while (((IndexIterator)indices).hasMore) {
         int index = ((IndexIterator)indices).nextInt();
         duration = Math.max(
            duration,
            ((Provider5)this.parent)
               .get(index)
               .getDurationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
         );
      }

      return duration;
   }

   @Override
   public FloatStore getEndVelocity(FloatStore initialValue, FloatStore targetValue, FloatStore initialVelocity) {
      FloatStore endVelocity = (FloatStore)this.constants;
      if (endVelocity == null) {
         endVelocity = initialVelocity.copy();
         this.constants = endVelocity;
      }

      int size = endVelocity.size();

      for(int i = 0; i < size; ++i) {
         FloatStore current = (FloatStore)this.constants;
         if (current == null) {
            StringUtils3.throwUninitialized("endVelocityVector");
            throw null;
         }
         current.set(
            i,
            ((Provider5)this.parent)
               .get(i)
               .getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
         );
      }

      FloatStore constants = (FloatStore)this.constants;
      if (constants == null) {
         StringUtils3.throwUninitialized("endVelocityVector");
         throw null;
      }

      return constants;
   }

   public ScopedEnvironment(Provider5 animations) {
      this.parent = animations;
   }

   public ScopedEnvironment(ScopedEnvironment parent, TaggedHolder interpreter) {
      this.variables = new HashMap<>();
      this.constants = new HashMap<>();
      this.parent = parent;
      this.interpreter = interpreter;
   }

   /**
    * Returns false, so the event is dropped, when periodId names a window sequence number that is
    * not among the holder's active periods. A null periodId is passed through as null.
    */
   public boolean bindListener(int windowIndex, DataItem periodId) {
      CompositeSource source = (CompositeSource)this.constants;
      SourceHolder holder = (SourceHolder)this.parent;
      DataItem mappedId = null;
      if (periodId != null) {
         int i = 0;

         while (true) {
            mappedId = periodId;
            if (i >= holder.activePeriodIds.size()) {
               mappedId = null;
               break;
            }

            if (((DataItem)holder.activePeriodIds.get(i)).windowSequenceNumber == periodId.windowSequenceNumber) {
               // The period uid is paired with the holder's uid so ids from different child
               // sources stay distinct.
               mappedId = periodId.copyWithPeriodUid(Pair.create(holder.uid, periodId.periodUid));
               break;
            }

            i++;
         }

         if (mappedId == null) {
            return false;
         }
      }

      // Shifts to the composite's window numbering, for example child window 2 with offset 5
      // becomes 7.
      windowIndex += holder.windowOffset;
      SourceEventDispatcher dispatcher = (SourceEventDispatcher)this.interpreter;
      // A dispatcher is rebuilt only when the window or period changes, and it reuses the
      // composite's listener list.
      if (dispatcher.windowIndex != windowIndex || !BuildInfo.areEqual((DataItem)dispatcher.periodId, mappedId)) {
         SourceEventDispatcher sourceDispatcher = source.eventDispatcher;
         this.interpreter = new SourceEventDispatcher((CopyOnWriteArrayList)sourceDispatcher.listeners, windowIndex, mappedId);
      }

      DrmEventDispatcher drmDispatcher = (DrmEventDispatcher)this.variables;
      if (drmDispatcher.windowIndex == windowIndex && BuildInfo.areEqual((DataItem)drmDispatcher.periodId, mappedId)) {
         return true;
      } else {
         DrmEventDispatcher sourceDrmDispatcher = source.drmEventDispatcher;
         this.variables = new DrmEventDispatcher((CopyOnWriteArrayList)sourceDrmDispatcher.listeners, windowIndex, mappedId);
         return true;
      }
   }

   /**
    * Only the first status is kept; later calls return without doing anything. The listener is
    * notified outside the lock, and only if the set in interpreter was empty when the status was
    * stored.
    */
   public void onFailure(Status status) {
      boolean empty;
      synchronized (this.parent) {
         if ((Status)this.variables != null) {
            return;
         } else {
            this.variables = status;
            empty = ((HashSet)this.interpreter).isEmpty();
         }
      }

      if (empty) {
         ((ChannelManager)this.constants).transportListener.onShutdown(status);
      }
   }

   @Override
   public void onLoadStarted(int windowIndex, DataItem periodId, LoadInfo loadInfo, LoadData loadData) {
      if (this.bindListener(windowIndex, periodId)) {
         ((SourceEventDispatcher)this.interpreter).loadStarted(loadInfo, loadData);
      }
   }

   @Override
   public void onDownstreamFormatChanged(int windowIndex, DataItem periodId, LoadData loadData) {
      if (this.bindListener(windowIndex, periodId)) {
         ((SourceEventDispatcher)this.interpreter).downstreamFormatChanged(loadData);
      }
   }

   @Override
   public void onLoadCompleted(int windowIndex, DataItem periodId, LoadInfo loadInfo, LoadData loadData) {
      if (this.bindListener(windowIndex, periodId)) {
         ((SourceEventDispatcher)this.interpreter).loadCompleted(loadInfo, loadData);
      }
   }

   @Override
   public void onLoadCanceled(int windowIndex, DataItem periodId, LoadInfo loadInfo, LoadData loadData) {
      if (this.bindListener(windowIndex, periodId)) {
         ((SourceEventDispatcher)this.interpreter).loadCanceled(loadInfo, loadData);
      }
   }

   @Override
   public void onLoadError(int windowIndex, DataItem periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
      if (this.bindListener(windowIndex, periodId)) {
         ((SourceEventDispatcher)this.interpreter).loadError(loadInfo, loadData, error, wasCanceled);
      }
   }

   /**
    * All four parameters must be set. P256 needs SHA256, P384 needs SHA384 or SHA512, and P521
    * needs SHA512. Other curves skip the hash check.
    */
   public EcdsaParams build() {
      SignatureEncoding encoding = (SignatureEncoding)this.parent;
      if ((SignatureEncoding)this.parent == null) {
         Logs.fail("signature encoding is not set");
         return null;
      } else {
         CurveType curve = (CurveType)this.interpreter;
         if ((CurveType)this.interpreter == null) {
            Logs.fail("EC curve type is not set");
            return null;
         } else {
            ImageCallback hashType = (ImageCallback)this.variables;
            if ((ImageCallback)this.variables == null) {
               Logs.fail("hash type is not set");
               return null;
            } else {
               OutputPrefixType variant = (OutputPrefixType)this.constants;
               if ((OutputPrefixType)this.constants == null) {
                  Logs.fail("variant is not set");
                  return null;
               } else if (curve == CurveType.NIST_P256 && hashType != ImageCallback.SHA256) {
                  Logs.fail("NIST_P256 requires SHA256");
                  return null;
               } else {
                  ImageCallback sha512 = ImageCallback.SHA512;
                  if (curve == CurveType.NIST_P384 && hashType != ImageCallback.SHA384 && hashType != sha512) {
                     Logs.fail("NIST_P384 requires SHA384 or SHA512");
                     return null;
                  } else if (curve == CurveType.NIST_P521 && hashType != sha512) {
                     Logs.fail("NIST_P521 requires SHA512");
                     return null;
                  } else {
                     return new EcdsaParams(encoding, curve, hashType, variant);
                  }
               }
            }
         }
      }
   }
}
