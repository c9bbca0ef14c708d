package unnamed;

import com.welredor.android.logging.Logger;

/**
 * The Welredor SDK's internal logger under the name its R8-merged classes use: the SDK modules,
 * engines and sources hold it and hand it, with a lazily built message, to the SDK's logging
 * helpers. The levels themselves are those of the SDK's Logger (messages as lambdas, built only
 * when the level is logged).
 */
public interface SessionStore extends Logger {
}
