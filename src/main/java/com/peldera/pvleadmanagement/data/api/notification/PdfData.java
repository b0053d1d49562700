package com.peldera.pvleadmanagement.data.api.notification;

import java.io.Serializable;

import unnamed.Intrinsics;

public final class PdfData implements Serializable {
    private final String name;
    private final String url;

    /**
     * The url argument comes before name. Neither value can change once the object is built.
     */
    public PdfData(String url, String name) {
        Intrinsics.f(url, "url");
        Intrinsics.f(name, "name");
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
