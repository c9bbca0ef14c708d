/*
 * Exposes a value as a Number together with a flag saying whether it is empty.
 */
package unnamed;

public interface  NumericValue
{
    public abstract Number getValue   ();

    public abstract boolean isEmpty   ();
}
