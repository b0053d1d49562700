/*
 * Shows a horizontal list of LOB categories and a two-column grid of PPL documents, and lets the
 * user pick one document before opening CarDetailsFragment. The presenter fetches both lists and
 * calls back through onLobsLoaded and onPplImagesLoaded. applyLobs builds the category list and
 * then requests the documents again, and applyPplDocs fills the grid. The LOBAndPPLData passed
 * through newInstance is shared state: it preselects the category and document on load, each click
 * writes the new choice back into it, and onNextClicked hands the same object on.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.appdata.LOBData
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.lob.LOBResponseNew
import com.peldera.pvleadmanagement.data.api.pplimages.Doc
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse
import com.peldera.pvleadmanagement.ui.opportunity.fragment.CarDetailsFragment

class PplListFragment : BaseFragment<ContentBindingBase,LoginViewModel>(), PplView {


    private lateinit var pplBinding: ContentBindingBase
    override fun getBindingVariable(): Int= 50


    /**
     * Null when the arguments exist but hold nothing under ARG_PARAM1; every ?. call on it below
     * then does nothing and no preselection happens.
     */
    private var lobAndPPLData: LOBAndPPLData?=null
    /**
     * The document picked in the grid, or the pplDoc carried in lobAndPPLData. It is cleared on
     * each category click.
     */
    var selectedDoc: Doc?=null

    override fun getLayoutId(): Int = R.layout.fragment_ppl_list
    override fun createBindingData(): LoginViewModel {
       return presenter
    }

    private var layoutManager: LinearLayoutManager? = null
    /**
     * Created with the fragment and attached in both onCreate and onViewCreated, so load results
     * come back to this view.
     */
    private var presenter=LoginViewModel()

    /**
     * Rebuilt by applyLobs with the "All" entry at position 0, followed by the server titles.
     * Click positions from LobAdapter index into this list.
     */
    var lobList=ArrayList<LOBData>()
    /**
     * Unfiltered copy of the last non-empty document response. Category clicks filter from it
     * instead of fetching again.
     */
    private var docList=ArrayList<Doc>()


    /**
     * loadLobs() starts the LOB load, and loadPplImages() shows the progress
     * bar and starts the PPL image load. Both requests go out here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        pplBinding=getViewDataBinding()!!
        loadLobs()
        loadPplImages()

        // applied to the previous manager (if any) before it is replaced
        layoutManager?.setOrientation(LinearLayoutManager.VERTICAL)
        if (activity != null) {
            // Two columns. Without an activity the manager stays as it was, which is null on first
            // creation.
            layoutManager = GridLayoutManager(activity!!, 2)
        }
        requireView().findViewById<RecyclerView>(R.id.rvPPLList)!!.setLayoutManager(layoutManager)
        val _itemDecoration: SpacingDecoration? = activity?.let { SpacingDecoration(it) }
        if (activity != null) {
            requireView().findViewById<RecyclerView>(R.id.rvPPLList)!!
                .addItemDecoration(_itemDecoration!!)
        }
        // Fixed size, disabled change animations and a zero change duration make item changes
        // apply without animation.
        requireView().findViewById<RecyclerView>(R.id.rvPPLList)!!.setHasFixedSize(true)
        (requireView().findViewById<RecyclerView>(R.id.rvPPLList)!!.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        requireView().findViewById<RecyclerView>(R.id.rvPPLList)!!.itemAnimator?.setChangeDuration(0L)
        AppLogger.debug("lobAndPPLData?.lobName : ${lobAndPPLData?.lobName}")
        AppLogger.debug("lobAndPPLData?.pplName : ${lobAndPPLData?.pplName}")
        // The document from the arguments is preselected only when both names are set and pplDoc
        // is non-null; otherwise selectedDoc stays null.
        if(!lobAndPPLData?.lobName.isNullOrEmpty() && !lobAndPPLData?.pplName.isNullOrEmpty() )
        {
            if(!lobAndPPLData?.pplName.isNullOrEmpty())
            {
                if(lobAndPPLData?.pplDoc!=null)
                {
                    selectedDoc=lobAndPPLData?.pplDoc
                }
            }
            else
            {
                return
            }
        }
        loadLobs()

    }

    private fun loadLobs()
    {
        // The request goes out only while attached, and the result arrives through onLobsLoaded.
        if(activity != null) {
            presenter.loadLobList(activity!!)
        }
    }

    private fun loadPplImages()
    {
        // Shows the spinner; applyPplDocs, showPplList or onError hide it again.
        view?.findViewById<ProgressBar>(R.id.progress)?.let {
            AppUtils.animateVisibility(activity, it,true)
        }

        if(activity != null) {
            presenter.loadPplImages(activity!!)
        }
    }

    /**
     * With a stored pplName, the docs are filtered by lobName ignoring case, and the list is shown
     * at the position of the exact ppl match. For example, docs A/x, B/y, A/z with lobName "a" and
     * pplName "z" give the list [A/x, A/z] at index 1. If no doc matches, no adapter is set. An
     * empty response leaves docList and the grid unchanged.
     */
    private fun applyPplDocs(pplResponse: PPLImagesResponse) {
        AppLogger.info("setAllPPLList : ${lobAndPPLData?.pplName}")
        if (activity != null) {
            AppUtils.animateVisibility(activity, requireView().findViewById<ProgressBar>(R.id.progress), false)
        }
        if (pplResponse.docs.size > 0) {
            docList.clear()
            docList.addAll(pplResponse.docs)
            if(!lobAndPPLData?.pplName.isNullOrEmpty()) {
                var filteredList: List<Doc>
                filteredList = docList.filter {
                    it.lob.equals(lobAndPPLData?.lobName.toString(), ignoreCase = true) }
                AppLogger.debug("filteredList size : ${filteredList.size}")
                for(index in filteredList.indices)
                {
                    if(filteredList[index].ppl==lobAndPPLData?.pplName)
                    {
                        showPplList(filteredList as ArrayList<Doc>,index)
                        break
                    }
                }
            }
            else
            {
                showPplList(docList,-1)
            }
        }
    }

    /**
     * Turns the server LOB names into LOBData entries, highlights the one matching the stored
     * lobName, then starts another document load.
     */
    private fun applyLobs(lobrn: LOBResponseNew) {
        lobList.clear()

        var lobList_New=ArrayList<String>()

        try {
            // A null data list throws here and is caught, leaving only the "All" entry.
            for(ilobs in lobrn.data!!)
            {
                val lob = ilobs.LOB_s
                if(lob!=null) {
                    lobList_New.add(lob)
                }
            }
        }catch (e:Exception)
        {

        }




        // "All" always comes first and starts selected.
        var allCars = LOBData()
        allCars.setSelected(true)
        allCars.setTitle("All")
        allCars.setImg(R.drawable.ic_all_cars_select)
        lobList.add(allCars)


        for (lobTitle in lobList_New) {
            var newCars: LOBData
            newCars = LOBData()
            newCars.setTitle(lobTitle)
            // Only these five exact titles get an image set here.
            when (newCars.getTitle()) {
                "Small Cars" -> newCars.setImg(R.drawable.ic_small_cars_default)
                "UVs" -> newCars.setImg(R.drawable.ic_uvs_default)
                "Cars" -> newCars.setImg(R.drawable.ic_cars_default)
                "EVBU" -> newCars.setImg(R.drawable.ic_evbu_default)
                "JTSV" -> newCars.setImg(R.drawable.ic_jtsv_default)
            }
            lobList.add(newCars)
        }

        var isExist=false
        // The index of the entry whose title matches lobName ignoring case goes to showLobList. It
        // is -1 when no entry matches.
        for(index in lobList.indices)
        {
            if(lobList[index].getTitle().equals(lobAndPPLData?.lobName, ignoreCase = true))
            {
                isExist=true
                showLobList(index)
                break
            }
        }
        if(!isExist)
        {
            showLobList(-1)
        }
        // The spinner shows again until this second document load returns.
        loadPplImages()
    }

    /**
     * Sets a new horizontal manager and adapter on each call. index goes to LobAdapter and is
     * scrolled to.
     */
    private fun showLobList(index:Int) {
        val layoutManager = if (activity != null) {
            LinearLayoutManager(activity)
        } else {
            null
        }
        layoutManager?.setOrientation(LinearLayoutManager.HORIZONTAL)
        requireView().findViewById<RecyclerView>(R.id.rvLob)!!.setLayoutManager(layoutManager)
        // Adding the decoration only when none exists keeps spacing from stacking on repeated
        // calls.
        if (activity != null && requireView().findViewById<RecyclerView>(R.id.rvLob)!!.itemDecorationCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.rvLob)!!
                .addItemDecoration(CardItemDecoration(activity!!))
        }

        if(lobAndPPLData?.lobName!=null)
        {
            if(lobAndPPLData?.lobName == "")
            {
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvLob)!!.setAdapter(
            (if (activity != null) LobAdapter(activity!!, lobList,index, object :
                LobAdapter.OnLobClickListener {
                override fun onLobClick(pPos: Int) {
                    // lobName is updated first, so the filter below uses the clicked title.
                    lobAndPPLData?.setLobName(lobList[pPos].getTitle())
                    lobAndPPLData?.setLob_positon(pPos)

                    // After this, Next can still pass on a pplName that is already stored in
                    // lobAndPPLData.
                    selectedDoc=null

                    // With no documents loaded the grid is left as is. Position 0 ("All") shows
                    // every doc; any other position shows docs whose lob equals that title
                    // ignoring case, with no preselection (-1).
                    if(docList.size!=0) {
                        if (lobList[pPos].getTitle() == "All") {
                            showPplList(docList, -1)
                        } else {
                            showPplList(
                                docList.filter {
                                    it.lob.equals(
                                        lobAndPPLData?.lobName,
                                        ignoreCase = true
                                    )
                                } as ArrayList<Doc>, -1
                            )
                        }
                    }
                }
            })
            else null)
        )
        (requireView().findViewById<RecyclerView>(R.id.rvLob)!!.layoutManager as LinearLayoutManager).scrollToPosition(index)
    }

    /**
     * index is handed to DocAdapter and scrolled to, and is -1 when nothing is preselected. The
     * spinner is hidden at the end of every call.
     */
    private fun showPplList(pList: ArrayList<Doc>,index:Int) {
        view?.findViewById<RecyclerView>(R.id.rvPPLList)?.setAdapter(
            (if (activity != null) DocAdapter(activity!!, pList,index, object :
                DocAdapter.OnDocClickListener {
                override fun onDocClick(data: Any, pPos: Int) {
                    // Each pick writes ppl, lob, position and the change flag into the shared
                    // lobAndPPLData, so the next screen receives the latest choice.
                    selectedDoc = (data as Doc)
                    if (!(selectedDoc == null)) {
                        lobAndPPLData?.setPplName(selectedDoc?.ppl)
                        lobAndPPLData?.setPPL_NAME_s_change(true)
                        lobAndPPLData?.setPpl_positon(pPos)
                        lobAndPPLData?.setLobName(selectedDoc?.lob?:null)
                    }
                }
            })
            else null)
        )
        // Any exception from scrolling is swallowed, so the spinner below is still hidden.
        try {
            requireView().findViewById<RecyclerView>(R.id.rvPPLList)!!.scrollToPosition(index)
        }catch (e:Exception)
        {
            
        }

        if(activity != null) {
            AppUtils.animateVisibility(activity, requireView().findViewById<ProgressBar>(R.id.progress),false)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Stores pData as Serializable under ARG_PARAM1, which onCreate reads back.
         */
        fun newInstance(pData: LOBAndPPLData?): PplListFragment {
            val fragment = PplListFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, pData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // This empty object is kept only when the fragment has no arguments at all.
        lobAndPPLData= LOBAndPPLData()
        if (arguments != null) {
            arguments?.let {
                lobAndPPLData = it.getSerializable(ARG_PARAM1) as LOBAndPPLData?
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by the presenter when a load fails. It needs the view to still exist because of
     * requireView.
     */
    override fun onError(msg: String) {
        AppUtils.animateVisibility(activity, requireView().findViewById<ProgressBar>(R.id.progress),false)
        AppUtils.showToast(requireContext(),msg)
    }

    override fun onLobsLoaded(lobResponse: LOBResponseNew) {
        applyLobs(lobResponse)
    }

    override fun onPplImagesLoaded(pplResponse: PPLImagesResponse) {
        applyPplDocs(pplResponse)
    }

    /**
     * Proceeds when a document is picked or a non-empty pplName is stored. In the second case
     * pplDoc may be set to null. The shared object is then passed to CarDetailsFragment.
     */
    override fun onNextClicked() {
        if(selectedDoc!=null || (!lobAndPPLData?.pplName.isNullOrEmpty() && !lobAndPPLData?.pplName.equals(""))) {
            lobAndPPLData?.setPplDoc(selectedDoc)
            lobAndPPLData?.setCallFromPPLListFragment(true)
            (activity)?.let { it1 ->
                AppUtils.replaceFragment(it1.supportFragmentManager,
                    CarDetailsFragment.newInstance(lobAndPPLData),true)
            }

    }
        else
    {
        // Shown when neither a picked document nor a stored pplName exists.
        AppUtils.showToast(requireContext(), "Please select PPL")
    }

    }

}
