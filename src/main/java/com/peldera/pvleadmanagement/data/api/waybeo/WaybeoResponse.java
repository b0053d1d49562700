/*
 * An immutable pair of status and number strings. The constructor rejects a null for either, so
 * neither getter can return null.
 */
package com.peldera.pvleadmanagement.data.api.waybeo;

import kotlin.jvm.internal.Intrinsics;

public final class WaybeoResponse {
    private final String number;
    private final String status;

    /**
     * Takes status first and then number, which is the reverse of the field declaration order.
     */
    public WaybeoResponse(String status, String number) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(number, "number");
        this.status = status;
        this.number = number;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getStatus() {
        return this.status;
    }
}
