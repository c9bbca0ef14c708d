/*
 * Inflates the login tab and, on the first creation of its view, puts the mail step into
 * frameLayoutLogin through the child fragment manager.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.ue.projects.framework.library.R

/**
 * Login tab: a container whose child screens (mail, then password) are stacked in frameLayoutLogin.
 */
class FragmentTabLogin : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tab_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation, the child fragment manager restores what the container held. The mail
        // step is added only when the container is empty, so a restored later step is not
        // replaced.
        if (childFragmentManager.findFragmentById(R.id.frameLayoutLogin) == null) childFragmentManager.commit {
            // The first pair animates this step in and the old one out; the platform slides are
            // used when the step is popped back.
            setCustomAnimations(
                R.anim.fragment_slide_right_in,
                R.anim.fragment_slide_left_out,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            replace(R.id.frameLayoutLogin, FragmentTabLoginMail.getInstance(), "FragmentTabLoginMail")
        }
    }
}
