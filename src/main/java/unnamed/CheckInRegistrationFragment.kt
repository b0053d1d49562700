/*
 * Shows the face registrations of the employee stored in AppDatabase as a paged list, and opens a
 * details screen when a row is tapped. onViewCreated attaches this fragment to a
 * CheckInHistoryPresenter, wires the adapter and an endless-scroll listener, and asks for the
 * first page at offset 0. Later pages are requested at the adapter's current size. Replies come
 * back through the CheckInHistoryView callbacks. They clear isLoading, dismiss the progress dialog
 * and store total_count. The scroll listener compares the loaded size with total_count to decide
 * when paging is done.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationRequest
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse
import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInRegistrationDetailsActivity

/**
 * The user's face registrations, a page at a time; a row opens its details with the three
 * selfies.
 */
class CheckInRegistrationFragment : Fragment(), CheckInHistoryView {
    /**
     * Created along with the fragment, but attached only in onViewCreated; replies before then
     * find no view.
     */
    private val presenter = CheckInHistoryPresenter()
    private var adapter: CheckInListAdapter? = null
    /**
     * Set when the scroll listener asks for more, and cleared on every reply, error or offline
     * check. The listener can therefore hold back further requests while one is pending.
     */
    private var isLoading = false
    /**
     * Zero until the first reply, so isLastPage reports true before any data arrives (0 >= 0).
     */
    private var totalCount = 0

    companion object {
        fun newInstance(param1: String, param2: String) = CheckInRegistrationFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_check_in_registration_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        val layoutManager = LinearLayoutManager(requireContext())
        adapter = CheckInListAdapter(requireContext(), object : CheckInListAdapter.CheckInListener {
            override fun onItemSelected(result: DataCheckIn) {
                startActivity(Intent(activity, CheckInRegistrationDetailsActivity::class.java).putExtra("response", result))
            }
        })
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = layoutManager
        list.adapter = adapter
        // Example: with total_count 25 and 20 rows loaded, 20 >= 25 is false, so scrolling near
        // the end asks for offset 20. After that page, 25 >= 25 ends paging.
        list.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = (adapter?.size() ?: 0) >= totalCount

            override fun isLoading(): Boolean = isLoading

            override fun loadMoreItems() {
                isLoading = true
                // The offset is the number of rows already in the adapter, so each page starts
                // where the last one ended.
                fetchRegistrations(adapter?.size() ?: 0)
            }
        })
        // The first page is requested after the adapter is set, so the reply has a list to fill.
        fetchRegistrations(0)
    }

    private fun fetchRegistrations(offset: Int) {
        // Returns without a request when the fragment no longer has a context.
        val context = context ?: return
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showToast(context, getString(R.string.action_check_network))
            // Cleared here because no reply will arrive to clear it.
            isLoading = false
            return
        }
        AppUtils.showProgressDialog(context)
        // The page size is fixed at 10 and the offset is sent as text. If there is no employee
        // record, the null-safe chain ends in toString on null, which gives the text null.
        presenter.fetchRegistrations(
            CheckInRegistrationRequest(
                AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(), "face_registration", "10", offset.toString(),
                "com.peldera.pvleadmanagement", getString(R.string.platform), "1.1.0"
            )
        )
    }

    override fun onRegistrationHistoryLoaded(responseData: CheckInRegistrationResponse) {
        AppUtils.dismissProgressDialog()
        isLoading = false
        totalCount = responseData.total_count
        // The adapter receives the page together with the total. The no-data text is shown only
        // when the adapter still holds zero rows afterwards.
        adapter?.setResultList(responseData.data, totalCount)
        view?.findViewById<TextView>(R.id.textNoData)?.visibility =
            if (adapter?.size() == 0) View.VISIBLE else View.GONE
    }

    /**
     * Empty because this screen only asks for registrations.
     */
    override fun onCheckInHistoryLoaded(responseData: CheckInResponse) {}

    /**
     * Also clears isLoading, so a later scroll can request the same offset again.
     */
    override fun onError(throwable: String) {
        AppUtils.dismissProgressDialog()
        isLoading = false
        context?.let { AppUtils.showToast(it, throwable) }
    }
}
