/*
 * Migration step run as a Kotlin suspend lambda: invoke stores a SharedPreferencesView and the
 * current Preferences on a fresh instance and runs invokeSuspend at once, which has no suspension
 * point. The body works in stages over plain maps: it gathers the names of existing keys, copies
 * the view's entries, copies string sets, drops every entry whose name already exists, and writes
 * what is left by type into a mutable copy of the preferences.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.datastore.migrations.SharedPreferencesView;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Copies SharedPreferences entries into a Preferences map, adding only keys the map lacks. Existing
 * entries are never overwritten.
 */
public final class PreferenceMigration extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public SharedPreferencesView prefs;
   public Preferences preferences;

   public PreferenceMigration(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object prefs, Object preferences, Object continuation) {
      // A new instance per call keeps the arguments of separate calls apart, since they are held
      // in fields.
      PreferenceMigration migration = new PreferenceMigration(3, (Continuation)continuation);
      migration.prefs = (SharedPreferencesView)prefs;
      migration.preferences = (Preferences)preferences;
      return migration.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the result passed to resume is a failure; otherwise the value is ignored.
      ResultKt.throwOnFailure(result);
      SharedPreferencesView prefs = this.prefs;
      Preferences preferences = this.preferences;
      // Only the key names are kept, so a view entry matches a stored key by name alone, whatever
      // its value type.
      Iterable existingKeys = (Iterable)preferences.asMap().keySet();
      // Uses the key set's size as the list capacity when it is a Collection, else 10.
      int capacity = CollectionsKt.collectionSizeOrDefault(existingKeys, 10);
      ArrayList existingNames = new ArrayList<>(capacity);
      Iterator keyIterator = existingKeys.iterator();

      while (keyIterator.hasNext()) {
         existingNames.add(((Preferences.Key)keyIterator.next()).getName());
      }

      Map<String, ?> all = prefs.getAll();
      LinkedHashMap filtered = new LinkedHashMap<>();
      Iterator entryIterator = all.entrySet().iterator();

      while (entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)entryIterator.next();
         String key = (String)entry.getKey();
         // The view's getAll() has already kept only the view's keys, so no key set is applied here.
         Set allowedKeys = null;
         boolean included = true;
         if (allowedKeys != null) {
            included = allowedKeys.contains(key);
         }

         if (included) {
            filtered.put(entry.getKey(), entry.getValue());
         }
      }

      int mapCapacity = MapsKt.mapCapacity(filtered.size());
      LinkedHashMap converted = new LinkedHashMap<>(mapCapacity);
      Iterator filteredIterator = filtered.entrySet().iterator();

      while (filteredIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)filteredIterator.next();
         Object key = entry.getKey();
         Object value = entry.getValue();
         // string sets are copied
         if (value instanceof Set) {
            value = CollectionsKt.toSet((Iterable)value);
         }

         converted.put(key, value);
      }

      LinkedHashMap missing = new LinkedHashMap<>();
      Iterator convertedIterator = converted.entrySet().iterator();

      while (convertedIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)convertedIterator.next();
         // Example: with existing names [dns] and view entries dns=a and epg_enabled=true, only
         // epg_enabled passes, so dns keeps its stored value.
         if (!existingNames.contains((String)entry.getKey())) {
            missing.put(entry.getKey(), entry.getValue());
         }
      }

      // Writes go to this copy, so the Preferences passed in is left untouched.
      LinkedHashMap copy = new LinkedHashMap<>(preferences.asMap());
      // The working copy is built with false so it accepts the set calls below; the result is
      // rebuilt with true.
      MutablePreferences mutable = new MutablePreferences(copy, false);
      Iterator missingIterator = missing.entrySet().iterator();

      while (missingIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)missingIterator.next();
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         // Each branch makes a Key from the name and stores the value; a value of any other type
         // matches no branch and is dropped.
         if (value instanceof Boolean) {
            mutable.set(new Preferences.Key(key), value);
         } else if (value instanceof Float) {
            mutable.set(new Preferences.Key(key), value);
         } else if (value instanceof Integer) {
            mutable.set(new Preferences.Key(key), value);
         } else if (value instanceof Long) {
            mutable.set(new Preferences.Key(key), value);
         } else if (value instanceof String) {
            mutable.set(new Preferences.Key(key), value);
         } else if (value instanceof Set) {
            mutable.set(new Preferences.Key(key), (Set)value);
         }
      }

      // The result holds the existing entries plus the missing ones, in the copy's iteration
      // order.
      LinkedHashMap merged = new LinkedHashMap<>(mutable.asMap());
      return new MutablePreferences(merged, true);
   }
}
