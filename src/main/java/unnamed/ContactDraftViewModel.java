package unnamed;

/** View model bound to the contact draft layout (fragment_contact_draft). */
public class ContactDraftViewModel extends BasePresenter<Object> {
}
