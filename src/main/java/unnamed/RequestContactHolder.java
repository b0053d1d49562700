/*
 * Holds one process-wide RequestContactData in a static field; the setter overwrites it, and the
 * getter returns null until something is set.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;

public abstract class RequestContactHolder {
    public static RequestContactData requestContactData = null;

    public static final void setRequestContactData(RequestContactData value) {
         requestContactData = value;
    }

    public static final RequestContactData getRequestContactData() {
        return requestContactData;
    }
}
