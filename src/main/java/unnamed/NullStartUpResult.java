package unnamed;

import java.util.List;

/**
 * Start-up result handed over when WebView's start-up tasks were not run through the boundary
 * (the feature is off): no task or thread locations and no timings, every value null (as
 * androidx.webkit's NullReturningWebViewStartUpResult).
 */
public final class NullStartUpResult implements TaskStatsSource {
    @Override
    public List getTasks() {
        return null;
    }

    @Override
    public List getThreads() {
        return null;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }
}
