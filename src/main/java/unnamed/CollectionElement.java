package unnamed;

/**
 * One attribute of a type, as ItemCollection3 stores it: the collection keeps at most one element
 * per attribute class, at the index the shared type indexer gives that class.
 */
public abstract class CollectionElement {
}
