package com.gi.elmundo.main.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.gi.elmundo.main.R
import com.gi.elmundo.main.fragments.onboarding.OnBoardingFirstFragment
import com.gi.elmundo.main.utils.Utils

/**
 * Onboarding host. It shows OnBoardingFirstFragment; its "start" button (forwarded here as a click)
 * opens the login screen for a result, and once that screen closes, by login or by "skip", the
 * app's main screen opens. Leaving the welcome screen with back ends the flow the same way.
 */
class OnBoardingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * EMRegistroActivity reads this activity as its caller (getCallingActivity), which is only set
     * for a launch that expects a result.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        openMainScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.onboarding__container, OnBoardingFirstFragment(), OnBoardingFirstFragment.TAG)
                .commit()
        }
        // The welcome screen's "jump" button goes through the back dispatcher too.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                openMainScreen()
            }
        })
    }

    override fun onClick(view: View?) {
        val intent = Intent(this, EMRegistroActivity::class.java)
        Utils.addParamsRegisterIntent(this, intent)
        loginLauncher.launch(intent)
    }

    private fun openMainScreen() {
        val intent = Intent(this, MainContainerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
