/*
 * Shows a calendar and three time-of-day tabs, loads the open slots for the chosen day and window,
 * and books the slot the user taps. A date or tab change runs fetchSlotsForPeriod, which builds a
 * RequestGetTDSlot for presenter.getTdSlot; onGetTdSlotSuccess then fills SlotAdapter. Tapping a
 * slot stores selectedSlot and shows Submit. Submit calls bookSlot and presenter.bookTdSlot, and
 * onBookSuccess opens a dialog that broadcasts the slot start time and leaves the screen. The tab
 * flags and selectedDate are read by every fetch, isLoading and totalCount control paging, and
 * onViewCreated must attach the presenter and build the adapter before the first fetch.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.search_activity.Detail
import com.peldera.pvleadmanagement.data.api.tdslotbooking.Data
import com.peldera.pvleadmanagement.data.api.tdslotbooking.RequestBookTDSlot
import com.peldera.pvleadmanagement.data.api.tdslotbooking.RequestGetTDSlot
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponceGetTDSlot
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponseBookTDSlot
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

/**
 * Argument keys used by both newInstance and onCreate; the third argument uses the literal key
 * "param3" in both places.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

// The served material-calendarview counts months from 0; these convert its days to and from
// threetenbp dates.
private val CalendarDay.localDate: LocalDate get() = LocalDate.of(year, month + 1, day)
/**
 * Example: a LocalDate in March (monthValue 3) becomes a CalendarDay with month index 2, and the
 * localDate getter adds the 1 back.
 */
private fun LocalDate.toCalendarDay(): CalendarDay = CalendarDay.from(year, monthValue - 1, dayOfMonth)

/**
 * Serves as the TDSlotView for ActivityDelegate: the presenter reports back through
 * onGetTdSlotSuccess, onBookSuccess and onError, and each of these dismisses the progress dialog
 * shown before a request.
 */
class CreateTdSlotBookingFragment : BaseFragment<CalendarBinding, ActivityDelegate>(), TDSlotView {
    override fun getBindingVariable() = 61
    override fun getLayoutId() = R.layout.fragmenttdslotbooking
    override fun createBindingData(): ActivityDelegate = presenter
    lateinit var layoutManager: androidx.recyclerview.widget.LinearLayoutManager

    // Created with the fragment, so the same instance is handed to the binding by
    // createBindingData and attached to this view in onViewCreated.
    private val presenter = ActivityDelegate()
    private var slotAdapter: SlotAdapter? = null
    // The last slot query; it is kept so fetchSlots can request further pages of the same window
    // and person by changing only its offset.
    var tdSlotRequest: RequestGetTDSlot? = null
    var bookRequest: RequestBookTDSlot? = null
    var detail: Detail? = null
    private var param2: String? = null
    private var redoActivityData: CreateUpdateActivityRequest? = null

    private var host: Host? = null

    interface Host

    // Set true by the scroll listener before a page fetch and set false by both presenter
    // callbacks and by the offline branch of fetchSlots, so scrolling starts only one page request
    // at a time.
    private var isLoading: Boolean = false
    private var hasMorePages: Boolean = false
    // The count reported by the latest slot response; loadMoreItems stops requesting pages once
    // the adapter holds this many items.
    private var totalCount: Int = 0
    // Set by slot taps and read by the Submit handler; date and tab changes clear only the
    // adapter's selection, not this field.
    var selectedSlot: Data? = null
    private var isAfternoonSelected = false
    private var isEveningSelected = false
    // Each tab handler leaves exactly one of the three flags true. Morning starts true, so the
    // first load and the initial tab styling use the morning window.
    private var isMorningSelected = true
    private var currentTime: String = ""
    // ISO text (yyyy-MM-dd) from LocalDate.toString. It is set at start-up and on every accepted
    // date, and the tab handlers reuse it.
    private var selectedDate: String = ""
    private var selectedHour: String = ""
    private var selectedMinute: String = ""
    private var startHourDigit: String = ""
    private var endHourDigit: String = ""
    // Copied from the tapped slot and sent as the "selected_date" extra when the success dialog
    // closes.
    var selectedSlotStartTime: String = ""

    companion object {
        /**
         * Packs the three values into the fragment's arguments so they survive recreation;
         * onCreate reads them back under the same keys.
         */
        fun newInstance(
            param1: Detail?,
            param2: String,
            param3: CreateUpdateActivityRequest?
        ) =
            CreateTdSlotBookingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                    putSerializable("param3", param3)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no arguments were set, detail, param2 and redoActivityData all stay null.
        arguments?.let {
            detail = it.getSerializable(ARG_PARAM1) as Detail
            param2 = it.getString(ARG_PARAM2)
            redoActivityData = it.getSerializable("param3") as CreateUpdateActivityRequest?
        }

        AppLogger.debug("bv TDSlotBookingFragment param1:" + detail)
    }

    // Books only when a slot has been chosen. Either way Submit is then hidden and made
    // non-clickable and Select is shown, so further taps reach onSelectSlotClick until a slot is
    // tapped again.
    private fun onBookButtonClick(view: View) {
        AppLogger.debug("bv selectslotdata:"+selectedSlot)

        selectedSlot?.let {
            bookSlot(it)
        }


        requireView().findViewById<Button>(R.id.btnSubmit).isClickable = false
        requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.buttonSelect).visibility = View.VISIBLE
    }

    // Select is visible whenever Submit is hidden, so this only reminds the user to pick a slot.
    private fun onSelectSlotClick(view: View) {
        AppUtils.showToast(context,"Please select slot")
    }

    // For an accepted date this clears the old selection, swaps the buttons back and refetches for
    // the active tab, then stores the date and updates the header. A rejected date only shows a
    // toast and leaves selectedDate unchanged.
    private fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        Log.d("Date", "onViewCreated: Date Change " + date)
        if (isDateSelectable(date)) {
            slotAdapter?.clearSelection()
            requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.buttonSelect).visibility = View.VISIBLE
            slotAdapter?.refreshSlots()

            // Fetch the slots of the currently selected period for the new date

            if (isMorningSelected) {
                fetchSlotsForPeriod(date.localDate.toString(), 1)
            } else if (isAfternoonSelected) {
                fetchSlotsForPeriod(date.localDate.toString(), 2)
            } else if (isEveningSelected) {
                fetchSlotsForPeriod(date.localDate.toString(), 3)
            }

            selectedDate = date.localDate.toString()
            // The header gets the year and the weekday's short name in the default locale, such as
            // "Mon".
            setDateHeader(
                date.localDate.year.toString(),
                date.localDate.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            )
        } else {
            AppUtils.showToast(context,"Please Select date in 15 days range")
        }
    }

    // The window runs from yesterday (exclusive) to yesterday plus 16 days (inclusive). With today
    // as day D, the window accepts D through D+15, so D+16 is refused.
    fun isDateSelectable(calendarDay: CalendarDay): Boolean {
        val startDate = LocalDate.now().minusDays(1)
        val selectedDate = calendarDay.localDate
        val endDate = startDate.plus(16, ChronoUnit.DAYS)

        return selectedDate.isAfter(startDate) && !selectedDate.isAfter(endDate)
    }

    // All three tab handlers set their flag, clear the adapter selection, show Select instead of
    // Submit, refetch selectedDate for their period code and restyle the tabs.
    override fun onMorningClicked() {
        isMorningSelected = true
        isAfternoonSelected = false
        isEveningSelected = false

        slotAdapter?.refreshSlots()
        slotAdapter?.clearSelection()
        requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.buttonSelect).visibility = View.VISIBLE
        // Uses the stored selectedDate, so switching tabs reloads the same day.
        fetchSlotsForPeriod(selectedDate, 1)

        // The flag was set true above, so this block always runs. The chosen tab gets the blue
        // middle drawable with white text, and the other two get white drawables with blue text.
        if(isMorningSelected){
            val h = activity
            requireView().findViewById<LinearLayout>(R.id.sl_morning).setBackgroundResource(R.drawable.blue_tab_middle)
            requireView().findViewById<TextView>(R.id.textViewMorning).setTextColor(ContextCompat.getColor(h!!, R.color.white))
            requireView().findViewById<TextView>(R.id.textViewMorningTime).setTextColor(ContextCompat.getColor(h, R.color.white))
            requireView().findViewById<LinearLayout>(R.id.sl_afternoon).setBackgroundResource(R.drawable.white_tab_leftmost)
            requireView().findViewById<TextView>(R.id.textViewAfternoon).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
            requireView().findViewById<TextView>(R.id.textViewAfternoonTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
            requireView().findViewById<LinearLayout>(R.id.sl_evening).setBackgroundResource(R.drawable.white_tab_rightmost)
            requireView().findViewById<TextView>(R.id.textViewEvening).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
            requireView().findViewById<TextView>(R.id.textViewEveningTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
            Log.d("TAB", "onMorningClicked: Morning clicked")
        }
    }

    // Same steps as onMorningClicked with period code 2; here the styling runs before the fetch.
    override fun onAfternoonClicked() {
        isMorningSelected = false
        isAfternoonSelected = true
        isEveningSelected = false

        slotAdapter?.refreshSlots()
        slotAdapter?.clearSelection()
        val h = activity
        requireView().findViewById<LinearLayout>(R.id.sl_morning).setBackgroundResource(R.drawable.white_tab_rightmost)
        requireView().findViewById<TextView>(R.id.textViewMorning).setTextColor(ContextCompat.getColor(h!!, R.color.blue_colorbtn))
        requireView().findViewById<TextView>(R.id.textViewMorningTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
        requireView().findViewById<LinearLayout>(R.id.sl_afternoon).setBackgroundResource(R.drawable.blue_tab_middle)
        requireView().findViewById<TextView>(R.id.textViewAfternoon).setTextColor(ContextCompat.getColor(h, R.color.white))
        requireView().findViewById<TextView>(R.id.textViewAfternoonTime).setTextColor(ContextCompat.getColor(h, R.color.white))
        requireView().findViewById<LinearLayout>(R.id.sl_evening).setBackgroundResource(R.drawable.white_tab_rightmost)
        requireView().findViewById<TextView>(R.id.textViewEvening).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
        requireView().findViewById<TextView>(R.id.textViewEveningTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
        fetchSlotsForPeriod(selectedDate, 2)
        requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.buttonSelect).visibility = View.VISIBLE
    }

    // Same steps with period code 3; the selection is cleared before refreshSlots here.
    override fun onEveningClicked() {
        isMorningSelected = false
        isAfternoonSelected = false
        isEveningSelected = true

        slotAdapter?.clearSelection()
        slotAdapter?.refreshSlots()
        val h = activity
        requireView().findViewById<LinearLayout>(R.id.sl_morning).setBackgroundResource(R.drawable.white_tab_rightmost)
        requireView().findViewById<TextView>(R.id.textViewMorning).setTextColor(ContextCompat.getColor(h!!, R.color.blue_colorbtn))
        requireView().findViewById<TextView>(R.id.textViewMorningTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
        requireView().findViewById<LinearLayout>(R.id.sl_afternoon).setBackgroundResource(R.drawable.white_tab_rightmost)
        requireView().findViewById<TextView>(R.id.textViewAfternoon).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
        requireView().findViewById<TextView>(R.id.textViewAfternoonTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
        requireView().findViewById<LinearLayout>(R.id.sl_evening).setBackgroundResource(R.drawable.blue_tab_middle)
        requireView().findViewById<TextView>(R.id.textViewEvening).setTextColor(ContextCompat.getColor(h, R.color.white))
        requireView().findViewById<TextView>(R.id.textViewEveningTime).setTextColor(ContextCompat.getColor(h, R.color.white))
        fetchSlotsForPeriod(selectedDate, 3)
        requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.buttonSelect).visibility = View.VISIBLE
    }

    // period: 1 = morning, 2 = afternoon, 3 = evening
    private fun fetchSlotsForPeriod(date: String, period: Int) {
        // Maps the period code to a time window and converts the date, then sends a first-page
        // slot request through the presenter. Results arrive in onGetTdSlotSuccess or onError.
        AppLogger.debug("bv date:"+date)
        var fromTime: String = ""
        var toTime: String = ""
        // Turns the ISO text into day-first form ("yyyy-MM-dd" to "dd-MM-yyyy"). This local
        // shadows the parameter, so every later line uses the converted text.
        val date = DateFormatter.convert("yyyy-MM-dd", "dd-MM-yyyy", date)

        // Example: code 2 gives the window "12:00" to "15:59". Any code other than 1, 2 or 3 sends
        // empty times.
        when (period) {
            1 -> {
                fromTime = "09:00"
                toTime = "11:59"
            }

            2 -> {
                fromTime = "12:00"
                toTime = "15:59"
            }

            3 -> {
                fromTime = "16:00"
                toTime = "17:59"
            }

            else -> {
                fromTime = ""
                toTime = ""
            }
        }

        // Nothing is sent while detached. When offline, only a toast is shown and no progress
        // dialog appears.
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                AppUtils.showProgressDialog(it)
                val strDate: String = date.toString()
                val pplName: String
                // Prefers the name nested under OPTY_DETAIL_s and otherwise uses the top-level
                // PPL_NAME_s. If detail is null, Kotlin's toString on null yields the text "null".
                pplName = if(detail?.OPTY_DETAIL_s?.PPL_NAME_s!=null){
                    detail?.OPTY_DETAIL_s?.PPL_NAME_s!!
                }else{
                    detail?.PPL_NAME_s.toString()
                }
                // Each call starts a fresh query with status "open" and 0 in the offset position.
                // fetchSlots then pages through this stored request.
                tdSlotRequest = RequestGetTDSlot(
                    fromTime,
                    toTime,
                    "open",
                    pplName,
                    strDate,
                    0,
                    10
                )
                val jsonstr = Gson().toJson(tdSlotRequest)
                AppLogger.debug(jsonstr)
                presenter.getTdSlot(tdSlotRequest!!)
            } else {
                AppUtils.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

    // Requests the next page by setting the stored request's offset to the number of items the
    // adapter already holds. Unlike the first page, it shows no progress dialog. When offline it
    // clears isLoading so a later scroll can try again.
    private fun fetchSlots() {
        val i = activity
        if (i != null) {
            if (NetworkUtils.isNetworkAvailable(i)) {
                tdSlotRequest?.offset = slotAdapter?.itemCount()!!
                presenter.getTdSlot(tdSlotRequest!!)
            } else {
                isLoading = false
            }
        }
    }

    // The order matters here. The presenter is attached and the adapter and list are built before
    // the initial fetch at the end, because its callback writes into slotAdapter and the list
    // views.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        activity?.let { it ->
            val fp = SelectorDecorator()
            val cd = requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            // SelectorDecorator and SlotDayDecorator are both applied; SlotDayDecorator sets the
            // selection drawable on every day.
            cd.addDecorator(fp)
            cd.addDecorator(SlotDayDecorator(it))
            requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                onBookButtonClick(it)
            }
            requireView().findViewById<Button>(R.id.buttonSelect).setOnClickListener {
                onSelectSlotClick(it)
            }

            // The click listener decides which of Submit and Select is visible and records the
            // chosen slot.
            slotAdapter = activity?.let { SlotAdapter(it, object : SlotAdapter.OnItemClickListener {
                override fun onItemClick(data: Data, position: Int) {
                    // A tap on the slot that is already stored hides Submit; a tap on a new slot
                    // shows Submit and stores it.
                    if (selectedSlot == data) {
                        Log.d("Slot", "onItemClick: previously slot selected " + data)
                        requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.INVISIBLE
                        requireView().findViewById<Button>(R.id.btnSubmit).isClickable = true
                        requireView().findViewById<Button>(R.id.buttonSelect).visibility = View.VISIBLE
                    } else {
                        Log.d("Slot", "onItemClick: slot selected " + data)
                        requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnSubmit).isClickable = true
                        requireView().findViewById<Button>(R.id.buttonSelect).visibility=View.INVISIBLE
                        selectedSlot = data
                    }

                    // This runs after the branch above. For any position other than -1, a repeat
                    // tap still ends with Submit visible and the slot stored; only a -1 position
                    // leaves the first branch's result in place.
                    if (position != -1) {
                        requireView().findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnSubmit).isClickable = true
                        requireView().findViewById<Button>(R.id.buttonSelect).visibility=View.INVISIBLE
                        Log.d("DATA", "onItemClick: slot selected " + data)
                        Log.d("Slot", "onItemClick: slot selected " + selectedSlot)
                        selectedSlot = data
                    }
                    // Kept so the success dialog can broadcast the booked slot's start time.
                    selectedSlotStartTime = selectedSlot!!.SLOT_START_TIME_dt
                }
            }) }

            layoutManager = LinearLayoutManager(it)

            requireView().findViewById<RecyclerView>(R.id.rvActivity).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.rvActivity).adapter = slotAdapter

            // Paging: isLoading blocks the listener while a page is in flight.
            requireView().findViewById<RecyclerView>(R.id.rvActivity).addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun isLastPage(): Boolean = hasMorePages
                override fun isLoading(): Boolean = isLoading

                override fun loadMoreItems() {
                    AppLogger.info("loadMoreItems : totalCount :  $totalCount adapter size : \$${slotAdapter?.itemCount()}")

                    // Example: with 10 items shown and totalCount 25, this sets isLoading and asks
                    // from offset 10; once 25 items are shown, it does nothing.
                    if (slotAdapter?.itemCount()!! < totalCount) {
                        isLoading = true
                        fetchSlots()
                    }
                }
            })

            // Styles the tabs to match the default morning flag before any tab is clicked.
            if (isMorningSelected) {
                val h = it
                requireView().findViewById<LinearLayout>(R.id.sl_morning).setBackgroundResource(R.drawable.blue_tab_middle)
                requireView().findViewById<TextView>(R.id.textViewMorning).setTextColor(ContextCompat.getColor(h, R.color.white))
                requireView().findViewById<TextView>(R.id.textViewMorningTime).setTextColor(ContextCompat.getColor(h, R.color.white))
                requireView().findViewById<LinearLayout>(R.id.sl_afternoon).setBackgroundResource(R.drawable.white_tab_leftmost)
                requireView().findViewById<TextView>(R.id.textViewAfternoon).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
                requireView().findViewById<TextView>(R.id.textViewAfternoonTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
                requireView().findViewById<LinearLayout>(R.id.sl_evening).setBackgroundResource(R.drawable.white_tab_rightmost)
                requireView().findViewById<TextView>(R.id.textViewEvening).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))
                requireView().findViewById<TextView>(R.id.textViewEveningTime).setTextColor(ContextCompat.getColor(h, R.color.blue_colorbtn))

            }

            currentTime = Calendar.getInstance().toString()

            startHourDigit = currentTime[11].toString()
            endHourDigit = currentTime[12].toString()

            cd.setOnDateChangedListener { widget, date, selected ->
                onDateSelected(widget, date, selected)
            }

            // The calendar allows picking from today to today plus 14 days. Today is preselected
            // and stored in ISO form for the tab handlers.
            val currentDate = LocalDate.now()
            val endDate = LocalDate.now().plusDays(14)
            cd.setSelectedDate(currentDate.toCalendarDay())
            cd.state().edit().setMinimumDate(currentDate.toCalendarDay()).setMaximumDate(endDate.toCalendarDay()).commit()

            selectedDate = currentDate.toString()

            setDateHeader(
                currentDate.year.toString(),
                currentDate.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            )

            // The initial load always uses the morning window, which matches the default flags.
            fetchSlotsForPeriod(currentDate.toString(), 1)
        }
    }

    // txtDay receives the weekday name (the date parameter) and txtDayNum receives the year.
    private fun setDateHeader(year: String, date: String) {
        requireView().findViewById<TextView>(R.id.txtDay).text = date.toString()
        requireView().findViewById<TextView>(R.id.txtDayNum).text = year
    }

    // Builds a non-cancelable, untitled success dialog, so the user can leave it only through its
    // two buttons.
    private fun showBookingSuccessDialog(activity: FragmentActivity?) {
        val successDialog = activity?.let { Dialog(it, R.style.AlertDialogTheme) }
        successDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        successDialog?.setCancelable(false)
        successDialog?.setContentView(R.layout.dialog_booking_success)
        val okBtn = successDialog?.findViewById<View>(R.id.proceedButton) as Button
        val closeButton = successDialog?.findViewById<View>(R.id.close_book_successful_dialog) as ImageView
        val book_updated_msg = successDialog?.findViewById<View>(R.id.messageTextView) as TextView
        // Both buttons dismiss the dialog, broadcast the "refresh_with_slot_date" action with the
        // slot start time, and then press back to leave this screen.
        closeButton.setOnClickListener {
            successDialog?.dismiss()
            val intent = Intent("refresh_with_slot_date")
            intent.putExtra("selected_date", selectedSlotStartTime)
            Log.d("TD Fragment", "onDestroy: Slot data sent " + selectedSlotStartTime)
            this.activity?.sendBroadcast(intent)
            this.activity?.onBackPressed()
        }
        okBtn.setOnClickListener {
            successDialog?.dismiss()
            val intent = Intent("refresh_with_slot_date")
            intent.putExtra("selected_date", selectedSlotStartTime)
            Log.d("TD Fragment", "onDestroy: Slot data sent " + selectedSlotStartTime)
            this.activity?.sendBroadcast(intent)
            this.activity?.onBackPressed()
        }
        successDialog?.show()
    }

    // host is set only when the context implements Host, and onDetach clears it.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Host) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Clears the paging flag and closes the progress dialog so the screen is usable again; only
    // the message is shown, and responseData is not read.
    override fun onError(message: String, responseData: String) {
        isLoading = false
        AppUtils.dismissProgressDialog()
        AppUtils.showToast(context,message.toString())
    }

    // Handles both first pages and later pages; the adapter receives the server total along with
    // the returned slots.
    override fun onGetTdSlotSuccess(responseData: ResponceGetTDSlot) {
        AppLogger.debug("bv getTDSlotAPI responseData:"+responseData)
        isLoading = false
        AppUtils.dismissProgressDialog()
        totalCount = responseData.count
        slotAdapter?.setTotalCount(totalCount)
        slotAdapter?.setSlots(responseData.data)

        // A non-empty page collapses the app bar and shows the list. An empty page expands it,
        // shows the no-data text and hides the list while keeping its space.
        if (responseData.data.isNotEmpty()) {
            requireView().findViewById<AppBarLayout>(R.id.app_bar).setExpanded(false)
            requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvActivity).visibility = View.VISIBLE

        } else {
            requireView().findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true)
            requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvActivity).visibility = View.INVISIBLE
        }

    }

    // Sends a booking for the slot's ROW_ID together with detail's OPTY_ID_s and ROW_ID; either of
    // these becomes an empty string when detail is null.
    private fun bookSlot(selectedSlot: Data) {
        AppLogger.debug("jbv slotid :"+selectedSlot.ROW_ID)
        AppLogger.debug("jbv Activity id :"+detail?.ROW_ID)
        AppLogger.debug("jbv OPTY_ID_s :"+detail?.OPTY_ID_s)
        activity?.let { activityNN ->
            bookRequest = RequestBookTDSlot(selectedSlot.ROW_ID, detail?.OPTY_ID_s ?: "", detail?.ROW_ID ?: "")
            // The progress dialog shown here is closed by onBookSuccess or onError.
            if (NetworkUtils.isNetworkAvailable(activityNN)) {
                AppUtils.showProgressDialog(activityNN)
                presenter.bookTdSlot(bookRequest!!)
            } else {
                AppUtils.showToast(activityNN, activityNN.getString(R.string.no_internet))
            }
        }
    }

    // Closes the progress dialog and opens the success dialog, which then handles the broadcast
    // and the exit.
    override fun onBookSuccess(responseData: ResponseBookTDSlot) {
        isLoading = false
        AppUtils.dismissProgressDialog()
        showBookingSuccessDialog(activity)
    }

    // shouldDecorate returns true, so every calendar day gets the selector drawable as its
    // selection background.
    private class SlotDayDecorator(val activity: FragmentActivity) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return true
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(ContextCompat.getDrawable(activity, R.drawable.selector)!!)
        }
    }
}
