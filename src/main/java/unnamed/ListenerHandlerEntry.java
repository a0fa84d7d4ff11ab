package unnamed;

import android.os.Handler;

/** A listener registered with the handler its events are posted to. */
public final class ListenerHandlerEntry extends ListenerEntry {
    public Handler handler;
}
