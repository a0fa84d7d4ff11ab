package unnamed;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.seldadex.fiujobo.MainActivity;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the activity and twelve SourceFlow objects. Each is built over the DataStore data flow
 * with its own index from 1 to 12.
 */
public final class SettingsStore {
   public final MainActivity activity;
   public final SourceFlow flow1;
   public final SourceFlow flow2;
   public final SourceFlow flow3;
   public final SourceFlow flow4;
   public final SourceFlow flow5;
   public final SourceFlow flow6;
   public final SourceFlow flow7;
   public final SourceFlow flow8;
   public final SourceFlow flow9;
   public final SourceFlow flow10;
   public final SourceFlow flow11;
   public final SourceFlow flow12;
   /**
    * The CategoryEntry names are the stored key strings. Renaming one stops values saved under the
    * old name from being read.
    */
   public static final Preferences.Key<String> DNS_KEY = PreferencesKeys.stringKey("dns");
   public static final Preferences.Key<String> USERNAME_KEY = PreferencesKeys.stringKey("username");
   public static final Preferences.Key<String> PASSWORD_KEY = PreferencesKeys.stringKey("password");
   public static final Preferences.Key<Boolean> IS_LOGGED_IN_KEY = PreferencesKeys.booleanKey("is_logged_in");
   public static final Preferences.Key<Integer> LAST_CHANNEL_ID_KEY = PreferencesKeys.intKey("last_channel_id");
   public static final Preferences.Key<String> LAST_CHANNEL_NAME_KEY = PreferencesKeys.stringKey("last_channel_name");
   public static final Preferences.Key<String> LAST_CONTENT_ID_KEY = PreferencesKeys.stringKey("last_content_id");
   public static final Preferences.Key<String> LAST_CONTENT_TYPE_KEY = PreferencesKeys.stringKey("last_content_type");
   public static final Preferences.Key<Long> LAST_CONTENT_POSITION_KEY = PreferencesKeys.longKey("last_content_position");
   public static final Preferences.Key<Set<String>> FAVORITES_IDS_KEY = PreferencesKeys.stringSetKey("favorites_ids");
   public static final Preferences.Key<Boolean> ADULT_LOCKED_KEY = PreferencesKeys.booleanKey("adult_locked");
   public static final Preferences.Key<Boolean> EPG_ENABLED_KEY = PreferencesKeys.booleanKey("epg_enabled");
   public static final Preferences.Key<String> PARENTAL_PIN_KEY = PreferencesKeys.stringKey("parental_pin");
   public static final Preferences.Key<String> MOVIE_HISTORY_KEY = PreferencesKeys.stringKey("movie_history");
   public static final Preferences.Key<String> SERIES_HISTORY_KEY = PreferencesKeys.stringKey("series_history");

   public Context getContext() {
      return activity;
   }

   public Flow<String> getServerUrlFlow() {
      return (Flow) flow1;
   }

   public Flow<String> getUsernameFlow() {
      return (Flow) flow2;
   }

   public Flow<String> getPasswordFlow() {
      return (Flow) flow3;
   }

   public SettingsStore(MainActivity activity) {
      this.activity = activity;
      // DataStoreManager is looked up again for every flow. The flows are created in the order 5
      // to 12, then 1 to 4.
      Flow data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow5 = new SourceFlow(data, 5);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow6 = new SourceFlow(data, 6);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow7 = new SourceFlow(data, 7);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow8 = new SourceFlow(data, 8);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow9 = new SourceFlow(data, 9);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow10 = new SourceFlow(data, 10);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow11 = new SourceFlow(data, 11);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow12 = new SourceFlow(data, 12);
      // the returned flow is not used
      ((DataStoreManager) DispatcherHolder.get(activity)).getData();
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow1 = new SourceFlow(data, 1);
      ((DataStoreManager) DispatcherHolder.get(activity)).getData();
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow2 = new SourceFlow(data, 2);
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow3 = new SourceFlow(data, 3);
      ((DataStoreManager) DispatcherHolder.get(activity)).getData();
      data = ((DataStoreManager) DispatcherHolder.get(activity)).store.getData();
      this.flow4 = new SourceFlow(data, 4);
   }
}
