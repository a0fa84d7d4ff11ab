/*
 * A lazily started coroutine. The constructor builds the block's coroutine with this object as
 * both receiver and completion, and onStart dispatches it with Unit through the context's
 * interceptor.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class SuspendRunner extends AbstractCoroutine {

    public final Continuation continuation;

    public SuspendRunner(CoroutineContext context, Function2 block) {
        // active is false, so the block runs only once the job is started.
        super(context, true, false);

        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public final void onStart() {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.continuation), Unit.INSTANCE);
        } catch (Throwable e) {
            resumeWith(new Result.Failure(e));
            throw e;
        }
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
