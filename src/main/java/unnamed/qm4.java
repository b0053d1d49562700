package unnamed;

import android.os.Bundle;

/**
 * Parcelled holder of a Bundle that BundleCreator reads (field 2).
 */
public final class qm4 {
    public final Bundle bundle;

    public qm4(Bundle bundle) {
        this.bundle = bundle;
    }
}
