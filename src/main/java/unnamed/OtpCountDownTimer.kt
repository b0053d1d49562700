/*
 * Runs a three-minute (180000 ms) countdown that ticks once a second and writes the time left as
 * mm:ss, so 125000 ms shows 02:05; when it finishes, it hides that text and re-enables the resend
 * view at full opacity.
 */
package unnamed

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class OtpCountDownTimer(
    private val countdownTextView: TextView,
    private val resendOtpView: TextView
) : CountDownTimer(180000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val minutes = millisUntilFinished / 1000 / 60
        val seconds = millisUntilFinished / 1000 % 60
        countdownTextView.text = String.format("%02d:%02d", minutes, seconds)
    }

    override fun onFinish() {
        countdownTextView.visibility = View.GONE
        resendOtpView.isEnabled = true
        resendOtpView.alpha = 1.0f
    }
}
