package unnamed;

/**
 * View tag ids used by the transition helpers (the transition library's own ids).
 */
public final class TransitionIds {
    /** tag holding the alpha a view had apart from a running transition */
    public static final int transitionAlpha = androidx.transition.R.id.save_non_transition_alpha;

    private TransitionIds() {
    }
}
