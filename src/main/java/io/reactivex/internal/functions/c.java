package io.reactivex.internal.functions;

import ads_mobile_sdk.dc;
import ads_mobile_sdk.fc;
import ads_mobile_sdk.ir0;
import ads_mobile_sdk.lx3;
import ads_mobile_sdk.q11;
import ads_mobile_sdk.ra;
import ads_mobile_sdk.ve1;
import ads_mobile_sdk.z21;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AbstractTask;
import unnamed.AsyncCombinedTask;
import unnamed.AsyncFunctionTask;
import kotlin.coroutines.Continuation;
import unnamed.EventSink;
import unnamed.Exceptions;
import kotlin.jvm.functions.Function1;
import unnamed.ListenableFuture;
import unnamed.ResultCallback;
import unnamed.SameThreadExecutor;
import unnamed.SignalQueryTask;
import unnamed.SuspendableCall;
import unnamed.SwitchAdapter;

/**
 * The field is a different object per use: a signal source, a function, a flow logger, or a
 * guarded value.
 */
public final class c implements SuspendableCall, ResultCallback, io.reactivex.functions.Function, io.reactivex.functions.BiFunction, io.reactivex.functions.Consumer {
   public Object a;

   public c() {
      this.a = new ArrayList<>();
   }

   public c(Object value) {
      this.a = value;
   }

   public c(int unused) {
   }

   @Override
   public Object querySignal(Continuation continuation) {
      try {
         dc signalSource = (dc)this.a;
         ra stats = signalSource.f();
         Context context = signalSource.i();
         ads_mobile_sdk.ua handler = (ads_mobile_sdk.ua)stats.a;
         boolean withinWindow;
         // Within the window only when j is set and at most k ms have passed since i. For example,
         // i=1000, k=500, now=1400 gives 400 <= 500.
         if (handler.j) {
            long currentTime = System.currentTimeMillis();
            withinWindow = currentTime - handler.i <= handler.k;
         } else {
            withinWindow = false;
         }

         boolean useBeforeTimer = withinWindow;
         EventSink sink = handler.d.b;
         lx3 flowLogger = new lx3(ir0.EVENT_ID_SIGNAL_QUERY, sink, handler.d.a);
         ve1 lock = handler.a;
         ListenableFuture source;
         // lock.e is read under the lock's monitor. If it is null, requireNonNull throws before
         // any wait.
         if (handler.l) {
            AbstractTask task;
            synchronized (lock) {
               task = lock.e;
               Objects.requireNonNull(task);
            }

            source = Exceptions.wrap(task);
         } else {
            synchronized (lock) {
               source = lock.e;
               Objects.requireNonNull(source);
            }
         }

         AsyncFunctionTask pending = AsyncCombinedTask.chainCallable(source, new SignalQueryTask(handler, context), SameThreadExecutor.INSTANCE);

         String signal;
         try {
            flowLogger.b();
            // Waits h ms inside the window and f ms outside it.
            signal = (String)pending.get(useBeforeTimer ? handler.h : handler.f, TimeUnit.MILLISECONDS);
         } catch (TimeoutException e) {
            // Pending work is cancelled on timeout only when l is set; otherwise it runs on.
            if (handler.l) {
               pending.cancel(false);
            }

            // on timeout the handler supplies a fallback value
            signal = handler.a(useBeforeTimer);
         } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            flowLogger.a(cause != null ? cause : e);
            // Reports the underlying cause, not the wrapper, and yields the string "3".
            signal = Integer.toString(3);
         } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it, and yields an empty signal.
            Thread.currentThread().interrupt();
            flowLogger.a(e);
            signal = "";
         } catch (Throwable e) {
            flowLogger.a(e);
            throw e;
         } finally {
            // Runs on every path, including the rethrow, so the logger is always ended and
            // handler.e.a() always called.
            flowLogger.a();
            handler.e.a();
         }

         fc result = new fc(signal);
         return new q11(result);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public z21 category() {
      return z21.AD_SPAM;
   }

   /**
    * The generic cast is erased, so any throwable, checked or not, is rethrown unwrapped without a
    * throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Reads the value under this object's monitor and throws IllegalStateException carrying message
    * if it is null.
    */
   public Object a(String message) {
      Object value;
      synchronized (this) {
         value = this.a;
         if (value == null) {
            throw new IllegalStateException(message.toString());
         }
      }
      return value;
   }

   /**
    * Hands the state to the consumer, then returns the same state object unchanged.
    */
   @Override
   public Object apply(Object state, Object emitter) throws Exception {
      io.reactivex.Emitter typedEmitter = (io.reactivex.Emitter)emitter;
      ((io.reactivex.functions.BiConsumer)this.a).accept(state, typedEmitter);
      return state;
   }

   @Override
   public void accept(Object o) {
      ((Function1)this.a).invoke(o);
   }

   @Override
   public Object apply(Object o) throws Exception {
      Object[] items = (Object[])o;
      // Accepts exactly three items. Other lengths go to invalidArrayLength.
      if (items.length == 3) {
         return ((io.reactivex.functions.Function3)this.a).apply(items[0], items[1], items[2]);
      }
      SwitchAdapter.throwIllegalArgument(items.length, "Array of size 3 expected but got ");
      return null;
   }

   /**
    * Records the error before ending the flow. Success only ends it.
    */
   @Override
   public void onFailure(Throwable throwable) {
      lx3 flowLogger = (lx3)this.a;
      flowLogger.a(throwable);
      flowLogger.a();
   }

   @Override
   public void onSuccess(Object result) {
      lx3 flowLogger = (lx3)this.a;
      flowLogger.a();
   }
}
