/*
 * Shows the email login form inside a tab. The layout is inflated first. Once the view exists, a
 * LoginEmailFragment is placed into its frameLayoutLogin container.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.gi.elmundo.main.R

class TabLoginFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_tab_login, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The child fragment manager ties the login fragment's lifecycle to this tab fragment.
		val fm = childFragmentManager
		fm.commit {
			// The first two animations play on enter and exit, and the last two play when the back
			// stack pops.
			setCustomAnimations(
					R.anim.fragment_slide_right_in,
					R.anim.fragment_slide_left_out,
					android.R.anim.slide_in_left,
					android.R.anim.slide_out_right)

			val bundle = Bundle()
			val loginFragment = LoginEmailFragment()
			loginFragment.arguments = bundle
			// replace removes whatever already sits in the container, so fragments do not pile up.
			replace(R.id.frameLayoutLogin, loginFragment, "FragmentTabLoginMail")
		}
	}
}
