package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultWrapperCreator implements Parcelable.Creator<pd0>{


    @Override
    public final pd0 createFromParcel(Parcel parcel) {
        // Reads entries up to the end position j. The entry whose xf3.i id is 1 becomes the Intent
        // and all others are skipped, so intent stays null if none is present.
        int j = xf3.v(parcel);
        Intent intent = null;
        while(parcel.dataPosition() < j) {
            int i = xf3.o(parcel);
            if(xf3.i(i) != 1) {
                xf3.u(parcel, i);
            } else {
                intent = (Intent)xf3.c(parcel, i, Intent.CREATOR);
            }
        }
        xf3.h(parcel, j);
        return new pd0(intent);
    }

    @Override
    public final pd0[] newArray(int size) {
        return new pd0[size];
    }

}
