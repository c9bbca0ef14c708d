package unnamed;

import java.util.Map;

/**
 * Receives the request params to apply, or the failure that stopped them from being produced.
 */
public interface ParamsApplier {
    void applyParams(Map map);

    void onFailure(Throwable th);
}
