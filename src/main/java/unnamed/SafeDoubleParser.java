/*
 * Parses text to a double and returns 0.0 for blank input or for text that Double.parseDouble
 * rejects; for example, "abc" gives 0.0.
 */
package unnamed;

public final class SafeDoubleParser {
   public static final SafeDoubleParser INSTANCE = new SafeDoubleParser();

   public final double parseDouble(String input) {
      double result = 0.0;

      try {
         // Blank input skips parsing and keeps the 0.0 default.
         if (!CurrencyFormatter.INSTANCE.isBlank(input)) {
            try {
               result = Double.parseDouble(input);
            } catch (NumberFormatException e) {
            }
         }
      } catch (Exception e) {
         // Ignore
      }

      return result;
   }
}
