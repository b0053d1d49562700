package unnamed

import androidx.fragment.app.FragmentActivity

/** The activity that hosts a fragment. */
typealias HostActivity = FragmentActivity
