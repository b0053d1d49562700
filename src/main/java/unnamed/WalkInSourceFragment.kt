/*
 * Shows today's showroom walk-in counts grouped by source of contact, with a search box that
 * narrows the rows. onViewCreated wires the adapter and list, then requestMatrixForToday asks the
 * presenter for data. The presenter answers through onMatrixLoaded or onError.
 * renderMatrixResponse copies the results into matrices, which stays the unfiltered set that
 * filterMatrices reads on each keystroke. Views are looked up by id once and kept in viewCache
 * until onDestroyView clears it, and tapping a row opens the detail activity for that row.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.DetailedMatrix
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixResponse
import com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity.WalkInRegisterDetailActivity
import java.util.Date

class WalkInSourceFragment : BaseFragment<RecyclerLayoutBinding, WalkInPresenter>(), WalkInView {
    /**
     * Holds the full result set from the last load; filtering never changes it, so clearing the
     * search brings every row back.
     */
    private val matrices: ArrayList<DetailedMatrix> = ArrayList()
    private val viewModel: WalkInPresenter = WalkInPresenter()
    private var adapter: WalkInMatrixAdapter? = null
    private var searchText: EditText? = null
    /**
     * Maps view ids to views of the current view hierarchy; clearing it in onDestroyView makes a
     * recreated view get looked up afresh.
     */
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()
    private var isLoading = false
    private var matrixRequest: WalkInMatrixRequest? = null
    /**
     * Dismisses the progress dialog that requestMatrixForToday opened, so a failed load does not
     * leave it on screen.
     */
    override fun onError(throwable: String) {
        AppUtils.dismissProgressDialog()
        AppLogger.log(" handleError $throwable")
    }
    override fun onWalkInCountClicked() {
        AppLogger.log("onWalkInCountClicked")
    }
    override fun onProductClicked() {
        AppLogger.log("onProductClicked")
    }
    override fun onSourceClicked() {
        AppLogger.log("onSourceClicked")
    }
    override fun onUserClicked() {
        AppLogger.log("onUserClicked")
    }
    override fun getBindingVariable(): Int {
        // data binding variable id
        return 41
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_ps
    }
    override fun createBindingData(): WalkInPresenter {
        return viewModel
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes this fragment the target of the presenter's onMatrixLoaded and onError callbacks.
        viewModel.attachView(this)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.nav_drawer_item_walk_in_register)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var layoutManager: LinearLayoutManager? = null
        // The adapter is null when no activity is attached; every later adapter call goes through
        // ?. and then does nothing.
        adapter = activity?.let {
            WalkInMatrixAdapter(it, matrices, object : WalkInMatrixAdapter.ItemClickListener {
                override fun onItemClick(data: DetailedMatrix) {
                    val intent = Intent(activity, WalkInRegisterDetailActivity::class.java)
                    // Passes the tapped row to the detail screen under the key "data".
                    intent.putExtra("data", data)
                    startActivity(intent)
                }
            })
        }
        val mtrocity = findCachedView(ViewIds.tvTitle) as TextView
        mtrocity.text = resources.getString(R.string.source)
        activity?.let {
            layoutManager = LinearLayoutManager(it)
        }
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        (findCachedView(ViewIds.rvMatrix) as RecyclerView).layoutManager = layoutManager
        (findCachedView(ViewIds.rvMatrix) as RecyclerView).adapter = adapter
        // The load runs asynchronously, so results can arrive after the user starts typing;
        // renderMatrixResponse re-applies any query already in the box.
        requestMatrixForToday()
        searchText = view.findViewById(R.id.searchtext)
        (findCachedView(ViewIds.ivClear) as ImageView).setOnClickListener { searchText?.text?.clear() }
        searchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit re-filters using the trimmed text, so "  abc " and "abc" give the
                // same rows.
                onSearchTextChanged(s.toString().trim())
            }
            // The clear icon is visible only while the box holds at least one character.
            override fun afterTextChanged(s: Editable?) {
                (findCachedView(ViewIds.ivClear) as ImageView).setVisibility(if (s?.length!! > 0) View.VISIBLE else View.GONE)
            }
        })
    }
    private fun onSearchTextChanged(s: String) {

        filterMatrices(s)
    }
    /**
     * Returns the cached view, or else searches the fragment's root view. It returns null before
     * the view exists or when the id is absent, and such misses are not cached, so the next call
     * tries again.
     */
    fun findCachedView(i: Int): View? {
        var mView2 = viewCache[i]
        if (mView2 == null) {
            val mView = view
            if (mView != null) {
                mView2 = mView.findViewById(i)
                if (mView2 != null) {
                    viewCache[i] = mView2
                }
            }
        }
        return mView2
    }
    /**
     * A row matches if its source_of_contact contains the query, ignoring case, or if its count's
     * text equals the query exactly. For example, query "12" keeps a source containing "12" and
     * also a row whose count is 12. An empty query keeps every row, since every string contains
     * "".
     */
    fun filterMatrices(query: String) {
        val filteredList: MutableList<DetailedMatrix> = ArrayList()
        for (walkInDetails in matrices) {
            val source = walkInDetails.source_of_contact
            val lowerCase = source.toLowerCase()
            val lowerQuery = query.toLowerCase()
            if (lowerCase.contains(lowerQuery) || walkInDetails.count.toString() == query) {
                filteredList.add(walkInDetails)
            }
        }
        // When nothing matches, the list is hidden and the no-data text is shown instead.
        if (filteredList.isEmpty() && filteredList.size == 0) {
            adapter?.clearItems()
            findCachedView(ViewIds.rvMatrix)?.visibility = View.GONE
            findCachedView(ViewIds.tvNoData)?.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
            return
        }
        findCachedView(ViewIds.rvMatrix)?.visibility = View.VISIBLE
        findCachedView(ViewIds.tvNoData)?.visibility = View.GONE
        // Only the adapter receives the filtered list; matrices keeps every loaded row.
        adapter?.updateItems(filteredList)
        val recyclerView = findCachedView(ViewIds.rvMatrix) as? RecyclerView
        recyclerView?.adapter = adapter
    }
    override fun clearCache() {
        viewCache.clear()
    }
    override fun onWalkInDetailsLoaded(responseData: WalkInDetailsResponse) {
        AppLogger.log("WalkInDetailsResponse")
    }
    /**
     * Start and end are both today's date in yyyy-MM-dd, so the request covers a single day,
     * grouped by source of contact for the showroom.
     */
    fun requestMatrixForToday() {
        val formattedStartDate = DateFormatter.format("yyyy-MM-dd", Date())
        val formattedEndDate = DateFormatter.format("yyyy-MM-dd", Date())
        AppLogger.log("bv startDate$formattedStartDate")
        AppLogger.log("bv endDate$formattedEndDate")
        matrixRequest = WalkInMatrixRequest("source_of_contactwise",
            formattedStartDate, formattedEndDate, "showroom")
        activity?.let {
            AppUtils.showProgressDialog(it)
        }
        // The progress dialog opened above is dismissed in onMatrixLoaded or onError.
        viewModel.fetchWalkInMatrix(matrixRequest!!)
    }
    override fun onMatrixLoaded(responseData: WalkInMatrixResponse) {
        AppLogger.log("bv matrix responseData.results${responseData.results}")
        AppUtils.dismissProgressDialog()
        renderMatrixResponse(responseData)
    }
    /**
     * A total_count that is missing or not positive skips straight to the toast. A positive count
     * with results shows the list and header and replaces every stored row. The !! on
     * detailed_matrix throws if the list is null.
     */
    fun renderMatrixResponse(response: WalkInMatrixResponse) {
        isLoading = false
        if ((response.results?.total_count ?: 0) > 0) {
            if (response.results != null) {
                findCachedView(ViewIds.rvMatrix)?.visibility = View.VISIBLE
                findCachedView(ViewIds.llHeader)?.visibility = View.VISIBLE
                findCachedView(ViewIds.llSummary)?.visibility = View.VISIBLE
                findCachedView(ViewIds.tvNoData)?.visibility = View.GONE
                matrices.clear()
                // matrices is refilled before the adapter update, so the re-filter below works on
                // the new rows.
                matrices.addAll(response.results.detailed_matrix!!)
                // The adapter update runs only while an activity is attached.
                if (activity != null) {
                    adapter?.replaceItems(response.results.detailed_matrix!!)
                    adapter?.notifyDataSetChanged()
                    // A query already in the box (typed or restored) applies to the new rows too.
                    val query = searchText?.text?.toString()?.trim().orEmpty()
                    if (query.isNotEmpty()) filterMatrices(query)
                }
                return
            }
            findCachedView(ViewIds.llHeader)?.visibility = View.GONE
            findCachedView(ViewIds.llSummary)?.visibility = View.GONE
            (findCachedView(ViewIds.rvMatrix) as RecyclerView).visibility = View.GONE
            (findCachedView(ViewIds.tvNoData) as TextView).visibility = View.VISIBLE
        }
        // Shown whenever the count is missing or not positive, or the results are null.
        AppUtils.showToast(context, "No data found")
    }
}
