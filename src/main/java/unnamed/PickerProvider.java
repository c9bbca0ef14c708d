/*
 * Interface with two methods: current returns an ArrayContext, and pickSubchannel maps an
 * ArrayContext to a Closeable2.
 */
package unnamed;

public interface PickerProvider {
    ArrayContext current();

    Closeable2 pickSubchannel(ArrayContext arrayContext);
}
