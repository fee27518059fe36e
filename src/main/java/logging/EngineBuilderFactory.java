/*
 * Creates a logging wrapper whose logger is named after the class's full name.
 */
package logging;

import java.util.logging.Logger;

/**
 * Makes the logger of a class.
 */
public class EngineBuilderFactory {

    public EngineBuilder create(Class<?> type) {
        return new EngineBuilder(Logger.getLogger(type.getName()));
    }
}
