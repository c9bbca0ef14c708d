/*
 * Sets DEFAULT_TYPE to 0 and constructs two lambda objects when the class loads.
 */
package unnamed;

public abstract class WidgetConstants {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        new LongValueSuspendLambda(3, null);
        new DefaultValueSuspendLambda(3, null);
    }
}
