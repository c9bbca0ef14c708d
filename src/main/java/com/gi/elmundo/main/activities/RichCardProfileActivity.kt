/*
 * Shows the detail of one profile from a list of RichProfile entries. The list, the chosen item, a
 * name and the menu item arrive through static companion fields that must be set before the
 * activity starts. With a name, the profile is found in the list, or the list is first requested
 * over Retrofit; with a current item and a list, it goes straight to the title and billing;
 * otherwise the activity finishes. onBillingInitialized then places RichDetailFragment, whose data
 * is set through its own static fields beforehand.
 */
package com.gi.elmundo.main.activities

import com.gi.elmundo.main.utils.Utils
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.gi.elmundo.main.R
import com.gi.elmundo.main.connections.remote.APIRichServices
import com.gi.elmundo.main.connections.remote.RetrofitClient
import retrofit2.Retrofit
import unnamed.BillingBaseActivity
import unnamed.MenuItem2
import unnamed.RichDetailFragment
import unnamed.RichProfile
import unnamed.RichProfilesCallback
import unnamed.StringUtils3
import unnamed.StringUtils4

class RichCardProfileActivity : BillingBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_ricos_ficha_perfil
    }

    override fun setupViews() {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A name lookup takes priority over an already set currentItem.
        if (itemName != null && menuItem != null) {
            if (itemList != null) {
                selectItemByName()
            } else {
                val retrofit: Retrofit? = RetrofitClient.getClient("https://www.newsportal.example", null)
                val services = retrofit?.create(APIRichServices::class.java)
                // The list is requested with the menu item's summary, or an empty string when it
                // is missing; the answer goes to RichProfilesCallback built with this activity.
                services?.getRich(menuItem?.summary ?: "")?.enqueue(RichProfilesCallback(this))
            }
        } else if (currentItem != null && itemList != null) {
            updateActionBarTitle()
            initBilling()
        } else
            finish()
    }

    override fun onBillingInitialized() {
        // Fragment data is handed over through RichDetailFragment's companion fields, set before
        // the fragment is created; connections default to an empty list when there is no current
        // item.
        RichDetailFragment.currentRich = currentItem
        RichDetailFragment.connectionList = currentItem?.getConnectedProfiles(itemList) ?: ArrayList()
        RichDetailFragment.bestRichNames = currentItem?.getSameRegionNames(itemList)?.toMutableList()
        RichDetailFragment.navVisible = isPremiumContent
        val fragment = RichDetailFragment()
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.ricos_ficha_content, fragment, "tag_content_fragment")
        transaction.commitAllowingStateLoss()
        // Kept so onActivityResult can notify the fragment.
        presenter = fragment
    }

    /**
     * Two passes: an exact slug match on the raw name, then a case-sensitive substring match of
     * the cleaned name, with hyphens turned into spaces, against each cleaned, lowercased profile
     * name. The first hit sets currentItem, titles the bar and starts billing; no hit leaves the
     * screen without content.
     */
    fun selectItemByName() {
        val selectedItemName = itemName
        if (selectedItemName != null) {
            val nameToSearch = (Utils.cleanText(selectedItemName, true)).replace("-", " ")
            itemList?.let { list ->
                for (item in list) {
                    if (StringUtils3.areEqual(item.slug, selectedItemName)) {
                        currentItem = item
                        updateActionBarTitle()
                        initBilling()
                        return
                    }
                }
                for (item in list) {
                    if ((Utils.cleanText(
                            item.name,
                            true
                        ).lowercase()).contains(nameToSearch, false)
                    ) {
                        currentItem = item
                        updateActionBarTitle()
                        initBilling()
                        return
                    }
                }
            }
        }
    }

    fun updateActionBarTitle() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        val localActionBar = supportActionBar
        if (localActionBar != null) {
            localActionBar.setHomeButtonEnabled(true)
        }
        val localActionBar2 = supportActionBar
        if (localActionBar2 != null) {
            localActionBar2.setTitle(
                currentItem?.name ?: ""
            )
        }
    }

    /**
     * Home finishes the activity, but the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.notifyChildrenVisible()
    }

    /**
     * Static state shared by every instance, kept until the next caller overwrites it.
     */
    companion object {
        var currentItem: RichProfile? = null
        var itemList: ArrayList<RichProfile>? = null
        var itemName: String? = null
        var menuItem: MenuItem2? = null
        var isPremiumContent: Boolean = false
        var isRichLayout: Boolean = false
    }
}
