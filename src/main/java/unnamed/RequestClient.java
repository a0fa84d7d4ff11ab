/*
 * Client that builds a task for one user's item request and submits it with code 0.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class RequestClient extends BaseClient {
    public static final int INITIAL_STATE = 0;

    public RequestClient(Context context, String name, List list, Map options) {
        super(context, name, list, options);
    }

    /**
     * Returns whatever submit yields for the built task; the user id is passed on unchecked.
     */
    public final ItemTask fetchItem(String userID) {
        TaskBuilder taskBuilder = TaskBuilder.builder();
        taskBuilder.call = new ItemRequest(userID, 7);
        return submit(0, taskBuilder.build());
    }
    static {
        Pair.create(new RetryPolicy(10), Optional.ofNullable(null));
    }
}
