/*
 * Binds one text paragraph of an article and can overlay a paywall, a sign wall or a piano
 * gradient on it. The nine-argument bind stores the flags, the item and the callbacks in fields,
 * then calls the two-argument bind. That bind builds the overlay first and then renders the text.
 * Text goes through one of three paths: plain HTML when the context is not an Activity,
 * Utils.customSetText for most paragraphs, or a drop-cap layout for the first paragraph of a
 * Yodona section. The cap-letter view and the first-paragraph flag are static, so every instance
 * shares them, and setIsFirstElement must run before the bind it should affect.
 */
package com.gi.elmundo.main.holders.noticias;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.fragments.PurchaseFlowInterface;
import com.gi.elmundo.main.fragments.RegisterNewsInterface;
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder;
import com.gi.elmundo.main.purchases.PurchaseListener;
import com.gi.elmundo.main.utils.LeadingMarginSpanYO;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class TextCMSItemViewHolder extends TextCellViewHolder {

    /**
     * Holds the nested paywall or sign-wall view; in layouts without it, no overlay is drawn.
     */
    private final FrameLayout mPayWallContainer;
    private final View mGradientPremium;
    private final View gradientPiano;

    private PurchaseListener mListener;
    private CMSItem cmsItem;

    private PurchaseFlowInterface mPurchaseFlowInterface;
    private RegisterNewsInterface mRegistroNewsInterface;

    /**
     * Set only by the nine-argument bind, so the two-argument bind reads whatever values the last
     * full bind left.
     */
    private boolean paywall, signwall, piano;

    /**
     * May be null; it is passed as is to isYO, isYodonaSection and getColorLinkBySection.
     */
    private final String sectionId;
    /**
     * Static, so it points to whichever holder last drew a drop cap.
     */
    private static TextView mCapLetterYO;
    /**
     * Shared by all holders, so setting it through one holder changes how the next bind of any
     * holder treats its paragraph.
     */
    private static boolean mIsFirstParagraph;
    private static Fragment mFragment;


    private TextCMSItemViewHolder(View itemView, String sectionId) {
        super(itemView);

        mGradientPremium = itemView.findViewById(R.id.gradient_premium);
        gradientPiano = itemView.findViewById(R.id.gradient_piano);

        mPayWallContainer = itemView.findViewById(R.id.text_cell_paywall_container);

        this.sectionId = sectionId;
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent) {
        // Passes -1 to reach the int overload, which ignores the view type and creates the holder
        // with a null sectionId.
        return onCreateViewHolderTextCell(parent, -1);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, String sectionId) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.noticia_detail_text_cell, parent, false);
        return new TextCMSItemViewHolder(v, sectionId);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, String sectionId, Fragment fragment) {
        mFragment = fragment;
        // Yodona sections get their own layout, which is where the cap-letter view is looked up
        // later.
        View v = LayoutInflater.from(parent.getContext()).inflate(Utils.isYO(sectionId) ? R.layout.noticia_detail_text_cell_yodona : R.layout.noticia_detail_text_cell, parent, false);
        return new TextCMSItemViewHolder(v, sectionId);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.noticia_detail_text_cell, parent, false);
        return new TextCMSItemViewHolder(v, null);
    }

    /**
     * The fields are stored before delegating because the overlay step reads them.
     */
    public void onBindViewHolderTextCell(int position, CMSCell cell, CMSItem item, boolean withPayWall, boolean withSignUp, boolean withPiano, PurchaseListener listener, RegisterNewsInterface registroNewsInterface, PurchaseFlowInterface purchaseFlowInterface) {
        paywall = withPayWall;
        signwall = withSignUp;
        piano = withPiano;
        cmsItem = item;
        mListener = listener;
        mRegistroNewsInterface = registroNewsInterface;
        mPurchaseFlowInterface = purchaseFlowInterface;
        onBindViewHolderTextCell(position, cell);
    }

    public void setIsFirstElement(boolean isFirst) {
        mIsFirstParagraph = isFirst;
    }

    @Override
    public void onBindViewHolderTextCell(int position, CMSCell cell) {

        // Cells of any other type are not cast: they are logged to Crashlytics as a non-fatal
        // exception and the view is left unbound.
        if (!(cell instanceof ElementTexto)) {
            if(cell instanceof Multimedia){
                FirebaseCrashlytics.getInstance().setCustomKey("error_cast", "url " + ((Multimedia)cell).getUrl() + " titulo " + ((Multimedia)cell).getTitle() + " id " + ((Multimedia)cell).getId());
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("error_cast", "item no es multimedia");
            }

            FirebaseCrashlytics.getInstance().recordException(new Exception("TextCMSItemViewHolder onBindViewHolderTextCell item not instanceof ElementTexto"));
            return;
        }

        ElementTexto texto = (ElementTexto) cell;

        if (mPayWallContainer != null) {

            // Both views are hidden first, so a recycled holder that had an overlay loses it
            // unless this bind asks for one again.
            mPayWallContainer.setVisibility(View.GONE);
            mGradientPremium.setVisibility(View.GONE);

            // Only one overlay is built: the paywall takes precedence over the sign wall, and the
            // piano gradient is used only when neither is set.
            if (paywall) {
                // Clearing the container keeps a single nested view even when the same holder is
                // bound repeatedly.
                mPayWallContainer.removeAllViews();
                mPayWallContainer.setVisibility(View.VISIBLE);
                mGradientPremium.setVisibility(View.VISIBLE);

                // The nested holder is created against the container and bound at once, then its
                // view is added by hand because no adapter manages it.
                PremiumPaywallViewHolder premiumPaywallViewHolder = PremiumPaywallViewHolder.onCreateViewHolder(mPayWallContainer, mListener, mPurchaseFlowInterface, mRegistroNewsInterface, "paywall-estatico", cmsItem, R.dimen.paywall_horizontal_padding);
                premiumPaywallViewHolder.onBindViewHolder();

                mPayWallContainer.addView(premiumPaywallViewHolder.itemView);

            } else if (signwall) {
                mPayWallContainer.removeAllViews();
                mPayWallContainer.setVisibility(View.VISIBLE);
                mGradientPremium.setVisibility(View.VISIBLE);

                SignwallViewHolder signwallViewHolder = SignwallViewHolder.onCreateViewHolderCell(mPayWallContainer);
                signwallViewHolder.onBindViewHolderSignwallCell(mRegistroNewsInterface);

                mPayWallContainer.addView(signwallViewHolder.itemView);

            } else if (piano && (gradientPiano != null)) {
                gradientPiano.setVisibility(View.VISIBLE);
            }
        }

        if (text != null) {
            String childString = texto.getTexto();

            if (getContext() instanceof Activity) {
                boolean sectionIsFirstParagraphYO = com.gi.elmundo.main.utils.Utils.isYodonaSection(sectionId);
                // The drop cap is used only when the section is Yodona and the static
                // first-paragraph flag is set.
                if (!sectionIsFirstParagraphYO || !mIsFirstParagraph) {
                    Utils.customSetText(getContext(), childString, text);
                } else {
                    mCapLetterYO = (TextView) itemView.findViewById(R.id.ue_noticia_cap_letter_item_yo);
                    // If the cap-letter view is missing or the text is null, the raw string is set
                    // without HTML parsing.
                    if (mCapLetterYO != null && childString != null) {
                        String firstCharWOutTag = childString.substring(0, 1);
                        String restOFWord = null;
                        String locRestWord = null;
                        boolean checkSpecialCase = false;
                        // For example, "Hola mundo" starts with a letter, so the cap is "H" and
                        // the body is "ola mundo".
                        if (firstCharWOutTag.matches("[a-zA-Z]+")) {
                            restOFWord = childString.substring(1);
                        } else {
                            StringBuilder strBuilder = new StringBuilder();
                            restOFWord = childString;
                            switch (firstCharWOutTag) {
                                // The leading tag is copied character by character up to and
                                // including '>' into strBuilder, so it can be put back before the
                                // body. For example, "<b>Hola</b>" gives the cap "H" and the body
                                // "<b>ola</b>".
                                case "<":
                                    while (!checkSpecialCase) {
                                        firstCharWOutTag = restOFWord.substring(0, 1);
                                        restOFWord = restOFWord.substring(1);
                                        checkSpecialCase = firstCharWOutTag.matches(">");
                                        strBuilder.append(firstCharWOutTag);
                                    }
                                    if (checkSpecialCase) {
                                        firstCharWOutTag = restOFWord.substring(0, 1);
                                        restOFWord = restOFWord.substring(1);
                                        locRestWord = strBuilder + restOFWord;

                                    }
                                    break;
                                case "\u00bf":
                                case "'":
                                case "\"":
                                    // The opening mark is skipped for the cap letter but the tag scan below starts from the whole text
                                    firstCharWOutTag = restOFWord.substring(1, 2);
                                    locRestWord = restOFWord.substring(2);
                                    break;
                            }
                            // This block is reached after an opening mark whose next character
                            // starts a tag; if a letter follows the mark, the block is skipped.
                            if (firstCharWOutTag.equals("<")) {
                                while (!checkSpecialCase) {
                                    firstCharWOutTag = restOFWord.substring(0, 1);
                                    restOFWord = restOFWord.substring(1);
                                    checkSpecialCase = firstCharWOutTag.matches(">");
                                    strBuilder.append(firstCharWOutTag);
                                }
                                if (checkSpecialCase) {
                                    firstCharWOutTag = restOFWord.substring(0, 1);
                                    restOFWord = restOFWord.substring(1);
                                    locRestWord = strBuilder + restOFWord;

                                }
                            }
                        }
                        SpannableStringBuilder firstChar = new SpannableStringBuilder(firstCharWOutTag);
                        mCapLetterYO.setVisibility(View.VISIBLE);
                        mCapLetterYO.setIncludeFontPadding(false);
                        mCapLetterYO.setText(firstChar, TextView.BufferType.NORMAL);
                        // The body uses the text with its tag restored when there is one, and
                        // falls back to restOFWord when no tag or opening mark was handled.
                        Spannable leadingTxt = new SpannableString(Html.fromHtml((locRestWord != null) ? locRestWord : restOFWord));
                        // Measuring with unspecified specs gives the cap's natural width, which
                        // sets the body's indent.
                        mCapLetterYO.measure(0, 0);

                        // Both spans indent the body by the cap's measured width plus 16; a
                        // leading "Q" passes 5 as the first argument instead of 4.
                        if (firstCharWOutTag.equals("Q")) {
                            leadingTxt.setSpan(new LeadingMarginSpanYO(5, mCapLetterYO.getMeasuredWidth() + 16), 0, leadingTxt.length(), 0);
                        } else {
                            leadingTxt.setSpan(new LeadingMarginSpanYO(4, mCapLetterYO.getMeasuredWidth() + 16), 0, leadingTxt.length(), 0);
                        }
                        text.setText(leadingTxt);
                    } else {
                        text.setText(childString);
                    }
                }
            } else {
                // Contexts that are not an Activity skip both customSetText and the drop cap.
                text.setText(Html.fromHtml(childString));
            }

            int colorLink = MenuConfiguration.getColorLinkBySection(sectionId);

            // Sections whose link colour is the generic primary colour get link_premium instead.
            colorLink = colorLink == R.color.ue_primary? R.color.link_premium : colorLink;

            // colorLink holds a resource id until it is resolved here against the current context.
            int color = ContextCompat.getColor(getContext(), colorLink);

            text.setLinkTextColor(color);

            // The size modifier, converted by Utils.spToPx, is added to initialTextFontSize and
            // applied in pixels; for example, a modifier that converts to 4 on a base of 40 gives
            // 44.
            if (hasToResizeTextSize()) {
                float scaledDensity = Utils.spToPx(text.getContext(), getTextSizeMod());
                float textSize = initialTextFontSize + scaledDensity;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

}
