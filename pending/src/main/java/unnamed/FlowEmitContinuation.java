package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final CollectorAdapter flow;
    public int label;
    public Object result;

    public FlowEmitContinuation(CollectorAdapter collectorAdapter, Continuation continuation) {
        super(continuation);
        this.flow = collectorAdapter;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
