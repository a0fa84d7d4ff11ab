/*
 * Callback that either patches a settings record or notifies a listener, both using the same
 * ConfigState. The constructor used fixes kind at 0 or 1, and invoke() casts its argument to
 * match.
 */
package unnamed;

public final class ConfigUpdater implements Callback {
    public final int kind;
    public final ConfigState state;

    /**
     * The EventSource argument is not kept; only the state is stored.
     */
    public ConfigUpdater(EventSource source, ConfigState state) {
        this.kind=0;
        this.state=state;
    }

    public ConfigUpdater(ConfigState state) {
        this.kind=1;
        this.state=state;
    }

    
    public final void invoke(final Object value) {
        switch (this.kind) {
            case 0: {
                final ConfigRecord configRecord = (ConfigRecord)value;
                final ClientConfig config = configRecord.config;
                if (config != null) {
                    final Settings settings = (Settings)config.payload;
                    // Only settings without a value yet take over the new state
                    if (settings.stateCode == -1) {
                        final SettingsBuilder builder = settings.toBuilder();
                        builder.first=this.state.first;
                        builder.second=this.state.second;
                        final Settings updatedSettings = new Settings(builder);
                        // Settings are rebuilt through the builder, not changed in place, and the
                        // record's config is swapped for a new ClientConfig that keeps the old
                        // label.
                        configRecord.config=new ClientConfig(21, updatedSettings, (String)config.label);
                    }
                }
                return;
            }
            default: {
                // The stored state goes to the listener unchanged.
                final Listener listener = (Listener)value;
                listener.onChanged(this.state);
                return;
            }
        }
    }
}
