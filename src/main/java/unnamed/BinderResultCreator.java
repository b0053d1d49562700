/*
 * Rebuilds a BinderResult from a parcel by reading tagged fields up to the object's end position.
 * Each field id from 1 to 5 maps to one constructor argument.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readObjectEnd(parcel);
        IBinder binder = null;
        yg0 parcelableValue = null;
        int number = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Each pass reads one header and consumes that field's payload, so dataPosition moves
        // forward until it reaches end. A field that never appears keeps its default of 0, null or
        // false, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readFieldHeader(parcel);
            final int fieldId = ParcelReader.getFieldId(header);
            Label_0140: {
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    // Ids outside 1 to 5 are skipped rather than rejected.
                                    ParcelReader.skipField(parcel, header);
                                    continue;
                                }
                                secondFlag = ParcelReader.readBoolean(parcel, header);
                                // Leaving the labelled block ends this loop pass, just as continue
                                // does.
                                break Label_0140;
                            }
                            else {
                                firstFlag = ParcelReader.readBoolean(parcel, header);
                            }
                        }
                        else {
                            parcelableValue = (yg0) ParcelReader.readParcelable(parcel, header, yg0.CREATOR);
                        }
                        continue;
                    }
                    binder = ParcelReader.readBinder(parcel, header);
                    continue;
                }
                else {
                    number = ParcelReader.readInt(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BinderResult(number, binder, parcelableValue, firstFlag, secondFlag);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new BinderResult[n];
    }
}
