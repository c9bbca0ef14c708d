/*
 * Shows a masters or MBA detail in one of three modes, chosen by the intent's extras: a list of
 * categories, a list of masters in one category, or a list of MBAs. onCreate stores the extras of
 * the chosen mode, sets the title and starts billing. onBillingInitialized builds the matching
 * fragment from those fields, places it in ficha_content and makes it the presenter.
 * onActivityResult then asks that presenter to notify its children.
 */
package com.gi.elmundo.main.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import com.gi.elmundo.main.R
import unnamed.AutoReloadAdsFragment
import unnamed.BillingBaseActivity
import unnamed.MasterCategory
import unnamed.MastersDetailFragment
import unnamed.MastersDetailFragment2
import unnamed.MbaDetailFragment
import unnamed.MbaDetailFragment2
import unnamed.MenuItem2

open class MasterDetailActivitySpecial : BillingBaseActivity() {

    /**
     * Set from the extra in masters mode and from a fixed string resource in MBA mode. It is null
     * in categories mode.
     */
    var category: String? = null

    /**
     * Non-null only in masters mode when the extra holds a list. onBillingInitialized tests it
     * only after categories.
     */
    var masters: ArrayList<Parcelable>? = null

    var menuItem: MenuItem2? = null

    var screenTitle: String? = null

    var categories: ArrayList<MasterCategory>? = null

    var mbas: ArrayList<Parcelable>? = null

    var mbaId: String? = null

    /**
     * In categories mode this holds param_category_position, or param_mba_position when any
     * category has MBA items. It is passed on under the matching key.
     */
    var categoryPosition: Int = 0

    final override fun getLayoutId(): Int = R.layout.activity_ficha

    final override fun setupViews() {}

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Extras are tested in order: param_categories wins over param_masters, and anything else
        // falls to MBA mode, even when no MBA extras are present.
        if (intent.getExtras()?.containsKey("param_categories") == true) {
            categories = intent.getParcelableArrayListExtra("param_categories")
            categoryPosition = intent.getIntExtra("param_category_position", 0)
            val cats = categories
            // Example: if one category has a non-empty mbaItems list, the position read above is
            // replaced by param_mba_position, which defaults to 0.
            if (cats != null && cats.isNotEmpty() && cats.any { it.mbaItems.isNotEmpty() }) {
                categoryPosition = intent.getIntExtra("param_mba_position", 0)
            }
            menuItem = intent.getParcelableExtra("arg_menu_item")
            screenTitle = getResources().getString(R.string.todas_las_categorias)
        } else if (intent.getExtras()?.containsKey("param_masters") == true) {
            masters = intent.getParcelableArrayListExtra("param_masters")
            category = intent.getStringExtra("param_category")
            menuItem = intent.getParcelableExtra("arg_menu_item")
            screenTitle = getResources().getString(R.string.todas_las_categorias)
        } else {
            mbas = intent.getParcelableArrayListExtra("param_mbas")
            mbaId = intent.getStringExtra("param_mba_id")
            menuItem = intent.getParcelableExtra("arg_menu_item")
            category = getResources().getString(R.string.masters_mba_2021)
            screenTitle = getResources().getString(R.string.mba)
        }

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
            actionBar.setTitle(screenTitle)
        }

        // The fragment is built only once billing reports ready, in onBillingInitialized.
        initBilling()
    }

    override fun onBillingInitialized() {
        val mastersList = masters
        val categoriesList = categories
        val fragment: AutoReloadAdsFragment
        // The categories mode opens the category pager: MbaDetailFragment2 when any category has
        // MBA items, MastersDetailFragment2 otherwise. Else a non-null masters list selects
        // MastersDetailFragment, and every other case builds MbaDetailFragment.
        if (categoriesList != null) {
            val isMba = categoriesList.any { it.mbaItems.isNotEmpty() }
            val categoriesBundle = Bundle()
            val categoriesFragment = if (isMba) MbaDetailFragment2() else MastersDetailFragment2()
            categoriesBundle.putParcelableArrayList("param_categories", categoriesList)
            // The key matches the fragment type, so the position reaches the fragment under the
            // same name it was read from in onCreate.
            categoriesBundle.putInt(if (isMba) "param_mba_position" else "param_category_position", categoryPosition)
            categoriesBundle.putParcelable("arg_menu_item", menuItem)
            categoriesFragment.setArguments(categoriesBundle)
            fragment = categoriesFragment
        } else if (mastersList != null) {
            val category = category
            val menuItem = menuItem
            val bundle = Bundle()
            val mastersDetailFragment = MastersDetailFragment()
            bundle.putParcelableArrayList("param_masters", mastersList)
            bundle.putString("param_category", category)
            bundle.putParcelable("arg_menu_item", menuItem)
            mastersDetailFragment.setArguments(bundle)
            fragment = mastersDetailFragment
        } else {
            val mbasList = mbas
            val mbaId = mbaId
            val mbaMenuItem = menuItem
            val mbaBundle = Bundle()
            val mbaDetailFragment = MbaDetailFragment()
            // mbasList and mbaId may be null here.
            mbaBundle.putParcelableArrayList("param_mbas", mbasList)
            mbaBundle.putString("param_mba_id", mbaId)
            mbaBundle.putParcelable("arg_menu_item", mbaMenuItem)
            mbaDetailFragment.setArguments(mbaBundle)
            fragment = mbaDetailFragment
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.ficha_content, fragment, "tag_content_fragment")
        transaction.commitAllowingStateLoss()
        // Assigned as presenter after the commit, so onActivityResult can notify it.
        presenter = fragment
    }

    final override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.notifyChildrenVisible()
    }
}
