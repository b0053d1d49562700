package unnamed

import android.os.Bundle
import android.view.View

/** The live green (or yellow) form list, searched under its title; with an enquiry id it opens that enquiry's checklist. */
class ActionablesFragment2 : OptyListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(title: String?, optyId: String, leadCategory: String?): ActionablesFragment2 {
            val fragment = ActionablesFragment2()
            val args = Bundle()
            args.putString("title", title)
            args.putString("screen_name", title)
            args.putString("opty_id", optyId)
            args.putString("lead_category", leadCategory)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val optyId = arguments?.getString("opty_id")
        if (!optyId.isNullOrEmpty()) showActionables(optyId, arguments?.getString("title"))
    }
}
