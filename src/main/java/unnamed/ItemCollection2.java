/*
 * Collection contract offering visitor-based traversal and an emptiness check.
 */
package unnamed;

public interface ItemCollection2 {
   void forEach(EntryVisitor visitor);

   boolean isEmpty();
}
