/*
 * Abstract base that joins BinderBase with RemoteProcessor and defines a zero flags constant.
 */
package unnamed;

public abstract class AbstractProcessor2 extends BinderBase implements RemoteProcessor {
    public static final int NO_FLAGS = 0;
}
