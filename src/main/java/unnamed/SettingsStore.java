package unnamed;

import com.seldadex.fiujobo.MainActivity;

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
   public static final CategoryEntry DNS_KEY = new CategoryEntry("dns");
   public static final CategoryEntry USERNAME_KEY = new CategoryEntry("username");
   public static final CategoryEntry PASSWORD_KEY = new CategoryEntry("password");
   public static final CategoryEntry IS_LOGGED_IN_KEY = new CategoryEntry("is_logged_in");
   public static final CategoryEntry LAST_CHANNEL_ID_KEY = new CategoryEntry("last_channel_id");
   public static final CategoryEntry LAST_CHANNEL_NAME_KEY = new CategoryEntry("last_channel_name");
   public static final CategoryEntry LAST_CONTENT_ID_KEY = new CategoryEntry("last_content_id");
   public static final CategoryEntry LAST_CONTENT_TYPE_KEY = new CategoryEntry("last_content_type");
   public static final CategoryEntry LAST_CONTENT_POSITION_KEY = new CategoryEntry("last_content_position");
   public static final CategoryEntry FAVORITES_IDS_KEY = new CategoryEntry("favorites_ids");
   public static final CategoryEntry ADULT_LOCKED_KEY = new CategoryEntry("adult_locked");
   public static final CategoryEntry EPG_ENABLED_KEY = new CategoryEntry("epg_enabled");
   public static final CategoryEntry PARENTAL_PIN_KEY = new CategoryEntry("parental_pin");
   public static final CategoryEntry MOVIE_HISTORY_KEY = new CategoryEntry("movie_history");
   public static final CategoryEntry SERIES_HISTORY_KEY = new CategoryEntry("series_history");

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
