/*
 * A ValueProvider that can also hand out a ValueProvider per integer index.
 */
package unnamed;

public interface IndexedProvider extends ValueProvider {
  ValueProvider forIndex(int i);
}
