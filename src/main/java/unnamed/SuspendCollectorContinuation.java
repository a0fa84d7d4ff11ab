/*
 * Continuation frame that, when resumed, records the result, sets label's sign bit and calls
 * collector.emit(null, this) again, returning whatever emit returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final FlowCollector collector;

    public SuspendCollectorContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;

        return collector.emit(null, this);
    }
}
