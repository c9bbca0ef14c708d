/*
 * Singleton data source: the constructor wraps a new HolderValue in an InstanceSupplier, and get
 * returns that supplier's instance field.
 */
package unnamed;

public final class LazyHolder2 implements DataSource2
{
    public static final LazyHolder2 INSTANCE = new LazyHolder2();
    public final InstanceSupplier provider;
    
    public LazyHolder2() {
        final HolderValue value = new HolderValue();
        this.provider = new InstanceSupplier(value);
    }
    
    /**
     * Calling this static method loads the class, which runs the constructor and creates INSTANCE.
     */
    public static void initialize() {
        // Reads the held value; the result is not used.
        final HolderValue value = (HolderValue)INSTANCE.provider.instance;
    }
    
    @Override
    public final Object get() {
        return (HolderValue)this.provider.instance;
    }
}
