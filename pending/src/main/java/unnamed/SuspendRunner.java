package unnamed;

public final class SuspendRunner extends ErrorCatchingJob {

    public final Continuation2 continuation;

    public SuspendRunner(CoroutineContext context, SuspendFunction2 block) {
        super(context, false);

        this.continuation = CoroutineIntrinsics.createContinuation(this, this, block);
    }

    @Override
    public final void onStart() {
        Continuation2 cont = this.continuation;
        try {
            CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(cont), Unit.INSTANCE);
        } catch (Throwable e) {
            resumeWith(new Failure(e));
            throw e;
        }
    }
}
