/*
 * Holds one shared ClassId for java.lang.Class, made once at class load.
 */
package unnamed;

public abstract class ClassTypeHolder
{
    public static final ClassId classType = new ClassId("java.lang.Class");
}
