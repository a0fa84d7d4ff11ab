package unnamed;

/** datatransport CCT batched log request. */
public abstract class LogBatch {
}
