// Stand-in for the Open Measurement SDK's internal ad session (IAB OM SDK, served by no registry) as DelayedRunnable reads
// it from the session registry (SharedLists.items) when the device volume changes: its state publisher. Called members only.
package unnamed;

public final class AdSession {
    public AdSessionStatePublisher context;
}
