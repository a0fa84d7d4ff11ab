/*
 * Abstract CoroutineBase subclass passing null up; subclasses share one ExecutorPool built with 4.
 */
package unnamed;

public abstract class PooledTask extends CoroutineBase {

    protected PooledTask() {
        super(null);
    }

    public static final ExecutorPool threadPool = new ExecutorPool(4);
}
