package unnamed;

/** The account detail screen as ContactPresenter reports to it. */
public interface AccountDetailContract {
    void pickContact();

    void fillNames(String name, String mobile);

    void validateAndSubmit();
}
