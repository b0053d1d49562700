package unnamed;

import android.view.View;

/**
 * utility class for attaching a saved state owner to a view.
 */
public abstract class ViewTagUtil2 {
    /**
     * stores the given saved state owner as a tag on the specified view.
     */
    public static void setViewTag(View view, SavedStateOwner savedState) {

        // Uses a keyed tag, leaving the plain tag alone. A later call replaces the owner.
        view.setTag(ViewTags.TAG_KEY, savedState);
    }

}
