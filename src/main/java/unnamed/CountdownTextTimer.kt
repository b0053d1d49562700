/*
 * Counts down in one-second ticks, writing minutes and seconds into an optional TextView, then
 * shows 00:00 and asks the fragment for its OTP-expired dialog.
 */
package unnamed

import android.os.CountDownTimer
import android.widget.TextView

import java.util.Locale

class CountdownTextTimer(
    millisInFuture: Long,
    private val textView: TextView?,
    private val fragment: OptyListFragment
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        // Example: 125000 ms left gives 125 s, so 2 minutes and 5 seconds, shown as " 02:05" with
        // its leading space.
        val time = String.format(
            Locale.getDefault(), " %02d:%02d", minutes, remainingSeconds
        )
        textView?.text = time
    }

    override fun onFinish() {
        textView?.text = "00:00"
        fragment.showOtpExpiredDialog()
    }
}
