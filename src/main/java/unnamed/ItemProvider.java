/*
 * An abstract source of keys and a size that can render into a ResourceHolder; EMPTY is a shared
 * EmptyFieldSet.
 */
package unnamed;

import java.util.Set;

public abstract class ItemProvider {

    public static final EmptyFieldSet EMPTY = new EmptyFieldSet();

    public abstract Set keys();

    public abstract void render(ResourceHolder boundStmtHandle2, ContextLogFormatter stmtHandle);

    public abstract int size();
}
