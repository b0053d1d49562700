package unnamed;

/** The save-draft screen: shows the chosen draft tab. */
public interface DraftView {
    void showOfflineDraft();

    void showContactDraft();

    void showAccountDraft();

    void showOptyDraft();
}
