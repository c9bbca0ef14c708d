/*
 * Abstract subclass of BaseListHolder that only forwards an ArrayList and a List to its superclass
 * constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListHolder extends BaseListHolder {

    public AbstractListHolder(ArrayList holder, List list) {
        super(holder, list);
    }
}
