/*
 * Binds one interview question and answer pair, optionally adding a paywall or signwall overlay
 * first. Each bind hides the wall container and the premium gradient. It then shows
 * PremiumPaywallViewHolder when showPaywall is set, or SignwallViewHolder when only showSignwall
 * is set. Next it clears the interview container and inflates one row from getItemLayout. The row
 * holds the trimmed question and answer, each prefixed by a string resource chosen by first and
 * rendered as HTML through updateLabel.
 */
package com.gi.elmundo.main.holders.noticias

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.fragments.PurchaseFlowInterface
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder
import com.gi.elmundo.main.purchases.PurchaseListener
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta
import com.ue.projects.framework.uecoreeditorial.holders.noticias.EntrevistaCellViewHolder
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class EntrevistaCMSItemViewHolder private constructor(itemView: View) : EntrevistaCellViewHolder(itemView) {

    /**
     * This is nullable: a layout without the container skips both walls.
     */
    private val mPayWallContainer: FrameLayout? = itemView.findViewById(R.id.text_cell_paywall_container)
    /**
     * The property is declared non-null, so the inflated layout must contain gradient_premium.
     */
    private val mGradientPremium: View = itemView.findViewById(R.id.gradient_premium)


    fun onBindViewHolderEntrevistaCell(first: Boolean, item: CMSCell, showPaywall: Boolean, showSignwall: Boolean,
                                       purchaseListener: PurchaseListener?,
                                       registroInterface: RegisterNewsInterface?,
                                       purchaseFlowInterface: PurchaseFlowInterface?) {

        val entrevista: ElementEntrevistaPreguntaRespuesta = item as ElementEntrevistaPreguntaRespuesta

        if (mPayWallContainer != null) {

            // Resetting to GONE on each bind stops a recycled holder from keeping an earlier
            // item's wall.
            mPayWallContainer.visibility = View.GONE
            mGradientPremium.visibility = View.GONE

            // The paywall wins when both flags are true.
            if (showPaywall) {

                // Clearing first keeps at most one wall view in the container.
                mPayWallContainer.removeAllViews()
                mPayWallContainer.visibility = View.VISIBLE
                mGradientPremium.visibility = View.VISIBLE

                val viewHolderPaywall = PremiumPaywallViewHolder.onCreateViewHolder(mPayWallContainer,
                        purchaseListener, purchaseFlowInterface, registroInterface)

                viewHolderPaywall.onBindViewHolder()
                mPayWallContainer.addView(viewHolderPaywall.itemView)

            } else if (showSignwall) {

                mPayWallContainer.removeAllViews()
                mPayWallContainer.visibility = View.VISIBLE
                mGradientPremium.visibility = View.VISIBLE

                val viewHolderSignwall = SignwallViewHolder.onCreateViewHolderCell(mPayWallContainer)

                viewHolderSignwall.onBindViewHolderSignwallCell(registroInterface)
                mPayWallContainer.addView(viewHolderSignwall.itemView)

            }
        }

        // Clearing here means each bind leaves exactly one question/answer row.
        mEntrevistaContainer?.run {

            removeAllViews()
            // The predicate strips spaces and control characters from both ends, and null becomes
            // "". For example, "  Why?\n" becomes "Why?".
            val question: String = entrevista.question?.trim { it <= ' ' } ?: ""
            val answer: String = entrevista.answer?.trim { it <= ' ' } ?: ""

            val holderContext = this@EntrevistaCMSItemViewHolder.context
            // The row is inflated without a parent and added to the container at the end of the
            // block.
            val layoutView = LayoutInflater.from(holderContext)
                    .inflate(itemLayout, null)

            layoutView?.let {
                val textView: TextView? = it.findViewById(R.id.noticia_detail_entrevista_cell_item_question_text)
                // When first is true the prefixes are R.string.question and R.string.answer;
                // otherwise question_q and answer_a are used. The prefix is joined before the
                // text, so both are parsed as HTML together.
                updateLabel(textView, holderContext.getString(if (first) R.string.question else R.string.question_q ) + question)
                updateLabel(it.findViewById(R.id.noticia_detail_entrevista_cell_item_answer_text), holderContext.getString(if (first) R.string.answer else R.string.answer_a) + answer)
                addView(it)


            }
        }

    }


    private fun updateLabel(label: TextView?, text: String) {
        if (label != null) {
            if (hasToResizeTextSize()) {
                // Adds the modifier to the label's current size. This works because each bind
                // inflates a fresh row: for example, a 40px label plus a 4px modifier gives 44px.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.textSize
                        + Utils.spToPx(context, textSizeMod))
            }
            // The legacy mode separates block-level HTML elements with blank lines.
            label.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    /**
     * Read as itemLayout in the bind above to inflate each question/answer row.
     */
    override fun getItemLayout(): Int {
        return R.layout.noticia_detail_entrevista_cell_item
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderOtherCMSItem(viewGroup: ViewGroup, sectionId: String?): EntrevistaCellViewHolder {
            return EntrevistaCMSItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_entrevista_cell, viewGroup, false))
        }
    }
}
