package com.gi.elmundo.main.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.gi.elmundo.main.R
import unnamed.BillingBaseActivity
import com.gi.elmundo.main.fragments.rating.university.GradeDetailFragment
import unnamed.GradoRankingFragment

/**
 * The profile fragment is created only in onBillingInitialized, never directly in onCreate.
 */
class GradeDetailActivitySpecial : BillingBaseActivity() {

    /**
     * -1 means no position was passed.
     */
    var position: Int = -1

    var colegioName: String? = null

    override fun getLayoutId(): Int = R.layout.activity_ficha

    override fun setupViews() {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val rawPosition = intent.getStringExtra("POSITION")
        // Only values that parse as a number are converted; anything else means no position
        position = if (!rawPosition.isNullOrEmpty() &&
            (rawPosition.toDoubleOrNull() != null || rawPosition.toFloatOrNull() != null)
        ) {
            rawPosition.toDouble().toInt()
        } else {
            -1
        }

        colegioName = intent.getStringExtra("colegio_nombre")

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
            actionBar.setTitle(BillingBaseActivity.getDisplayName(GradoRankingFragment.SECTION))
        }

        // The content fragment appears only after billing has initialized.
        initBilling()
    }

    override fun onBillingInitialized() {
        val currentPosition = position
        val colegioName = colegioName
        // The launcher's grades ranking is the named RankingGradesFragment (GradoRankingFragment), so the detail is
        // its named twin, which reads that ranking's lists; same "POSITION"/"colegio_nombre" arguments.
        // Passes -1 when no usable position arrived.
        val fragment = GradeDetailFragment.newInstance(currentPosition, colegioName)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.ficha_content, fragment, "tag_content_fragment")
        transaction.commitAllowingStateLoss()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        // Home also falls through to the superclass after finish().
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After any returned result, the presenter is asked to refresh its visible children.
        presenter?.notifyChildrenVisible()
        // The named detail is no BaseVisibilityFragment presenter: it re-checks premium itself.
        (supportFragmentManager.findFragmentByTag("tag_content_fragment") as? GradeDetailFragment)?.refreshDataChildren()
    }
}
