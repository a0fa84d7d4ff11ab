package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

/** SDK API client: submit wraps a built call with its method code in an ItemTask. */
public abstract class BaseClient {
    public final Context context;
    public final String name;
    public final List list;
    public final Map options;

    public BaseClient(Context context, String name, List list, Map options) {
        this.context = context;
        this.name = name;
        this.list = list;
        this.options = options;
    }

    public final ItemTask submit(int method, Object call) {
        return new ItemTask(method, call);
    }
}
