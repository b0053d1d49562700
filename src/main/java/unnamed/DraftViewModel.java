package unnamed;

/**
 * Presenter of the save-draft screen. The bindings hand the four tab buttons' clicks to it
 * (callback 1 offline, 2 contact, 3 account, 4 opty) and it asks the view to show that tab.
 */
public class DraftViewModel extends BasePresenter<DraftView> {

    public final void onFirstButtonClick() {
        if (getView() != null) getView().showOfflineDraft();
    }

    public final void onSecondButtonClick() {
        if (getView() != null) getView().showContactDraft();
    }

    public final void onThirdButtonClick() {
        if (getView() != null) getView().showAccountDraft();
    }

    public final void onFourthButtonClick() {
        if (getView() != null) getView().showOptyDraft();
    }
}
