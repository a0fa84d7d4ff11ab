/*
 * Holds the state MovieSeriesHistoryCollector.collectHistory needs between suspensions, so its
 * locals survive until it resumes. On resumption, invokeSuspend stores the incoming result and
 * calls collectHistory again with this object, and collectHistory reads these fields back.
 */
package unnamed;

import com.seldadex.fiujobo.data.model.SeriesDetails;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class SeriesDetailsContinuation extends ContinuationImpl {
    public long timestamp;
    public String seriesId;
    public final MovieSeriesHistoryCollector owner;
    public String name;
    public List list;
    public SeriesDetails seriesDetails;
    public Iterator iterator;
    public Object result;
    public int state;
    public SeriesDetailsContinuation(final MovieSeriesHistoryCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit and keeps the lower bits, so a stored state of 2 becomes 0x80000002
        // before collectHistory sees it.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectHistory(null, this);
    }
}
