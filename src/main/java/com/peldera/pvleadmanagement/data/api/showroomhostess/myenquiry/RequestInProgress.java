/*
 * Holds a mutable offset and size pair. The constructor sets both, and the setters can change them
 * later. Neither value is checked, so zero or negative numbers are stored as given.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry;

public final class RequestInProgress {
    private int offset;
    private int size;

    public RequestInProgress(int offset, int size) {
        this.offset = offset;
        this.size = size;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
