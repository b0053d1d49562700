/*
 * Shows today's per-user walk-in matrix for the showroom as a searchable list. onCreate attaches
 * the fragment to its presenter. onViewCreated then sets up the list, requests the matrix and
 * wires up the search box. The presenter answers through onMatrixLoaded or onError, and both close
 * the progress dialog that loadMatrix opened. matrixList keeps every loaded row, and
 * filterMatrixList hands only the matching subset to the adapter, so clearing the search brings
 * back the full set. Tapping a row opens the detail activity with the row passed as the "data"
 * extra.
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

class WalkInRegisterFragment : BaseFragment<WalkInRegisterBinding, WalkInPresenter>(), WalkInView {


    /**
     * Created in init so it already exists when createBindingData and onCreate use it.
     */
    private var presenter: WalkInPresenter
    init {
        // ViewModel initialization at component creation.
        presenter = WalkInPresenter()
    }


    var matrixRequest: WalkInMatrixRequest? = null
    /**
     * Reset to false in showMatrix; nothing in this class sets it to true.
     */
    var loading: Boolean = false
    private var adapter: UserListAdapter? = null
    /**
     * The full, unfiltered set from the last load, which every search scans.
     */
    var matrixList = ArrayList<DetailedMatrix>()
    /**
     * Assigned in onViewCreated, so it is null until then.
     */
    private var searchEditText: EditText? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_user

    }

    override fun getBindingVariable(): Int {
        // data binding variable id
        return 41
    }


    override fun createBindingData(): WalkInPresenter {
        return presenter
    }







    override fun onDetailsNotFound() {
        AppLogger.log("WalkInDetailsResponse")
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before onViewCreated calls loadMatrix, so the presenter's answers reach this
        // fragment.
        presenter.attachView(this)
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.nav_drawer_item_walk_in_register))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays null when the fragment has no activity, and the adapter null checks further down
        // then skip every update.
        adapter = activity?.let {
            UserListAdapter(it, matrixList, object : UserListAdapter.OnUserClickListener {
                override fun onUserClick(data: DetailedMatrix) {
                    val intent = Intent(activity, WalkInRegisterDetailActivity::class.java)
                    intent.putExtra("data", data)
                    startActivity(intent)
                }
            })
        }
        val linearLayoutManager = (activity)?.let { LinearLayoutManager(it) }
        linearLayoutManager?.setOrientation(LinearLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).setLayoutManager(linearLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).setAdapter(adapter)
        loadMatrix()

        searchEditText = view.findViewById(R.id.searchtext)

        // Clearing the text fires onTextChanged with an empty query, which matches every row and
        // restores the full list.
        requireView().findViewById<ImageView>(R.id.closeIcon).setOnClickListener { v: View ->
            searchEditText?.text?.clear()
        }

        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Filters again on every change, using the trimmed text.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                filterMatrixList(charSequence.toString().trim())
            }

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only while the box holds text.
                if (editable?.length!! > 0) {
                    requireView().findViewById<ImageView>(R.id.closeIcon).setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<ImageView>(R.id.closeIcon).setVisibility(View.GONE)
                }
            }
        })
    }

    /**
     * A row matches if the query is a case-insensitive substring of its user name, full name or
     * login, or equals its count exactly. For example, "5" matches a row with count 5 and any name
     * containing "5". An empty query matches every row, because every string contains the empty
     * string.
     */
    private fun filterMatrixList(query: String) {
        val filteredList = ArrayList<DetailedMatrix>()
        for (model in matrixList) {
            if (model.user_name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                model.user_full_name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))||
                model.count.toString()==query||
                model.user_login_s.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(model)
            }
        }

        // With no matches, the adapter is emptied and the list is swapped for the "no user found"
        // text.
        if (filteredList.isEmpty() && filteredList.size == 0) {
            if (adapter != null)
            {
                adapter!!.clearItems()
            }
            if (adapter != null)
            {
                adapter!!.notifyDataSetChanged()
            }
            requireView().findViewById<RecyclerView>(R.id.recyclerview).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.txtNoUserFound).setVisibility(View.VISIBLE)
        } else {

            requireView().findViewById<TextView>(R.id.txtNoUserFound).setVisibility(View.GONE)

            requireView().findViewById<RecyclerView>(R.id.recyclerview).setVisibility(View.VISIBLE)

            if (adapter!=null)
            {
                adapter!!.setItems(filteredList)
            }

            // Setting the adapter again makes the list rebind all its rows to the filtered items.
            requireView().findViewById<RecyclerView>(R.id.recyclerview)?.adapter = adapter

        }
    }
    /**
     * Start and end are both today's date in yyyy-MM-dd form, so the request covers a single day.
     */
    fun loadMatrix() {
        val simpdf = DateFormatter
        val startDate = simpdf.format("yyyy-MM-dd", Date())
        val endDate = simpdf.format("yyyy-MM-dd", Date())
        AppLogger.log("bv startDate$startDate")
        AppLogger.log("bv endDate$endDate")
        matrixRequest = WalkInMatrixRequest(
            "userwise",
            startDate,
            endDate,
            "showroom"
        )
        (activity)?.let {
            // The dialog opens only when an activity is attached; onMatrixLoaded or onError closes
            // it.
            AppUtils.showProgressDialog(
                it
            )
        }
        presenter.fetchWalkInMatrix(matrixRequest!!)
    }

    override fun onMatrixLoaded(responseData: WalkInMatrixResponse) {
        AppLogger.log("bv matrix responseData.results" + responseData.results)
        AppUtils.dismissProgressDialog()
        showMatrix(responseData)
    }
    fun showMatrix(response: WalkInMatrixResponse) {
        loading = false
        // A missing total_count counts as 0, which skips straight to the "No data found" toast and
        // leaves the views as they were.
        if ((response.results?.total_count ?: 0) > 0) {
            if (response.results != null) {

                requireView().findViewById<RecyclerView>(R.id.recyclerview).setVisibility(View.VISIBLE)

                requireView().findViewById<LinearLayout>(R.id.layoutParent).setVisibility(View.VISIBLE)

                requireView().findViewById<LinearLayout>(R.id.searchLayout).setVisibility(View.VISIBLE)

                requireView().findViewById<TextView>(R.id.txtNoUserFound).setVisibility(View.GONE)

                // matrixList is replaced first, so the search re-run below filters the new rows.
                matrixList.clear()
                matrixList.addAll(response.results.detailed_matrix!!)
                if (activity != null) {
                    if (adapter != null)
                    {
                        // The adapter gets its own copy of the rows, separate from matrixList.
                        adapter!!.setItems(ArrayList(response.results.detailed_matrix!!))
                    }

                    if (adapter != null)
                    {
                        adapter!!.notifyDataSetChanged()

                    }
                    // A query already in the box (typed or restored) applies to the new rows too.
                    val query = searchEditText?.text?.toString()?.trim().orEmpty()
                    if (query.isNotEmpty()) filterMatrixList(query)
                }
                // Returns early so a successful load shows no toast.
                return

            } else {
                requireView().findViewById<LinearLayout>(R.id.layoutParent).setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.searchLayout).setVisibility(View.GONE)
                requireView().findViewById<RecyclerView>(R.id.recyclerview).setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.txtNoUserFound).setVisibility(View.VISIBLE)
            }
        }
        // Reached whenever the total is 0 or missing, or when results is null.
        AppUtils.showToast(context, "No data found")
    }



    /**
     * Like onSourceClicked and onUserClicked below, this only writes to the log.
     */
    override fun onProductClicked() {
        AppLogger.log("onProductClicked")

    }

    override fun onSourceClicked() {
        AppLogger.log("onSourceClicked")

    }

    override fun onUserClicked() {
        AppLogger.log("onUserClicked")

    }






    override fun onDestroyView() {
        super.onDestroyView()


    }



    /**
     * The details response is only logged here.
     */
    override fun onWalkInDetailsLoaded(responseData: WalkInDetailsResponse) {
        AppLogger.log("WalkInDetailsResponse")

    }


    /**
     * Closes the dialog and logs the message; the list keeps its current contents and no toast is
     * shown.
     */
    override fun onError(throwable: String) {
        AppUtils.dismissProgressDialog()
        AppLogger.log(" handleError $throwable")

    }




}
