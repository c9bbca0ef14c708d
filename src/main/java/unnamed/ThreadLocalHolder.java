/*
 * Holds a default index of zero; class initialization also creates four ThreadLocal instances.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int index = 0; index < 4; ++index) {
            locals[index] = new ThreadLocal<>();
        }
    }
}
