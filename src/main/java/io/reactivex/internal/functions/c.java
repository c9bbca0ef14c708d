/*
 * Serves four roles, chosen by method. One is a locked read that fails when the field is null.
 * Another is a generator step that hands state and emitter to a BiConsumer. The last two forward
 * an item to a Kotlin Function1 or spread a three-element array into a Function3.
 */
package io.reactivex.internal.functions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import unnamed.ListenableFuture;
import unnamed.ResultCallback;
import unnamed.SwitchAdapter;

/**
 * The field is a different object per use: a function or a guarded value.
 */
public final class c implements io.reactivex.functions.Function, io.reactivex.functions.BiFunction, io.reactivex.functions.Consumer {
   public Object a;

   public c() {
      this.a = new ArrayList<>();
   }

   public c(Object value) {
      this.a = value;
   }

   /**
    * Leaves the field null, so a(String) throws IllegalStateException until the field is assigned.
    */
   public c(int unused) {
   }

   public Object a(String message) {
      Object value;
      // The null check and the read happen under the instance lock. The caller's message becomes
      // the exception text.
      synchronized (this) {
         value = this.a;
         if (value == null) {
            throw new IllegalStateException(message.toString());
         }
      }
      return value;
   }

   @Override
   public Object apply(Object state, Object emitter) throws Exception {
      io.reactivex.Emitter typedEmitter = (io.reactivex.Emitter)emitter;
      ((io.reactivex.functions.BiConsumer)this.a).accept(state, typedEmitter);
      // The same state object is returned, so any change between rounds must be made by the
      // BiConsumer on that object.
      return state;
   }

   @Override
   public void accept(Object o) {
      ((Function1)this.a).invoke(o);
   }

   @Override
   public Object apply(Object o) throws Exception {
      Object[] items = (Object[])o;
      // Only an exact length of 3 is accepted. Any other length is reported with the actual size
      // appended to the message.
      if (items.length == 3) {
         return ((io.reactivex.functions.Function3)this.a).apply(items[0], items[1], items[2]);
      }
      SwitchAdapter.throwIllegalArgument(items.length, "Array of size 3 expected but got ");
      return null;
   }
}
