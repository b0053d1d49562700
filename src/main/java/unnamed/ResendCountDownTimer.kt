/*
 * Counts down in one-second ticks and writes the remaining time as minutes and seconds into the
 * TextView, if one was given. When the count ends it shows 00:00 and calls retryValidation on the
 * fragment.
 */
package unnamed

import android.os.CountDownTimer
import android.widget.TextView

import java.util.Locale

class ResendCountDownTimer (
    millisInFuture: Long,
    private val view: TextView?,
    private val fragment: ActionablesFragment
) : CountDownTimer(millisInFuture, 1000) {

     override fun onTick(millisUntilFinish: Long) {
        // For example, 125000 ms gives 2 minutes and 5 seconds, shown as " 02:05" with a leading
        // space.
        val timer: String = String.format(
            Locale.getDefault(), " %02d:%02d",
            millisUntilFinish / 1000 / 60,
            millisUntilFinish / 1000 % 60
        )
        view?.text = timer
    }

    override fun onFinish() {
        view?.text = "00:00"
        fragment.retryValidation()
    }
}
