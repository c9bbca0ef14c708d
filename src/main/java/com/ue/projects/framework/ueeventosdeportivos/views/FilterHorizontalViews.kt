/*
 * Shows a horizontally scrolling row of filter chips, one per FilterType in the current item list,
 * and rebuilds every chip from scratch on each render. setFilters stores the caller's selection
 * map and listener, then renders the default list. setEnable re-renders the list already stored.
 * Each chip's label, disabled state, background, count badge and click handler come from the
 * selection map, the counts map, expanded and enabled, so changes to those fields only show after
 * the next renderItems call. Rendering can also remove entries from the selection map when their
 * chip is disabled.
 */
package com.ue.projects.framework.ueeventosdeportivos.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gi.elmundo.main.R
import java.util.EnumMap
import unnamed.Assertions
import com.google.android.material.chip.ChipGroup
import unnamed.ClickDispatcher7
import unnamed.FilterType
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class FilterHorizontalViews(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {
    companion object {
        const val itemIndex = 0
    }

    /** Told which chip was clicked, after the selection map has been updated (ClickDispatcher7 case 4). */
    interface FilterListener {
        fun onFilterSelected(filter: FilterType)
    }

    /**
     * Keys are the selected filters, and the size of a key's list becomes that chip's count badge.
     * setFilters stores the caller's map itself, so entries removed during rendering also
     * disappear from the caller's map.
     */
    @JvmField var selectedFilters: EnumMap<FilterType, MutableList<*>?> =
        EnumMap(FilterType::class.java)
    @JvmField val chipsContainer: LinearLayout
    private val items = ArrayList<FilterType>()

    /**
     * When true, the chip whose FilterType ordinal is 2 renders disabled, whatever its count.
     */
    var expanded = false
    private var enabled = true
    /**
     * Per-filter counts. A missing entry or a small count disables some chips, as shown in the
     * ordinal branches of renderItems.
     */
    var counts: Map<FilterType, Int> = mapOf()
    @JvmField var listener: FilterListener? = null
    private var sportCode: String? = null

    /**
     * The layout is inflated into this view. chipsContainer must be found here because every
     * render clears and refills it.
     */
    init {
        val root = inflate(context, R.layout.filter_horizontal_view, this)
        this.chipsContainer = root.findViewById(R.id.ed_filter__container__chips_group)
    }

    private fun getDefaultItemsState(): List<FilterType> {
        return ArrayList<FilterType>().apply {
            with(this) {
                add(FilterType.LIVES)
                add(FilterType.SPORTS)
                add(FilterType.COMPETITIONS)
                add(FilterType.REMOVE)
            }
        }
    }

    /**
     * Replaces the item list with the defaults, LIVES, SPORTS, COMPETITIONS and REMOVE in that
     * order, and renders them.
     */
    fun setFilters(selected: EnumMap<FilterType, MutableList<*>?>, listener: FilterListener) {
        this.listener = listener
        this.selectedFilters = selected
        val defaultItems = getDefaultItemsState()
        renderItems(defaultItems)
    }

    /**
     * A null or empty argument keeps the previous item list, which is how setEnable re-renders.
     * Any other argument replaces the list. All chips are removed and rebuilt on each call.
     */
    fun renderItems(items: List<FilterType>? = null) {
        val actualItems = this.items
        if (items.isNullOrEmpty().not()) {
            actualItems.clear()
            actualItems += items!!
        }
        chipsContainer.removeAllViews()

        actualItems.forEachIndexed { index, filter: FilterType ->
            val iChip = inflate(context, R.layout.ed_item_chip, null) as LinearLayout?
            val tvTitle: TextView? = iChip?.findViewById(R.id.ed_item_filter__lb__name)
            val llContainerIconEnd: LinearLayout? =
                iChip?.findViewById(R.id.ed_item_filter__container__end)
            val tvCount: TextView? = iChip?.findViewById(R.id.ed_item_filter__lb__number)
            val ivIconStart: ImageView? = iChip?.findViewById(R.id.ed_item_filter__img__start)
            val ivIconEnd: ImageView? = iChip?.findViewById(R.id.ed_item_filter__img__end)

            tvTitle?.text = context.getString(filter.labelRes)
            // For MATCHDAY the title depends on the sportCode prefix; for example, a code starting
            // with 06 uses R.string.resultado_ciclismo_etapa_header. Any other filter, or a null
            // or unmatched code, keeps its labelRes.
            if(filter == FilterType.MATCHDAY && sportCode!=null && sportCode!!.startsWith("05")){
                tvTitle?.text = context.getString(R.string.directo_motor_gp)

            }else if(filter == FilterType.MATCHDAY && sportCode!=null && sportCode!!.startsWith("06")){
                tvTitle?.text = context.getString(R.string.resultado_ciclismo_etapa_header)
            }else if(filter == FilterType.MATCHDAY && sportCode!=null && sportCode!!.startsWith("04")){
                tvTitle?.text = context.getString(R.string.round)
            }else {
                tvTitle?.text = context.getString(filter.labelRes)
            }

            // The tag always holds the labelRes string, even when the MATCHDAY title was replaced
            // above.
            iChip?.tag = context.getString(filter.labelRes)
            // True only when a COMPETITIONS entry exists with a non-null, non-empty list.
            val isSelectedCompetitionTypeA = selectedFilters[FilterType.COMPETITIONS]
                ?.let { it.isNotEmpty() }
                ?: false


            val selectedCount = counts[filter]

            // Branches are keyed by the declaration order (ordinal) of FilterType
            val isDisable = when (filter.ordinal) {
                // Disabled once both TEAMS and RIVALS are keys, whatever their values are.
                0 -> {
                    selectedFilters.containsKey(FilterType.TEAMS)
                        && selectedFilters.containsKey(FilterType.RIVALS)
                }
                // A missing count is treated as zero, so this chip stays disabled until counts
                // holds a positive entry for it.
                1 -> (selectedCount ?: 0) == 0
                // A missing count does not disable here, but a count of 1 does. For example,
                // counts[filter] = 1 gives true.
                2 -> (selectedCount != null && selectedCount <= 1) || expanded
                // Besides the count rule, a non-empty COMPETITIONS selection disables this chip
                // and drops its own selection entry. The chip then renders unselected with no
                // badge.
                3 -> {
                    if (isSelectedCompetitionTypeA) {
                        selectedFilters.remove(filter)
                    }
                    (selectedCount != null && selectedCount <= 1) || isSelectedCompetitionTypeA
                }
                // Requires a TEAMS selection. Without one, the chip is disabled and its own
                // selection entry is removed.
                5 -> {
                    val isDisable = selectedFilters.containsKey(FilterType.TEAMS).not()
                    if (isDisable) {
                        selectedFilters.remove(filter)
                    }
                    isDisable
                }
                // Same rule as ordinal 0: disabled when both TEAMS and RIVALS are keys.
                7 -> {
                    selectedFilters.containsKey(FilterType.TEAMS)
                        && selectedFilters.containsKey(FilterType.RIVALS)
                }
                else -> false
            }

            // Decides which icons show. Ordinals 0, 6 and 8 show none.
            when (filter.ordinal) {
                0, 6, 8 -> {}
                // The start icon takes the disabled tint when either the whole view or this chip
                // is disabled.
                1 -> {
                    ivIconStart?.visibility = View.VISIBLE
                    val colorId = if (enabled.not() || isDisable) {
                        R.color.ed_chip_color_live_disabled
                    } else {
                        R.color.ed_chip_color_live
                    }
                    ivIconStart?.imageTintList =
                        ColorStateList.valueOf(context.getColor(colorId))
                }
                2 -> {
                    llContainerIconEnd?.visibility = View.VISIBLE
                }
                3 -> {
                    llContainerIconEnd?.visibility = View.VISIBLE
                }
                4 -> {
                    llContainerIconEnd?.visibility = View.VISIBLE
                }
                5 -> {
                    llContainerIconEnd?.visibility = View.VISIBLE
                    iChip?.setBackgroundColor(R.drawable.bg_item_filter_sport_result_disable)
                }
                7 -> {
                    llContainerIconEnd?.visibility = View.VISIBLE
                }
                else -> {
                    // Any other ordinal fails the assertion, and the return leaves renderItems, so
                    // this chip and all later ones are not added to the container.
                    Assertions.fail()
                    return
                }
            }

            // Selection means the key is present, so a key mapped to null still renders selected,
            // but without a count.
            val selected = selectedFilters.containsKey(filter)

            if (filter != FilterType.REMOVE) {
                // The disabled state wins over selected, and the global enabled flag also forces
                // the disabled background.
                val drawableRes = when {
                    enabled.not() || isDisable -> R.drawable.bg_item_filter_sport_result_disable
                    selected -> R.drawable.bg_item_filter_sport_result_selected
                    else -> R.drawable.bg_item_filter_sport_result_unselected
                }
                iChip?.setBackgroundResource(drawableRes)
                // The text color follows only this chip's disabled state, not the global enabled
                // flag.
                tvTitle?.setTextColor(
                    context.getColor(
                        if (!isDisable) R.color.ed_chip_text_color else R.color.ed_chip_color_disable
                    )
                )
                iChip?.setPadding(
                    Utils.dpToPx(context, 16),
                    Utils.dpToPx(context, 7),
                    Utils.dpToPx(context, 16),
                    Utils.dpToPx(context, 7)
                )
            } else {
                // The REMOVE chip has no background and narrower horizontal padding, and it uses
                // its own text color whatever its disabled state.
                iChip?.setBackgroundResource(android.R.color.transparent)
                iChip?.setPadding(
                    Utils.dpToPx(context, 5),
                    Utils.dpToPx(context, 7),
                    Utils.dpToPx(context, 5),
                    Utils.dpToPx(context, 7)
                )
                tvTitle?.setTextColor(context.getColor(R.color.ed_chip_color_deleted))
            }

            val chevronColorRes = if (!isDisable) R.color.ed_chip_text_color else R.color.ed_chip_color_disable
            ivIconEnd?.setColorFilter(context.getColor(chevronColorRes), PorterDuff.Mode.SRC_IN)
            // Disabling the chip view, together with withholding the click handler below, keeps
            // disabled chips from reacting to taps.
            iChip?.isEnabled = isDisable.not()

            // Render selected items count
            val selectedItems = if (
                selected &&
                (filter == FilterType.SPORTS || filter == FilterType.COMPETITIONS || filter == FilterType.MATCHDAY || filter == FilterType.TEAMS || filter == FilterType.RIVALS)
            ) {
                selectedFilters[filter]
            } else null

            // A badge shows only for the five filters listed above, and only when the filter is
            // selected with a non-empty list. For example, a SPORTS list of three items shows 3.
            if (selectedItems?.isNotEmpty() == true) {
                tvCount?.text = selectedItems.size.toString()
                tvCount?.visibility = View.VISIBLE
            } else {
                tvCount?.visibility = View.GONE
            }

            // A click handler is attached only while both the view and this chip are enabled;
            // otherwise null clears any handler.
            iChip?.setOnClickListener(
                if (enabled && isDisable.not()) ClickDispatcher7(4, this, filter) else null
            )

            actualItems.lastIndex
            // The params are built as LinearLayout.LayoutParams, so the LinearLayout branch
            // applies and the chip gets a 14-pixel end margin before the next chip.
            iChip?.let { chip ->
                // Each chip gets its own layout params for the chip container, with an end margin
                when (val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) as ViewGroup.LayoutParams) {
                    is ChipGroup.LayoutParams -> {
                        lp.setMargins(0, 0, 14, 0)
                        chip.layoutParams = lp
                    }
                    is LinearLayout.LayoutParams -> {
                        lp.setMargins(0, 0, 14, 0)
                        chip.layoutParams = lp
                    }
                    is FrameLayout.LayoutParams -> {
                        lp.setMargins(0, 0, 14, 0)
                        chip.layoutParams = lp
                    }
                }
            }

            chipsContainer.addView(iChip)
        }
    }

    /**
     * Stores the flag and re-renders the existing items. While the flag is false, every chip gets
     * the disabled background and no click handler.
     */
    fun setEnable(enable: Boolean) {
        this.enabled = enable
        renderItems()
    }
}
