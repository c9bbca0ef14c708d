/*
 * Abstract NumberUtils subclass whose implementors supply their SourceFlow through getDispatcher.
 */
package unnamed;

public abstract class BaseDispatcher extends NumberUtils {

    public abstract SourceFlow getDispatcher();
}
