package unnamed;

import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.State;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TxContinuation extends ContinuationImpl {
    public State collector;
    public int label;
    public Object result;
    public final DataStoreImpl host;
    public DataStoreImpl store;
    public boolean savedFlag;

    public TxContinuation(DataStoreImpl dataStore, Continuation continuation) {


        super(continuation);
        this.host = dataStore;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so readDataOrHandleCorruption carries on from label
        // instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return PrivateCalls.call(DataStoreImpl.class, "readDataOrHandleCorruption", this.host, false, this);
    }
}
