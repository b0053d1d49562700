package unnamed;

/**
 * The model a screen binds to its toolbar layout (OptyDetailsActivity, CreateOpportunityActivity);
 * it carries no state of its own.
 */
public class ActivityState {
}
