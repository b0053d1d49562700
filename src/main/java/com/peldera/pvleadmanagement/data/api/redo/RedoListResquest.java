/*
 * Carries four string parameters for a paged list request: type, offset, size and si_pilot. type,
 * offset and size are checked non-null, while si_pilot may be null. A second constructor takes a
 * bit mask and fills in defaults before delegating. A caller that leaves out the last three values
 * gets offset "0", size "10" and si_pilot "true".
 */
package com.peldera.pvleadmanagement.data.api.redo;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public  final class RedoListResquest implements Serializable {
    private String type;

    /**
     * Paging values are text, not numbers, so "0" and "10" are passed on unparsed.
     */
    private String offset;

    private String size;

    private String si_pilot;

    public RedoListResquest(String type, String offset, String size, String si_pilot) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(offset, "offset");
        Intrinsics.checkNotNullParameter(size, "size");
        this.type = type;
        this.offset = offset;
        this.size = size;
        this.si_pilot = si_pilot;
    }

    /**
     * Each mask bit stands for one parameter: 2 is offset, 4 is size, 8 is si_pilot. For example,
     * mask 6 gives offset "0" and size "10" and keeps the passed si_pilot. Bit 1 is never tested,
     * so type is always taken as passed and must be non-null. The marker argument is ignored.
     */
    public RedoListResquest(String type, String offset, String size, String si_pilot, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, (mask & 2) != 0 ? "0" : offset, (mask & 4) != 0 ? "10" : size, (mask & 8) != 0 ? "true" : si_pilot);
    }

    public final String getOffset() {
        return this.offset;
    }

    public final String getSi_pilot() {
        return this.si_pilot;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getType() {
        return this.type;
    }

    public final void setOffset(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.offset = str;
    }

    public final void setSi_pilot(String str) {
        this.si_pilot = str;
    }

    public final void setSize(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.size = str;
    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }
}
