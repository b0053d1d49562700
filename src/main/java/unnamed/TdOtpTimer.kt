package unnamed

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.peldera.pvleadmanagement.R
import java.util.Locale

/**
 * The 59-second wait before the test-drive OTP can be sent again. It shows the time left as mm:ss
 * and then enables the resend view in the primary colour.
 */
open class TdOtpTimer(
    private val countdownTextView: TextView,
    private val resendView: TextView,
    private val fragment: UpdateTestDriveFragment
) : CountDownTimer(59000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        countdownTextView.text = String.format(
            Locale.getDefault(), " %02d:%02d",
            millisUntilFinished / 1000 / 60,
            millisUntilFinished / 1000 % 60
        )
    }

    override fun onFinish() {
        countdownTextView.text = " 00:00"
        resendView.isEnabled = true
        resendView.setTextColor(
            fragment.activity?.resources?.getColor(R.color.colorPrimary) ?: Color.BLACK
        )
    }
}
