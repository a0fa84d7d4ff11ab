package unnamed;

import java.util.List;

/** media3 Subtitle: getNextEventTimeIndex after a time, getCues at a time, i = event count, getEventTime. */
public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    List getCues(long timeUs);

    int i();

    long getEventTime(int index);
}
