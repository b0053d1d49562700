package unnamed;

/**
 * Marks a type whose instances are told apart by what they are (ActiveState, ClickableItemBase).
 */
public interface Identifiable {
}
