/*
 * Abstract matcher over a Session, with a simplify step and a public mutable list of children.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Selector2 {
    abstract public boolean matches(Session session);
    public abstract boolean matchesAll(Session session);
    public abstract Selector2 simplify();
    public ArrayList children;
}
