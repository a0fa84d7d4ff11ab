package unnamed;

public interface StateChangeListener extends StateObserver {

   /**
    * Receives the LocalLiveTvState owner and the event that changed it.
    */
   void onStateChanged(LocalLiveTvState owner, StateEvent event);
}
