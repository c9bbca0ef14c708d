/*
 * A mutable record of one fragment operation: the fragment, its container index, four animation
 * ids, a flag, and the current and maximum lifecycle states.
 */
package unnamed;

public final class FragmentStateHolder {
   public int containerIndex;
   public int enterAnim;
   public int exitAnim;
   public int popEnterAnim;
   public int popExitAnim;
   public androidx.fragment.app.Fragment fragment;
   public boolean flag;
   public LifecycleState currentState;
   public LifecycleState maxState;

   public FragmentStateHolder() {
   }

   /**
    * Sets flag to true and both states to RESUMED. The second int is not stored, and all four
    * animation ids stay 0.
    */
   public FragmentStateHolder(int containerId, int noop, androidx.fragment.app.Fragment fragment) {
      this.containerIndex = containerId;
      this.fragment = fragment;
      this.flag = true;
      this.currentState = LifecycleState.RESUMED;
      this.maxState = LifecycleState.RESUMED;
   }

   /**
    * Same as the constructor above, except that flag is false.
    */
   public FragmentStateHolder(androidx.fragment.app.Fragment fragment, int containerId) {
      this.containerIndex = containerId;
      this.fragment = fragment;
      this.flag = false;
      this.currentState = LifecycleState.RESUMED;
      this.maxState = LifecycleState.RESUMED;
   }
}
