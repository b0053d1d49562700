/*
 * Shows a per-person list of today's walk-in counts and lets the user filter it with a search box.
 * onCreate attaches the fragment to the presenter; onViewCreated builds the adapter over
 * matrixItems, wires the recycler, requests the data and hooks up the search watcher. Results are
 * handled in onMatrixLoaded and failures in onError. Each text change runs filterMatrix against
 * the full matrixItems list. Views are fetched through findCachedViewById, whose cache is emptied
 * in onDestroyView so views from a destroyed layout are not reused.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
import java.util.Locale

class WalkInRegisterFragment2 : BaseFragment<RecyclerLayoutBinding, WalkInPresenter>() , WalkInView {

    var isLoading = false
    var matrixRequest: WalkInMatrixRequest? = null
    var matrixAdapter: MatrixAdapter? = null
    var searchEditText: EditText? = null
    /**
     * Id-to-view map filled lazily by findCachedViewById; it is only valid for the current view
     * hierarchy.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Unfiltered rows from the last successful load. This same list object is handed to the
     * adapter at construction, and filterMatrix always searches it rather than the adapter's
     * current rows.
     */
    val matrixItems = mutableListOf<DetailedMatrix>()
    /**
     * The presenter is created with the fragment and is also returned as binding data by
     * createBindingData.
     */
    val viewModel = WalkInPresenter()


    override fun onWalkInCountClicked() {
        AppLogger.instance.log("onWalkInCountClicked")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before onViewCreated sends the request, means the fragment is already
        // attached when the fetch is issued.
        viewModel.attachView(this)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.nav_drawer_item_walk_in_register)
    }

    override fun getLayoutId(): Int = R.layout.fragment_ps

    override fun getBindingVariable(): Int = 41

    override fun onProductClicked() {
        AppLogger.instance.log("onProductClicked")
    }

    override fun onUserClicked() {
        AppLogger.instance.log("onUserClicked")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built only when an activity is present. A row tap opens the detail screen
        // and passes the tapped row under the "data" extra.
        matrixAdapter = activity?.let { MatrixAdapter(it, matrixItems, object : MatrixAdapter.OnItemClickListener {
            override fun onItemClick(data: DetailedMatrix) {
                val intent = Intent(activity, WalkInRegisterDetailActivity::class.java)
                intent.putExtra("data", data)
                startActivity(intent)
            }
        }) }
        (findCachedViewById(ViewIds.productHeaderText) as TextView).setText(resources.getString(R.string.product))
        val layoutManager = activity?.let { LinearLayoutManager(it) }
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView).layoutManager = layoutManager
        (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView).adapter = matrixAdapter

        // The request goes out before the search watcher is attached, so showMatrixResults
        // re-applies any existing query itself.
        loadWalkInMatrix()

        searchEditText = view.findViewById(R.id.searchtext)
        (findCachedViewById(ViewIds.clearSearchImage) as ImageView).setOnClickListener { clearSearchText(it) }


        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Filtering runs on every keystroke with a trimmed query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                applySearch(s.toString().trim())
            }
            // Icon visibility uses the untrimmed text, so input of only spaces shows the clear
            // icon while filtering by an empty query.
            override fun afterTextChanged(s: Editable?) {
                (findCachedViewById(ViewIds.clearSearchImage) as ImageView).visibility =
                        if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    private fun applySearch(query: String) {
        filterMatrix(query)
    }


    override fun onWalkInDetailsLoaded(responseData: WalkInDetailsResponse) {
        AppLogger.instance.log("WalkInDetailsResponse")
    }

    override fun clearCache() {
        viewCache.clear()
    }

    // Looks up a view of the fragment's layout, caching found views by id
    fun findCachedViewById(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        // When the fragment has no view yet (or any more), null is returned and nothing is cached,
        // so a later call tries again.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    fun filterMatrix(query: String) {
        val filteredList = mutableListOf<DetailedMatrix>()
        for (matrix in matrixItems) {
            // A row matches on a case-insensitive substring of ppl_name, or when its count equals
            // the query exactly. For example, "ra" matches "Ravi", and "5" matches count 5 but not
            // count 15. An empty query matches every row.
            if (matrix.ppl_name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) || matrix.count.toString() == query) {
                filteredList.add(matrix)
            }
        }

        // With no match, the adapter is emptied, the list is hidden and the no-data text is shown.
        if ((filteredList.isEmpty() && filteredList.size == 0)) {
            matrixAdapter?.clear()
            matrixAdapter?.notifyDataSetChanged()
            (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView).adapter = matrixAdapter
            (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView).visibility = View.GONE
            (findCachedViewById(ViewIds.noDataText) as TextView).visibility = View.VISIBLE
        } else {
            (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView).visibility = View.VISIBLE
            (findCachedViewById(ViewIds.noDataText) as TextView).visibility = View.GONE
            // The matches are shown through the adapter, while matrixItems itself stays
            // unfiltered.
            matrixAdapter?.setFilteredItems(filteredList)
            (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView).adapter = matrixAdapter
        }
    }

    override fun createBindingData(): WalkInPresenter {
        return viewModel
    }

    fun loadWalkInMatrix() {
        // Start and end are both today's date in yyyy-MM-dd form, so the request covers a single
        // day.
        val startDate = DateFormatter.instance.format("yyyy-MM-dd", Date())
        val endDate = DateFormatter.instance.format("yyyy-MM-dd", Date())

        AppLogger.instance.log("bv startDate$startDate")
        AppLogger.instance.log("bv endDate$endDate")
        matrixRequest = WalkInMatrixRequest(
                "pplwise",
                startDate,
                endDate,
                "showroom"
        )

        // The dialog is shown only while attached to an activity, and it is dismissed in
        // onMatrixLoaded or onError.
        activity?.let { AppUtils.instance.showProgressDialog(it) }
        viewModel.fetchWalkInMatrix(matrixRequest!!)
    }


    override fun onMatrixLoaded(responseData: WalkInMatrixResponse) {
        AppLogger.instance.log("bv matrix responseData.results${responseData.results}")
        // The dialog is dismissed before rendering, so it closes even if rendering throws.
        AppUtils.instance.dismissProgressDialog()
        showMatrixResults(responseData)
    }

    // Shows the matrix when there are results; otherwise falls through to the "No data found" toast
    fun showMatrixResults(response: WalkInMatrixResponse) {
        isLoading = false
        // A missing results object or a total_count of zero or less skips straight to the toast.
        if ((response.results?.total_count ?: 0) > 0) {
            if (response.results != null) {
                (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView?)?.visibility = View.VISIBLE
                (findCachedViewById(ViewIds.headerLayout) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(ViewIds.summaryLayout) as LinearLayout?)?.visibility = View.VISIBLE
                (findCachedViewById(ViewIds.noDataText) as TextView?)?.visibility = View.GONE
                // The list is refilled in place, which keeps the list object the adapter was
                // given.
                matrixItems.clear()
                // This throws if detailed_matrix is null while total_count is positive.
                matrixItems.addAll(response.results.detailed_matrix!!)
                // When detached, the adapter is left untouched but matrixItems is still updated.
                if (activity != null) {
                    matrixAdapter?.setItems(response.results.detailed_matrix!!)
                    matrixAdapter?.notifyDataSetChanged()
                    // A query already in the box (typed or restored) applies to the new rows too.
                    val query = searchEditText?.text?.toString()?.trim().orEmpty()
                    if (query.isNotEmpty()) filterMatrix(query)
                }
                return
            }
            (findCachedViewById(ViewIds.matrixRecyclerView) as RecyclerView?)?.visibility = View.GONE
            (findCachedViewById(ViewIds.headerLayout) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(ViewIds.summaryLayout) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(ViewIds.noDataText) as TextView?)?.visibility = View.VISIBLE
        }
        // requireContext throws if the fragment is no longer attached.
        AppUtils.instance.showToast(requireContext(), "No data found")
    }

    override fun onSourceClicked() {
        AppLogger.instance.log("onSourceClicked")
    }

    private fun clearSearchText(view: View) {
        // Clearing the text fires the watcher, so filterMatrix("") restores every row and the
        // clear icon hides.
        searchEditText?.text?.clear()
    }

    override fun onError(throwable: String) {
        // On failure the list keeps whatever it showed before; only the dialog is closed and the
        // message logged.
        AppUtils.instance.dismissProgressDialog()
        AppLogger.instance.log(" handleError $throwable")

    }


}
