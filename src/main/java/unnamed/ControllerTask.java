package unnamed;

/** A task of a CoreController: run() executes it. */
public abstract class ControllerTask implements Runnable {
    public final CoreController owner;
    public final boolean flag;

    public ControllerTask(CoreController owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
