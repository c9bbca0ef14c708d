package unnamed;

/** The class for Experiment app-start metric. */
public final class ExperimentTtidProvider extends MediaUtils {
    public static ExperimentTtidProvider instance;

    /** Returns the instance of this class. */
    public static synchronized ExperimentTtidProvider getInstance() {
        // Created on first call. Synchronized so concurrent first calls get the same instance.
        if (instance == null) {
            instance = new ExperimentTtidProvider();
        }

        return instance;
    }

    @Override
    public final String getDescription() {
        return "com.google.firebase.perf.ExperimentTTID";
    }

    @Override
    public final String getDisplayName() {
        return "experiment_app_start_ttid";
    }
}
