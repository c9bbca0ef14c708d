/*
 * Random-access mutable list base that passes false to AbstractListBase and leaves size and
 * ordering setters to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractMutableList extends AbstractListBase implements RandomAccess, MutableListContract {
    public abstract void setAscending(boolean z);

    public abstract void setSize(int i);

    protected AbstractMutableList() {
        super(false);
    }
}
