/*
 * Asynchronous transform from one input to a future result, which may instead fail at once with an
 * IOException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public interface IoAsyncFunction {
  ListenableFuture apply(Object input) throws IOException;
}
