/*
 * Reports the result of a token refresh: the response on success, or an ApiError on failure.
 */
package unnamed;

import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.restapicommunicator.models.RefreshTokenResponse;

public interface RefreshTokenCallback {
    void onRefreshSuccess(RefreshTokenResponse response);
    void onRefreshError(ApiError error);
}
