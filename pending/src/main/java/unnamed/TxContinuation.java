package unnamed;

public final class TxContinuation extends ContinuationImpl {
    public ResultValue collector;
    public int label;
    public Object result;
    public final ResponseSource host;
    public ResponseSource store;
    public boolean savedFlag;

    public TxContinuation(ResponseSource responseSource, Continuation continuation) {


        super(continuation);
        this.host = responseSource;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so fetch carries on from label
        // instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return ResponseSource.fetch(this.host, false, this);
    }
}
