// Stand-in for com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment (firebase-config-interop,
// Google Maven only, not served here), the base the shrinker kept in the app's package for the rollout
// assignment value RolloutAssignment2 (Crashlytics rollouts state). The real class is abstract with no
// state of its own; MultiTypeHandler3 reads the static field below only where the shrunk code touched
// the class (the value is not used).
package unnamed;

public abstract class Assignment {
    public static int version;
}
