/*
 * Abstract source of three separate Optional2 values, read through getFirst, getSecond and
 * getThird.
 */
package unnamed;

public abstract class ThreeSourceProvider {
	public abstract Optional2 getFirst();
	public abstract Optional2 getSecond();
	public abstract Optional2 getThird();
}
