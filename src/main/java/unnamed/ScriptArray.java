package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An ordered list of script nodes, read by index (ScopedEnvironment.evaluateSequence walks it in order).
 */
public final class ScriptArray {
   public final ArrayList<ScriptValue> elements;

   public ScriptArray(ArrayList<ScriptValue> elements) {
      this.elements = elements;
   }

   /** The indices 0..size-1, in order. */
   public Iterator<Integer> indexIterator() {
      ArrayList<Integer> indices = new ArrayList<>();
      for (int i = 0; i < this.elements.size(); i++) {
         indices.add(i);
      }
      return indices.iterator();
   }

   public ScriptValue elementAt(int index) {
      return this.elements.get(index);
   }
}
