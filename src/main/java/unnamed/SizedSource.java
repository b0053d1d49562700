/*
 * Extends wm1 with one method that reports an integer size.
 */
package unnamed;

public interface SizedSource extends wm1 {

    int getSize();
}
