/*
 * Packs several small coroutine bodies into one class and picks one by variant, with any value
 * above 7 taking the string resolver branch. invoke builds a fresh worker, through create for
 * variants 0 to 5 and directly for the rest, and calls its invokeSuspend. For variants 1, 3, 4 and
 * 7 the new worker takes the invocation argument as firstArg. invokeSuspend calls
 * ResultKt.throwOnFailure and then does that variant's work. Variants 0, 4 and the default return
 * invokeSuspend's result, and the others return the unit value.
 */
package unnamed;

import kotlin.ResultKt;
import android.util.Log;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public final class SuspendWorker extends ArityFunction implements kotlin.jvm.functions.Function2 {
   /**
    * Fixed per instance. It selects the branch in create, invoke and invokeSuspend and is copied
    * to every worker they build.
    */
   public final int variant;
   public final Object secondArg;
   /**
    * Not final: the three-argument constructor leaves it null, and create fills it from the
    * invocation argument for variants 1, 3, 4 and 7.
    */
   public Object firstArg;

   public SuspendWorker(Object first, Object second, dx2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.firstArg = first;
      this.secondArg = second;
   }

   /**
    * Used where only one value is captured; firstArg stays null until the caller sets it.
    */
   public SuspendWorker(Object captured, dx2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.secondArg = captured;
   }

   @Override
   public final dx2 create(Object argument, dx2 completion) {
      Object second = this.secondArg;
      switch (this.variant) {
         case 0:
            // Variants 0, 2, 5, 6 and the default copy both captured fields and ignore the
            // argument.
            return new SuspendWorker((AsyncTaskBase2)this.firstArg, (Object[])second, completion, 0);
         case 1: {
            SuspendWorker worker = new SuspendWorker((ListState)second, completion, 1);
            worker.firstArg = argument;
            return worker;
         }
         case 2:
            return new SuspendWorker((Throwable)this.firstArg, (GamesListFragment)second, completion, 2);
         case 3: {
            SuspendWorker worker = new SuspendWorker((EventHandler)second, completion, 3);
            worker.firstArg = argument;
            return worker;
         }
         case 4: {
            SuspendWorker worker = new SuspendWorker((kotlin.jvm.functions.Function2)second, completion, 4);
            worker.firstArg = argument;
            return worker;
         }
         case 5:
            return new SuspendWorker((CyclistStore)this.firstArg, (Cyclist)second, completion, 5);
         case 6:
            return new SuspendWorker((ads_mobile_sdk.s41)this.firstArg, (String)second, completion, 6);
         case 7: {
            SuspendWorker worker = new SuspendWorker((WebViewAttachment)second, completion, 7);
            worker.firstArg = argument;
            return worker;
         }
         default:
            // Any variant above 7 ends up here, and the copy is created with variant 8.
            return new SuspendWorker((StringResolver)this.firstArg, (String)second, completion, 8);
      }
   }

   @Override
   public final Object invoke(Object argument, Object completion) {
      Object second = this.secondArg;
      xzf unit = xzf.a;
      switch (this.variant) {
         case 0:
            // A fresh worker runs for each call, so an invocation never changes this instance's
            // firstArg.
            return ((SuspendWorker)this.create((CoroutineScope2)argument, (dx2)completion)).invokeSuspend(unit);
         case 1:
            ((SuspendWorker)this.create((List)argument, (dx2)completion)).invokeSuspend(unit);
            return unit;
         case 2:
            ((SuspendWorker)this.create((CoroutineScope2)argument, (dx2)completion)).invokeSuspend(unit);
            return unit;
         case 3:
            ((SuspendWorker)this.create((UpdateEvent)argument, (dx2)completion)).invokeSuspend(unit);
            return unit;
         case 4:
            return ((SuspendWorker)this.create((CoroutineScope2)argument, (dx2)completion)).invokeSuspend(unit);
         case 5:
            ((SuspendWorker)this.create((CoroutineScope2)argument, (dx2)completion)).invokeSuspend(unit);
            return unit;
         case 6: {
            // Variant 6 builds its worker directly; the scope argument is cast but not used.
            CoroutineScope2 scope = (CoroutineScope2)argument;
            dx2 continuation = (dx2)completion;
            new SuspendWorker((ads_mobile_sdk.s41)this.firstArg, (String)second, continuation, 6).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            // The argument becomes the new worker's firstArg, as create does for variant 7.
            ads_mobile_sdk.s41 view = (ads_mobile_sdk.s41)argument;
            dx2 continuation = (dx2)completion;
            SuspendWorker worker = new SuspendWorker((WebViewAttachment)second, continuation, 7);
            worker.firstArg = view;
            worker.invokeSuspend(unit);
            return unit;
         }
         default: {
            CoroutineScope2 scope = (CoroutineScope2)argument;
            dx2 continuation = (dx2)completion;
            return new SuspendWorker((StringResolver)this.firstArg, (String)second, continuation, 8).invokeSuspend(unit);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
            ResultKt.throwOnFailure(result);
            AsyncTaskBase2 task = (AsyncTaskBase2)this.firstArg;
            // Logs that the task started, then runs doInBackground on a copy of the captured
            // parameter array, so the stored array is not the one passed in.
            Log.d("CoroutinesTask", ((String)task.taskName).concat(" doInBackground started"));
            Object[] params = (Object[])this.secondArg;
            return task.doInBackground(Arrays.copyOf(params, params.length));
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            Iterable items = (List)this.firstArg;
            ListState state = (ListState)this.secondArg;
            // The list state first receives a StateOperation and then one ItemOperation per item,
            // in list order.
            StateOps.apply(state, new StateOperation(7));
            for (Object item : items) {
               StateOps.apply(state, new ItemOperation(0, item));
            }
            return xzf.a;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            Log.e("FragmentJuegosList", "Error al obtener juegos", (Throwable)this.firstArg);
            GamesListFragment fragment = (GamesListFragment)this.secondArg;
            // Leaves the loading state, hides the main view and shows the error view; a view that
            // is null is skipped.
            fragment.setLoading(false);
            View mainView = fragment.mainView;
            if (mainView != null) {
               mainView.setVisibility(View.GONE);
            }
            View errorView = fragment.errorView;
            if (errorView != null) {
               errorView.setVisibility(View.VISIBLE);
            }
            return xzf.a;
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            // The stored event is passed straight to the captured handler.
            UpdateEvent event = (UpdateEvent)this.firstArg;
            ((EventHandler)this.secondArg).invoke(event);
            return xzf.a;
         }
         case 4: {
            ResultKt.throwOnFailure(result);
            // The dispatcher is taken from the scope's context, and getClass fails fast if it is
            // missing.
            ContextElement element = ((CoroutineScope2)this.firstArg).getCoroutineContext().get(InterceptorKeys.DISPATCHER_KEY);
            element.getClass();
            ExecutionDispatcher dispatcher = (ExecutionDispatcher)element;
            PendingResult pending = new PendingResultImpl();
            // Launches a task holding pending and the captured function on that dispatcher, then
            // waits for it below.
            CoroutineLauncher.launch(4, dispatcher, ContextDefaults.EMPTY, new LaunchTask(pending, (kotlin.jvm.functions.Function2)this.secondArg, null, 5));
            // The loop retries runBlocking after an InterruptedException and returns the first
            // value it yields. If pending is already done, the stored value is returned without
            // blocking.
            while (!pending.isDone()) {
               Object value;
               try {
                  // The blocking call may throw InterruptedException without declaring it.
                  if (false) {
                     throw (InterruptedException)null;
                  }
                  value = BlockingRunner.runBlocking(dispatcher, new AwaitTask(pending, null, 3));
               } catch (InterruptedException e) {
                  continue;
               }
               return value;
            }
            return pending.getCompletedValue();
         }
         // Variants 5 to 7 each make one call on their captured objects and return the unit value.
         case 5:
            ResultKt.throwOnFailure(result);
            ((CyclistStore)this.firstArg).update((Cyclist)this.secondArg);
            return xzf.a;
         // The script is evaluated with a null callback, so its result is not observed.
         case 6:
            ResultKt.throwOnFailure(result);
            ((ads_mobile_sdk.s41)this.firstArg).evaluateJavascript((String)this.secondArg, null);
            return xzf.a;
         // Stores the captured attachment in field r of the object that was passed as the
         // argument.
         case 7:
            ResultKt.throwOnFailure(result);
            ((ads_mobile_sdk.s41)this.firstArg).r = (WebViewAttachment)this.secondArg;
            return xzf.a;
         default:
            ResultKt.throwOnFailure(result);
            // Returns whatever the resolver yields for the captured string.
            return ((StringResolver)this.firstArg).resolve((String)this.secondArg);
      }
   }
}
