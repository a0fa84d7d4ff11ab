package unnamed;

import android.os.Bundle;

/** Measurement event listener: origin, event name and parameters. */
public interface MeasurementEventListener {
    void zza(String origin, String name, Bundle params);
}
