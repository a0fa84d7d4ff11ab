package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Copies SharedPreferences entries into a CategoryMap, adding only keys the map lacks. Existing
 * entries are never overwritten.
 */
public final class PreferenceMigration extends SuspendLambda implements Function3 {
   public PreferenceStore prefs;
   public CategoryMap preferences;

   public PreferenceMigration(int arity, Continuation2 continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object prefs, Object preferences, Object continuation) {
      // Each call gets a new instance, so the fields set here belong to that call only.
      PreferenceMigration migration = new PreferenceMigration(3, (Continuation2)continuation);
      migration.prefs = (PreferenceStore)prefs;
      migration.preferences = (CategoryMap)preferences;
      return migration.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineUtils.throwOnFailure(result);
      PreferenceStore prefs = this.prefs;
      CategoryMap preferences = this.preferences;
      Iterable existingKeys = (Iterable)preferences.getMap().keySet();
      int capacity = IterableUtils.sizeOrDefault(existingKeys, 10);
      ArrayList existingNames = new ArrayList<>(capacity);
      Iterator keyIterator = existingKeys.iterator();

      while (keyIterator.hasNext()) {
         existingNames.add(((CategoryEntry)keyIterator.next()).name);
      }

      Map<String, ?> all = prefs.sharedPreferences.getAll();
      LinkedHashMap filtered = new LinkedHashMap<>();
      Iterator entryIterator = all.entrySet().iterator();

      while (entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)entryIterator.next();
         String key = (String)entry.getKey();
         Set allowedKeys = prefs.keys;
         // A null keys set takes every stored key. Otherwise only the listed keys are taken.
         boolean included = true;
         if (allowedKeys != null) {
            included = allowedKeys.contains(key);
         }

         if (included) {
            filtered.put(entry.getKey(), entry.getValue());
         }
      }

      int mapCapacity = Pageable.capacityFor(filtered.size());
      LinkedHashMap converted = new LinkedHashMap<>(mapCapacity);
      Iterator filteredIterator = filtered.entrySet().iterator();

      while (filteredIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)filteredIterator.next();
         Object key = entry.getKey();
         Object value = entry.getValue();
         // string sets are stored as lists
         if (value instanceof Set) {
            value = CollectionUtils.toList((Iterable)value);
         }

         converted.put(key, value);
      }

      LinkedHashMap missing = new LinkedHashMap<>();
      Iterator convertedIterator = converted.entrySet().iterator();

      while (convertedIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)convertedIterator.next();
         // Keys whose name already appears in the map are skipped.
         if (!existingNames.contains((String)entry.getKey())) {
            missing.put(entry.getKey(), entry.getValue());
         }
      }

      // Works on a copy, so the input map is left as it was.
      LinkedHashMap copy = new LinkedHashMap<>(preferences.getMap());
      ObservableMap mutable = new ObservableMap(copy, false);
      Iterator missingIterator = missing.entrySet().iterator();

      while (missingIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)missingIterator.next();
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         if (value instanceof Boolean) {
            mutable.put(new CategoryEntry(key), value);
         } else if (value instanceof Float) {
            mutable.put(new CategoryEntry(key), value);
         } else if (value instanceof Integer) {
            mutable.put(new CategoryEntry(key), value);
         } else if (value instanceof Long) {
            mutable.put(new CategoryEntry(key), value);
         } else if (value instanceof String) {
            mutable.put(new CategoryEntry(key), value);
         } else if (value instanceof Set) {
            mutable.put(new CategoryEntry(key), (Set)value);
         }
      }

      // The result is built from a new LinkedHashMap, so later edits to mutable do not reach it.
      LinkedHashMap merged = new LinkedHashMap<>(mutable.getMap());
      return new ObservableMap(merged, true);
   }
}
