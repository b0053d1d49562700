/*
 * Validates a phone number string and returns a code: 0 when every check passes, otherwise the
 * number of the first failing check, from 1 for an empty string up to 4.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

public final class PhoneNumberValidator extends BasePresenter {
    public final int validatePhoneNumber(String phoneNo) {
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        if (TextUtils.isEmpty(phoneNo)) {
            return 1;
        } else if (!AppUtils.instance.isValidMobileLength(phoneNo)) {
            return 2;
        } else if (!AppUtils.instance.isInvalidMobilePrefix(phoneNo)) {
            return 3;
        } else if (!AppUtils.instance.isRepeatedDigits(phoneNo)) {
            return 4;
        } else {
            return 0;
        }
    }
}
