/*
 * A single coroutine body class runs one of five unrelated tasks, chosen by caseId, against a
 * receiver of the matching type. create builds a fresh copy that carries the same receiver and
 * case, invoke starts that copy by calling invokeSuspend with Unit, and invokeSuspend does the
 * whole task in one step without suspending. Case 3 sets up the mobile ads component for an
 * application context and waits on a startup task. Cases 0, 2 and 4 update player, renderer or
 * timing state, and case 1 only returns Unit.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.gi.elmundo.main.application.ElMundoApplication;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdsInitCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Picks the branch in create, invoke and invokeSuspend: 0 is the player task, 1 does nothing, 2
    * is the renderer, 3 is ads setup, and any other value runs the timing branch.
    */
   public final int caseId;
   /**
    * Every case casts this to its own type, so a receiver whose runtime type does not match caseId
    * throws ClassCastException.
    */
   public final Object receiver;

   public AdsInitCoroutine(Object receiver, Continuation completion, int caseId) {
      this.caseId = caseId;
      this.receiver = receiver;
      super(2, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Any caseId other than 0 to 3 is rebuilt as 4, so a copy made from caseId 7 carries id 4
      // and runs the default branch.
      switch(this.caseId) {
      case 0:
         return new AdsInitCoroutine((Controller)this.receiver, completion, 0);
      case 1:
         return new AdsInitCoroutine((TaggedDelegate2)this.receiver, completion, 1);
      case 2:
         return new AdsInitCoroutine((Renderer2)this.receiver, completion, 2);
      case 3:
         return new AdsInitCoroutine((ElMundoApplication)this.receiver, completion, 3);
      default:
         return new AdsInitCoroutine((ads_mobile_sdk.ck)this.receiver, completion, 4);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The result of invokeSuspend is dropped and Unit is returned in every branch, so the null
      // that case 3 returns for a non-Application context never reaches the caller.
      switch(this.caseId) {
      case 0:
         ((AdsInitCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         ((AdsInitCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         ((AdsInitCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 3:
         ((AdsInitCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      default:
         CoroutineScope coroutineScope = (CoroutineScope)scope;
         Continuation continuation = (Continuation)completion;
         // The default branch builds its instance directly instead of through create, which gives
         // the same result as create's default case.
         new AdsInitCoroutine((ads_mobile_sdk.ck)this.receiver, continuation, 4).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.caseId) {
      case 0:
         ResultKt.checkResult(result);
         // A pending add event becomes a remove event, which is emitted on the player's scope only
         // if an emitter exists; addEvent is cleared either way, so a later run finds null and
         // emits nothing.
         Controller player = (Controller)this.receiver;
         AddEvent addEvent = player.addEvent;
         if (addEvent != null) {
            RemoveEvent removeEvent = new RemoveEvent(addEvent);
            Emitter emitter = player.emitter;
            if (emitter != null) {
               Coroutines.launch(player.getCoroutineScope(), null, 0, new EmitEventCoroutine(emitter, removeEvent, null, 0), 3);
            }

            player.addEvent = null;
         }

         return Unit.INSTANCE;
      case 1:
         ResultKt.checkResult(result);
         return Unit.INSTANCE;
      case 2:
         ResultKt.checkResult(result);
         Renderer2 renderer = (Renderer2)this.receiver;
         // The renderer is marked pending before its mutex is released, so whoever takes the lock
         // next already sees the flag set.
         renderer.isPending = true;
         renderer.mutex.unlock(null);
         return Unit.INSTANCE;
      case 3:
         ResultKt.checkResult(result);
         // Builds the request settings and init config that are handed to the component further
         // down: the Bundle starts empty, and the content rating and child-directed tag keep their
         // unspecified and default values.
         Context context = (ElMundoApplication)this.receiver;
         Bundle extras = new Bundle();
         AdContentRating rating = AdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED;
         ArrayList list = CommonUtils2.newMutableList(new String[]{""});
         ChildDirectedTag tagForChildDirectedTreatment = ChildDirectedTag.DEFAULT;
         AdRequestSettings builder = new AdRequestSettings(rating, list, tagForChildDirectedTreatment);
         MultiHolder initConfig = new MultiHolder("", builder, extras);
         CompletionSignal corutineDeferred = new CompletionSignal();
         AdsComponent.COMPANION.getClass();
         Context application = context.getApplicationContext();
         // Only an Application context goes on; any other context logs a warning and returns null
         // without touching the component.
         if (application instanceof Application) {
            // Only when compareAndSet(false, true) succeeds is a one-thread executor with an
            // unbounded queue built and used to launch the init coroutine for the application;
            // calls whose compareAndSet fails skip this.
            if (ads_mobile_sdk.z01.d.compareAndSet(false, true)) {
               int procCount = ads_mobile_sdk.n00.l;
               DurationValue defaultDuration = Durations.DEFAULT;
               ads_mobile_sdk.ax3 threadFactory = new ads_mobile_sdk.ax3("WebView");
               ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, Durations.convert(0L, TimeScale.SECONDS),
                     TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
               ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
               Coroutines.launch(CoroutineScopes.create(new ThreadPools(dispatcher)), null, 0,
                     new InitCoroutine((Application)application, null, 6), 3);
            }

            io.reactivex.internal.functions.c componentHolder = ads_mobile_sdk.z01.b;
            Mapper appModule = new Mapper(2, context, (Application)application);

            Object component;
            // Checking and filling the holder while holding its lock means concurrent callers
            // share one component, and appModule.invoke runs only when the holder was still null.
            synchronized(componentHolder) {
               component = componentHolder.a;
               if (component == null) {
                  component = appModule.invoke();
                  componentHolder.a = component;
               }
            }

            // The init config and request settings are given to the component before the
            // initializer is fetched, so the startup task runs with them already in place.
            ads_mobile_sdk.sg0 coreComponent = (ads_mobile_sdk.sg0)(AdsComponent)component;
            ((ads_mobile_sdk.kc1)coreComponent.d.get()).a = initConfig;
            ((ads_mobile_sdk.c73)coreComponent.U0.get()).a.setValue(ads_mobile_sdk.c73.b[0], builder);
            ads_mobile_sdk.jo1 adsInitializer = (ads_mobile_sdk.jo1)coreComponent.E3.get();
            adsInitializer.getClass();
            StartupCoroutine initializeTask = new StartupCoroutine(adsInitializer, corutineDeferred, null, 5);
            // This case goes on only after Ints.runBlocking returns from the startup task, so it
            // keeps the calling thread busy for the whole startup.
            Ints.runBlocking(initializeTask);
            // waits until no other holder of the lock is running
            synchronized (AdsLocks.LOCK) {}
            return Unit.INSTANCE;
         } else {
            DispatchAdapter.logWarning("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.");
            return null;
         }
      default:
         Unit unit = Unit.INSTANCE;
         ResultKt.checkResult(result);
         ads_mobile_sdk.ck state = (ads_mobile_sdk.ck)this.receiver;
         DurationValue defaultDuration = Durations.DEFAULT;
         state.f.getClass();
         // The current wall-clock time, turned into a millisecond duration, is stored in w before
         // the s check; the x.k call with Unit is skipped only when s equals 1.
         state.w = FloatFormatter.toDuration(System.currentTimeMillis(), TimeScale.MILLISECONDS);
         if (((ads_mobile_sdk.ck)this.receiver).s != 1) {
            ((ads_mobile_sdk.ck)this.receiver).x.k(unit);
         }

         return unit;
      }
   }
}
