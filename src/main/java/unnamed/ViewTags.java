package unnamed;

/**
 * View tag keys (the saved state library's id for the view tree's saved state owner).
 */
public final class ViewTags {
    public static final int TAG_KEY = androidx.savedstate.R.id.view_tree_saved_state_registry_owner;

    private ViewTags() {
    }
}
