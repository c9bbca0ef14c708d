/*
 * Binds a CMS text cell. Items that are not IntegerStringHolder are recorded as a non-fatal
 * Crashlytics exception and left unbound. Otherwise it may overlay a static paywall, a signwall or
 * a gradient, then sets the text, using a drop-cap first letter in Yodona sections when
 * useCapLetter is set. The paywall flags and collaborator fields are public and are read on every
 * bind, so they must be assigned beforehand. capLetterView and useCapLetter are static and shared
 * by all instances.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.configuration.MenuConfiguration;

import java.util.Collections;
import java.util.Map;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import java.util.Objects;

public final class TextCellViewHolder extends com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder {
    /**
     * Static, so it holds whichever view the most recent Yodona bind looked up, for all instances.
     */
    public static TextView capLetterView;
    public boolean showPianoGradient;
    public static boolean useCapLetter;
    public ItemSource paywallPresenter;
    public CmsItemDetailFragment2 paywallSession;
    public AdsListener signwallHelper;
    public NewsItem paywallTracker;
    public final View gradientPremium;
    public final View gradientPiano;
    /**
     * When the layout has no such container, the whole paywall and gradient block is skipped.
     */
    public final FrameLayout paywallContainer;
    public boolean staticPaywall;
    public boolean signwallPaywall;
    public final String sectionKey;

    public TextCellViewHolder(View view, String sectionKey) {
        super(view);
        this.gradientPremium = view.findViewById(R.id.gradient_premium);
        this.gradientPiano = view.findViewById(R.id.gradient_piano);
        this.paywallContainer = view.findViewById(R.id.text_cell_paywall_container);
        this.sectionKey = sectionKey;
    }

    @Override
    public final void onBindViewHolderTextCell(int position, CMSCell item) {
        // A wrong item type stores diagnostic text under the error_cast key; Multimedia items add
        // their url, title and id.
        if (!(item instanceof IntegerStringHolder)) {
            if (item instanceof Multimedia) {
                Multimedia mediaItem = (Multimedia) item;
                String message = "url " + mediaItem.getUrl() + " titulo " + mediaItem.getTitle() + " id " + mediaItem.getId();
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("error_cast", message);
            } else {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("error_cast", "item no es multimedia");
            }
            Exception exception = new Exception("TextCMSItemViewHolder onBindViewHolderTextCell item not instanceof ElementTexto");
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception);
            return;
        }

        IntegerStringHolder textElement = (IntegerStringHolder) item;

        if (paywallContainer != null) {
            // Each bind first hides the container and the premium gradient, so a reused holder
            // does not keep the paywall from its previous item.
            paywallContainer.setVisibility(View.GONE);
            gradientPremium.setVisibility(View.GONE);
            // The static paywall takes precedence over the signwall, and the piano gradient is
            // shown only when neither is set.
            if (staticPaywall) {
                // Old children are removed before inflating, so repeated binds do not stack
                // paywall views.
                paywallContainer.removeAllViews();
                paywallContainer.setVisibility(View.VISIBLE);
                gradientPremium.setVisibility(View.VISIBLE);
                View paywallView = LayoutInflater.from(paywallContainer.getContext()).inflate(R.layout.paywall_item_cell, paywallContainer, false);
                // The same dimension is used as left and right padding, while the inflated view's
                // own top and bottom padding are kept.
                int horizontalPadding = paywallContainer.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.paywall_horizontal_padding);
                if (paywallView != null) {
                    paywallView.setPadding(horizontalPadding, paywallView.getPaddingTop(), horizontalPadding,
                            paywallView.getPaddingBottom());
                }
                // requireNonNull throws a NullPointerException if inflation returned null; the
                // literal string paywall-estatico is passed to the holder.
                CellViewHolder paywallViewHolder = new CellViewHolder(Objects.requireNonNull(paywallView), this.paywallPresenter, this.paywallSession, this.signwallHelper, "paywall-estatico", this.paywallTracker);
                paywallViewHolder.bind();
                paywallContainer.addView(paywallViewHolder.itemView);
            } else if (signwallPaywall) {
                paywallContainer.removeAllViews();
                paywallContainer.setVisibility(View.VISIBLE);
                gradientPremium.setVisibility(View.VISIBLE);
                View paywallView = LayoutInflater.from(paywallContainer.getContext()).inflate(R.layout.signwall_item_cell, paywallContainer, false);
                SignwallCellViewHolder signwallViewHolder = new SignwallCellViewHolder(paywallView);
                signwallViewHolder.bind(this.signwallHelper);
                paywallContainer.addView(signwallViewHolder.itemView);
            } else if (showPianoGradient) {
                if (gradientPiano != null) {
                    gradientPiano.setVisibility(View.VISIBLE);
                }
            }
        }

        // text is the base holder's TextView; without it, no text, link colour or size is applied.
        if (text != null) {
            String content = textElement.text;
            // Outside an Activity context, the content is only parsed as HTML and set directly.
            if (getContext() instanceof Activity) {
                String modifiedContent = content;
                if (com.gi.elmundo.main.utils.Utils.isYodonaSection(sectionKey) && useCapLetter) {
                    capLetterView = itemView.findViewById(R.id.ue_noticia_cap_letter_item_yo);
                    // Without the cap view or content, the raw string is set as is, markup
                    // included.
                    if (capLetterView != null && content != null) {
                        // Split off the first letter as a drop cap, skipping a leading quote, '¿' or HTML tag
                        String firstLetter = content.substring(0, 1);
                        // An ASCII letter becomes the drop cap and the rest becomes the body, so
                        // Hola gives H and ola. Other first characters, such as É, reach the
                        // default branch and leave the body whole.
                        if (firstLetter.matches("[a-zA-Z]+")) {
                            modifiedContent = content.substring(1);
                        } else {
                            String htmlTag = "";
                            boolean isTag = false;
                            switch (firstLetter) {
                                case "<":
                                    // The tag is copied into htmlTag up to and including the first
                                    // >, then the next character becomes the cap and the tag is
                                    // put back in front of the rest. For example <p>Hola gives H
                                    // and <p>ola. The content must contain a > after the <, or
                                    // substring runs past the end and throws.
                                    while (!isTag) {
                                        firstLetter = content.substring(0, 1);
                                        content = content.substring(1);
                                        isTag = firstLetter.matches(">");
                                        htmlTag += firstLetter;
                                    }
                                    if (isTag) {
                                        firstLetter = content.substring(0, 1);
                                        content = content.substring(1);
                                        modifiedContent = htmlTag + content;
                                    } else {
                                        modifiedContent = content;
                                    }
                                    break;
                                case "'":
                                case "\"":
                                case "¿":
                                    // The quote or ¿ is dropped from both parts and the next
                                    // character becomes the cap, so ¿Qué gives Q and ué.
                                    firstLetter = content.substring(1, 2);
                                    modifiedContent = content.substring(2);
                                    break;
                                default:
                                    modifiedContent = content;
                            }

                            // Reached when a quote or ¿ is followed by <. The scan restarts at the
                            // start of content, so the quote is collected with the tag: "<b>Sí
                            // gives S and "<b>í.
                            if (firstLetter.equals("<")) {
                                while (!isTag) {
                                    firstLetter = content.substring(0, 1);
                                    content = content.substring(1);
                                    isTag = firstLetter.matches(">");
                                    htmlTag += firstLetter;
                                }
                                if (isTag) {
                                    firstLetter = content.substring(0, 1);
                                    String remainingContent = content.substring(1);
                                    modifiedContent = htmlTag + remainingContent;
                                }
                            }
                        }
                        // The cap view shows the plain letter, while the body goes through
                        // Html.fromHtml, so tags kept in modifiedContent render as markup.
                        SpannableStringBuilder sb = new SpannableStringBuilder(firstLetter);
                        capLetterView.setVisibility(View.VISIBLE);
                        capLetterView.setIncludeFontPadding(false);
                        capLetterView.setText(sb, TextView.BufferType.NORMAL);
                        SpannableString spannableString = new SpannableString(Html.fromHtml(modifiedContent));
                        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the
                        // letter's natural width.
                        capLetterView.measure(0, 0);

                        int spanWidth = capLetterView.getMeasuredWidth();
                        // Q passes 5 as the span's first argument and every other letter passes 4.
                        // Both indent by the cap width plus 16, so a 48 px cap gives 64.
                        if (firstLetter.equals("Q")) {
                            spannableString.setSpan(new com.gi.elmundo.main.utils.LeadingMarginSpanYO(5, spanWidth + 16), 0, spannableString.length(), 0);
                        } else {
                            spannableString.setSpan(new com.gi.elmundo.main.utils.LeadingMarginSpanYO(4, spanWidth + 16), 0, spannableString.length(), 0);
                        }
                        text.setText(spannableString);
                    } else {
                        text.setText(content);
                    }
                } else {
                    // Outside Yodona sections, or when the cap flag is off, formatting is
                    // delegated to the editorial Utils.customSetText.
                    Utils.customSetText(getContext(), content, text);
                }
            } else {
                text.setText(Html.fromHtml(content));
            }

            int textColor = MenuConfiguration.getColorLinkBySection(sectionKey);
            // A section link colour equal to ue_primary is swapped for link_premium before the
            // resource is resolved with getColor.
            if (textColor == R.color.ue_primary) {
                textColor = R.color.link_premium;
            }
            text.setLinkTextColor(getContext().getColor(textColor));

            // The global modifier in sp is converted to pixels and added to initialTextFontSize,
            // so each bind recomputes the size from the base instead of adding to the last one.
            // For example, a 48 px base plus 2 sp at scaled density 3 gives 54 px.
            float textSize = Utils.spToPx(text.getContext(), BaseViewHolder4.textSizeMod);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + textSize);
        }
    }
}
