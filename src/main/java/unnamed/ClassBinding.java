/*
 * Holds a key class, a value class and the Glide ModelLoaderFactory paired with them, all fixed at
 * construction in public final fields.
 */
package unnamed;

public final class ClassBinding {
    public final Class keyClass;
    public final Class valueClass;
    public final com.bumptech.glide.load.model.ModelLoaderFactory converter;

    public ClassBinding(Class keyClass, Class valueClass, com.bumptech.glide.load.model.ModelLoaderFactory converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
