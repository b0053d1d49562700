package unnamed

import android.os.Bundle
import android.view.View

/** The live green form's actionables screen: opens the checklist of the given enquiry. */
class ActionablesFragment2 : OptyActionablesFragment() {

    companion object {
        @JvmStatic
        fun newInstance(title: String?, optyId: String, leadCategory: String?): ActionablesFragment2 {
            val fragment = ActionablesFragment2()
            val args = Bundle()
            args.putString("title", title)
            args.putString("opty_id", optyId)
            args.putString("lead_category", leadCategory)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionablesDialog(arguments?.getString("opty_id"), arguments?.getString("title"))
    }
}
