/*
 * Maps a Status to the Exception that ApiExceptionUtil.fromStatus builds for it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public class StatusExceptionConverter implements StatusExceptionMapper {
    @Override
    public Exception toException(final Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
