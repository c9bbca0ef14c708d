/*
 * Renders one reader comment as a RecyclerView row. The static factory inflates the row layout and
 * the constructor looks up its views once; the bind method then fills them from a CommentsItem and
 * sends row actions to an OnComentariosReferenceListener. The bind runs its steps in order: row
 * padding and divider, order label, HTML body with clickable "#n" references, user name and date,
 * avatar, button listeners, and finally vote state. The vote step runs last because it can remove
 * the vote listeners that were just set.
 */
package com.gi.elmundo.main.holders.noticias.comentarios;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.comentarios.CommentsItem;
import com.gi.elmundo.main.datatypes.comentarios.CommentsReferencesItem;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

import java.util.Locale;

public class ComentariosDetailItemViewHolder extends UEViewHolder {

    private TextView mComentariosUserName;

    private TextView mComentariosPositivos;

    private TextView mComentariosNegativos;

    private TextView mComentariosOrder;

    private TextView mComentariosBody;

    private TextView mComentariosDate;

    /**
     * Holds the upper-cased first letter of the user name, drawn over a circle drawable when the
     * avatar URL is an SVG.
     */
    private TextView mLetraAvatar;

    private ImageView mAvatarImage;

    private ImageView imgPositive;

    private ImageView imgNegative;

    private View mReportButton;

    /**
     * Kept so that bind can change the row's padding and divider and attach the keyboard-hiding
     * click handler.
     */
    private View mItemView;

    private View mAnswerButton;


    private ComentariosDetailItemViewHolder(View itemView) {
        super(itemView);

        this.mItemView = itemView;
        mComentariosOrder = itemView.findViewById(R.id.comentarios_detail_cell_order);
        mComentariosBody = itemView.findViewById(R.id.comentarios_detail_cell_body);

        mComentariosUserName = itemView.findViewById(R.id.comentarios_detail_cell_username);
        mComentariosDate = itemView.findViewById(R.id.comentarios_detail_cell_date);
        mComentariosPositivos = itemView.findViewById(R.id.comentarios_detail_positivos);
        mComentariosNegativos = itemView.findViewById(R.id.comentarios_detail_negativos);
        mLetraAvatar = itemView.findViewById(R.id.comentarios_detail_letra_text);

        mAvatarImage = itemView.findViewById(R.id.comentarios_detail_cell_avatar);
        mAnswerButton = itemView.findViewById(R.id.comentarios_detail_cell_answer);
        imgPositive = itemView.findViewById(R.id.imgPositive);
        imgNegative = itemView.findViewById(R.id.imgNegative);
        mReportButton = itemView.findViewById(R.id.imgReport);

        // Both vote icons start with a gray tint, and setVotes sets this tint again on every bind
        // before it clears it for the icon that is shown as voted.
        imgPositive.setColorFilter(ContextCompat.getColor(getContext(), R.color.elmundo_gray_9));
        imgNegative.setColorFilter(ContextCompat.getColor(getContext(), R.color.elmundo_gray_9));
    }

    public static RecyclerView.ViewHolder onCreateViewHolderComentariosDetailItem(ViewGroup parent) {
        // The third argument, false, leaves attaching the view to the RecyclerView, which is what
        // a ViewHolder inflation needs.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.comentarios_detail_comentarios_cell, parent, false);

        return new ComentariosDetailItemViewHolder(view);

    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    @Override
    public void recycleHolder() {

    }

    public void onBindViewHolderComentariosDetailCMSItems(final CommentsItem mItemComentario,
                                                          final OnComentariosReferenceListener listener,
                                                          boolean isLastItem) {


        if (mItemView != null) {
            // Holders are recycled, so both branches set the bottom padding and the divider. The
            // last row gets 40dp of bottom space and no divider. Other rows get zero padding and a
            // visible divider, so a holder that was once the last row does not keep those
            // settings.
            if (isLastItem) {
                mItemView.findViewById(R.id.divider_view).setVisibility(View.GONE);
                mItemView.setPadding(mItemView.getPaddingLeft(),
                        mItemView.getPaddingTop(),
                        mItemView.getPaddingRight(),
                        Utils.dpToPx(getContext(), 40));
            } else {
                mItemView.setPadding(mItemView.getPaddingLeft(),
                        mItemView.getPaddingTop(),
                        mItemView.getPaddingRight(),
                        0);
                mItemView.findViewById(R.id.divider_view).setVisibility(View.VISIBLE);
            }

            // Tapping the row or its body hides the soft keyboard. When no view has focus, a new
            // View is passed instead, so hiddenKeyboard is always given a view. If the context is
            // not an Activity, the tap does nothing.
            View.OnClickListener hideKeyboardListener = view -> {
                if (getContext() instanceof Activity) {
                    View currentFocus = ((Activity) getContext()).getCurrentFocus();
                    if (currentFocus == null) {
                        currentFocus = new View(getContext());
                    }
                    ExtensionKt.hiddenKeyboard(getContext(), currentFocus);
                }
            };

            mItemView.setOnClickListener(hideKeyboardListener);
            mComentariosBody.setOnClickListener(hideKeyboardListener);
        }

        if (mComentariosOrder != null) {
            // Shows the comment's position as a "#" label; order 12 gives "#12". The answer button
            // reads this text back later.
            mComentariosOrder.setText(String.format(Locale.getDefault(), "#%d", mItemComentario.getOrder()));
        }

        this.setBodyText(mItemComentario, listener);

        if (mComentariosUserName != null) {
            mComentariosUserName.setText(mItemComentario.getUser());
        }

        if (mComentariosDate != null) {
            // The date and time are joined with a "horas" suffix, so "12/03" and "10:15" give
            // "12/03 | 10:15 horas".
            mComentariosDate.setText(String.format(Locale.getDefault(), "%s | %s horas",
                    mItemComentario.getDate(), mItemComentario.getTime()));

        }

        if (mAvatarImage != null) {
            // Clears the image and hides both avatar views first, so a recycled row never shows
            // the previous comment's avatar. If the avatar string is empty, both stay hidden.
            mAvatarImage.setImageDrawable(null);
            mAvatarImage.setVisibility(View.INVISIBLE);
            mLetraAvatar.setVisibility(View.INVISIBLE);
            // SVG avatars are not passed to the image loader. The row shows the first letter of
            // the user name on a local circle drawable instead.
            if (mItemComentario.getAvatar().endsWith(".svg")) {
                mLetraAvatar.setVisibility(View.VISIBLE);
                mAvatarImage.setVisibility(View.VISIBLE);
                String line = mItemComentario.getUser().substring(0, 1).toUpperCase();
                mLetraAvatar.setText(line);
                mAvatarImage.setImageResource(R.drawable.elmundo_avatar_letter_circle);
            } else if (!TextUtils.isEmpty(mItemComentario.getAvatar())) {
                UEImageLoader.loadImage(getContext(),
                        mItemComentario.getAvatar(),
                        mAvatarImage, 500, 0,
                        null, true, new ImageListener() {
                            @Override
                            public void onSuccess() {
                                mAvatarImage.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                // If loading fails, the view is still made visible and shows a
                                // fallback circle drawable in place of the remote image.
                                mAvatarImage.setVisibility(View.VISIBLE);
                                mAvatarImage.setImageResource(R.drawable.ue_avatar_letter_circle);
                            }
                        });
            }

        }
        if (mAnswerButton != null) {
            // The reply text is built from the labels as displayed, name then order, such as
            // "@user #12". It is read when the button is clicked, so it uses the text set during
            // this bind.
            mAnswerButton.setOnClickListener(view -> listener.onResponseClick("@" +
                    mComentariosUserName.getText().toString() + " "
                    + mComentariosOrder.getText().toString()));
        }


        if (imgPositive != null) {
            imgPositive.setOnClickListener(view -> listener.onVote(mItemComentario.getId(), true));
        }

        if (imgNegative != null) {
            imgNegative.setOnClickListener(view -> listener.onVote(mItemComentario.getId(), false));
        }

        if (mReportButton != null) {
            mReportButton.setOnClickListener(view -> listener.onReport(mItemComentario.getId()));
        }

        // Must come after the vote listeners are set, because setVotes removes them when the
        // comment already has vote counts.
        setVotes(mItemComentario, mComentariosPositivos, mComentariosNegativos);
    }

    private void setBodyText(CommentsItem mItemComentario, OnComentariosReferenceListener listener) {
        if (mComentariosBody == null) {
            return;
        }

        // The body is parsed as compact HTML, and the reference spans are set on the resulting
        // plain text, so their offsets count rendered characters and not HTML source.
        SpannableString spanTxt = new SpannableString(
                Html.fromHtml(mItemComentario.getBody(),
                        Html.FROM_HTML_MODE_COMPACT));

        for (int i = 0; i < mItemComentario.getReferences().size(); i++) {
            CommentsReferencesItem referencesItem = mItemComentario.getReferences().get(i);
            // Each reference is matched to the first occurrence of "#" plus its order. For order 3
            // in the text "ver #3 arriba", start is 4 and end is 6. If there is no match, start is
            // -1 and the guard below skips the reference.
            int start = spanTxt.toString().indexOf("#" + referencesItem.getOrder());
            int end = start + ("#" + referencesItem.getOrder()).length();
            if (end > spanTxt.toString().length()) {
                end = spanTxt.toString().length();
            }
            if (start < end && start > -1) {
                // The span keeps its own referencesItem, so a tap on "#3" passes that reference's
                // body to the listener. With a null listener, the tap does nothing.
                ClickableSpan myClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onShowReferenceDialog(referencesItem.getBody());
                        }
                    }
                };
                spanTxt.setSpan(myClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.primary_color_brand_2)),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
        mComentariosBody.setMovementMethod(LinkMovementMethod.getInstance());
        mComentariosBody.setText(spanTxt);
    }

    private void setVotes(CommentsItem mItemComentario, TextView positivos, TextView negativos) {
        // The icons and tints are reset every bind, so a recycled row does not carry over the
        // active state from another comment.
        imgPositive.setImageResource(R.drawable.like);
        imgNegative.setImageResource(R.drawable.unlike);
        imgPositive.setColorFilter(ContextCompat.getColor(getContext(), R.color.elmundo_gray_9));
        imgNegative.setColorFilter(ContextCompat.getColor(getContext(), R.color.elmundo_gray_9));
        // Counts are shown only when both are non-null. Otherwise both labels become INVISIBLE,
        // which keeps their layout space.
        if (mItemComentario.getPositiveVotes() != null && mItemComentario.getNegativeVotes() != null) {
            positivos.setText(mItemComentario.getPositiveVotes());
            negativos.setText(mItemComentario.getNegativeVotes());
            positivos.setVisibility(View.VISIBLE);
            negativos.setVisibility(View.VISIBLE);
            // isPositiveVoted picks which icon is drawn active and untinted. When it is false, the
            // negative icon is drawn active.
            if (mItemComentario.isPositiveVoted()) {
                imgPositive.setColorFilter(null);
                imgPositive.setImageResource(R.drawable.like_active);
            } else {
                imgNegative.setColorFilter(null);
                imgNegative.setImageResource(R.drawable.unlike_active);
            }
            // When both counts are present, both vote click listeners set during bind are removed,
            // so the icons no longer call onVote.
            if (imgPositive != null) {
                imgPositive.setOnClickListener(null);
            }
            if (imgNegative != null) {
                imgNegative.setOnClickListener(null);
            }
        } else {
            positivos.setVisibility(View.INVISIBLE);
            negativos.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Callbacks the row raises: reference taps, report, votes with a true or false direction, and
     * the reply text for the answer button.
     */
    public interface OnComentariosReferenceListener {

        void onShowReferenceDialog(String reference);

        void onReport(String commentId);

        void onScrollTop();

        void onVote(String commentId, boolean positive);

        void onResponseClick(String text);
    }
}
