/*
 * Serializable name-and-URL pair that cannot be changed after construction. The constructor throws
 * if either argument is null and takes url first, then name.
 */
package com.peldera.pvleadmanagement.data.api.notification;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PdfData implements Serializable {
    private final String name;
    private final String url;

    public PdfData(String url, String name) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.url = url;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }
}
