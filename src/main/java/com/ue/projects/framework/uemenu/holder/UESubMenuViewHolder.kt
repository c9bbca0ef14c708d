/*
 * Binds one menu entry to a RecyclerView row, and the companion factories build holders over one
 * of several row layouts. onBindViewHolderTextCell sets the selected or normal look, the label,
 * the click handler, the trailing arrow, an optional close icon and the leading icon. For sub-menu
 * rows whose actionType is "submenu" and that have children, a tap opens or closes an inline list
 * that addChildrenMenuItem fills, rather than reporting the item. Every item passed to the
 * selection listener first gets a new extras bundle from getOrigenExtra. Holders are reused, so
 * binding resets the container, text colour and visibility before applying the new item.
 */
package com.ue.projects.framework.uemenu.holder

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uemenu.R
import com.ue.projects.framework.uemenu.UEMenuManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.fragments.UESubMenuFragment.OnSubMenuItemCloseListener
import com.ue.projects.framework.uemenu.fragments.UESubMenuFragment.OnSubMenuItemSelectedListener
import com.ue.projects.framework.uemenu.utils.Utils
import kotlin.math.roundToInt

/**
 * isSubMenu is true only for holders made by onCreateViewHolderTextCell. It turns on the selection
 * background, the extra start padding and the collapsible children.
 */
class UESubMenuViewHolder(itemView: View, private var isSubMenu: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup may return null because the row layouts differ, so each use of these views
     * checks for null first.
     */
    private val text: TextView? = itemView.findViewById(R.id.menu_nivel2_text_item)
    private val textSelected: TextView? = itemView.findViewById(R.id.selected_menu_nivel2_text_item)
    private val iconImageView: ImageView? = itemView.findViewById(R.id.menu_item_icon)
    private val iconCloseView: View? = itemView.findViewById(R.id.menu_item_close)
    private val collapsableMenu: LinearLayout? =
        itemView.findViewById(R.id.collapsable_submenu_container)
    private val collapsableMenuItems: LinearLayout? =
        itemView.findViewById(R.id.collapsable_submenu_container_items)

    fun onBindViewHolderTextCell(
        itemMenu: MenuItem?,
        listener: OnSubMenuItemSelectedListener?,
        closeListener: OnSubMenuItemCloseListener?, position: Int
    ) {
        itemMenu?.let { itemFrameMenu ->
            text?.let {
                //Change bg submenu to selected
                if (isSubMenu) {
                    // If elementType is 18 but the layout has no textSelected view, the else
                    // branch runs and the row gets the normal look.
                    if (itemFrameMenu.elementType == 18 && textSelected != null) {
                        // It's selected
                        changeParentBackground(R.color.ue_submenu_selected)

                        textSelected.visibility = View.VISIBLE
                        text.visibility = View.GONE
                    } else {
                        changeParentBackground(R.color.ue_submenu_bg)

                        textSelected?.visibility = View.GONE
                        text.visibility = View.VISIBLE
                    }
                }

                // This runs on every bind and replaces whatever bundle the item held before.
                itemFrameMenu.extras = getOrigenExtra()
                it.text = itemFrameMenu.name

                // This is the default handler, which reports the row's own item. Collapsible rows
                // swap it for the expand toggle below.
                var onClickListener: OnClickListener = OnClickListener {
                    Utils.preventMultiClick(it)
                    listener?.onSubMenuItemSelected(itemFrameMenu)
                }
                // A value of 0 means no trailing drawable when it is passed to
                // setCompoundDrawablesRelativeWithIntrinsicBounds.
                var iconResId: Int = 0


                // A reused holder may still hold the previous item's children and open state, so
                // each bind starts collapsed and empty.
                collapsableMenuItems?.removeAllViews()
                collapsableMenu?.visibility = View.GONE
                it.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.menu_item_text
                    )
                )

                // Sub-menu rows get the submenu_margin_start_extra start padding. The other
                // padding values are kept as they are.
                if (isSubMenu) {
                    itemView.setPadding(
                        text.context.resources
                            .getDimension(R.dimen.submenu_margin_start_extra)
                            .roundToInt(),
                        itemView.paddingTop,
                        itemView.paddingRight,
                        itemView.paddingBottom
                    )

                    if (itemFrameMenu.children.isNotEmpty()) {
                        //Have children
                        iconResId =
                            if (itemFrameMenu.actionType == "submenu") R.drawable.ic_submenu_collapse_close else 0

                        if (iconResId > 0) {
                            // isVisible is read before the toggle. On a collapsed row, the first
                            // tap shows the children and sets the open icon, the expanded
                            // background and the expanded text colour. A second tap restores the
                            // closed icon, the collapsed background and menu_item_text. This
                            // handler never calls the selection listener, so a parent with
                            // children is not reported.
                            onClickListener = OnClickListener { v ->
                                val isVisible = collapsableMenu?.visibility == View.VISIBLE
                                collapsableMenu?.visibility =
                                    if (isVisible) View.GONE else View.VISIBLE
                                iconResId =
                                    if (isVisible) R.drawable.ic_submenu_collapse_close else R.drawable.ic_submenu_collapse_open
                                (it as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    iconResId,
                                    0
                                )
                                //The parent must change
                                if (text.parent is ViewGroup) {
                                    (text.parent as ViewGroup).setBackgroundResource(
                                        if (isVisible) R.drawable.submenu_collapsed_bg else R.drawable.submenu_expanded_bg
                                    )
                                }
                                text.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        if (isVisible) R.color.menu_item_text else R.color.submenu_expanded_text
                                    )
                                )
                            }

                            // The child rows are built during binding, while the container is
                            // still hidden. The toggle only changes the container's visibility.
                            addChildrenMenuItem(itemView.context, itemFrameMenu, listener)
                        }
                    }

                } else {
                    // Section and search rows never collapse. They only show the ic_submenu arrow
                    // when actionType is "submenu".
                    iconResId =
                        if (itemFrameMenu.actionType == "submenu") R.drawable.ic_submenu else 0
                }

                (it as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconResId, 0)

                // The row and textSelected share one handler, so a tap on either gives the same
                // result.
                itemView.setOnClickListener(onClickListener)

                textSelected?.let {
                    it.text = itemFrameMenu.name
                    it.setOnClickListener(onClickListener)
                }

                // The close icon is made visible and wired up only when a close listener is
                // supplied.
                iconCloseView?.let {
                    if (closeListener != null) {
                        iconCloseView.visibility = View.VISIBLE
                        iconCloseView.setOnClickListener {
                            Utils.preventMultiClick(it)
                            closeListener.onSubMenuItemClosed(itemFrameMenu)
                        }
                    }
                }
            }

            //Menu icons
            iconImageView?.let {
                // The icon is chosen in this order. An icono starting with "http" is loaded from
                // that URL, using iconoDark instead in dark theme when iconoDark is non-empty. An
                // empty icono with an apiId loads by apiId only if isForceShowIconInMenu is set,
                // and otherwise hides the icon. Any other case looks up a drawable by name.
                iconImageView.visibility = View.VISIBLE
                val iconName = itemFrameMenu.icono
                if (!iconName.isNullOrEmpty() && iconName.startsWith("http")) {
                    UEMenuManager.instance.loadIconFromUrl(
                        if (Utils.isDarkTheme(itemView.context) && !itemFrameMenu.iconoDark.isNullOrEmpty()) itemFrameMenu.iconoDark else itemFrameMenu.icono,
                        itemFrameMenu.apiId,
                        iconImageView
                    )
                } else if (iconName.isNullOrEmpty() && !itemFrameMenu.apiId.isNullOrEmpty()) {
                    // Check if item is forced to show its icon in menu
                    if (itemFrameMenu.isForceShowIconInMenu) {
                        UEMenuManager.instance.loadIconFromApiId(
                            itemFrameMenu.apiId,
                            iconImageView
                        )
                    } else {
                        iconImageView.visibility = View.GONE
                    }

                } else {
                    // A 0 result means no matching drawable, so the image is cleared and hidden
                    // and leaves no empty slot.
                    val iconRes = getIconResource(itemFrameMenu)
                    if (iconRes != 0) {
                        iconImageView.setImageResource(iconRes)
                    } else {
                        iconImageView.setImageDrawable(null)
                        iconImageView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Adds one inflated row per child to collapsableMenuItems. Each row taps straight through to
     * the selection listener with that child.
     */
    private fun addChildrenMenuItem(
        context: Context,
        item: MenuItem,
        listener: OnSubMenuItemSelectedListener?
    ) {
        val inflater = LayoutInflater.from(context)
        item.children?.let { children ->
            for (index in children.indices) {
                val collapsable = children[index]
                // The row is inflated with no parent, so LinearLayout gives it default layout
                // parameters when it is added.
                val childItemView = inflater.inflate(
                    R.layout.ue_submenu_collapsable_text_cell,
                    null
                )
                val text =
                    childItemView.findViewById<TextView>(R.id.menu_collapsable_text_item)
                text?.let {
                    text.text = collapsable.name
                }

                // The first child is indented by the x2 dimension and every later one by x3. For
                // three children, that gives x2, x3, x3.
                val marginStart = context.resources.getDimension(
                    if (index == 0)
                        R.dimen.submenu_margin_start_extra_x2
                    else
                        R.dimen.submenu_margin_start_extra_x3
                )
                text?.setPadding(
                    marginStart.roundToInt(),
                    text.paddingTop,
                    text.paddingRight,
                    text.paddingBottom
                )

                // The child gets the same origin extras as a top-level item, because it reaches
                // the same listener.
                collapsable.extras = getOrigenExtra();

                // The tap reports the child, not its parent.
                childItemView.setOnClickListener {
                    Utils.preventMultiClick(childItemView)
                    listener?.onSubMenuItemSelected(collapsable)
                }
                collapsableMenuItems?.addView(childItemView)
            }
        }
    }

    /**
     * Builds a new bundle on each call, holding "menu" under the key "origen". Items therefore
     * never share one instance.
     */
    private fun getOrigenExtra(): Bundle {
        val bundle: Bundle = Bundle()

        bundle.putString(
            KEY_EXTRA_ORIGEN,
            VALUE_EXTRA_ORIGEN
        )

        return bundle
    }

    //Return the icon resource id, or 0 if not found
    fun getIconResource(item: MenuItem): Int {
        // Resource names cannot contain hyphens, so dashes become underscores. For example, an
        // icono of "ic-home" looks up drawable "ic_home" in the app's package. getIdentifier
        // returns 0 when there is no match.
        return itemView.context?.let {
            if (!TextUtils.isEmpty(item.icono)) itemView.context.resources.getIdentifier(
                item.icono.replace(
                    "-",
                    "_"
                ), "drawable", itemView.context.packageName
            ) else 0
        } ?: 0
    }

    /**
     * Paints the label's parent view, which marks the whole row as selected or not. Its only
     * callers run inside text?.let, which is why the non-null assertion holds.
     */
    private fun changeParentBackground(resBackground: Int) {
        text!!.parent?.let {
            if (text.parent is View) {
                (text.parent as View).setBackgroundResource(resBackground)
            }
        }
    }

    companion object {
        private const val KEY_EXTRA_ORIGEN = "origen"
        private const val VALUE_EXTRA_ORIGEN = "menu"


        /**
         * This is the only factory that sets isSubMenu to true.
         */
        fun onCreateViewHolderTextCell(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.ue_submenu_text_cell, viewGroup,
                    false
                )
            return UESubMenuViewHolder(itemView, true)
        }

        /**
         * viewType 10 picks the highlight section layout. Every other value gets the plain section
         * layout.
         */
        fun onCreateViewHolderMenuSectionCell(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(viewGroup.context)
                .inflate(
                    if (viewType == 10) R.layout.ue_submenu_section_highlight_cell else R.layout.ue_submenu_section_cell,
                    viewGroup,
                    false
                )
            return UESubMenuViewHolder(itemView, false)
        }

        /**
         * Search result rows bind like section rows: no selection background, no extra padding,
         * and only the ic_submenu arrow.
         */
        fun onCreateViewHolderSearchResultCell(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.ue_submenu_search_result_cell, viewGroup,
                    false
                )
            return UESubMenuViewHolder(itemView, false)
        }

        /**
         * Recent-search rows bind like section rows as well.
         */
        fun onCreateViewHolderSearchRecentCell(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.ue_submenu_search_recent_cell, viewGroup,
                    false
                )
            return UESubMenuViewHolder(itemView, false)
        }
    }
}
