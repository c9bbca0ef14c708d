/*
 * Holds a tag, a lock object made fresh for each instance, and a volatile preference data store
 * slot that the constructor leaves null.
 */
package unnamed;

public final class LazyHolder {

    public final String tag;
    public final Object lock;
    public volatile androidx.datastore.preferences.core.PreferenceDataStore value;

    public LazyHolder(String tag, DelegatingHolder source, kotlin.jvm.functions.Function1 initializer, kotlinx.coroutines.CoroutineScope scope) {
        this.tag = tag;
        this.lock = new Object();
    }
}
