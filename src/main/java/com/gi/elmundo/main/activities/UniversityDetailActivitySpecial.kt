/*
 * Shows a university's detail page. It reads the name, id and filter from the launching intent,
 * sets up the action bar and starts billing. Only when billing reports that it is initialized is a
 * UniversityDetailFragment attached, or an existing one under the tag reused. Later activity
 * results ask that fragment to refresh its children.
 */
package com.gi.elmundo.main.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import com.gi.elmundo.main.R
import unnamed.BillingBaseActivity
import unnamed.UniversitiesFragment
import com.gi.elmundo.main.fragments.rating.university.UniversityDetailFragment

class UniversityDetailActivitySpecial : BillingBaseActivity() {
    var universityName = ""
    var universityId = ""
    var filterType = ""
    /**
     * Lets a fragment restored by the FragmentManager, for example after recreation, be found
     * again instead of being duplicated.
     */
    val fragmentTag = "tag_content_fragment"
    private var mFragment: UniversityDetailFragment? = null


    override fun getLayoutId(): Int = R.layout.activity_universidad_ficha_perfil
    override fun setupViews() {}
    /**
     * The fragment waits for billing, so the content area stays empty until this callback runs.
     */
    override fun onBillingInitialized() {
        initializeFragment(universityName, universityId, filterType)
    }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result triggers the refresh, whatever its request or result code. Before billing has
        // initialized, mFragment is null and nothing happens.
        mFragment?.refreshDataChildren()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives the string "null" through toString(), while the filter falls back
        // to "" through orEmpty().
        universityName = intent.getStringExtra("NOMBRE").toString()
        universityId = intent.getStringExtra("id").toString()
        filterType = intent.getStringExtra("FILTER_TYPE_SELECTED").orEmpty()

        if (universityName == null || universityId == null) {
            finish()
            return
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
            // The title comes from the menu item held by UniversitiesFragment.
            title = getDisplayName(UniversitiesFragment.menuItem)
        }

        initBilling()
    }

    private fun initializeFragment(nombre: String, id: String, filterTypemore: String) {
        val fragmentManager: FragmentManager = supportFragmentManager
        // A restored fragment keeps its original arguments, so the intent values passed in here
        // are ignored in that case.
        val existing = fragmentManager.findFragmentByTag(fragmentTag) as? UniversityDetailFragment
        if (existing != null) {
            mFragment = existing
            return
        }
        val fragmentTransaction = fragmentManager.beginTransaction()

        val fragment = UniversityDetailFragment()
        val bundle = Bundle().apply {
            putString("UNIVERSIDAD", nombre)
            putString("id", id)
            putString("FILTER_TYPE_SELECTED", filterTypemore)
        }

        fragment.arguments = bundle
        // A new fragment is added only when none exists under the tag.
        fragmentTransaction.add(R.id.universidad_ficha_content, fragment, fragmentTag)
        fragmentTransaction.commit()

        // Keeping the reference lets onActivityResult reach the fragment.
        mFragment = fragment
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity, but the item is still handed to the base class, whose
            // result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
