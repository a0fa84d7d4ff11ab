package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended getMovieDetails call. Resuming records the result and calls
 * getMovieDetails again with this object.
 */
public final class ResumableContinuation extends ContinuationImpl {

    public Object result;
    public final XtreamContentRepository owner;
    public int flags;

    public int label;

    public String tag;

    public ResumableContinuation(XtreamContentRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags = flags | Integer.MIN_VALUE;
        return owner.getMovieDetails(0, this);
    }
}
