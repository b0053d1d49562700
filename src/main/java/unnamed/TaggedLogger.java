/*
 * Logger with plain and error-with-exception methods, plus forClass to get a logger for a given
 * class.
 */
package unnamed;

public interface TaggedLogger {
  void log(String msg);

  void logError(String msg, Exception e);

  TaggedLogger forClass(Class<?> cls);
}
