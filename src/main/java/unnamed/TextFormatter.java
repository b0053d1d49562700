/*
 * Turns a FormValue into display text. DEFAULT supplies a DefaultTextFormatter.
 */
package unnamed;

public interface TextFormatter {
   public static final TextFormatter DEFAULT = new DefaultTextFormatter();

   CharSequence format(FormValue value);
}
