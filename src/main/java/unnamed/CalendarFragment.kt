/*
 * Shows a calendar above a list of activities and selects today when the view is created. Each
 * newly selected day starts a search for that day through TodaysActivityPresenter, which sends its
 * results back through the TodaysActivityView callbacks. The fragment attaches itself to the
 * presenter before the first search, so those results have a view to reach. A result replaces the
 * adapter's items and shows the no-data text when the list is empty. Errors, and searches tried
 * without a network, become toasts.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Calendar

/**
 * The activity calendar of the home screens: picking a day lists that day's activities, the same
 * search as today's list with the chosen day as its range.
 */
class CalendarFragment : Fragment(), TodaysActivityView {
    private var title: String? = null
    private val presenter = TodaysActivityPresenter()
    private var adapter: CalendarActivityAdapter? = null

    interface OnFragmentInteractionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first argument is read; a missing arguments bundle leaves title null.
        title = arguments?.getString(ARG_PARAM1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        val list = view.findViewById<RecyclerView>(R.id.rvCalendarActivity)
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = CalendarActivityAdapter(requireContext(), object : CalendarActivityAdapter.ItemActionListener {
            // The adapter passes missedFields, which is shown after the validation message in a
            // dialog with a single OK button.
            override fun onItemAction(blockTD: Doc, position: Int, missedFields: String) {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.msg_validation_opty_fields) + " " + missedFields)
                    .setPositiveButton(getString(R.string.ok), null)
                    .show()
            }
        })
        list.adapter = adapter
        val calendarView = view.findViewById<MaterialCalendarView>(R.id.calendarView)
        // Only a selection starts a search; deselecting a day is ignored.
        calendarView.setOnDateChangedListener { _, date, selected -> if (selected) loadDay(date) }
        val today = CalendarDay.today()
        calendarView.setSelectedDate(today)
        loadDay(today)
    }

    /** The chosen day's activities, from its first to its last second. */
    private fun loadDay(day: CalendarDay) {
        // The code adds 1 to the month before zero-padding, so year 2023, month 0 and day 7 give
        // "2023-01-07".
        val date = String.format("%04d-%02d-%02d", day.year, day.month + 1, day.day)
        // A detached fragment has no activity, so the load stops here instead of passing a null
        // context on.
        val context = activity ?: return
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, getString(R.string.action_check_network))
            return
        }
        // The range end, the date plus T23:59:59Z, is the fourth argument and the start, the date
        // plus T00:00:00Z, is the ninth. The Z suffix marks both bounds as UTC, and the employee
        // id from AppDatabase is the last argument.
        presenter.getActivities(
            SearchActivityRequest(
                "", "", "", date + "T23:59:59Z", "1000", "", "", "",
                date + "T00:00:00Z", "0", AppDatabase.provider.getInstance().getEmpId()
            )
        )
    }

    override fun onActivitiesLoaded(responseData: SearchActivityResponse) {
        // Items are cleared before the new ones are added, so each load replaces the list instead
        // of adding to it. A null adapter skips both steps.
        adapter?.items?.clear()
        adapter?.addItems(responseData.details)
        // When the view is already gone as a result arrives, the safe call skips updating the
        // no-data text.
        view?.findViewById<TextView>(R.id.txtCalendarNoData)?.visibility =
            if (responseData.details.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun updateActivityItem(responseData: SearchActivityResponse) {
        // An update is handled as a full reload of the list.
        onActivitiesLoaded(responseData)
    }

    override fun onError(throwable: String) {
        AppUtils.showToast(activity, throwable)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * The values go into the arguments Bundle, so they survive the system recreating the
         * fragment.
         */
        fun newInstance(param1: String, param2: String) = CalendarFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }
}
