/*
 * Binds a sports competitor card: the name, the competition name, the logo, and a background
 * chosen by the card type. One holder serves both the compact and the big layout; any view a
 * layout lacks is skipped through null checks. A tap on the name forwards the card type, name,
 * competition and main link to the UECardClickInterface. In that call, nulls are replaced by empty
 * strings, except for the name. The logo is loaded through the image loader of the UECoreManager
 * singleton and cleared on recycle.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardCompetitor;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Sports card of a competitor (team) in a detail: its name, logo and competition; a tap on the
 * name opens the competitor's page through the listener.
 */
public class CardCompetitorItemViewHolder extends UEViewHolder {

    private TextView mName;
    private TextView mCompetition;
    private ImageView mImage;
    private View mStatsView;
    private View mContainerView;
    private float initialTextFontSize;

    public CardCompetitorItemViewHolder(View itemView) {
        super(itemView);
        mName = itemView.findViewById(R.id.ue_card_name);
        mCompetition = itemView.findViewById(R.id.ue_card_competition);
        mImage = itemView.findViewById(R.id.ue_card_image);
        mStatsView = itemView.findViewById(R.id.ue_card_stats_layout);
        mContainerView = itemView.findViewById(R.id.container);
        // The name's layout size is read once, so binds add the modifier to this base and sizes do
        // not compound across rebinds.
        initialTextFontSize = mName != null ? mName.getTextSize() : 0f;
    }

    /** small picks the compact layout. */
    public static RecyclerView.ViewHolder onCreateViewHolderCardCompetitorCell(ViewGroup parent, boolean small) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                small ? R.layout.ue_cell_card_competitor_small : R.layout.ue_cell_card_competitor_big, parent, false);
        return new CardCompetitorItemViewHolder(view);
    }

    public void onBindViewHolder(final ElementCardCompetitor item, final UECardClickInterface listener) {
        if (mName != null) {
            mName.setText(item.getName() != null ? item.getName() : "");
            // The lambda captures this bind's item and listener, and each rebind replaces it. A
            // null listener makes the tap do nothing, and the name is passed on even when it is
            // null.
            mName.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCompetitorMainLinkClicked(item.getTypeCardSnippet() != null ? item.getTypeCardSnippet() : "",
                            item.getName(), item.getCompetitionName() != null ? item.getCompetitionName() : "",
                            item.getCompetitorMainLink() != null ? item.getCompetitorMainLink() : "");
                }
            });
            if (hasToResizeTextSize() && initialTextFontSize > 0) {
                mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
            }
        }
        if (mCompetition != null) {
            mCompetition.setText(item.getCompetitionName() != null ? item.getCompetitionName() : "");
        }
        // With an empty logo URL no load starts, so the image stays as it was; after recycleHolder
        // that means empty.
        if (mImage != null && !TextUtils.isEmpty(item.getLogo())) {
            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), item.getLogo(), mImage);
        }
        // The card carries no statistics: only the "complete" cards get the framed background.
        if (mStatsView != null) {
            mStatsView.setVisibility(View.GONE);
        }
        if (mContainerView != null) {
            // Only the exact string "complete" selects the bordered drawable; any other type,
            // including null, gets the plain card color, and calling equals on the literal keeps
            // null from throwing.
            mContainerView.setBackgroundResource("complete".equals(item.getTypeCardSnippet())
                    ? R.drawable.card_complete_border : R.color.ue_cards_bg);
        }
    }

    @Override
    public void recycleHolder() {
        if (mImage != null) {
            // Clearing the drawable keeps a previous competitor's logo from showing while the next
            // one loads, or when the next one has none.
            mImage.setImageDrawable(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
