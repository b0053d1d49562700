package unnamed;

/**
 * Thrown when a message is missing required fields.
 */
public final class MissingFieldsException extends RuntimeException {
  /**
   * The message argument is unused; the text never names the fields.
   */
  public MissingFieldsException(final EventFilter message) {
    super("Message was missing required fields.  (Lite runtime could not "
          + "determine which fields were missing).");
  }
}
