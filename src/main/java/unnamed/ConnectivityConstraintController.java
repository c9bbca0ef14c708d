/*
 * Network constraint controller that builds a flow-based handler for a set of constraints and
 * decides which work states it covers. accepts always returns false, and it reports an error
 * whenever it is asked about a work state this controller covers.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class ConnectivityConstraintController implements RequestFilter {
   public final ConnectivityManager connectivityManager;

   public ConnectivityConstraintController(ConnectivityManager connectivityManager) {
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final boolean accepts(WorkState workState) {
      if (this.rejects(workState)) {
         ErrorReporter.report("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
      }

      return false;
   }

   @Override
   public final FlowableBridge createHandler(Constraints constraints) {
      // The task receives the constraints and this controller; a null third argument is passed.
      CoroutineTask3 task = new CoroutineTask3(constraints, this, null);
      return new FlowableBridge(task, NoContext.instance, -2, 1);
   }

   @Override
   public final boolean rejects(WorkState workState) {
      boolean result;
      // Returns false only when there is no network request and networkType is 1. Every other
      // combination is covered and returns true.
      if (workState.requirements.networkRequest() == null && workState.requirements.networkType == 1) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
