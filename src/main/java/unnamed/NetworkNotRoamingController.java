/*
 * Work constraint controller for a non-roaming network. Work counts as constrained when its
 * required network type is 4.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintController {
   static {
      Logger2.tagFor("NetworkNotRoamingCtrlr");
   }

   public NetworkNotRoamingController(ConstraintTracker tracker) {
      super(tracker);
   }

   @Override
   public final int getConstraintType() {
      return 7;
   }

   @Override
   public final boolean hasConstraint(WorkState workSpec) {
      return workSpec.constraints.requiredNetworkType == 4;
   }

   @Override
   public final boolean matchesNetworkState(Object value) {
      NetworkState state = (NetworkState) value;
      // Returns true unless the network is connected, validated and not roaming. For example, a
      // connected, validated but roaming network still gives true.
      return !state.isConnected || !state.isValidated || state.isRoaming;
   }
}
