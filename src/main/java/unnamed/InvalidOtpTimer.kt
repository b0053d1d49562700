package unnamed

import android.widget.TextView

/**
 * The same resend wait, run on the invalid-OTP dialog.
 */
class InvalidOtpTimer(
    countdownTextView: TextView,
    resendView: TextView,
    fragment: UpdateTestDriveFragment
) : TdOtpTimer(countdownTextView, resendView, fragment)
