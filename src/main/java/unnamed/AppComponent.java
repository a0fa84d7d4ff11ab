/*
 * Exposes the session store, request queue, network state, settings store and Context.
 */
package unnamed;

import android.content.Context;

public interface AppComponent {
   SessionStore getSessionStore();

   RequestQueue getRequestQueue();

   NetworkState getNetworkState();

   UserSettings getSettingsStore();

   Context getContext();
}
