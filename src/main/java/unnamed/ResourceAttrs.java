/*
 * Holds a public static array of two fixed resource ids, shared by reference through the field.
 */
package unnamed;

public abstract class ResourceAttrs {

    public static final int attrIds[] = {
        2130968632,
        2130970294
    };

}
