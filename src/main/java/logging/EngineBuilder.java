/*
 * Wraps a java.util.logging Logger and writes every message at INFO level.
 */
package logging;

import java.util.logging.Logger;

/**
 * Logs the messages of one class.
 */
public class EngineBuilder {
    public final Logger logger;

    public EngineBuilder(Logger logger) {
        this.logger = logger;
    }

    public void log(String message) {
        logger.info(message);
    }

    public void log(String format, Object... args) {
        // Formats with String.format before logging; ("%d moves", 3) logs "3 moves".
        logger.info(String.format(format, args));
    }
}
