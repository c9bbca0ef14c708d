/*
 * Reads the categories, menu item and start position from the launching intent, picks the MBA or
 * the plain masters detail, sets the action bar title to match and then calls initBilling.
 * loadData later places the chosen fragment in ficha_content, so the fields it uses must be set in
 * onCreate first.
 */
package com.gi.elmundo.main.activities

import android.os.Bundle
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterCategory
import com.gi.elmundo.main.fragments.rating.mastersonline.MastersOnlineDetailFragment
import com.gi.elmundo.main.fragments.rating.mastersonline.MastersOnlineMBADetailFragment
import com.ue.projects.framework.uemenu.datatypes.MenuItem

/**
 * Detail of the online masters ranking. The categories come in "param_categories"; when any of
 * them holds MBA items the MBA detail opens at "param_mba_position", otherwise the masters detail
 * opens at "param_category_position".
 */
class MasterOnlineDetailActivitySpecial : SpecialPremiumBaseActivity() {

    private var categories: ArrayList<MasterCategory>? = null
    private var menuItem: MenuItem? = null
    private var isMBA = false
    private var position = 0

    override fun getMainLayout(): Int = R.layout.activity_ficha

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categories = intent.getParcelableArrayListExtra(PARAM_CATEGORIES)
        menuItem = intent.getParcelableExtra(ARG_MENU_ITEM)
        // The "== true" turns a missing list into false, so null categories choose the plain
        // masters detail.
        isMBA = categories?.any { it.mbaItems.isNotEmpty() } == true
        // A missing position extra falls back to 0, the first item.
        position = if (isMBA) {
            intent.getIntExtra(PARAM_MBA_POSITION, 0)
        } else {
            intent.getIntExtra(PARAM_CATEGORY_POSITION, 0)
        }

        // Without categories there is nothing to show.
        if (categories.isNullOrEmpty()) {
            // Returning here skips the action bar setup and initBilling.
            finish()
            return
        }

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(if (isMBA) R.string.mba else R.string.todas_las_categorias)
        }

        initBilling()
    }

    override fun loadData() {
        val fragment = if (isMBA) {
            MastersOnlineMBADetailFragment.newInstance(categories, position, menuItem)
        } else {
            MastersOnlineDetailFragment.newInstance(categories, position, menuItem)
        }
        // commitAllowingStateLoss still commits after the state is saved, but the change can be
        // lost if the activity is then restored.
        supportFragmentManager.beginTransaction()
                .replace(R.id.ficha_content, fragment, TAG_CONTENT_FRAGMENT).commitAllowingStateLoss()
        // The fragment is kept in mFragment as well as under TAG_CONTENT_FRAGMENT.
        mFragment = fragment
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // Home only finishes the activity; the result still comes from super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val TAG_CONTENT_FRAGMENT = "tag_content_fragment"
        private const val ARG_MENU_ITEM = "arg_menu_item"
        private const val PARAM_CATEGORIES = "param_categories"
        private const val PARAM_CATEGORY_POSITION = "param_category_position"
        private const val PARAM_MBA_POSITION = "param_mba_position"
    }
}
