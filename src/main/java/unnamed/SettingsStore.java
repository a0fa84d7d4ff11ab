/*
 * Settings for the activity, backed by preferences: the constructor takes the data flow from the
 * DataStoreManager returned by DataStoreHolder.get(activity) and wraps it in twelve SourceFlow
 * objects, each with its own number from 1 to 12. Three getters hand out sources as Flow<String>;
 * the rest are read through the public final fields. The static keys give the name and value type
 * under which each setting is stored.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.seldadex.fiujobo.MainActivity;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

public final class SettingsStore {
   /**
    * Also returned by getContext, so that getter yields the activity itself.
    */
   public final MainActivity activity;
   public final SourceFlow dnsSource;
   public final SourceFlow usernameSource;
   public final SourceFlow passwordSource;
   public final SourceFlow isLoggedInSource;
   public final SourceFlow lastChannelIdSource;
   public final SourceFlow lastChannelNameSource;
   public final SourceFlow lastContentIdSource;
   public final SourceFlow lastContentTypeSource;
   public final SourceFlow lastContentPositionSource;
   public final SourceFlow favoritesIdsSource;
   public final SourceFlow adultLockedSource;
   public final SourceFlow epgEnabledSource;
   /**
    * Key names are the stored identifiers, so changing one of these strings stops reads from
    * finding values saved under the old name.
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

   /**
    * Named for the server URL, it returns the dns source, built with number 1; the cast succeeds
    * only if SourceFlow is a Flow.
    */
   public Flow<String> getServerUrlFlow() {
      return (Flow) dnsSource;
   }

   public Flow<String> getUsernameFlow() {
      return (Flow) usernameSource;
   }

   public Flow<String> getPasswordFlow() {
      return (Flow) passwordSource;
   }

   /**
    * All twelve source fields are final, so Java requires each to be assigned exactly once here.
    * The assignment order (5 to 12, then 1 to 4) does not change which number a field gets.
    */
   public SettingsStore(MainActivity activity) {
      this.activity = activity;
      // Every source gets its own getData() call on the store, which is fetched again through
      // DataStoreHolder.get(activity) each time rather than held in a local.
      Flow data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.lastChannelIdSource = new SourceFlow(data, 5);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.lastChannelNameSource = new SourceFlow(data, 6);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.lastContentIdSource = new SourceFlow(data, 7);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.lastContentTypeSource = new SourceFlow(data, 8);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.lastContentPositionSource = new SourceFlow(data, 9);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.favoritesIdsSource = new SourceFlow(data, 10);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.adultLockedSource = new SourceFlow(data, 11);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.epgEnabledSource = new SourceFlow(data, 12);
      // the returned flow is not used
      ((DataStoreManager) DataStoreHolder.get(activity)).getData();
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      // dns, username, password and the logged-in flag get numbers 1 to 4, after the eight sources
      // above took 5 to 12.
      this.dnsSource = new SourceFlow(data, 1);
      ((DataStoreManager) DataStoreHolder.get(activity)).getData();
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.usernameSource = new SourceFlow(data, 2);
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.passwordSource = new SourceFlow(data, 3);
      ((DataStoreManager) DataStoreHolder.get(activity)).getData();
      data = ((DataStoreManager) DataStoreHolder.get(activity)).store.getData();
      this.isLoggedInSource = new SourceFlow(data, 4);
   }
}
