/*
 * Holds the single message of an actionable update response; the constructor rejects a null
 * message.
 */
package com.peldera.pvleadmanagement.data.api.actionables;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateActionableResponce {
    private final String message;

    public UpdateActionableResponce(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
