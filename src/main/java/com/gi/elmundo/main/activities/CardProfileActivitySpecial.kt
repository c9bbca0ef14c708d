/*
 * Hosts a company or school profile fragment chosen from Intent extras. onCreate reads the extras,
 * closes the screen when url_param is empty, sets up the action bar and calls initBilling. The
 * onBillingInitialized override then places CompanyDetailFragment or SchoolProfileFragment in the
 * content frame and keeps it as presenter. Results from started activities tell the presenter that
 * its children are visible again, and every finish reports RESULT_OK.
 */
package com.gi.elmundo.main.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.gi.elmundo.main.R
import unnamed.BaseVisibilityFragment
import unnamed.BillingBaseActivity
import unnamed.CompanyDetailFragment
import unnamed.SchoolProfileFragment

class CardProfileActivitySpecial : BillingBaseActivity() {

    private var urlParam: String = ""
    private var isFromRanking: Boolean = false
    private var isCompany: Boolean = false
    private var menuItemUrl: String? = null
    private var analyticSections: String? = null

    override fun getLayoutId(): Int = R.layout.activity_especial_ficha

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extraer parámetros del Intent
        urlParam = intent.getStringExtra("url_param") ?: ""
        isFromRanking = intent.getBooleanExtra("is_from_ranking", false)
        isCompany = intent.getBooleanExtra("is_company", false)
        menuItemUrl = intent.getStringExtra("menu_item_url")
        analyticSections = intent.getStringExtra("analytic_sections")

        // Configurar título
        val toolbarTitle = intent.getStringExtra("toolbar_title")

        // Without url_param there is nothing to load, so the activity closes before initBilling.
        // The overridden finish() still reports RESULT_OK.
        if (urlParam.isEmpty()) {
            finish()
            return
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
            // A toolbar_title extra wins; without it, isCompany picks the company or the school
            // string.
            supportActionBar?.setTitle(toolbarTitle ?: if(isCompany) getString(R.string.best_companies) else getString(R.string.school))
        }
        initBilling()
    }

    /**
     * Both fragments get url_param and is_from_ranking. Only the company fragment gets
     * analytic_sections and only the school fragment gets menu_item_url, so each drops the other
     * extra.
     */
    override fun onBillingInitialized() {
        val fragment: BaseVisibilityFragment
        val transaction = supportFragmentManager.beginTransaction()
        if (isCompany) {
            val bundle = Bundle()
            bundle.putString("url_param", urlParam)
            bundle.putBoolean("is_from_ranking", isFromRanking)
            bundle.putString("analytic_sections", analyticSections)
            fragment = CompanyDetailFragment()
            fragment.arguments = bundle
        } else {
            val bundle = Bundle()
            bundle.putString("url_param", urlParam)
            bundle.putBoolean("is_from_ranking", isFromRanking)
            bundle.putString("menu_item_url", menuItemUrl)
            fragment = SchoolProfileFragment()
            fragment.arguments = bundle
        }
        transaction.replace(R.id.especial_ficha_content, fragment, "tag_content_fragment")
        // commitAllowingStateLoss doesn't throw if the activity state was already saved when this
        // runs.
        transaction.commitAllowingStateLoss()
        presenter = fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.notifyChildrenVisible()
    }

    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home closes the screen, yet the item still goes to super, and super's answer is
            // returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
