package unnamed

import androidx.fragment.app.Fragment

/**
 * The fragment that hosts the given one (its parent fragment), or null when it sits directly in its
 * activity. The agenda calendar's date header belongs to the host's view.
 */
fun getHostFragment(fragment: Fragment): Fragment? = fragment.parentFragment
