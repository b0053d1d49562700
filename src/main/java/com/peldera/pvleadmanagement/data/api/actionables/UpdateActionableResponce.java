package com.peldera.pvleadmanagement.data.api.actionables;

import unnamed.xs1;

/**
 * Holds only the message text. There is no setter, so it is fixed once constructed.
 */
public final class UpdateActionableResponce {
    private final String message;

    public UpdateActionableResponce(String message) {
        xs1.f(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
