/*
 * Abstract holder of a value with an int count; increment reads the count and writes back one more
 * through the two abstract methods.
 */
package unnamed;

public abstract class IntCounter {
    public static void increment(IntCounter intCounter) {
        intCounter.setCount(intCounter.getCount() + 1);
    }

    public abstract Object getValue();

    public abstract int getCount();

    public abstract void setCount(int i);
}
