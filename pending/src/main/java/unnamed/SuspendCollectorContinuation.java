package unnamed;

public final class SuspendCollectorContinuation extends Continuation {
    public Object result;
    public int label;

    public final CollectorAdapter collector;

    public SuspendCollectorContinuation(CollectorAdapter collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;

        Object a = collector.emit(null, this);
        return a;
    }
}
