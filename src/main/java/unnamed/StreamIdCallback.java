/*
 * Zero-argument action that reads an id from a Movie or a Series and passes it, with a flag that
 * is true only for Movie, to the stored two-argument callback. Both kinds run the same code. A
 * value that is not a Movie is cast to Series, so any other type throws ClassCastException, and a
 * null id skips the callback.
 */
package unnamed;

import com.seldadex.fiujobo.data.model.Movie;
import com.seldadex.fiujobo.data.model.Series;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StreamIdCallback implements Function0<Object> {
    public final int kind;
    public final Function2 callback;
    public final Object value;

    /**
     * Argument order is value, callback, kind.
     */
    public StreamIdCallback(Object obj, Function2 function2, int i) {
        this.kind = i;
        this.value = obj;
        this.callback = function2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.callback;
        Object obj = this.value;
        switch (i) {
            case 0:
                boolean z = obj instanceof Movie;
                // A Movie supplies its stream id and a Series its series id.
                Integer streamId = z ? ((Movie) obj).getStreamId() : ((Series) obj).getSeriesId();
                if (streamId != null) {
                    // For a Movie with stream id 42 the callback receives (42, true); a Series
                    // with id 7 gives (7, false).
                    function2.invoke(Integer.valueOf(streamId.intValue()), Boolean.valueOf(z));
                }
                return unit;
            default:
                boolean z2 = obj instanceof Movie;
                Integer streamId2 = z2 ? ((Movie) obj).getStreamId() : ((Series) obj).getSeriesId();
                if (streamId2 != null) {
                    function2.invoke(Integer.valueOf(streamId2.intValue()), Boolean.valueOf(z2));
                }
                return unit;
        }
    }
}
