package unnamed;

import java.util.List;

/** media3 Subtitle: c = next event index after a time, h = cues at a time, i = event count, d = event time. */
public interface lz1 {
    int c(long timeUs);

    List h(long timeUs);

    int i();

    long d(int index);
}
