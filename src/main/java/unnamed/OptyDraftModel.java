package unnamed;

/** View model bound to the opty draft layout (fragment_opty_draft). */
public class OptyDraftModel extends BasePresenter<Object> {
}
