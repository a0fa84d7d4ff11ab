package unnamed;

/**
 * Completion callback that hands implementations the finished q02.
 */
public interface wb1 {
    void onComplete(q02 completed);
}
