/*
 * The calendar asks shouldDecorate about each day, and decorate adds the bold span to those equal
 * to the current date.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Marks today on the slot calendar in bold.
 */
class SelectorDecorator : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay?): Boolean = day == CalendarDay.today()

    override fun decorate(view: DayViewFacade?) {
        // A null facade is skipped by the ?. call.
        view?.addSpan(StyleSpan(Typeface.BOLD))
    }
}
