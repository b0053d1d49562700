package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Interface representing an object that has a status.
 */
public interface StatusResult {
    /**
     * Returns the status of the operation.
     */
    Status getStatus();
}
