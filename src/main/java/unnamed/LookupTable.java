/*
 * Immutable holder for per-entry sizes, item tables, a three-level int index and a fallback list.
 */
package unnamed;

public final class LookupTable {
	public final int[] sizes;
	public final ItemList5[] tables;
	public final int[][][] lookup;
	public final ItemList5 fallback;
	public final int count;

	public LookupTable(int[] sizes, ItemList5[] tables, int[][][] lookup, ItemList5 fallback) {
		this.sizes = sizes;
		this.tables = tables;
		this.lookup = lookup;
		this.fallback = fallback;
		// count is taken from sizes.length, so sizes must be non-null; tables and lookup are not
		// checked against it.
		this.count = sizes.length;
	}
}
