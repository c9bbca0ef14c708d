/*
 * One-argument function whose kind selects one of two metrics steps. Kind 0 builds a MetricsState
 * from a captured list, user and session ids, and options, together with the list carried in a
 * pair. Any other kind launches an ad view loader in a task scope from such a state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class PipelineStep implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PipelineStep(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.first;
                com.welredor.android.event.UserIdAndSessionId userSettings = (com.welredor.android.event.UserIdAndSessionId) this.second;
                MetricsOptions options = (MetricsOptions) this.third;
                // The argument must be a Pair2 whose second element is a list.
                List items = (List) ((Pair2) obj).second;
                return new MetricsState(list, userSettings.getUserId(), userSettings.getSessionId(), items, options);
            }
            default: {
                TaskScope scope = (TaskScope) this.first;
                SessionState2 sessionState = (SessionState2) this.second;
                ILogger3 logger = (ILogger3) this.third;
                MetricsState metricsState = (MetricsState) obj;
                // The state's first, third and fifth components are passed to the loader as
                // entries, label and options.
                List entries = (List) metricsState.first;
                String label = (String) metricsState.third;
                MetricsOptions options = (MetricsOptions) metricsState.fifth;
                return CommonUtils.launch(scope, new AdViewLoader(sessionState, metricsState, logger, entries, label, options, null));
            }
        }
    }
}
