/*
 * Drives four chained dropdowns (ppl, fuel, pl, color) and a paged result list for the selected
 * combination. FilterViewModel, held in presenter, does the fetching and reports back through
 * showPpl, showFuels, showPl, showColors, showRedd or showError. The ppl list is requested when
 * the view is created, and each choice requests the options for the next spinner. The search
 * button validates all four choices and sends a ReddRequest. LoadMoreListener then sends the same
 * request again with start_row moved forward, using the loading and totalCount fields that the
 * callbacks update.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.redd.ColorRequest
import com.peldera.pvleadmanagement.data.api.redd.ColorResponse
import com.peldera.pvleadmanagement.data.api.redd.FuelRequest
import com.peldera.pvleadmanagement.data.api.redd.FuelResponse
import com.peldera.pvleadmanagement.data.api.redd.PLRequest
import com.peldera.pvleadmanagement.data.api.redd.PLResponse
import com.peldera.pvleadmanagement.data.api.redd.PPLResponse
import com.peldera.pvleadmanagement.data.api.redd.ReddRequest
import com.peldera.pvleadmanagement.data.api.redd.ReddResponse

class RecEddFragment : BaseFragment<FilterBaseBinding, FilterViewModel>(), RecEddView {

    companion object {
        /**
         * Both values go into the arguments bundle under the keys "param1" and "param2"; param1
         * may be null.
         */
        fun newInstance(param1: String?, param2: String): RecEddFragment {
            val fragment = RecEddFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until the first valid search. After that, fetchNextPage reuses it so later pages keep
     * the same filters and only start_row changes.
     */
    private var reddRequest: ReddRequest? = null
    private var loading = false
    private var lastPage = false
    /**
     * The total from the last non-empty page. LoadMoreListener compares it with
     * adapter.nextStartRow(): for example, 10 against 25 fetches another page, but 30 against 25
     * does not.
     */
    private var totalCount = 0
    private var adapter: RecEddAdapter? = null

    /**
     * The current choices, where "" means nothing is selected (the prompt at index 0). The search
     * button passes all four to validateSelection.
     */
    private var ppl = ""
    private var pl = ""
    private var color = ""
    private var fuel = ""

    /**
     * Returned by createBindingData as the binding data, and given this fragment through
     * attachView so that its results reach the show* callbacks.
     */
    private var presenter: FilterViewModel = FilterViewModel()
    private var viewModel: FilterBaseBinding? = null

    private val tempListA = arrayListOf<String>()
    private val tempListB = arrayListOf<String>()
    private val tempListC = arrayListOf<String>()
    private val tempListD = arrayListOf<String>()

    /**
     * These lists are reused for every response. Each handler clears and refills one, and the
     * matching show*Dropdown then inserts its prompt at index 0 in the same list.
     */
    private val plList = arrayListOf<String>()
    private val colorList = arrayListOf<String>()
    private val fuelList = arrayListOf<String>()
    private val pplList = arrayListOf<String>()

    /**
     * Adapts EndlessScrollListener to the fragment's paging state. isLoading and isLastPage read
     * the fragment's fields, and loadMoreItems starts the next fetch.
     */
    private class LoadMoreListener(layoutManager: LinearLayoutManager, private val fragment: RecEddFragment) :
        EndlessScrollListener(layoutManager) {

        override fun loadMoreItems() {
            // Set before the fetch so the scroll listener does not ask for the same page again.
            // showRecList, showError and fetchNextPage clear it once the request ends or cannot be sent.
            fragment.loading = true
            AppLogger.instance.d("loadMoreItems : totalCount :  ${fragment.totalCount} Adapter Size : ${fragment.adapter?.nextStartRow()}")
            // The adapter must already be set by setupViews, because the !! throws if it is null.
            // A fetch is sent only while rows remain below totalCount.
            if (fragment.adapter?.nextStartRow()!! < fragment.totalCount) {
                fragment.fetchNextPage()
            }
        }

        override fun isLastPage(): Boolean {
            return fragment.lastPage
        }

        override fun isLoading(): Boolean {
            return fragment.loading
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rec_edd
    }

    override fun getBindingVariable(): Int {
        return 55
    }

    override fun createBindingData(): FilterViewModel = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewDataBinding()
        presenter.attachView(this)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.title_rec_edd)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewDataBinding()
        presenter.attachView(this)
        // Hidden until showRecList gets a non-empty page.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).visibility = View.GONE
        requestInitialData()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter and layout manager are created only while an activity is attached. Without one,
     * the scroll listener is not added and paging never starts.
     */
    private fun setupViews() {
        adapter = activity?.let { RecEddAdapter(it) }
        val layoutManager = activity?.let { LinearLayoutManager(it) }
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).adapter = adapter
        if (layoutManager != null) {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd)
                .addOnScrollListener(LoadMoreListener(layoutManager, this))
        }

        requireView().findViewById<ImageView>(R.id.search_btn).setOnClickListener {
            // The list is cleared before validation, so a search that fails validation also leaves
            // it empty.
            adapter?.clear()
            val result = activity?.let { presenter.validateSelection(it, ppl, fuel, pl, color) }
            // Any result other than the success string is treated as the error message and shown
            // as a toast. With no activity, result is null and goes to the toast as null.
            if (result == getString(R.string.success_validation)) {
                reddRequest = ReddRequest(
                    fuel,
                    ppl,
                    pl,
                    color,
                    AppDatabase.getInstance().getEmployeeData()?.dealer_code!!,
                    0,
                    10
                )
                presenter.fetchRedd(reddRequest!!)
            } else {
                AppUtils.instance.showToast(activity, result)
            }
        }
    }

    /**
     * With no activity or no network, nothing is sent and loading is reset so that a later scroll
     * can try again.
     */
    private fun fetchNextPage() {
        if (activity != null && NetworkUtils.isNetworkAvailable(activity!!)) {
            // The next page starts where adapter.nextStartRow() says the loaded rows end.
            reddRequest?.start_row = adapter?.nextStartRow()!!
            presenter.fetchRedd(reddRequest)
        } else {
            loading = false
        }
    }

    /**
     * The prompt is inserted into the caller's list, so position 0 always means no color. The
     * touch listener only warns when no pl is chosen. It returns false, so the spinner still
     * opens.
     */
    private fun showColorDropdown(item: ArrayList<String>) {
        item.add(0, resources.getString(R.string.select_color))
        val adapter = activity?.let { StyledSpinnerAdapter(it, android.R.layout.simple_spinner_dropdown_item, item) }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_colour).setOnTouchListener { v, event ->
            if (requireView().findViewById<AppCompatSpinner>(R.id.sp_pl).selectedItemPosition == 0) {
                AppUtils.instance.showToast(activity, getString(R.string.select_pl_validation))
            }
            false
        }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_colour).dropDownWidth = 1000
        requireView().findViewById<AppCompatSpinner>(R.id.sp_colour).adapter = adapter
        requireView().findViewById<AppCompatSpinner>(R.id.sp_colour).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    // Reads the same list through the adapter, so position lines up with the
                    // prompt-shifted entries.
                    color = adapter?.getItem(position).toString()
                    AppLogger.instance.d("Selected Color is : $color")
                } else {
                    color = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun requestColor(pl: String) {
        presenter.fetchColor(ColorRequest(ppl, fuel, pl))
    }

    /**
     * A new fuel makes the earlier pl and color invalid, so both are reset here. The pl options
     * are requested only for a real fuel.
     */
    private fun showFuelDropdown(item: ArrayList<String>) {
        AppLogger.instance.d("setPPLDropdown : ${item.size}")
        item.add(0, resources.getString(R.string.select_fuel))
        val adapter = activity?.let { StyledSpinnerAdapter(it, android.R.layout.simple_spinner_dropdown_item, item) }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_fuel).setOnTouchListener { v, event ->
            if (requireView().findViewById<AppCompatSpinner>(R.id.sp_ppl).selectedItemPosition == 0) {
                AppUtils.instance.showToast(activity, getString(R.string.select_ppl_validation))
            }
            false
        }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_fuel).dropDownWidth = 1000
        requireView().findViewById<AppCompatSpinner>(R.id.sp_fuel).adapter = adapter
        requireView().findViewById<AppCompatSpinner>(R.id.sp_fuel).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).visibility = View.GONE
                pl = ""; color = ""
                fuel = if (position != 0) item[position] else ""
                if (position != 0) requestPl(fuel)
                AppLogger.instance.d("Selected Fuel is : $fuel")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun requestFuel(ppl: String) {
        presenter.fetchFuel(FuelRequest(ppl))
    }

    private fun showPlDropdown(item: ArrayList<String>) {
        item.add(0, resources.getString(R.string.select_pl))
        val adapter = activity?.let { StyledSpinnerAdapter(it, android.R.layout.simple_spinner_dropdown_item, item) }
        // Warns when no fuel is chosen but still lets the spinner open.
        requireView().findViewById<AppCompatSpinner>(R.id.sp_pl).setOnTouchListener { v, event ->
            if (requireView().findViewById<AppCompatSpinner>(R.id.sp_fuel).selectedItemPosition == 0) {
                AppUtils.instance.showToast(activity, getString(R.string.select_fuel_validation))
            }
            false
        }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_pl).dropDownWidth = 1000
        requireView().findViewById<AppCompatSpinner>(R.id.sp_pl).adapter = adapter
        requireView().findViewById<AppCompatSpinner>(R.id.sp_pl).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    pl = adapter?.getItem(position).toString()
                    AppLogger.instance.d("Selected PL is : $pl")
                } else {
                    pl = ""
                }
                // Colors are requested even for position 0, in which case pl is "".
                requestColor(pl)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun requestPl(fuel: String) {
        presenter.fetchPl(PLRequest(ppl, fuel))
    }

    /**
     * The first spinner in the chain has no touch warning, because nothing comes before it.
     */
    private fun showPplDropdown(item: ArrayList<String>) {
        AppLogger.instance.d("setPPLDropdown : ${item.size}")
        item.add(0, resources.getString(R.string.select_ppl))
        val adapter = activity?.let { StyledSpinnerAdapter(it, android.R.layout.simple_spinner_dropdown_item, item) }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_ppl).dropDownWidth = 1000
        requireView().findViewById<AppCompatSpinner>(R.id.sp_ppl).adapter = adapter
        requireView().findViewById<AppCompatSpinner>(R.id.sp_ppl).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).visibility = View.GONE
                ppl = if (position != 0) item[position] else ""
                if (position != 0) requestFuel(ppl)
                if (position != 0) {
                    // Empty lists become prompt-only spinners, so the old pl and color options
                    // disappear until new ones arrive.
                    showPlDropdown(arrayListOf())
                    showColorDropdown(arrayListOf())
                }
                AppLogger.instance.d("Selected PPL is : $ppl")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun requestInitialData() {
        presenter.fetchPpl()
    }

    private fun showRecList(response: ReddResponse) {
        // A null or empty page hides the list and shows the empty text. loading is cleared and
        // totalCount keeps its previous value.
        if (!response.data.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.txtview_no_data).visibility = View.GONE
            AppLogger.instance.i("data size " + response.data.size)
            loading = false
            // totalCount is only updated from a non-empty page, and the adapter gets the total
            // before the new items are added.
            totalCount = response.total
            // When the fragment has no activity, the adapter is left unchanged, but loading and
            // totalCount are still updated.
            activity?.let {
                adapter?.setTotalCount(totalCount)
                adapter?.addItems(response.data)
            }
        } else {
            loading = false
            requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.txtview_no_data).visibility = View.VISIBLE
        }
    }

    override fun showPpl(responseData: PPLResponse) {
        // An empty or null response leaves the previous ppl spinner in place. The fuel, pl and
        // color handlers always rebuild their spinner, even when only the prompt remains.
        if (!responseData.data.isNullOrEmpty()) {
            pplList.clear()
            responseData.data.let { pplList.addAll(it) }
            showPplDropdown(pplList)
        }
    }

    override fun showFuels(responseData: FuelResponse) {
        handleFuelResponse(responseData)
    }

    private fun handleFuelResponse(response: FuelResponse) {
        if (fuelList.isNotEmpty()) {
            // Clearing also removes the prompt that the previous showFuelDropdown inserted, so the
            // prompt is not repeated.
            fuelList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            response.data.let { fuelList.addAll(it) }
        }
        showFuelDropdown(fuelList)
    }

    override fun showPl(responseData: PLResponse) {
        handlePlResponse(responseData)
    }

    private fun handlePlResponse(response: PLResponse) {
        if (plList.isNotEmpty()) {
            plList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            // With no data the list stays empty, and showPlDropdown shows only the prompt.
            response.data.let { plList.addAll(it) }
        }
        showPlDropdown(plList)
    }

    override fun showColors(responseData: ColorResponse) {
        handleColorResponse(responseData)
    }

    private fun handleColorResponse(response: ColorResponse) {
        if (colorList.isNotEmpty()) {
            colorList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            // Works like the fuel and pl handlers, so a response with no colors leaves just the
            // prompt to choose.
            response.data.let { colorList.addAll(it) }
        }
        showColorDropdown(colorList)
    }

    override fun showRedd(responseData: ReddResponse) {
        showRecList(responseData)
    }

    override fun showError(throwable: String) {
        loading = false
        // The expired-token message is not shown as a toast. The list is still hidden and the
        // empty text is shown, as for any other error.
        if (!getString(R.string.refresh_token_expire_msg).equals(throwable)) {
            AppUtils.instance.showToast(activity, throwable)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewRedd).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.txtview_no_data).visibility = View.VISIBLE
    }
}
