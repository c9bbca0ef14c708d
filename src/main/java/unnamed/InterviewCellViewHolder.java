/*
 * Shows one interview question and answer inside a detail cell, with an optional paywall or
 * signwall laid over it. bindInterview first resets the overlay, then builds it again only when
 * asked, giving the paywall priority over the signwall. It then clears mEntrevistaContainer and
 * trims the question and answer of DefinitionBlock. It inflates one fresh row and fills both texts
 * through setStyledText, which prefixes a label and grows the font by getTextSizeMod().
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import android.util.TypedValue;

public final class InterviewCellViewHolder extends com.ue.projects.framework.uecoreeditorial.holders.noticias.EntrevistaCellViewHolder {
    /**
     * May be null when the layout lacks the container id, and bindInterview then skips the whole
     * overlay step; gradientView is shown and hidden only together with this container.
     */
    public final FrameLayout paywallContainer;
    public final View gradientView;

    /**
     * bindInterview inflates the same layout for each question and answer row it adds.
     */
    @Override
    public final int getItemLayout() {
        return R.layout.noticia_detail_entrevista_cell_item;
    }

    public InterviewCellViewHolder(View view) {
        super(view);
        this.paywallContainer = (FrameLayout) view.findViewById(R.id.text_cell_paywall_container);
        this.gradientView = view.findViewById(R.id.gradient_premium);
    }

    /**
     * The item must be a DefinitionBlock or the cast throws. When showPaywall and showSignwall are
     * both true, only the paywall is built. longLabels picks the question and answer strings over
     * the question_q and answer_a ones.
     */
    public final void bindInterview(boolean longLabels, ListItem item, boolean showPaywall, boolean showSignwall, com.gi.elmundo.main.purchases.PurchaseListener contentListener, com.gi.elmundo.main.fragments.RegisterNewsInterface detailHost, com.gi.elmundo.main.fragments.PurchaseFlowInterface listHolder) {
        String trim;
        DefinitionBlock definitionBlock = (DefinitionBlock) item;
        if (this.paywallContainer != null) {
            // Hiding both views first means an overlay from an earlier bind does not stay visible
            // when neither flag is set.
            this.paywallContainer.setVisibility(8);
            this.gradientView.setVisibility(8);
            if (showPaywall) {
                // Emptying the container before adding keeps repeated binds from stacking several
                // paywall views.
                this.paywallContainer.removeAllViews();
                this.paywallContainer.setVisibility(0);
                this.gradientView.setVisibility(0);
                com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder paywall = com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder.onCreateViewHolder(this.paywallContainer, contentListener, listHolder, detailHost, "paywall-estatico", null, null);
                paywall.onBindViewHolder();
                this.paywallContainer.addView(paywall.itemView);
            } else if (showSignwall) {
                this.paywallContainer.removeAllViews();
                this.paywallContainer.setVisibility(0);
                this.gradientView.setVisibility(0);
                com.gi.elmundo.main.holders.noticias.SignwallViewHolder signwallViewHolder = com.gi.elmundo.main.holders.noticias.SignwallViewHolder.onCreateViewHolderCell(this.paywallContainer);
                signwallViewHolder.onBindViewHolderSignwallCell(detailHost);
                this.paywallContainer.addView(signwallViewHolder.itemView);
            }
        }
        ViewGroup container = this.mEntrevistaContainer;
        if (container != null) {
            // Clearing first leaves exactly one question and answer row after each bind.
            container.removeAllViews();
            String str = definitionBlock.question;
            if (str != null) {
                // trims characters up to and including ' ' from both ends
                int length = str.length() - 1;
                int i = 0;
                boolean startFound = false;
                // For "  Hi ", length starts at 4 and i moves to 2 at 'H'. The back end then drops
                // the space at 4 and stops on 'i' at 3, so subSequence(2, 4) gives "Hi". For an
                // all-blank "  ", i passes length and the result is subSequence(2, 2), an empty
                // string.
                while (i <= length) {
                    // Until the first non-blank is found this tests the front index; afterwards it
                    // tests the back index.
                    boolean isBlank = str.charAt(!startFound ? i : length) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            i++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        length--;
                    }
                }
                trim = str.subSequence(i, length + 1).toString();
            } else {
                trim = "";
            }
            String str2 = definitionBlock.answer;
            // A null answer or question is shown as an empty text.
            String trim2 = "";
            if (str2 != null) {
                int length2 = str2.length() - 1;
                int i2 = 0;
                boolean startFound2 = false;
                while (i2 <= length2) {
                    boolean isBlank2 = str2.charAt(!startFound2 ? i2 : length2) <= ' ';
                    if (!startFound2) {
                        if (!isBlank2) {
                            startFound2 = true;
                        } else {
                            i2++;
                        }
                    } else if (!isBlank2) {
                        break;
                    } else {
                        length2--;
                    }
                }
                trim2 = str2.subSequence(i2, length2 + 1).toString();
            }
            // The row is inflated without a parent and then added to container, so each bind makes
            // a new view rather than reusing one.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.noticia_detail_entrevista_cell_item, null);
            if (inflate != null) {
                // The label and the trimmed text are joined with no separator, and the whole
                // string is parsed as HTML, so markup inside the question is rendered.
                setStyledText((TextView) inflate.findViewById(R.id.noticia_detail_entrevista_cell_item_question_text), getContext().getString(longLabels ? R.string.question : R.string.question_q) + trim);
                setStyledText((TextView) inflate.findViewById(R.id.noticia_detail_entrevista_cell_item_answer_text), getContext().getString(longLabels ? R.string.answer : R.string.answer_a) + trim2);
                container.addView(inflate);
            }
        }
    }

    /**
     * The added size is computed from the view's current size, so each call grows the text again;
     * bindInterview calls it once per freshly inflated TextView.
     */
    public final void setStyledText(TextView textView, String text) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(getContext(), getTextSizeMod()));
            // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
            textView.setText(Html.fromHtml(text, 0));
        }
    }
}
