/*
 * Abstract base combining FailureCallback with Identifiable; it adds no members.
 */
package unnamed;

public abstract class ClickableItemBase extends FailureCallback implements Identifiable {
}
