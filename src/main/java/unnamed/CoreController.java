package unnamed;

/** Holds the data-collection settings that ControllerTask subclasses change. */
public class CoreController {
    public DataCollectionSettings settings;
}
