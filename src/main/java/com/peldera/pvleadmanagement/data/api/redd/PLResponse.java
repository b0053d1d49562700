/*
 * Wraps a string list with no setter, so getData may return null.
 */
package com.peldera.pvleadmanagement.data.api.redd;

import java.util.List;

public final class PLResponse {
    private List<String> data;

    public final List<String> getData() {
        return this.data;
    }
}
