/*
 * Shows a school profile screen by hosting SchoolCardProfileFragment inside a premium base
 * activity. onCreate reads the school URL and ranking flag from the launching intent and finishes
 * at once if the URL is empty; otherwise it sets up the action bar and calls initBilling. loadData
 * places the fragment in the content container and stores it in mFragment, which onActivityResult
 * uses to refresh the fragment's children.
 */
package com.gi.elmundo.main.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.gi.elmundo.main.R
import com.gi.elmundo.main.fragments.rating.school.SchoolCardProfileFragment
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment

class SchoolCardProfileActivitySpecial : SpecialPremiumBaseActivity() {

    companion object {
        const val KEY_FROM_RANKING: String = "is_from_ranking"
        private const val TAG_CONTENT_FRAGMENT: String = "tag_content_fragment"
    }

    var urlSchool: String = ""
    var isFromRanking: Boolean = false

    override fun refreshData() {}
    override fun reloadAppAfterSuccessPurchase() = false

    override fun getMainLayout(): Int {
        return com.gi.elmundo.main.R.layout.activity_colegio_ficha
    }

    override fun loadData() {
        val fc = SchoolCardProfileFragment.newInstance(urlSchool, isFromRanking)
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved; the tag labels the fragment in the manager.
        supportFragmentManager.beginTransaction()
            .replace(com.gi.elmundo.main.R.id.colegio_ficha_content, fc, TAG_CONTENT_FRAGMENT)
            .commitAllowingStateLoss()

        this.mFragment = fc
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The type check guards the cast, so a null or other fragment is not refreshed.
        if(this.mFragment is UEBaseFragment){
            (this.mFragment as UEBaseFragment).refreshDataChildren()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, which sends onCreate to finish() below.
        urlSchool = intent.getStringExtra("colegio_url") ?: ""
        isFromRanking = intent.getBooleanExtra(KEY_FROM_RANKING, false)
        if (urlSchool.isNotEmpty()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = getString(R.string.school)

            initBilling()
        } else {
            finish()
        }
    }

    //region menu action

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, but the item still goes to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home)
            finish()

        return super.onOptionsItemSelected(item)
    }

    //endregion
}
