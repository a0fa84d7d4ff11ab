package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Writes a flag snapshot to a uri. */
public interface SnapshotWriter {
    Object write(Uri uri, FlagSet flags) throws IOException;
}
