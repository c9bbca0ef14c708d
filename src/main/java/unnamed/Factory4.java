package unnamed;

/**
 * A provider of one kind of object: get() builds or returns it. The shape of dagger's generated
 * factories (dagger.internal.Factory), which extend javax.inject.Provider.
 */
public interface Factory4 extends javax.inject.Provider<Object> {
}
