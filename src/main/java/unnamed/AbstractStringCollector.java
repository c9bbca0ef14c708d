/*
 * Collects String values reported through the visitor callbacks and passes them as an array to a
 * subclass's flush. It also walks a tree of selector children to record bucket entries.
 * collectValue appends to entries, and flushStrings hands a snapshot of entries to flush.
 * searchSource goes depth-first through Selector2 children looking for a Session that is the
 * target object, and adds an entry at each level as the recursion unwinds.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.ArrayList;

public abstract class AbstractStringCollector implements SourceVisitor {
   public final ArrayList entries;
   public final ArrayList buckets = new ArrayList();

   /**
    * Both branches create an empty list, so kind has no effect on the result.
    */
   public AbstractStringCollector(int kind) {
      switch (kind) {
         case 1:
            this.entries = new ArrayList();
            return;
         default:
            this.entries = new ArrayList();
      }
   }

   public abstract void flush(String[] values);

   @Override
   public void flushStrings() {
      String[] empty = new String[0];
      // A zero-length template makes toArray allocate a String[] sized to the list, so an empty
      // list yields an empty array.
      this.flush((String[])this.entries.toArray(empty));
   }

   @Override
   public void collectValue(Object value) {
      // Non-String values, null included, are dropped without notice.
      if (value instanceof String) {
         this.entries.add((String)value);
      }
   }

   @Override
   public void enterSource(ClassId classId, Name name) {
   }

   @Override
   public void exitSource(KotlinArrayType arrayType) {
   }

   /**
    * A selector with a null children list counts as a match and records an entry with the given
    * index. Otherwise children are scanned in order, and the first match ends the scan. A nested
    * match adds the innermost entry first, then one index-0 entry for each enclosing selector. Any
    * child that is neither a Session nor a Selector2 reports an illegal state and returns false.
    */
   public boolean searchSource(int index, Selector2 selector, Object target) {
      ArrayList children = selector.children;
      if (children == null) {
         this.addEntry(index, selector, null);
         return true;
      } else {
         int size = children.size();

         for(int position = 0; position < size; ++position) {
            Object child = children.get(position);
            if (child instanceof Session) {
               if (child == target) {
                  this.addEntry(0, selector, child);
                  return true;
               }
            } else {
               if (!(child instanceof Selector2)) {
                  Failures.illegalState(child, "Unexpected child source info ");
                  return false;
               }

               if (this.searchSource(index, (Selector2)child, target)) {
                  this.addEntry(0, selector, child);
                  return true;
               }
            }
         }

         return false;
      }
   }

   public void addEntry(int index, Selector2 selector, Object child) {
      Bucket bucket = new Bucket(index, null, null);
      // Each call appends a new bucket, so buckets grows by one for each recorded level.
      this.buckets.add(bucket);
   }

   public void checkEntry(int index, Object value, Selector2 selector, Object extra) {
      // An entry is recorded only when value equals AdCallback.MARKER under StringUtils3.areEqual.
      if (StringUtils3.areEqual(value, AdCallback.MARKER)) {
         this.addEntry(index, selector, null);
      }

   }

   @Override
   public SourceResult visitSource(ClassId classId) {
      return null;
   }
}
