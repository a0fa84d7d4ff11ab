/*
 * Task that, when ControllerTask runs it, writes the stored flag into the controller's
 * data-collection settings.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class DataCollectionEnabler extends ControllerTask {
    public final boolean enabled;
    public final CoreController controller;

    public DataCollectionEnabler(CoreController coreController, boolean enabled) {
        super(coreController, true);
        this.enabled = enabled;
        this.controller = coreController;
    }

    @Override // unnamed.ControllerTask
    public final void execute() {
        DataCollectionSettings settings = this.controller.settings;
        // Throws NullPointerException when the controller has no settings yet, so the task must
        // run after they exist.
        Preconditions.checkNotNull(settings);
        settings.setDataCollectionEnabled(this.enabled);
    }
}
