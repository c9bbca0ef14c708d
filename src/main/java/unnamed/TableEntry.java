/*
 * Abstract base for one table entry: its id, its table, its index, and the element read from the
 * table's d array at construction; subclasses supply kind and compatibility.
 */
package unnamed;

public abstract class TableEntry {
    public final int id;
    public final oaf table;
    public final int index;
    public final Format4 entry;

    public TableEntry(int id, oaf spatialReferenceTable, int index) {
        this.id = id;
        this.table = spatialReferenceTable;
        this.index = index;
        this.entry = spatialReferenceTable.d[index];
    }

    public abstract int getKind();

    public abstract boolean isCompatibleWith(TableEntry tableEntry);
}
