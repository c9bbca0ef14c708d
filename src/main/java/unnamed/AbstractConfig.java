/*
 * Holds a configuration's runtime, settings and state references and two option maps, all seeded
 * from a ConfigBuilder2. options is an insertion-ordered map guarded by its own monitor, while
 * sharedValues is a concurrent map. Callers change options afterwards through setOption.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractConfig implements Cloneable {

    public static final Map.Entry[] EMPTY_ENTRIES = new Map.Entry[0];
    public static final Map.Entry[] EMPTY_ENTRY_ARRAY = new Map.Entry[0];

    /**
     * Volatile so a reference replaced after construction is seen by other threads without
     * locking.
     */
    public volatile SequenceElement runtime;
    public volatile ContextInterface settings;
    public volatile ConfigState state;
    public final LinkedHashMap options = new LinkedHashMap<>();
    public final ConcurrentHashMap sharedValues = new ConcurrentHashMap<>();

    public AbstractConfig(final ConfigBuilder2 builder) {
        this.runtime = builder.runtime;
        this.settings = builder.settings;
        this.state = builder.state;
        // The builder's map is copied while holding its monitor, so a writer that also locks on
        // that map cannot change it mid-copy.
        synchronized (builder.options) {
            this.options.putAll(builder.options);
        }
        this.sharedValues.putAll(builder.sharedValues);
    }

    public final void setOption(Option2 option, Object value) {
        AppUtils.requireNotNull(option, "option");
        synchronized (options) {
            // A null value removes the option rather than storing null, and the lock is needed
            // because LinkedHashMap is not thread-safe on its own.
            if (value == null) {
                options.remove(option);
            } else {
                options.put(option, value);
            }
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder(ClassNames.simpleName(this))
                .append('(')
                .append(((ConfigBuilder2) this).name)
                .append(')')
                .toString();
    }

    public AbstractConfig() {}
}
