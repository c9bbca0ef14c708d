/*
 * Supplies a ViewPager2 with one detail page for each entry of a CMS list, choosing the fragment
 * type from the entry's class, type string, links and sport-event id. getItemCount and
 * createFragment read the same list, so a null list gives an empty pager. createFragment also
 * passes the titles of neighbouring entries, so each page can show its previous and next titles.
 * Some branches write idApiSportEvent back onto the list item, so a later call for the same
 * position can take a different branch than the first one did.
 */
package com.gi.elmundo.main.fragments

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gi.elmundo.main.fragments.directos.DirectoDetailFragment
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSList
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem

class CMSPagerAdapter(val context: Activity, fragment: Fragment, private val cmsList: CMSList?, val idSection: String) :
        FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        cmsList?.let {
            return cmsList.size()
        }
        return 0
    }

    override fun createFragment(position: Int): Fragment {
        cmsList?.let {
            // Worked example for a list of 3: position 0 gets no previous title and item 1's title
            // as next, while position 2 gets item 1's title as previous and no next. A position
            // past lastIndex gives a null item and falls through to the plain fragment.
            val lastIndex = cmsList.size() - 1
            val cmsItemSelected = if (position <= lastIndex) cmsList[position] else null
            val previousTitle = if (1 <= position && position <= lastIndex) cmsList[position - 1]?.titulo else null
            val nextTitle = if (position < lastIndex) cmsList[position + 1]?.titulo else null

            when (cmsItemSelected) {
                is NoticiaItem -> {
                    // Branch order matters: the cronica and directoeditorial type checks win over
                    // any sport-event id, and cronicadirecto is caught here only with a non-empty
                    // id.
                    when {
                        TextUtils.equals(cmsItemSelected.type, "cronica") -> {
                            return DirectoDetailFragment.newInstance(Utils.convertUrlToUrlDirecto(cmsItemSelected.linkRedireccion), cmsItemSelected.titulo,
                                    "cms_pager", cmsItemSelected.type)
                        }
                        TextUtils.equals(cmsItemSelected.type, "directoeditorial") -> {
                            // The id is cleared on the list item itself, so it stays cleared for
                            // any later use of that same item.
                            cmsItemSelected.idApiSportEvent = null // Sin id de la API se carga el directo editorial
                            return DirectoEditorialDetailFragment.newInstance(cmsItemSelected, nextTitle, previousTitle, false, idSection, null)
                        }
                        !cmsItemSelected.idApiSportEvent.isNullOrEmpty() && TextUtils.equals(cmsItemSelected.type, "cronicadirecto") -> {
                            return DirectoDetailFragment.newInstance(cmsItemSelected.link, cmsItemSelected.titulo,
                                    "cms_pager", null, null, cmsItemSelected.idApiSportEvent, cmsItemSelected.type)
                        }
                        else -> {
                            // The redirect link is used only when the item is flagged as a
                            // redirect and that link is non-empty; otherwise the regular link is
                            // checked.
                            val effectiveUrl = if (cmsItemSelected.isRedireccion && !TextUtils.isEmpty(cmsItemSelected.linkRedireccion)) {
                                cmsItemSelected.linkRedireccion
                            } else {
                                cmsItemSelected.link
                            }

                            // When the URL is a live link, this block always returns. It gives the
                            // sport-event fragment if an id is already known or can be read from
                            // the URL, and the editorial live fragment otherwise.
                            if (Utils.isCMSDirectoUrl(effectiveUrl)) {
                                if (cmsItemSelected.idApiSportEvent.isNullOrEmpty()) {
                                    // The id is taken from effectiveUrl, the checked live link, and
                                    // is stored on the item so later page creations reuse it.
                                    cmsItemSelected.idApiSportEvent = Utils.getIdAPISportEvent(effectiveUrl)
                                }
                                if (!cmsItemSelected.idApiSportEvent.isNullOrEmpty()) {
                                    return DirectoDetailFragment.newInstance(effectiveUrl, cmsItemSelected.titulo,
                                            "cms_pager", null, null, cmsItemSelected.idApiSportEvent, cmsItemSelected.type)
                                } else {
                                    return DirectoEditorialDetailFragment.newInstance(cmsItemSelected, nextTitle, previousTitle, false, idSection, null)
                                }
                            }

                            if (!cmsItemSelected.idApiSportEvent.isNullOrEmpty() && Utils.isDirectoAPI(cmsItemSelected.type)) {
                                // The id is split on underscores and only its first segment is
                                // compared. An id whose first segment is one of the listed values
                                // opens the sport-event detail, and any other first segment gets a
                                // web page of the link.
                                val apiExtensionIds = cmsItemSelected.idApiSportEvent!!.split("_")
                                if (apiExtensionIds.isNotEmpty()
                                        && (apiExtensionIds[0] == "01" || apiExtensionIds[0] == "07"
                                                || apiExtensionIds[0] == "02" || apiExtensionIds[0] == "08"
                                                || apiExtensionIds[0] == "04" || apiExtensionIds[0] == "05")) {
                                    return DirectoDetailFragment.newInstance(cmsItemSelected.link, cmsItemSelected.titulo,
                                            "cms_pager", null, null, cmsItemSelected.idApiSportEvent, cmsItemSelected.type)
                                } else {
                                    // Pages are also built ahead of being shown, so the live's web
                                    // page is shown in the pager rather than opened outside it.
                                    return WebFragment.newInstance(cmsItemSelected.link, true, false)
                                }
                            }

                            // For the remaining items, a non-empty redirect link is shown as a web
                            // page even when isRedireccion is false. Everything else, opinion
                            // pieces included, opens as a news detail with neighbour titles.
                            if (!TextUtils.isEmpty(cmsItemSelected.linkRedireccion)) {
                                return WebFragment.newInstance(cmsItemSelected.linkRedireccion, true, false)
                            } else if (TextUtils.equals(cmsItemSelected.type, "opinion")) {
                                return NoticiaDetailFragment.newInstance(cmsItemSelected, nextTitle, previousTitle, false, idSection, null)
                            } else {
                                return NoticiaDetailFragment.newInstance(cmsItemSelected, nextTitle, previousTitle, false, idSection, null)
                            }
                        }
                    }
                }
                is AlbumItem -> {
                    // Albums get the same neighbour titles and section id as news pages.
                    return AlbumDetailFragment.newInstance(cmsItemSelected, nextTitle, previousTitle, false, idSection, null)
                }
                else -> {
                    // Entries that are neither news nor albums, null entries included, get a news
                    // detail fragment built with no arguments.
                    return NoticiaDetailFragment()
                }
            }
        }
        // Reached only when the list is null, because every path inside the let block returns;
        // getItemCount then reports 0.
        return NoticiaDetailFragment()
    }
}
