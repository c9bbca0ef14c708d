/*
 * A fragment that shows a list of newsletters, inflating one row per NewsletterItem into the
 * capaListadoNewsLetters container. It reads the list from its arguments first and falls back to
 * saved state. onSaveInstanceState writes the list back, so it survives recreation. checkedStates
 * copies each item's selected flag when the view is created. Each row's status button and switch
 * get their own listeners, and the switch carries the item's index as its tag. onResume picks the
 * toolbar colours from the mi_cuenta_customized flag.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueregistro.activity.RegistroActivity

class NewsletterFragment : RegistroFragment() {

    @JvmField
    var newsletters: ArrayList<NewsletterItem>? = null
    @JvmField
    var checkedStates: ArrayList<Boolean>? = null
    @JvmField
    var newsletterSettings: AnalyticsHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mi_cuenta_newsletters, parent, false)
        // Without an attached activity, the freshly inflated layout is returned with no data read
        // and no rows built.
        activity?:return view
        newsletterSettings = UERegistroManager.analyticsHelper
        // Arguments take priority over saved state; if neither has the key, newsletters keeps its
        // previous value.
        if (arguments?.containsKey("listadoNewsletters") == true) {
            newsletters = arguments?.getParcelableArrayList("listadoNewsletters")
        } else if (savedInstanceState?.containsKey("listadoNewsletters") == true) {
            newsletters = savedInstanceState.getParcelableArrayList("listadoNewsletters")
        }
        // Runs after newsletters is assigned, so checkedStates gets one entry per newsletter, in
        // the same order.
        setUpChecked()

        val container =
            view.findViewById<LinearLayout>(R.id.capaListadoNewsLetters)
        if (activity is RegistroActivity) {
            activity?.resources?.let {
                if (it.getBoolean(R.bool.mi_cuenta_customized)) {
                    context?.let { ctx ->
                        (activity as? RegistroActivity)?.rootLayout?.setBackgroundColor(ctx.getColor(R.color.mi_cuenta_activity_bg))
                    }
                }
            }
        }

        newsletters?.let {
            // Clears any rows already in the container before one row is added per item.
            container.removeAllViews()
            it.forEachIndexed { index, data ->
                val detail = data.detail ?: return@forEachIndexed
                val row =
                    activity?.layoutInflater?.inflate(R.layout.item_mi_cuenta_newsletter, null)
                        ?: return@forEachIndexed
                val description = row.findViewById<TextView>(R.id.texto_newsletter_descripcion)
                description?.text = detail.description ?: ""

                val title = row.findViewById<TextView>(R.id.texto_newsletter_titulo)
                title?.text = Html.fromHtml(
                    detail.label ?: "", Html.FROM_HTML_MODE_COMPACT
                )

                val imageView = row.findViewById<ImageView>(R.id.imvIconImage)
                imageView?.let {
                    val darkPath = detail.imageDark
                    val lightPath = detail.image

                    // The dark image is used only in dark theme and only when it is non-empty.
                    // Otherwise the light image is used, and nothing loads if that is empty too.
                    val path = if (ApiUrlProvider.isDarkTheme(row.context) && !darkPath.isNullOrEmpty()) {
                        darkPath
                    } else lightPath
                    if (!path.isNullOrEmpty())
                        UERegistroManager.loadImage(path, it, MultiRoleAdapter(23, it))
                }
                val periodicity = row.findViewById<TextView>(R.id.tvPeriodicity)
                val separator = row.findViewById<TextView>(R.id.tvSeparator)
                val sb = StringBuilder()
                if (!detail.periodicity.isNullOrEmpty()) {
                    sb.append(detail.periodicity)
                }
                // When there is no periodicity, the separator is hidden but still takes its space,
                // because INVISIBLE keeps the view in the layout.
                separator?.visibility =
                    if (sb.isNotEmpty())
                        View.VISIBLE
                    else
                        View.INVISIBLE
                periodicity?.text = sb.toString()

                val example = row.findViewById<TextView>(R.id.tvExampleLink)
                val link = detail.example
                // The example link appears only when one is present; GONE removes it from the
                // layout entirely.
                if (!link.isNullOrEmpty()) {
                    example?.visibility = View.VISIBLE
                    example?.setOnClickListener(ClickHandler5(1, link, row))

                } else {
                    example?.visibility = View.GONE
                }
                val imageButton = row.findViewById<ImageButton>(R.id.imbtnStatusIcon)
                imageButton?.let {
                    // The icon shows the item's selected state as it was when the row was built.
                    if (data.selected) {
                        it.setImageResource(R.drawable.ic_newsletter_check)
                    } else {
                        it.setImageResource(R.drawable.ic_newsletter_add)
                    }
                    it.setOnClickListener(ActionClickListener(0, data, it, row))
                }
                val switch = row.findViewById<SwitchCompat>(R.id.opcion_datos_newsletter)
                switch?.let {
                    // The tag holds the item's position in newsletters, so the index can be read
                    // back from the switch itself.
                    it.tag = index
                    it.isChecked = data.selected
                    it.setOnCheckedChangeListener(SettingsCheckListener(2, this))
                }
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // The value is in raw pixels and is applied to all four sides.
                val margin = 32
                layoutParams.setMargins(margin, margin, margin, margin)
                row.layoutParams = layoutParams
                container.addView(row)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Title styling is applied only while the fragment is attached to an activity.
        if (activity != null) {
            val resources = context?.resources
            if (resources != null && resources.getBoolean(R.bool.mi_cuenta_customized)) {
                applyStyledTitle(
                    getString(R.string.my_newsletters),
                    R.color.ue_reg_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text,
                    R.color.mi_cuenta_toolbar_back_button,
                    false
                )
            } else {
                applyStyledTitle(
                    getString(R.string.my_newsletters),
                    R.color.newsletter_toolbar_bg,
                    R.color.newsletter_toolbar_text,
                    R.color.newsletter_toolbar_back_icon,
                    true
                )
            }
            (requireActivity() as AppCompatActivity).supportActionBar?.show()
        }
    }

    /**
     * Rebuilds checkedStates from scratch; if newsletters is null, the list stays empty.
     */
    private fun setUpChecked(){
        checkedStates = ArrayList<Boolean>()
        newsletters?.forEach {
            checkedStates?.add(it.selected) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the list lets onCreateView restore it when the arguments do not carry it.
        outState.putParcelableArrayList("listadoNewsletters", newsletters)
        super.onSaveInstanceState(outState)
    }
}
