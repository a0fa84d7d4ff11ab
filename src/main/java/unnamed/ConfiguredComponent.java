package unnamed;

import android.content.Context;

/** Component built from a context and a ClientConfigBuilder. */
public final class ConfiguredComponent {
    public final Context context;
    public final ClientConfigBuilder config;

    public ConfiguredComponent(Context context, ClientConfigBuilder config) {
        this.context = context;
        this.config = config;
    }
}
