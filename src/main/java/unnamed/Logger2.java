package unnamed;

import android.util.Log;

/**
 * Static helper for sending log messages.
 */
public abstract class Logger2 {
	public static volatile LogSink sink = new DefaultLogSink();

	/**
	 * Tests if logging would be emitted at this level; sink level <= lvl.
	 */
	public static boolean isLoggable(int lvl) {
	    // A null sink disables fallback logging; a sink level equal to lvl still logs.
	    return (sink == null || sink.getLevel() > lvl) ? false : true;
	}

	/**
	 * Logs message to the log hub, or to Android's log if no hub is set,
	 * then passes the tag to the sink.
	 *
	 * @param tag Logger tag string.
	 * @param msg msg to be logged along with tag.
	 */
	/** Logs msg under the app's log tag (the callers' one-argument form). */
	public static void log(Object msg) {
		log(LogSettings.LOG_TAG.get(), msg);
	}

	public static void log(String tag, Object msg) {
		LogHub logger = LoggerProvider.getLogger();

		if (logger != null) {
			logger.log(tag, msg);
		} else if (isLoggable(Log.DEBUG)) {
			// A null msg logs the tag alone; otherwise "Net" and "timeout" become "Net:timeout".
			String dataJoin = msg != null ? new StringBuilder(String.valueOf(tag).length() + 1 + String.valueOf(msg).length()).append(tag).append(':').append(String.valueOf(msg)).toString() : tag;
			Log.e(LogSettings.LOG_TAG.get(), dataJoin);
		}
		// Read once so a concurrent reassignment cannot null the sink between the check and the
		// call.
		LogSink currentSink = sink;
		if (currentSink != null) {
			currentSink.onLog(tag);
		}
	}

}
