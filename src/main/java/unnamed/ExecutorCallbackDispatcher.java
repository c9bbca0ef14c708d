/*
 * Carries a finished task's outcome over to a completer through an executor. dispatch posts a
 * runnable onto the executor instead of running work on the caller's thread. The cancel, failure
 * and success callbacks copy that outcome onto the completer, as cancel, setException or set. The
 * mode fixed at construction decides which runnable dispatch builds.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class ExecutorCallbackDispatcher
  implements OnCanceledListener, OnFailureListener, MapSource, OnSuccessListener
{
  public final int mode;
  public final Executor executor;
  public final Object target;
  public final com.google.android.gms.tasks.Task completer;
  public ExecutorCallbackDispatcher(Executor executor, Object target, com.google.android.gms.tasks.Task completer, int mode)
  {
    this.mode=mode;
    this.executor = executor;
    this.target = target;
    this.completer = completer;
  }

  @Override
  public final void dispatch(com.google.android.gms.tasks.Task prime)
  {
      // Mode 0 builds a DispatchTask2, and every other mode value falls to the default
      // CompletionRunnable; both receive this dispatcher and the task.
      switch (mode) {
         case 0:
         DispatchTask2 helper=new DispatchTask2(13,this,prime,false);

            executor.execute(helper);
            break;
          default:
            CompletionRunnable obj= new CompletionRunnable(12,this,prime) ;
            executor.execute(obj);
            break;
      }

  }

  @Override
  public void onCanceled()
  {
    this.completer.cancel();
  }

  @Override
  public void onFailure(Exception paramException)
  {
    this.completer.setException(paramException);
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    this.completer.set(paramObject);
  }
}
