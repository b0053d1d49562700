package unnamed;

/** View model bound to the account draft layout (fragment_account_draft, variable 10). */
public class AccountViewModel extends BasePresenter<Object> {
}
