/*
 * Compares a map with any object, first by identity and then by equal entry sets.
 */
package unnamed;

import java.util.Map;

/** Guava Maps.equalsImpl. */
public final class Maps {
    public static boolean mapEquals(Object other, Map map) {
        return map == other || (other instanceof Map && map.entrySet().equals(((Map) other).entrySet()));
    }
}
