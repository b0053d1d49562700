package unnamed;

/**
 * The view model of the single-button forms bound by LoginBinding, LoginBinding2 and
 * LoginFragmentBindingImpl (variable 65): their button click lands here.
 */
public interface DataHolder {
    void onLoginClick();

    default void onButtonClick() {
        onLoginClick();
    }
}
