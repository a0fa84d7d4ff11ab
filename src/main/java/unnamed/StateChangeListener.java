package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface StateChangeListener extends LifecycleObserver {

   /**
    * Receives the lifecycle owner and the event that changed it.
    */
   void onStateChanged(LifecycleOwner owner, Lifecycle.Event event);
}
