package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads safe-parcelable fields (hands on to the served SafeParcelReader).
 */
public final class xf3 {
    private xf3() {
    }

    /** validates the object header; returns the end position */
    public static int v(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** reads a field header */
    public static int o(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }

    /** the field id of a header */
    public static int i(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    public static void u(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static <T extends Parcelable> T c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static void h(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
