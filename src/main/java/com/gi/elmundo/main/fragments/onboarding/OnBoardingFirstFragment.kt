/*
 * Builds the first onboarding screen. It inflates the layout, shows one of five backgrounds chosen
 * at random, and plays an entrance animation that zooms the background and fades in the logo,
 * title and buttons. The start button passes its click to the host activity when that activity
 * implements View.OnClickListener. The skip button logs an exit event and triggers back
 * navigation. Utils.configExtraPadding runs once for each created view, guarded by a flag that
 * onViewCreated sets and onDestroyView clears.
 */
package com.gi.elmundo.main.fragments.onboarding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.utils.Utils
import kotlin.random.Random

class OnBoardingFirstFragment : Fragment(){
    companion object {

        const val PROPERTY_SCALE_X = "scaleX"
        const val PROPERTY_SCALE_Y = "scaleY"
        const val PROPERTY_ALPHA = "alpha"
        const val TAG = "OnBoardingFirstFragment"
    }

    /**
     * startAnimation picks one of these at random, so adding an entry widens the choice with no
     * other change; the list must stay non-empty, because Random.nextInt(0) throws.
     */
    private val bgImages = listOf(
        R.drawable.ic_bg_landing_1,
        R.drawable.ic_bg_landing_2,
        R.drawable.ic_bg_landing_3,
        R.drawable.ic_bg_landing_4,
        R.drawable.ic_bg_landing_5
    )

    private var imgLogo: ImageView? = null
    private var lbTitle: TextView? = null

    private var btnStartOnBoarding: Button? = null
    private var btnJumpOnBoarding: Button? = null
    private var imgBg: ImageView? = null

    /**
     * Reset when the view is destroyed, so configExtraPadding is called once for each view this
     * fragment instance creates.
     */
    private var insetsListenerAttached = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_start, container, false)

        lbTitle = view.findViewById(R.id.onboarding_start__lb__welcome)

        btnStartOnBoarding = view.findViewById(R.id.onboarding_start__btn_start)
        btnJumpOnBoarding = view.findViewById(R.id.onboarding_start__btn_cancel)

        imgBg = view.findViewById(R.id.onboarding_bg__img)
        imgLogo =view.findViewById(R.id.onboarding_start__img)

        // This has to come after the findViewById calls, because each animator captures its target
        // view reference when it is created.
        startAnimation()

        btnStartOnBoarding?.setOnClickListener {
            // The button itself is passed as the clicked view; if the host activity does not
            // implement the listener, the tap does nothing.
            if (activity is View.OnClickListener) {
                (activity as View.OnClickListener).onClick(btnStartOnBoarding)
            }
        }

        btnJumpOnBoarding?.setOnClickListener {
            // The exit event is logged before the back dispatch, so it is recorded even if back
            // navigation closes the activity.
            StatsTracker.trackOnboardingEvent(context,"exit_flow","onboarding_welcome","onboarding",null)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this guard, a second onViewCreated on the same view would call
        // configExtraPadding again.
        if (!insetsListenerAttached) {
            Utils.configExtraPadding(
                view.findViewById(R.id.onboarding_bg__img),
                view.findViewById(R.id.container)
            )
            insetsListenerAttached = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        insetsListenerAttached = false
    }


    private fun startAnimation() {

        // nextInt(size) returns 0 to size-1, for example 0 to 4 for five drawables, so the index
        // is always in range.
        val rnd = Random.nextInt(bgImages.size)
        imgBg?.setImageResource(bgImages[rnd])

        // Scales the background from 1 to 1.2, a 20% zoom, from 250 ms to 900 ms (a 250 ms delay
        // plus 650 ms).
        val animScaleXAnim = ObjectAnimator.ofFloat(imgBg, PROPERTY_SCALE_X, 1f, 1.20f)
        animScaleXAnim.duration = 650
        animScaleXAnim.interpolator = AccelerateDecelerateInterpolator()
        animScaleXAnim.startDelay = 250

        val scaleYAnim = ObjectAnimator.ofFloat(imgBg, PROPERTY_SCALE_Y, 1f, 1.20f)
        scaleYAnim.duration = 650
        scaleYAnim.interpolator = AccelerateDecelerateInterpolator()
        scaleYAnim.startDelay = 250

        val bgAnim = AnimatorSet()
        bgAnim.playTogether(animScaleXAnim,scaleYAnim)

        val logoAlphaAnim = ObjectAnimator.ofFloat(imgLogo, PROPERTY_ALPHA, 0F, 1F)
        logoAlphaAnim.duration = 650
        logoAlphaAnim.interpolator = AccelerateDecelerateInterpolator()
        logoAlphaAnim.startDelay = 250

        val titleAlphaAnim = ObjectAnimator.ofFloat(lbTitle, PROPERTY_ALPHA, 0F, 1F)
        titleAlphaAnim.duration = 650
        titleAlphaAnim.interpolator = AccelerateDecelerateInterpolator()
        titleAlphaAnim.startDelay = 250

        val logoTitleAnim = AnimatorSet()
        logoTitleAnim.playTogether(logoAlphaAnim,titleAlphaAnim)

        // The buttons start at 900 ms, just as the background and the logo/title fades end (250 +
        // 650), and finish at 1300 ms (900 + 400).
        val jumpAlphaAnim = ObjectAnimator.ofFloat(btnJumpOnBoarding, PROPERTY_ALPHA, 0F, 1F)
        jumpAlphaAnim.duration = 400
        jumpAlphaAnim.interpolator = AccelerateDecelerateInterpolator()
        jumpAlphaAnim.startDelay = 900

        val startAlphaAnim = ObjectAnimator.ofFloat(btnStartOnBoarding, PROPERTY_ALPHA, 0F, 1F)
        startAlphaAnim.duration = 400
        startAlphaAnim.interpolator = AccelerateDecelerateInterpolator()
        startAlphaAnim.startDelay = 900


        val buttonsAlphaAnim = AnimatorSet()
        buttonsAlphaAnim.playTogether(jumpAlphaAnim,startAlphaAnim)

        // All three groups are started together, so the order on screen comes only from each
        // animator's start delay, not from sequencing in the sets.
        val finalSet = AnimatorSet()
        finalSet.playTogether(bgAnim,logoTitleAnim,buttonsAlphaAnim)
        finalSet.start()

    }

}
