/*
 * Abstract holder of two mutable static ints: sequenceNumber, starting at 1, and counter, starting
 * at 0.
 */
package unnamed;

public abstract class SharedState
{
    public static int sequenceNumber = 1;
    public static int counter;
}
