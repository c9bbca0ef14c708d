/*
 * Creates maps from Pair2 arrays or iterables and turns maps back into pair lists. Builders size
 * their maps with MapsKt.mapCapacity and copy pairs in order through putAllPairs or
 * putAllPairsIterable. A later pair with a duplicate key overwrites the earlier value but keeps
 * the first key's position. Several methods shrink their result: zero entries give
 * MapsKt.emptyMap() and one entry gives Collections.singletonMap, so callers must not assume the
 * returned map can be modified.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers that build maps from key/value pairs and turn maps back into pair lists.
 */
public abstract class MapBuilders extends CapacityUtils {

   public static HashMap newHashMapOf(Pair2... pairs) {
      // mapCapacity turns the pair count into a capacity large enough for that many entries
      // without rehashing; duplicate keys only leave the map smaller than it was sized for.
      HashMap map = new HashMap<>(kotlin.collections.MapsKt.mapCapacity(pairs.length));
      putAllPairs(map, pairs);
      return map;
   }

   /**
    * With no pairs this returns the shared MapsKt.emptyMap(), not a new map, so callers must not
    * modify that result. Otherwise insertion order is kept.
    */
   public static Map newMapOf(Pair2... pairs) {
      int pairCount = pairs.length;
      if (pairCount > 0) {
         LinkedHashMap map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(pairCount));
         putAllPairs(map, pairs);
         return map;
      }
      return kotlin.collections.MapsKt.emptyMap();
   }

   public static LinkedHashMap newLinkedMapOf(Pair2... pairs) {
      LinkedHashMap map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(pairs.length));
      putAllPairs(map, pairs);
      return map;
   }

   /**
    * Keys from additions override current on conflict; keys of current keep their order and new
    * keys are appended. For example, {a=1,b=2} merged with {b=3,c=4} gives {a=1,b=3,c=4}, and
    * neither argument is modified.
    */
   public static LinkedHashMap mergeMaps(Map current, Map additions) {
      LinkedHashMap result = new LinkedHashMap<>(current);
      result.putAll(additions);
      return result;
   }

   /**
    * An empty current returns an immutable singleton map instead of a LinkedHashMap. Otherwise
    * current is copied, so the argument is never modified and an existing key keeps its position
    * with the new value.
    */
   public static Map addPair(Map current, Pair2 pair) {
      Object value = pair.second;
      Object key = pair.first;
      if (current.isEmpty()) {
         return Collections.singletonMap(key, value);
      }
      LinkedHashMap result = new LinkedHashMap<>(current);
      result.put(key, value);
      return result;
   }

   public static final void putAllPairs(AbstractMap map, Pair2[] pairs) {
      for (Pair2 pair : pairs) {
         map.put(pair.first, pair.second);
      }
   }

   public static final void putAllPairsIterable(LinkedHashMap map, Iterable pairs) {
      for (Pair2 pair : (Iterable<Pair2>) pairs) {
         map.put(pair.first, pair.second);
      }
   }

   public static List pairsToList(Map map) {
      int size = map.size();
      EmptyList emptyList = EmptyList.INSTANCE;
      // Empty and one-entry maps give the shared EmptyList and an immutable singleton list; larger
      // maps get an ArrayList sized to the map.
      if (size == 0) {
         return emptyList;
      } else {
         Iterator iterator = map.entrySet().iterator();
         if (!iterator.hasNext()) {
            return emptyList;
         } else {
            Map.Entry first = (Map.Entry) iterator.next();
            if (!iterator.hasNext()) {
               Pair2 pair = new Pair2(first.getKey(), first.getValue());
               return Collections.singletonList(pair);
            } else {
                ArrayList list = new ArrayList(map.size());
                Pair2 pair = new Pair2(first.getKey(), first.getValue());
                list.add(pair);
                // Works as a do-while, because the second hasNext check above guarantees at least
                // one more entry. For three entries, the first is added before the loop; the loop
                // then adds the second, sees hasNext true, adds the third and breaks, leaving a
                // list of size 3.
                while(true) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    pair = new Pair2(next.getKey(), next.getValue());
                    list.add(pair);
                    if (!iterator.hasNext()) {
                        break;
                    }
                }
                return list;
            }
         }
      }
   }

   public static Map pairsToMap(IteratorProvider map) {
      LinkedHashMap result = new LinkedHashMap();
      Iterator iterator = map.iterator();

      while (iterator.hasNext()) {
         Pair2 pair = (Pair2) iterator.next();
         result.put(pair.first, pair.second);
      }

      // The shrink uses the size after duplicates collapse, so three pairs that share one key come
      // back as a singleton map.
      int size = result.size();
      if (size != 0) {
         if (size != 1) {
            return result;
         } else {
            Map.Entry entry = (Map.Entry) result.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
         }
      } else {
         return kotlin.collections.MapsKt.emptyMap();
      }
   }

   public static Map iterableToMap(Iterable iterable) {
      if (iterable instanceof Collection) {
         Collection collection = (Collection) iterable;
         int collectionSize = collection.size();
         // The branch is chosen from the number of pairs, not distinct keys, so two pairs with the
         // same key take the LinkedHashMap path and return a mutable map holding one entry.
         if (collectionSize != 0) {
            if (collectionSize != 1) {
               LinkedHashMap map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(collection.size()));
               putAllPairsIterable(map, iterable);
               return map;
            } else {
               Pair2 pair;
               // A List is read by index; other collections are read through their iterator.
               if (iterable instanceof List) {
                  List list = (List) iterable;
                  pair = (Pair2) list.get(0);
               } else {
                  pair = (Pair2) collection.iterator().next();
               }

               return Collections.singletonMap(pair.first, pair.second);
            }
         } else {
            return kotlin.collections.MapsKt.emptyMap();
         }
      } else {
         // A plain Iterable has no known size, so the pairs are collected first and the result is
         // shrunk by its final size.
         LinkedHashMap linkedMap = new LinkedHashMap();
         putAllPairsIterable(linkedMap, iterable);
         int mapSize = linkedMap.size();
         if (mapSize != 0) {
            if (mapSize != 1) {
               return linkedMap;
            } else {
               Map.Entry entry = (Map.Entry) linkedMap.entrySet().iterator().next();
               return Collections.singletonMap(entry.getKey(), entry.getValue());
            }
         } else {
            return kotlin.collections.MapsKt.emptyMap();
         }
      }
   }

   public static Map copyToMap(Map map) {
      int size = map.size();
      // The result is always a copy, so later changes to the argument do not show up in it.
      if (size != 0) {
         if (size != 1) {
            return new LinkedHashMap(map);
         } else {
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
         }
      } else {
         return kotlin.collections.MapsKt.emptyMap();
      }
   }
}
