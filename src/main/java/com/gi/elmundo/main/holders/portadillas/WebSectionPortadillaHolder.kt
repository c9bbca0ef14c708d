/*
 * Binds a section header row in a list: it shows the section name, picks a logo from the section
 * id and sets the row background colour. The companion factory inflates the row layout, and
 * onBindViewHolderSection then fills it. The holder keeps no state beyond its three view
 * references.
 */
package com.gi.elmundo.main.holders.portadillas

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

class WebSectionPortadillaHolder private constructor(itemView: View): UEViewHolder(itemView) {

    private val mTitleText: TextView? = itemView.findViewById(R.id.portadilla_section_item_title)

    private val mImageView: ImageView? = itemView.findViewById(R.id.portadilla_canal_logo)

    private val mLayout: RelativeLayout? = itemView.findViewById(R.id.layout_portadilla_canal)

    companion object {
        @JvmStatic
        fun onCreateViewHolderSection(viewGroup: ViewGroup): WebSectionPortadillaHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.portadilla_web_section_item, viewGroup, false)
            return WebSectionPortadillaHolder(itemView)
        }
    }

    override fun recycleHolder() {

    }

    override fun hasToPreload(): Boolean = true

    fun onBindViewHolderSection(sectionName: String?, sectionId: String?) {
        mTitleText?.text = sectionName

        when {
            // TextUtils.equals treats a null sectionId as matching none of these ids, so null
            // falls through to the else branch.
            TextUtils.equals(sectionId, "portadilla_viajes") -> {
                mImageView?.setImageResource(R.mipmap.ic_logo_viajes)
            }
            TextUtils.equals(sectionId, "portadilla_metropoli") -> {
                mImageView?.setImageResource(R.mipmap.ic_logo_metropoli)
                // The logo is tinted white in dark theme and with the Metropoli colour otherwise.
                mImageView?.setColorFilter(ContextCompat.getColor(context, if (Utils.isDarkTheme(context)) R.color.white_txt else R.color.metropoli_main))
            }
            TextUtils.equals(sectionId, "portadilla_loc") -> {
                mImageView?.setImageResource(R.mipmap.ic_logo_loc)
            }
            else -> {
                // Only unmatched ids touch the title's visibility, so a logo row keeps whatever
                // visibility the layout or an earlier bind left.
                mTitleText?.visibility = View.VISIBLE
            }
        }

        // The background is chosen apart from the logo match, so any id that neither check accepts
        // gets the travel blue.
        mLayout?.setBackgroundResource(
                when {
                    MenuConfiguration.isMetropoli(sectionId) -> R.color.bg_toolbar_metropoli
                    MenuConfiguration.isLOC(sectionId) -> R.color.loc_actionbar_bg
                    else -> R.color.viajes_blue_main
                }
        )
    }
}
