/*
 * Holds a source class, a target class and a KeySerializer as converter, all final and set once.
 */
package unnamed;

public final class TypePair {
    public final KeySerializer converter;
    public final Class sourceType;
    public final Class targetType;

    public TypePair(Class sourceType, Class targetType, KeySerializer converter) {
        this.converter = converter;
        this.sourceType = sourceType;
        this.targetType = targetType;
    }
}
