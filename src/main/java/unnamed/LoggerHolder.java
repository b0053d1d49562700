package unnamed;

import java.util.logging.Logger;

/**
 * The logger of the socket timeouts.
 */
public final class LoggerHolder {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");

    private LoggerHolder() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
