package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logs a formatted message with its exception. */
public final class LogUtils {
    public static void log(Level level, Logger logger, Throwable thrown, String format, Object... args) {
        logger.log(level, String.format(format, args), thrown);
    }
}
