/*
 * Holds a DataStore, created in the constructor, as its delegate.
 */
package unnamed;

public final class DelegatingProvider implements DataSource4 {
    public final DataStore delegate;

    public DelegatingProvider() {
        this.delegate = new DataStore();
    }
}
