/*
 * Holds one shared static list of consent hash labels, filled with a single entry at class load
 * and returned by reference.
 */
package unnamed;

import java.util.ArrayList;

public final class ConsentHashes {

    public static final ConsentHashes instance = new ConsentHashes();
    public static final ArrayList<String> consentHashes = new ArrayList<>();

    static {
        consentHashes.add("Consent/Customer Hash");
    }

    public final ArrayList<String> getConsentHashes() {
        return consentHashes;
    }

}
