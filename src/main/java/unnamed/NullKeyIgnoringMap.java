/*
 * Wraps a delegate map and treats a null key as absent on reads. containsKey and get return false
 * or null for a null key, and size and isEmpty leave out a null-keyed entry. Writes (put, putAll,
 * remove, clear) and values pass straight to the delegate. entrySet and keySet are views filtered
 * by Sets.filter with EntryFunction predicates, and containsValue and hashCode are computed over
 * the filtered entry set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyIgnoringMap extends ForwardingObject implements Map {
   public final Map delegate;

   public NullKeyIgnoringMap(Map delegate) {
      super(11);
      this.delegate = delegate;
   }

   public void clear() {
      this.delegate.clear();
   }

   public boolean containsKey(Object key) {
      if (key != null) {
         return this.delegate.containsKey(key);
      }
      return false;
   }

   public boolean containsValue(Object value) {
      // Walks the filtered entry set. A null value matches only a null entry value; any other
      // value is compared with equals.
      Iterator iterator = ((TransformedSet)this.entrySet()).iterator();
      iterator.getClass();
      if (value == null) {
         while (iterator.hasNext()) {
            if (((Map.Entry)iterator.next()).getValue() == null) {
               return true;
            }
         }
      } else {
         while (iterator.hasNext()) {
            if (value.equals(((Map.Entry)iterator.next()).getValue())) {
               return true;
            }
         }
      }

      return false;
   }

   public Set entrySet() {
      return Sets.filter(this.delegate.entrySet(), new EntryFunction(0));
   }

   public boolean equals(Object other) {
      if (other != null) {
         // Comparison is left to Maps.mapEquals; a null argument is unequal without calling it.
         if (Maps.mapEquals(other, this)) {
            return true;
         }
      }

      return false;
   }

   public Object get(Object key) {
      if (key == null) {
         return null;
      } else {
         return (List)this.delegate.get(key);
      }
   }

   public int hashCode() {
      return Sets.hashCodeImpl(this.entrySet());
   }

   public boolean isEmpty() {
      Map map = this.delegate;
      if (!map.isEmpty()) {
         // A delegate whose only entry has the null key counts as empty: {null=a} gives true,
         // while {null=a, k=b} gives false.
         return map.size() == 1 && map.containsKey(null);
      } else {
         return true;
      }
   }

   public Set keySet() {
      return Sets.filter(this.delegate.keySet(), new EntryFunction(1));
   }

   public Object put(Object key, Object value) {
      return this.delegate.put(key, value);
   }

   public void putAll(Map from) {
      this.delegate.putAll(from);
   }

   public Object remove(Object key) {
      return this.delegate.remove(key);
   }

   public int size() {
      Map map = this.delegate;
      // Subtracts one when a null key is present, so {null=a, k=b} has size 1.
      return map.size() - (map.containsKey(null) ? 1 : 0);
   }

   public Collection values() {
      return this.delegate.values();
   }

   @Override
   public Object delegate() {
      return this.delegate;
   }
}
