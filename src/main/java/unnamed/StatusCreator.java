/*
 * Rebuilds a StatusRecord from a parcel written as a run of headed fields. Field 1 supplies the
 * int and field 2 the nested StatusDetails, while any other field id is skipped so extra fields do
 * not stop the read. A field that is absent leaves the int at 0 or the details null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the parcel offset where this object's data ends; the loop reads
        // fields until the position reaches it.
        int end = ParcelReader.validateHeader(parcel);
        StatusDetails details = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                details = (StatusDetails) ParcelReader.readParcelable(parcel, header, StatusDetails.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the end offset before the record is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new StatusRecord(i, details);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized array for Parcelable array reads; its slots start out null.
        return new StatusRecord[i];
    }
}
