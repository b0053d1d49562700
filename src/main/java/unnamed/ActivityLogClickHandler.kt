/*
 * Implements ActivityLogAdapter.ActivityListener with an empty body around a stored
 * FragmentActivity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ActivityLogClickHandler(private val activity: FragmentActivity) : ActivityLogAdapter.ActivityListener {

}
