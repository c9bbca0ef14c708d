/*
 * Shows one rich-list profile on a premium screen, driven by companion-object state that a
 * newInstance overload fills just before starting the activity. onCreate chooses a path from that
 * state. With a search text and a menu item, it either searches an existing list or downloads one,
 * and then richFound sets the title and calls initBilling. With a selected profile and a list, it
 * sets the title and calls initBilling directly. Otherwise it closes. loadData builds the profile
 * fragment from the selected profile and the shared list, and setRichShowed calls it again to
 * switch profiles in place.
 */
package com.gi.elmundo.main.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.gi.elmundo.main.R
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.ricos.RichProfile
import com.gi.elmundo.main.fragments.rating.rich.RichCardProfileFragment
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class RichCardProfileActivitySpecial : SpecialPremiumBaseActivity() {

    companion object {
        const val TAG_CONTENT_FRAGMENT = "tag_content_fragment"
        /**
         * These fields are static. Every instance in the process shares them, and each launch
         * through newInstance overwrites them before the activity is created.
         */
        private var mRichProfileSelected: RichProfile? = null
        private var mRichList: List<RichProfile>? = null
        private var mRichTextToSearch: String? = null
        private var mMenuItem: MenuItem? = null
        private var mIsFromRanking = false
        private var mIsFilterApply = false

        /**
         * This is the plain launch. It clears the search and ranking flags, so onCreate takes the
         * selected-profile branch when both the profile and the list are non-null.
         */
        fun newInstance(context: Activity, richProfile: RichProfile?, richList: List<RichProfile>?) {
            mRichProfileSelected = richProfile
            mRichList = richList
            mRichTextToSearch = null
            mMenuItem = null
            mIsFromRanking = false
            mIsFilterApply = false
            val intent = Intent(context, RichCardProfileActivitySpecial::class.java)
            ActivityCompat.startActivity(context, intent, null)
        }

        /**
         * From the ranking list: richList is the (maybe filtered) list shown there, which the
         * profile pages through; isFilterApply tells whether a filter made it.
         */
        fun newInstance(context: Activity, richProfile: RichProfile?, richList: List<RichProfile>?, isFilterApply: Boolean) {
            mRichProfileSelected = richProfile
            mRichList = richList
            mRichTextToSearch = null
            mMenuItem = null
            mIsFromRanking = true
            mIsFilterApply = isFilterApply
            val intent = Intent(context, RichCardProfileActivitySpecial::class.java)
            ActivityCompat.startActivity(context, intent, null)
        }

        /**
         * This is the search launch. It leaves mRichProfileSelected, mIsFromRanking and
         * mIsFilterApply as an earlier launch set them. Nulling mRichList makes onCreate download
         * the list.
         */
        fun newInstance(context: Activity, richSearch: String, menuItem: MenuItem) {
            mRichTextToSearch = richSearch
            mMenuItem = menuItem
            mRichList = null
            val intent = Intent(context, RichCardProfileActivitySpecial::class.java)
            ActivityCompat.startActivity(context, intent, null)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search branch is checked first, so a search launch wins even if a profile is still
        // stored from an earlier launch.
        when {
            mRichTextToSearch != null && mMenuItem != null -> {
                // Right after a search launch mRichList is null. It is non-null here only if
                // something set it afterwards, such as launchGetData's response.
                if (mRichList != null){
                    tryToOpenDefaultRich()
                } else {
                    launchGetData()
                }
            }
            mRichProfileSelected != null && mRichList != null -> {
                updateTitleToolbar()
                initBilling()
            }
            else -> finish()
        }
    }

    private fun launchGetData() {
        ApiUtils.getRichService()?.run {
            // A menu item without urlJSON requests an empty path.
            getRich(mMenuItem?.urlJSON ?: "")?.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    finish()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    response.body()?.run {
                        val richList = RichProfile.deserializeListRich(string())
                        // An empty result closes the screen. A non-empty one replaces the shared
                        // list and is then searched for the requested profile.
                        if (richList.isNotEmpty()) {
                            mRichList = richList
                            tryToOpenDefaultRich()
                        } else {
                            finish()
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing when no search text is stored.
     */
    private fun tryToOpenDefaultRich() {
        mRichTextToSearch?.run {
            tryToOpenDefaultRich(this)
        }
    }

    @SuppressLint("ResourceType")
    override fun getMainLayout(): Int = R.layout.activity_ricos_ficha_perfil


    override fun refreshData() {

    }

    /**
     * The connections and best community are computed from the selected profile against the whole
     * shared list. If no profile is selected, both become empty lists. commitAllowingStateLoss
     * lets this run after the state is saved, for instance after a network callback, without
     * throwing. mFragment keeps the new fragment for onActivityResult.
     */
    override fun loadData() {
        val fragment = RichCardProfileFragment.newInstance(mRichProfileSelected,
                mRichProfileSelected?.getListRichConnections(mRichList) ?: mutableListOf(),
                mRichProfileSelected?.getBestRichCommunity(mRichList) ?: mutableListOf(), mIsFromRanking)
        supportFragmentManager.beginTransaction()
                .replace(R.id.ricos_ficha_content, fragment, TAG_CONTENT_FRAGMENT).commitAllowingStateLoss()
        mFragment = fragment
    }

    /**
     * Results from child screens only refresh the fragment's children, and only when it is a
     * UEBaseFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = mFragment
        if (fragment is UEBaseFragment)
            fragment.refreshDataChildren()
    }


    override fun reloadAppAfterSuccessPurchase(): Boolean {
        return false
    }

    /**
     * Reached when the search finds a match. It sets the profile, the title and billing, but does
     * not call loadData itself.
     */
    fun richFound(rich: RichProfile) {
        mRichProfileSelected = rich
        updateTitleToolbar()
        initBilling()
    }

    private fun updateTitleToolbar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = mRichProfileSelected?.name ?: ""
        }
    }

    /**
     * The search is matched in two passes. The first compares the raw search text with each slug.
     * The second checks whether the cleaned, lowercased name contains the cleaned search with
     * hyphens turned into spaces. The first match in list order wins. Example: "ana-lopez" matches
     * a profile whose slug is exactly "ana-lopez". If none has that slug, the second pass looks
     * for "ana lopez", assuming cleanText keeps it as is. When nothing matches, nothing is called
     * and the screen stays as it is.
     */
    fun tryToOpenDefaultRich(search: String) {
        val searchClean = Utils.cleanText(search)
        val stringToFind = searchClean.replace("-", " ")
        mRichList?.let { list ->
            // Exact slug match first, then a partial match on the cleaned name
            for (richProfile in list) {
                if (richProfile.slug != null && richProfile.slug == search) {
                    richFound(richProfile)
                    return
                }
            }
            for (richProfile in list) {
                if (richProfile.name != null) {
                    val nameClean = richProfile.name?.let { Utils.cleanText(it) }
                    if (nameClean?.lowercase(Locale.ROOT)?.contains(stringToFind) == true) {
                        richFound(richProfile)
                        return
                    }
                }
            }
        }
    }

    /**
     * Home closes the activity but still falls through to the superclass handler.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun isFilterApply(): Boolean = mIsFilterApply

    /**
     * Shows another profile of the ranking (previous/next); null leaves the current one.
     */
    fun openOtherProfile(richProfile: RichProfile?) {
        richProfile?.let { setRichShowed(it) }
    }

    /**
     * This swaps the shown profile by rebuilding the fragment through loadData. Unlike richFound,
     * it does not call initBilling again.
     */
    fun setRichShowed(richConnection: RichProfile) {
        mRichProfileSelected = richConnection
        updateTitleToolbar()
        loadData()

    }

}
