package unnamed;

import android.os.Bundle;

/** Measurement service that logs an event (origin, name, parameters). */
public interface dw2 {
    void w(String origin, String name, Bundle params);
}
