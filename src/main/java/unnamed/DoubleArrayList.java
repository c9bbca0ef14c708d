/*
 * Abstract list of doubles over a public array; subclasses define appending and resizing.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleArrayList extends AbstractNumberList implements RandomAccess {
    public double[] values;

    public abstract void add(double value);

    public abstract void setSize(int size);

}
