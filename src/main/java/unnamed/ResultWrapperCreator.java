package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultWrapperCreator implements Parcelable.Creator<CloudMessage>{


    @Override
    public final CloudMessage createFromParcel(Parcel parcel) {
        // Reads entries up to the end position j. The entry whose field id is 1 becomes the Intent
        // and all others are skipped, so intent stays null if none is present.
        int j = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        while(parcel.dataPosition() < j) {
            int i = SafeParcelReader.readHeader(parcel);
            if(SafeParcelReader.getFieldId(i) != 1) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                intent = SafeParcelReader.createParcelable(parcel, i, Intent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, j);
        return new CloudMessage(intent);
    }

    @Override
    public final CloudMessage[] newArray(int size) {
        return new CloudMessage[size];
    }

}
