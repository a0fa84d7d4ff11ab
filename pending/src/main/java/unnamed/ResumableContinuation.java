package unnamed;

/**
 * State of a suspended fetchMovieDetails call. Resuming records the result and calls
 * fetchMovieDetails again with this object.
 */
public final class ResumableContinuation extends au {

    public Object result;
    public final XtreamContentRepository owner;
    public int flags;

    public int label;

    public String tag;

    public ResumableContinuation(XtreamContentRepository owner, au continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags = flags | Integer.MIN_VALUE;
        return owner.fetchMovieDetails(0, this);
    }
}
