/*
 * Carries one integer financier value, which is 0 until setFinancier stores another; nothing
 * checks its range.
 */
package com.peldera.pvleadmanagement.data.api.master;

public final class MasterRequest {
    private int financier;

    public final int getFinancier() {
        return this.financier;
    }

    public final void setFinancier(int financier) {
        this.financier = financier;
    }
}
