/*
 * Maps a single argument through behaviour chosen by kind. For kinds 0 to 23, list holds a List
 * and the argument is a Number used as an index into it; any other kind treats list as a
 * Continuation. Most list kinds only read the element and return null, so a bad index still throws
 * IndexOutOfBoundsException. Kinds 17, 20, 21 and 22 return a string or key derived from the
 * element.
 */
package unnamed;

import com.seldadex.fiujobo.data.model.Movie;
import com.seldadex.fiujobo.data.model.Series;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ListKeyMapper implements Function1<Object, Object> {
    public final int kind;

    public final Object list;

    public ListKeyMapper(final Object t, final int kind) {
        this.kind = kind;
        this.list = t;
    }

    /**
     * Fixed to kind 17, which returns the string stored at the given index.
     */
    public ListKeyMapper(Object event, List next) {
        kind = 17;

        this.list = next;
    }

    @Override
    public final Object invoke(final Object o) {
        // A non-Number argument fails with ClassCastException. intValue truncates, so 2.9 reads
        // index 2.
        switch (kind) {
            case 0:
                final int intValue = ((Number) o).intValue();
                ((List) list).get(intValue);
                return null;
            case 1:
                final int intValue2 = ((Number) o).intValue();
                ((List) list).get(intValue2);
                return null;
            case 2:
                final int intValue3 = ((Number) o).intValue();
                ((List) list).get(intValue3);
                return null;
            case 3:
                final int intValue4 = ((Number) o).intValue();
                ((List) list).get(intValue4);
                return null;
            case 4:
                final int intValue5 = ((Number) o).intValue();
                ((List) list).get(intValue5);
                return null;
            case 5:
                final int intValue6 = ((Number) o).intValue();
                ((List) list).get(intValue6);
                return null;
            case 6:
                final int intValue7 = ((Number) o).intValue();
                ((List) list).get(intValue7);
                return null;
            case 7:
                final int intValue8 = ((Number) o).intValue();
                ((List) list).get(intValue8);
                return null;
            case 8:
                final int intValue9 = ((Number) o).intValue();
                ((List) list).get(intValue9);
                return null;
            case 9:
                final int intValue10 = ((Number) o).intValue();
                ((List) list).get(intValue10);
                return null;
            case 10:
                final int intValue11 = ((Number) o).intValue();
                ((List) list).get(intValue11);
                return null;
            case 11:
                final int intValue12 = ((Number) o).intValue();
                ((List) list).get(intValue12);
                return null;
            case 12:
                final int intValue13 = ((Number) o).intValue();
                ((List) list).get(intValue13);
                return null;
            case 13:
                final int intValue14 = ((Number) o).intValue();
                ((List) list).get(intValue14);
                return null;
            case 14:
                final int intValue15 = ((Number) o).intValue();
                ((List) list).get(intValue15);
                return null;
            case 15:
                final int intValue16 = ((Number) o).intValue();
                ((List) list).get(intValue16);
                return null;
            case 16:
                final int intValue17 = ((Number) o).intValue();
                ((List) list).get(intValue17);
                return null;
            case 17:
                final int intValue18 = ((Number) o).intValue();
                String s = (String) ((List) list).get(intValue18);
                // getClass on a null element throws NullPointerException, so a null entry fails
                // here instead of returning null.
                s.getClass();
                return s;
            case 18:
                final int intValue19 = ((Number) o).intValue();
                ((List) list).get(intValue19);
                return null;
            case 19:
                final int intValue20 = ((Number) o).intValue();
                ((List) list).get(intValue20);
                return null;
            case 20:
                final int intValue21 = ((Number) o).intValue();
                Object o2 = ((List) list).get(intValue21);
                o2.getClass();
                // Builds a key that keeps movies and series apart: a Movie with stream id 42 gives
                // "m_42", a Series with id 42 gives "s_42", and any other element gives its
                // hashCode boxed as an Integer.
                return o2 instanceof Movie ? "m_" + ((Movie) o2).getStreamId() : o2 instanceof Series ? "s_" + ((Series) o2).getSeriesId() : Integer.valueOf(o2.hashCode());
            case 21:
                final int intValue22 = ((Number) o).intValue();
                Object o3 = ((List) list).get(intValue22);
                o3.getClass();
                // Any element that is not a Movie is labelled "series", whether or not it is a
                // Series.
                return o3 instanceof Movie ? "movie" : "series";
            case 22:
                final int intValue23 = ((Number) o).intValue();
                // The cast still checks that the element is a CategoryItems and throws
                // ClassCastException if not, though every match returns the same label.
                CategoryItems categoryItems = (CategoryItems) ((List) list).get(intValue23);
                return "category_row";
            case 23:
                final int intValue24 = ((Number) o).intValue();
                ((List) list).get(intValue24);
                return null;
            // Kinds outside 0 to 23 resume the continuation with Unit whatever Throwable arrives,
            // so the argument only has to be null or a Throwable.
            default:
                Throwable th = (Throwable) o;
                Continuation continuation = (Continuation) list;
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(unit);
                return unit;
        }
    }
}
