/*
 * Creates one shared MultiRoleHolder with argument 16 when the class loads.
 */
package unnamed;

public abstract class LruHolder {
    public static final MultiRoleHolder cache = new MultiRoleHolder(16);
}
