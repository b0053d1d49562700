package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Turns a failed Status into the exception that reports it.
 */
public interface StatusExceptionMapper {
    Exception toException(Status status);
}
