/*
 * Suspension state for FlowCollector2.emit: it keeps the collector, saved locals and the resumed
 * result, and resuming re-enters emit with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public FlowCollector2 L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final FlowCollector2 this$0;

    public EmitContinuation2(FlowCollector2 flowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this entry into emit as a resume.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
