package unnamed;

import java.util.logging.Logger;

/** Holds the snapshot writer (supplied lazily) and the logger of a config. */
public final class ConfigHolder {
    public ValueSupplier writer;
    private final Logger logger = Logger.getLogger(ConfigHolder.class.getName());

    public Logger logger() {
        return logger;
    }
}
