/*
 * Singleton Identifiable whose string form is always the fixed text Active.
 */
package unnamed;

public final class ActiveState implements Identifiable {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
