/*
 * Exposes one shared array of eight int codes; its elements stay writable.
 */
package unnamed;

public interface ConstantIds {
	int[] codes = {112, 111, 113, 122, 121, 123, 199, 100};
}
