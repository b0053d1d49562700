/*
 * Mutable record of an int id, a name and an int version, set and read only through plain
 * accessors with no checks.
 */
package com.peldera.pvleadmanagement.data.api.appdata;

public final class TableData {

    private int id;

    /**
     * Starts as an empty string, so getName returns "" until setName is called.
     */
    private String name = "";

    private int version;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setVersion(int version) {
        this.version = version;
    }
}
