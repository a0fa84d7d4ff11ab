package unnamed;

import android.content.Context;
import android.util.Pair;

public final class RequestClient extends BaseClient {
    public static final int INITIAL_STATE = 0;

    public RequestClient(Context context, ClientConfig str, ClientCache list, ClientOptions map) {
        super(context, str, list, map);
    }

    /**
     * Builds a task with one call that carries the user id, then submits it.
     */
    public final ItemTask fetchItem(String userID) {
        TaskBuilder taskBuilder = TaskBuilder.builder();
        taskBuilder.call = new ItemRequest(userID, 7);
        return submit(0, taskBuilder.build());
    }
    static {
        Pair.create(new RetryPolicy(10), NullSafeStrings.wrapNullable(null));
    }
}
