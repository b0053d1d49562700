package unnamed

import android.os.Bundle
import android.view.View
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest

/**
 * The enquiry list of ManageOpportunityActivity (My Enquiries, or the filter's search): with an
 * enquiry id it opens that enquiry's actionables checklist as soon as it is shown.
 */
class ActionablesFragment : OptyListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(request: OptySearchRequest?, optyId: String?, todos: String?, flag: String?): ActionablesFragment {
            val fragment = ActionablesFragment()
            val args = Bundle()
            args.putSerializable("param1", request)
            args.putString("opty_id", optyId)
            args.putString("todos", todos)
            args.putString("screen_name", flag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val optyId = arguments?.getString("opty_id")
        if (!optyId.isNullOrEmpty()) showActionables(optyId, activity?.intent?.getStringExtra("title"))
    }

    /** The validation OTP countdown ran out (ResendCountDownTimer): the retry action may be used again. */
    fun retryValidation() {
        SharedState.retryEnabled = true
    }
}
